package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Pedvtcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;

import java.util.ArrayList;

/**
 * RVAdapterPedido pintará la lista de pedidos mediante un RecyclerView
 */
public class RVAdapterPedido extends RecyclerView.Adapter<RVAdapterPedido.ProductosHolder>{

    private Context context;
    private ArrayList<Pedvtcb> vArrPedidos;
    private final RVInterface rvInterface2;
    /**
     * This chooses which set of RVInterface callbacks receives clicks and long clicks.
     */
    private Boolean vBolEnviados; // indica si son pedidos ya enviados
    /**
     * When true, the layout with a checkbox is inflated and the checkbox is bound. When false,
     * CbMarcar stays null.
     */
    private Boolean vBolBorrar; // indica si se muestran las casillas para marcarlos


    public RVAdapterPedido(Context context, ArrayList<Pedvtcb> vArrPedidos,RVInterface rvInterface2,
                           Boolean vBolEnviados,Boolean vBolBorrar){
        this.context = context;
        this.vArrPedidos = vArrPedidos;
        this.rvInterface2 = rvInterface2;
        this.vBolEnviados = vBolEnviados;
        this.vBolBorrar = vBolBorrar;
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
        // The layout is fixed by vBolBorrar when the adapter is built, so toggling the mode needs
        // a new adapter.
        if (vBolBorrar){
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidosvt_modificar_listitem, parent,false);
        }else{
            LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
            vItem =mInflater.inflate(R.layout.pedidosvt_consultar_listitem, parent,false);
        }

        return new RVAdapterPedido.ProductosHolder(vItem,rvInterface2,context,vBolEnviados,vBolBorrar);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {

        // vBolBorrar must match the value used when the holder was built, or CbMarcar is null
        // here.
        holder.SetDetails(vArrPedidos.get(position),vBolBorrar);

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
     * Método que devuelve el Pedvtcb en la posición solicitada en el array
     * @param position Posicion que tiene en el recycler
     * @return Pedvtcb del array
     */
    public Pedvtcb getPedidos(int position) {
        return vArrPedidos.get(position);
    }

    /**
     * Clase interna estática ProductosHolder donde están todos los objetos que se pintan en cada línea
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {


        public TextView TxtCliente;
        public TextView TxtFecha;
        public TextView TxtPedido;
        public CheckBox CbMarcar;

        private UtilDates utilDates;


        public ProductosHolder(View v, RVInterface rvInterface,Context context, Boolean pBolEnviados,
                               Boolean pBolBorrar) {
            super(v);

            TxtCliente = v.findViewById(R.id.txtCliente);
            TxtFecha = v.findViewById(R.id.txtFecha);
            TxtPedido = v.findViewById(R.id.txtPedido);

            if (pBolBorrar){
                // CbMarcar is only found in the editable layout, so it is left null when rows are
                // read-only.
                CbMarcar = v.findViewById(R.id.cbMarcado);
            }
            utilDates = new UtilDates();


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int posicion = getAdapterPosition();

                    // The enviados flag is captured when the holder is built, so every row of this
                    // adapter reports to the same callback family.
                    if (pBolEnviados){
                        rvInterface.onItemClickEnviados(posicion);
                    }else{
                        rvInterface.onItemClickSinEnviar(posicion);
                    }


                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    int posicion = getAdapterPosition();

                    if (pBolEnviados){
                        rvInterface.onItemLongClickEnviados(posicion);
                    }else{
                        rvInterface.onItemLongClickSinEnviar(posicion);
                    }

                    // Returning true consumes the long click, so a normal click is not also sent.
                    return true;
                }
            });

        }
        void SetDetails(Pedvtcb pPedvtcb,Boolean pBolBorrar) {
            TxtCliente.setText(pPedvtcb.getClienteDescripcion());
            TxtFecha.setText(utilDates.convertirFecha(pPedvtcb.getFecha_yyyyMMdd(),"/"));
            TxtPedido.setText(pPedvtcb.getCdg());
            if (pBolBorrar){

                // A recycled row still holds the previous order's listener, so it is removed
                // before the stored state is restored.
                CbMarcar.setOnCheckedChangeListener(null);
                CbMarcar.setChecked(pPedvtcb.isMarcado());

                // A new listener replaces the old one on every bind, so the change is written to
                // the Pedvtcb now bound to this row.
                CbMarcar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        pPedvtcb.setMarcado(compoundButton.isChecked());
                    }
                });
            }


        }

    }
}
