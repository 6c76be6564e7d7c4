/*
 * Lists seguimiento rows, each a date and a note, from a two-dimensional String array in a
 * RecyclerView. SetDetails reads the row by position and rewrites the date into day-month-year
 * order before showing it. onBindViewHolder adds the alternating background, and there is no click
 * handling.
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

public class RVAdapterSeguimientos extends RecyclerView.Adapter<RVAdapterSeguimientos.ProductosHolder> {
    private Context context;
    /**
     * Column 0 of each inner array holds the date and column 1 the note; the outer length is the
     * row count.
     */
    private String[][] vArrSeguimientos;

    public RVAdapterSeguimientos(Context context, String[][] vArrSeguimientos) {
        this.context = context;
        this.vArrSeguimientos = vArrSeguimientos;
    }

    @NonNull
    @Override
    public RVAdapterSeguimientos.ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cli_segui_listitem, parent, false);
        return new RVAdapterSeguimientos.ProductosHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterSeguimientos.ProductosHolder holder, int position) {
        holder.SetDetails(vArrSeguimientos, position);
        int color;
        if (position % 2 == 0) {
            color = R.color.azul_gpi_40;
        } else {
            color = R.color.azul_gpi_suave;
        }
        holder.itemView.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return vArrSeguimientos.length;
    }


    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtFecha, TxtNota;

        public ProductosHolder(@NonNull View itemView, Context context) {
            super(itemView);
            TxtFecha = itemView.findViewById(R.id.TxtSegFecha);
            TxtNota = itemView.findViewById(R.id.TxtSegNota);
        }

        /**
         * Dibuja sobre la vista los datos de los campos.
         * @param vArrSeguimientos
         * @param position
         */
         void SetDetails(String[][] vArrSeguimientos, int position) {

            /*0: fecha
            1: nota */

            //Fecha
             String fecha = vArrSeguimientos[position][0];
             // A dashed value such as yyyy-MM-dd splits into three parts, which are later printed
             // in reverse order.
             String[] partesFecha = fecha.split("\\-");
             // Any other value is treated as eight packed digits: the year in characters 0-3, the
             // month in 4-5 and the day in 6-7. Such a value must be at least eight characters
             // long, or substring throws.
             if (partesFecha.length != 3) {
                 String anio = fecha.substring(0, 4);
                 String mes = fecha.substring(4, 6);
                 String dia = fecha.substring(6, 8);
                 partesFecha = new String[]{anio, mes, dia};
             }

             // Both branches leave partesFecha in year, month, day order, so this single line
             // prints dd-MM-yyyy with dashes for either input form.
             this.TxtFecha.setText(partesFecha[2]+"-"+partesFecha[1]+"-"+partesFecha[0]);
            //Nota
             this.TxtNota.setText(vArrSeguimientos[position][1]);
        }

    }
}
