/*
 * Shows a list of option titles as rows that all share one background colour, each inflated from
 * dialogo_opciones_listitem. A tap on a row sends its adapter position to the RVInterface through
 * onItemClickSinEnviar, so the receiver looks up the chosen title in the same vArrTitulos list by
 * that index. Because the list is kept by reference, it must stay in step with what the adapter
 * has been told.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.R;

import java.util.ArrayList;

public class RVAdapterOpciones extends RecyclerView.Adapter<RVAdapterOpciones.ProductosHolder> {

    private Context context;
    private ArrayList<String> vArrTitulos;
    private final RVInterface rvInterface;

    public RVAdapterOpciones(Context context, ArrayList<String> vArrTitulos, RVInterface rvInterface){
        this.context = context;
        this.vArrTitulos = vArrTitulos;
        this.rvInterface = rvInterface;
    }
    @Override
    public ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
        View vItem =mInflater.inflate(R.layout.dialogo_opciones_listitem, parent,false);

        return new ProductosHolder(vItem,rvInterface,context);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {

        holder.SetDetails(vArrTitulos.get(position));

        int backgroundColorResource;
        // Todas las filas con el mismo color de fondo
        backgroundColorResource=R.color.azul_gpi;

        // The background is set again on every bind, so a row that is reused always shows
        // azul_gpi.
        holder.itemView.setBackgroundResource(backgroundColorResource);
    }

    @Override
    public int getItemCount() {
        return vArrTitulos.size();
    }

    /**
     * CLASE INTERNA ProductosHolder EXTENDIDA DE RecyclerView.ViewHolder
     *
     * INICIALIZA LOS TEXTVIEW DE LA CLASE DE ITEMS EN LA QUE SE MOSTRARÁN LOS DATOS
     * GENERA CLICK LISTEN PARA LA LINEA CONCRETA
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {


        public TextView TxtBoton;

        public ProductosHolder(View v, RVInterface rvInterface,Context context) {
            super(v);

            TxtBoton = v.findViewById(R.id.txtBoton);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the tap happens, not when the holder is built,
                    // because RecyclerView reuses holders for other rows. While the data is
                    // changing, it can be NO_POSITION (-1), and that value is passed on as it is.
                    int posicion = getAdapterPosition();
                    rvInterface.onItemClickSinEnviar(posicion);

                }
            });

        }
        void SetDetails(String TxtBotonString) {
            TxtBoton.setText(TxtBotonString);
        }
    }
}
