package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Pedcpcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

/**
 * RVAdapterPedidoCP pintará la lista de pedidos mediante un RecyclerView
 */
public class RVAdapterPedidoCP extends RecyclerView.Adapter<RVAdapterPedidoCP.ProductosHolder>{

    private Context context;
    private ArrayList<Pedcpcb> vArrPedidos;
    private final RVInterface rvInterface2;
    private UtilidadesPreferencias utilPrefs;

    public RVAdapterPedidoCP(Context context, ArrayList<Pedcpcb> vArrPedidos,RVInterface rvInterface2){
        this.context = context;
        this.vArrPedidos = vArrPedidos;
        this.rvInterface2 = rvInterface2;

        // The preference helper is created once and is later used to pick the row layout.
        this.utilPrefs = new UtilidadesPreferencias(this.context);

    }

    /**
     * Método que crea la vista de la línea donde aparecen los datos
     * @param parent ViewGroup
     * @param viewType int
     * @return holder ProductosHolder
     */
    @Override
    public ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View vItem;
        // OJOS_GRANDES selects the larger row layout. It is read only when a holder is created,
        // not on rebind.
        if (Boolean.valueOf(utilPrefs.getRandomPref("OJOS_GRANDES",false))){
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidoscp_listitem_ojos, parent,false);
        }else{
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidoscp_listitem, parent,false);
        }

        return new RVAdapterPedidoCP.ProductosHolder(vItem,rvInterface2,context);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {

        holder.SetDetails(vArrPedidos.get(position));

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
        return vArrPedidos.size();
    }


    /**
     * Clase interna estática ProductosHolder donde están todos los objetos que se pintan en cada línea
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtCdg;
        public TextView TxtFecha;
        public TextView TxtProveedor;
        public TextView TxtProvDescrip;
        public UtilidadesPreferencias utilPrefs;

        public ProductosHolder(View v, RVInterface rvInterface,Context context) {
            super(v);

            // Each holder creates its own preference helper, because SetDetails reads the date
            // from preferences.
            utilPrefs = new UtilidadesPreferencias(context);

            TxtCdg = v.findViewById(R.id.TxtCdg);
            TxtFecha = v.findViewById(R.id.TxtFecha);
            TxtProveedor = v.findViewById(R.id.TxtProveedor);
            TxtProvDescrip = v.findViewById(R.id.TxtDescripProveedor);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int posicion = getAdapterPosition();
                    rvInterface.onItemClick(posicion);

                }
            });

        }
        void SetDetails(Pedcpcb nPedcpcb) {

            TxtCdg.setText(nPedcpcb.getCdg());

            //fecha a consultar guardada en preferencias
            TxtFecha.setText(utilPrefs.LeerFecha());
            // The supplier is passed through String.valueOf, which works whether getProveedo
            // returns a number or text.
            TxtProveedor.setText(String.valueOf(nPedcpcb.getProveedo()));
            TxtProvDescrip.setText(nPedcpcb.getProveedoDescripcion());


        }

    }
}
