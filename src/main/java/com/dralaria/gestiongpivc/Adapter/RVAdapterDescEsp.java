/*
 * Lists special discounts from a two-dimensional String array, one row for each outer entry,
 * showing a value, a discount, a quantity and a pair of from/to dates. The adapter hands the whole
 * array and the row index to the holder, which picks its own columns and reformats both dates
 * through Utilidades.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;

public class RVAdapterDescEsp extends RecyclerView.Adapter<RVAdapterDescEsp.ProductosHolder> {

    private Context context;
    private String[][] vArrDescuentos;

    public RVAdapterDescEsp(Context context, String[][] vArrDescuentos) {
        this.context = context;
        this.vArrDescuentos = vArrDescuentos;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.cli_dtosesp_listitem;

        View v = LayoutInflater.from(context).inflate(layout, parent, false);

        return new ProductosHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrDescuentos, position, context);

        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_40 : R.color.azul_gpi_suave;
        holder.itemView.setBackgroundResource(colorFondo);
    }

    @Override
    public int getItemCount() {
        // The row count is the length of the outer array; each inner array needs at least five
        // columns for SetDetails.
        return vArrDescuentos.length;
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtDesde;
        public TextView TxtHasta;
        public TextView TxtDto;
        public TextView TxtCantidad;
        public TextView TxtPrecio;

        public ProductosHolder(@NonNull View itemView, Context context) {
            super(itemView);

            TxtDesde = itemView.findViewById(R.id.TxtPromoFamiDesde);
            TxtHasta = itemView.findViewById(R.id.TxtPromoFamiHasta);
            TxtDto = itemView.findViewById(R.id.TxtPromoFamiDto);
            TxtCantidad =  itemView.findViewById(R.id.TxtPromoFamiCantidad);
            TxtPrecio = itemView.findViewById(R.id.TxtPromoFamiSubfam);


        }

        void SetDetails (String[][] Valores, int position, Context context) {

            // A new Utilidades is built on every bind, from the context the adapter passes down.
            Utilidades Utilidades = new Utilidades(context);

            // Column 2 goes to the quantity view, column 0 to the view stored as TxtPrecio (id
            // TxtPromoFamiSubfam) and column 1 to the discount view.
            TxtCantidad.setText(Valores[position][2]);
            TxtPrecio.setText(Valores[position][0]);
            TxtDto.setText(Valores[position][1]);

            String vFecha = Valores[position][3];
            // Columns 3 and 4 hold the from and to dates, each converted with "/" as the separator
            // before display.
            vFecha = Utilidades.convertirFecha(vFecha, "/");
            TxtDesde.setText(vFecha);

            vFecha = Valores[position][4];
            vFecha = Utilidades.convertirFecha(vFecha, "/");
            TxtHasta.setText(vFecha);

        }

    }


}
