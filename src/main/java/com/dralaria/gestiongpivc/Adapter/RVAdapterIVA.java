package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Iva;
import com.dralaria.gestiongpivc.R;

import java.util.ArrayList;

public class RVAdapterIVA extends RecyclerView.Adapter<RVAdapterIVA.ProductosHolder>{

    private ArrayList<Iva> vArrIVA;
    private Context context;

    public RVAdapterIVA(Context context, ArrayList<Iva> vArrIVA){
        this.context = context;
        this.vArrIVA = vArrIVA;
    }

    @Override
    public RVAdapterIVA.ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
        View vItem =mInflater.inflate(R.layout.dialogo_total_listitem, parent,false);

        return new RVAdapterIVA.ProductosHolder(vItem,context);
    }

    @Override
    public void onBindViewHolder(RVAdapterIVA.ProductosHolder holder, int position) {
        // Each Iva supplies its own strings for base, quota and total, so formatting is decided by
        // Iva and not here.
        holder.SetDetails(vArrIVA.get(position));

        int backgroundColorResource;
        /*
        SI LA POSICION DEL ARRAY ES PAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
        SI LA POSICION DEL ARRAY ES IMPAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
         */
        if (position % 2 == 0){
            // This table starts with the soft shade on even rows and white on odd rows, the
            // reverse of the notes list.
            backgroundColorResource=R.color.azul_gpi_suave;
        }else{
            backgroundColorResource=R.color.white;
        }

        holder.itemView.setBackgroundResource(backgroundColorResource);

    }

    @Override
    public int getItemCount() {
        return vArrIVA.size();
    }

    /**
     * CLASE INTERNA ProductosHolder EXTENDIDA DE RecyclerView.ViewHolder
     *
     * INICIALIZA LOS TEXTVIEW DE LA CLASE DE ITEMS EN LA QUE SE MOSTRARÁN LOS DATOS
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {


        public TextView TxtBase;
        public TextView TxtIVA;
        public TextView TxtCuotaIVA;
        public TextView TxtTotalIVA;


        public ProductosHolder(View v,Context context) {
            super(v);


            TxtBase = v.findViewById(R.id.txtBase);
            TxtIVA = v.findViewById(R.id.txtIva);
            TxtCuotaIVA = v.findViewById(R.id.txtCuotaIva);
            TxtTotalIVA = v.findViewById(R.id.txtTotalIva);


        }
        void SetDetails(Iva vIva){

            TxtBase.setText(vIva.getBaseToString());
            TxtIVA.setText(vIva.getIva());
            TxtCuotaIVA.setText(vIva.getCuotaToString());
            TxtTotalIVA.setText(vIva.getTotalToString());

        }
    }

}
