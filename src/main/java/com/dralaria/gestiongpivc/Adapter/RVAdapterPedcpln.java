/*
 * Lists order lines (Pedcpln) as rows showing the initial quantity, the article code and the
 * description. Rows alternate between two background colours. The "OJOS_GRANDES" preference, read
 * through UtilidadesPreferencias, chooses between two layouts for the rows. A tap sends the row's
 * adapter position to RVInterface.onItemClick, and the receiver maps it back to vArrLineas.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Pedcpln;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class RVAdapterPedcpln extends RecyclerView.Adapter<RVAdapterPedcpln.ProductosHolder> {

    private Context context;
    private ArrayList<Pedcpln> vArrLineas;
    private final RVInterface rvInterface2;
    private UtilidadesPreferencias utilPrefs;

    public RVAdapterPedcpln(Context context, ArrayList<Pedcpln> vArrLineas ,RVInterface rvInterface2) {
        this.context = context;
        this.vArrLineas = vArrLineas;
        this.rvInterface2 = rvInterface2;

        this.utilPrefs = new UtilidadesPreferencias(this.context);
    }

    @Override
    public ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View vItem;
        // The preference is read each time a holder is created, not once. After a change, holders
        // that already exist keep their layout until RecyclerView creates new ones.
        if (Boolean.valueOf(utilPrefs.getRandomPref("OJOS_GRANDES",false))){
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidoscpln_listitem_ojos, parent,false);
        }else{
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidoscpln_listitem, parent,false);
        }

        // Both layouts are bound by the same holder, so each must define TxtCantidad,
        // TxtCdgArticulo and TxtDescArticulo.
        return new RVAdapterPedcpln.ProductosHolder(vItem,rvInterface2,context);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {

        holder.SetDetails(vArrLineas.get(position));

        int backgroundColorResource;
        /*
        SI LA POSICION DEL ARRAY ES PAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
        SI LA POSICION DEL ARRAY ES IMPAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
         */
        if (position % 2 == 0){
            backgroundColorResource=R.color.azul_gpi_40;
        }else{
            backgroundColorResource=R.color.azul_gpi_suave;
        }

        holder.itemView.setBackgroundResource(backgroundColorResource);
    }

    @Override
    public int getItemCount() {
        return vArrLineas.size();
    }

    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtCantidad;
        public TextView TxtArticulo;
        public TextView TxtArticuloDesc;

        public ProductosHolder(View v, RVInterface rvInterface,Context context) {
            super(v);

            TxtCantidad = v.findViewById(R.id.TxtCantidad);
            TxtArticulo = v.findViewById(R.id.TxtCdgArticulo);
            TxtArticuloDesc = v.findViewById(R.id.TxtDescArticulo);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This is read at tap time because the holder is reused. During a data change,
                    // it may be NO_POSITION (-1), which is passed on as it is.
                    int posicion = getAdapterPosition();
                    rvInterface.onItemClick(posicion);

                }
            });

        }
        void SetDetails(Pedcpln nPedcpln) {

            TxtCantidad.setText(String.valueOf(nPedcpln.getCantinic()));
            TxtArticulo.setText(nPedcpln.getArticulo());
            TxtArticuloDesc.setText(nPedcpln.getDescripcion());
        }
    }
}
