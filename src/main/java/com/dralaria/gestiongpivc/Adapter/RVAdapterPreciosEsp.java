/*
 * Shows price rows in a RecyclerView from a two-dimensional String array, one inner array per row.
 * onCreateViewHolder inflates cli_preciosesp_listitem and looks up the six text fields once per
 * holder. onBindViewHolder hands the whole array and the position to SetDetails and then sets the
 * alternating background. Rows get no click handling here.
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

public class RVAdapterPreciosEsp extends RecyclerView.Adapter<RVAdapterPreciosEsp.ProductosHolder> {
    private Context context;
    /**
     * Each inner array is read by fixed column index in SetDetails, so it must hold at least six
     * entries; the outer length is the row count.
     */
    private String[][] vArrPrecios;

    public RVAdapterPreciosEsp(Context context, String[][] vArrPrecios) {
        this.context = context;
        this.vArrPrecios = vArrPrecios;
    }

    @NonNull
    @Override
    public RVAdapterPreciosEsp.ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cli_preciosesp_listitem, parent, false);
        return new RVAdapterPreciosEsp.ProductosHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterPreciosEsp.ProductosHolder holder, int position) {
        holder.SetDetails(vArrPrecios, position, context);
        int color;
        // Even positions get azul_gpi_40 and odd ones get azul_gpi_suave. Both branches assign a
        // color, so a recycled view never keeps the previous row's background.
        if (position % 2 == 0) {
            color = R.color.azul_gpi_40;
        } else {
            color = R.color.azul_gpi_suave;
        }
        holder.itemView.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return vArrPrecios.length;
    }


    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtPrecio, TxtDto, TxtImporte, TxtCantidad, TxtDesde, TxtHasta;

        public ProductosHolder(@NonNull View itemView, Context context) {
            super(itemView);
            TxtPrecio = itemView.findViewById(R.id.TxtPromoArtiPrecio);
            TxtDto = itemView.findViewById(R.id.TxtPromoArtiDto);
            TxtImporte = itemView.findViewById(R.id.TxtPromoArtiImp);
            TxtCantidad = itemView.findViewById(R.id.TxtPromoArtiCantidad);
            TxtDesde = itemView.findViewById(R.id.TxtPromoArtiDesde);
            TxtHasta = itemView.findViewById(R.id.TxtPromoArtiHasta);
        }

        /**
         * Dibuja sobre la vista los datos de los campos.
         * @param vArrPrecios
         * @param position
         * @param context
         */
         void SetDetails(String[][] vArrPrecios, int position, Context context) {

            // A new Utilidades is built on each bind, and it is used only to convert the two date
            // columns.
            Utilidades vUtilidades = new Utilidades(context);

            /*0: Precio
            1: Cantidad
            2: Fdesde
            3: Fhasta
            4: Dto
            5: Importe dto*/

            this.TxtPrecio.setText(vArrPrecios[position][0]);
            this.TxtDto.setText(vArrPrecios[position][4]);
            this.TxtImporte.setText(vArrPrecios[position][5]);
            this.TxtCantidad.setText(vArrPrecios[position][1]);
            // Columns 2 and 3 go through convertirFecha with "/" as the separator argument. The
            // other four columns are shown exactly as stored.
            String vFecha = vUtilidades.convertirFecha(vArrPrecios[position][2], "/");
            this.TxtDesde.setText(vFecha);
            vFecha = vUtilidades.convertirFecha(vArrPrecios[position][3], "/");
            this.TxtHasta.setText(vFecha);
        }

    }
}
