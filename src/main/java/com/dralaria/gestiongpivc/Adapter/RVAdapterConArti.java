/*
 * Shows article detail rows in one of three shapes, chosen by the type string given at
 * construction: TARIFAS, PROMOCIONES or STOCK. That same string picks the layout in
 * onCreateViewHolder, the views the holder looks up and the fields SetDetails fills, so all three
 * must agree for a row to bind. Each row is a String array whose entries go by index into the
 * views of that layout.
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

import java.util.ArrayList;

public class RVAdapterConArti extends RecyclerView.Adapter<RVAdapterConArti.ProductosHolder> {

    private Context context;
    private ArrayList<String[]> vArrArticulos;
    /**
     * The type is compared with equals, so case matters, and any value other than the three names
     * selects no layout.
     */
    private String vTipo;

    public RVAdapterConArti(Context context, ArrayList<String[]> vArrArticulos, String vTipo) {
        this.context = context;
        this.vArrArticulos = vArrArticulos;
        this.vTipo = vTipo;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = 0;

        View v = null;

        // Each branch inflates a different row layout, and the holder later looks up only the ids
        // of its own type's layout.
        if (vTipo.equals("TARIFAS")) {
            layout = R.layout.arti_tarifas_listitem;
            v = LayoutInflater.from(context).inflate(layout, parent, false);
        } else if (vTipo.equals("PROMOCIONES")) {
            layout = R.layout.arti_promo_listitem;
            v = LayoutInflater.from(context).inflate(layout, parent, false);
        } else if (vTipo.equals("STOCK")) {
            layout = R.layout.arti_stock_listitem;
            v = LayoutInflater.from(context).inflate(layout, parent, false);
        }

        return new ProductosHolder(v, context, vTipo);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrArticulos.get(position), context, vTipo);

        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_40 : R.color.azul_gpi_suave;
        holder.itemView.setBackgroundResource(colorFondo);
    }

    @Override
    public int getItemCount() {
        return vArrArticulos.size();
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        /**
         * Only the fields for the adapter's type are assigned; the others stay null for the life
         * of the holder.
         */
        public TextView TxtTarifa;
        public TextView TxtPrecio;
        public TextView TxtIVA;
        public TextView TxtDto;
        public TextView TxtCantidad;
        public TextView TxtPrecio2;
        public TextView TxtDesde;
        public TextView TxtHasta;
        public TextView TxtRegalos;
        public TextView TxtDbUnit;
        public TextView TxtCantidad2;
        public TextView TxtSubalm;
        public TextView TxtLoc1;
        public TextView TxtLoc2;

        /**
         * The holder is always built with the adapter's own type string, so SetDetails later
         * touches only the views found here.
         */
        public ProductosHolder(@NonNull View itemView, Context context, String vTipo) {
            super(itemView);

            if (vTipo.equals("TARIFAS")) {
                TxtTarifa = itemView.findViewById(R.id.txtTarifa);
                TxtPrecio = itemView.findViewById(R.id.txtPrecio);
                TxtIVA = itemView.findViewById(R.id.txtIVA);
            } else if (vTipo.equals("PROMOCIONES")) {
                TxtDto = itemView.findViewById(R.id.txtDto);
                TxtCantidad = itemView.findViewById(R.id.txtCantidad);
                // The promotion price gets its own field, TxtPrecio2, even though its id is
                // txtPrecio like the tariff price.
                TxtPrecio2 = itemView.findViewById(R.id.txtPrecio);
                TxtDesde = itemView.findViewById(R.id.txtDesde);
                TxtHasta = itemView.findViewById(R.id.txtHasta);
                TxtRegalos = itemView.findViewById(R.id.txtRegalos);

            } else if (vTipo.equals("STOCK")) {
                TxtDbUnit = itemView.findViewById(R.id.txtDbUni);
                TxtCantidad2 = itemView.findViewById(R.id.txtCant);
                TxtSubalm = itemView.findViewById(R.id.txtSubalm);
                TxtLoc1 = itemView.findViewById(R.id.txtLoc1);
                TxtLoc2 = itemView.findViewById(R.id.txtLoc2);
            }

        }

        void SetDetails (String[] Valores, Context context, String vTipo) {

            // Tariffs read entries 0 to 2 into TxtTarifa, TxtPrecio and TxtIVA. Promotions read
            // entries 0 to 5 into discount, quantity, price, from, to and gifts. Stock reads
            // entries 0 to 4 into TxtDbUnit, TxtCantidad2, TxtSubalm, TxtLoc1 and TxtLoc2. Each
            // array must therefore hold at least 3, 6 or 5 entries, and String.valueOf shows a
            // null entry as the text "null".
            if (vTipo.equals("TARIFAS")) {
                TxtTarifa.setText(String.valueOf(Valores[0]));
                TxtPrecio.setText(String.valueOf(Valores[1]));
                TxtIVA.setText(String.valueOf(Valores[2]));
            } else if (vTipo.equals("PROMOCIONES")) {
                TxtDto.setText(String.valueOf(Valores[0]));
                TxtCantidad.setText(String.valueOf(Valores[1]));
                TxtPrecio2.setText(String.valueOf(Valores[2]));
                TxtDesde.setText(String.valueOf(Valores[3]));
                TxtHasta.setText(String.valueOf(Valores[4]));
                TxtRegalos.setText(String.valueOf(Valores[5]));
            } else if (vTipo.equals("STOCK")) {
                TxtDbUnit.setText(String.valueOf(Valores[0]));
                TxtCantidad2.setText(String.valueOf(Valores[1]));
                TxtSubalm.setText(String.valueOf(Valores[2]));
                TxtLoc1.setText(String.valueOf(Valores[3]));
                TxtLoc2.setText(String.valueOf(Valores[4]));
            }

        }
    }


}
