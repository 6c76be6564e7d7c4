/*
 * Lists Vencimiento entries in a RecyclerView and forwards row taps to an RVInterface. Each holder
 * looks up its four text fields and creates a UtilDates once. SetDetails then writes the number,
 * the converted due date and two amounts for the bound element, and onBindViewHolder adds the
 * alternating background. Only plain clicks are handled.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Vencimiento;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RVAdapterVtos extends RecyclerView.Adapter<RVAdapterVtos.ProductosHolder> {
    private Context context;
    private ArrayList<Vencimiento> vArrVencimientos;
    /**
     * Click callback passed on to every holder; it receives the adapter position of the tapped
     * row.
     */
    private final RVInterface rvInterface2;

    public RVAdapterVtos(Context context, ArrayList<Vencimiento> vArrVencimientos, RVInterface rvInterface2) {
        this.context = context;
        this.rvInterface2 = rvInterface2;
        this.vArrVencimientos = vArrVencimientos;
    }

    @NonNull
    @Override
    public RVAdapterVtos.ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clientes_vencimientos_listitem, parent, false);
        return new RVAdapterVtos.ProductosHolder(view, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterVtos.ProductosHolder holder, int position) {
        holder.SetDetails(vArrVencimientos.get(position));
        int color;
        // Even positions get azul_gpi_40 and odd ones get azul_gpi_suave. Both cases assign a
        // color because recycled views keep their last background.
        if (position % 2 == 0) {
            color = R.color.azul_gpi_40;
        } else {
            color = R.color.azul_gpi_suave;
        }
        holder.itemView.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return vArrVencimientos.size();
    }


    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtNumVto, TxtFechaVto, TxtImporteVto, TxtPdteVto;
        private UtilDates utilDates;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context context) {
            super(itemView);
            TxtNumVto = itemView.findViewById(R.id.txtNumVto);
            TxtFechaVto = itemView.findViewById(R.id.txtFechaVto);
            TxtImporteVto = itemView.findViewById(R.id.txtImporteVto);
            TxtPdteVto = itemView.findViewById(R.id.txtPdteVto);

            utilDates = new UtilDates();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, since the same holder shows
                    // different rows over time.
                    int pos = getAdapterPosition();
                    rvInterface.onItemClick(pos);
                }
            });
        }

        /**
         * Dibuja sobre la vista los datos de los campos.
         * @param vencimiento
         */
        void SetDetails(Vencimiento vencimiento) {

            DecimalFormat dfTotales = new DecimalFormat("0.00");

            this.TxtNumVto.setText(String.valueOf(vencimiento.getNumVto()));
            // The value from getFechavto_yyyyMMdd is passed to UtilDates.convertirFecha with "/"
            // as the separator argument.
            String fecha = utilDates.convertirFecha(vencimiento.getFechavto_yyyyMMdd(), "/");
            this.TxtFechaVto.setText(fecha);
            // Both amounts use "0.00", which always prints two decimals: 12.5 is shown as 12.50
            // and 0 as 0.00, with the default locale's separator.
            this.TxtImporteVto.setText(dfTotales.format(vencimiento.getImporte()));
            this.TxtPdteVto.setText(dfTotales.format(vencimiento.getImportepte()));
        }

    }
}
