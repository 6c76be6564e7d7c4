/*
 * Lists sales orders (Pedvtcb) with a checkbox on each row, showing the client description, the
 * converted date and the order code. The checkbox writes straight into the order's marcado flag,
 * so the caller reads the marks from its own list or through getPedidos, not from the views.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Pedvtcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;

import java.util.ArrayList;

public class RVAdapterEnviar extends RecyclerView.Adapter<RVAdapterEnviar.ProductosHolder> {

    private Context context;
    private ArrayList<Pedvtcb> vArrPedidos;

    public RVAdapterEnviar(Context context, ArrayList<Pedvtcb> vArrPedidos) {
        this.context = context;
        this.vArrPedidos = vArrPedidos;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.pedidosvt_modificar_listitem;

        View v = LayoutInflater.from(context).inflate(layout, parent, false);

        return new ProductosHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrPedidos.get(position));

        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_40 : R.color.azul_gpi_suave;
        holder.itemView.setBackgroundResource(colorFondo);
    }

    @Override
    public int getItemCount() {
        return vArrPedidos.size();
    }

    /**
     * Returns the order at the given position from the backing list; an index outside 0 to size-1
     * throws IndexOutOfBoundsException.
     */
    public Pedvtcb getPedidos(int posicion) {
        return vArrPedidos.get(posicion);
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtCliente;
        public TextView TxtFecha;
        public TextView TxtPedido;
        public CheckBox CbMarcar;

        private UtilDates utilDates;

        public ProductosHolder(@NonNull View itemView) {
            super(itemView);

            TxtCliente = itemView.findViewById(R.id.txtCliente);
            TxtFecha = itemView.findViewById(R.id.txtFecha);
            TxtPedido = itemView.findViewById(R.id.txtPedido);
            CbMarcar = itemView.findViewById(R.id.cbMarcado);

            // Each holder creates one UtilDates and reuses it for every bind.
            utilDates = new UtilDates();
        }

        void SetDetails (Pedvtcb pPedvtcb) {
            TxtCliente.setText(pPedvtcb.getClienteDescripcion());
            // The value from getFecha_yyyyMMdd is converted with "/" as the separator.
            TxtFecha.setText(utilDates.convertirFecha(pPedvtcb.getFecha_yyyyMMdd(), "/"));
            TxtPedido.setText(pPedvtcb.getCdg());
            // A recycled view still holds the previous item's listener
            CbMarcar.setOnCheckedChangeListener(null);
            // With no listener attached, setting the box from the model cannot write into any
            // order's marcado flag.
            CbMarcar.setChecked(pPedvtcb.isMarcado());
            // The new listener captures this row's order, so each toggle by the user updates only
            // that order.
            CbMarcar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean b) {
                    pPedvtcb.setMarcado(cb.isChecked());
                }
            });
        }
    }


}
