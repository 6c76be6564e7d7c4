/*
 * Lists purchase records (Albcpcb) with a checkbox on each row, showing the code, the order date,
 * the supplier code and the supplier description. Ticking a box writes straight into the record's
 * marcado flag, so the caller finds the marked records in its own list or through getCompras
 * rather than in the views.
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

import com.dralaria.gestiongpivc.Objetos.Albcpcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;

import java.util.ArrayList;

public class RVAdapterEnviarCompras extends RecyclerView.Adapter<RVAdapterEnviarCompras.ProductosHolder> {

    private Context context;
    private ArrayList<Albcpcb> vArrCompras;

    public RVAdapterEnviarCompras(Context context, ArrayList<Albcpcb> vArrCompras) {
        this.context = context;
        this.vArrCompras = vArrCompras;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.compras_modificar_listitem;

        View v = LayoutInflater.from(context).inflate(layout, parent, false);

        return new ProductosHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrCompras.get(position));

        // Even positions get azul_gpi_40 and odd ones get azul_gpi_suave. The color is reset on
        // every bind because recycled views keep their old color.
        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_40 : R.color.azul_gpi_suave;
        holder.itemView.setBackgroundResource(colorFondo);
    }

    @Override
    public int getItemCount() {
        return vArrCompras.size();
    }

    /**
     * Returns the record at the given position from the backing list; an index outside 0 to size-1
     * throws IndexOutOfBoundsException.
     */
    public Albcpcb getCompras(int posicion) {
        return vArrCompras.get(posicion);
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        public TextView TxtCdg;
        public TextView TxtFecha;
        public TextView TxtProveedor;
        public TextView TxtProveedorDesc;
        public CheckBox CbMarcar;

        private UtilDates utilDates;

        public ProductosHolder(@NonNull View itemView) {
            super(itemView);

            TxtCdg = itemView.findViewById(R.id.txtCdg);
            TxtFecha = itemView.findViewById(R.id.txtFecha);
            TxtProveedor = itemView.findViewById(R.id.txtProveedor);
            TxtProveedorDesc = itemView.findViewById(R.id.txtDescProveedor);
            CbMarcar = itemView.findViewById(R.id.cbMarcado);

            // Each holder creates one UtilDates and reuses it for every bind.
            utilDates = new UtilDates();
        }

        void SetDetails (Albcpcb pAlbaran) {
            TxtCdg.setText(pAlbaran.getCdg());
            // The order date from getFechapedido is converted with "/" as the separator.
            TxtFecha.setText(utilDates.convertirFecha(pAlbaran.getFechapedido(), "/"));
            TxtProveedor.setText(pAlbaran.getProveedo());
            TxtProveedorDesc.setText(pAlbaran.getProveedodescripcion());
            // A recycled view still holds the previous item's listener
            CbMarcar.setOnCheckedChangeListener(null);
            // With no listener attached, setting the box from the model cannot change any record's
            // marcado flag.
            CbMarcar.setChecked(pAlbaran.isMarcado());
            // The new listener captures this row's record, so each toggle by the user updates only
            // that record.
            CbMarcar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton cb, boolean b) {
                    pAlbaran.setMarcado(cb.isChecked());
                }
            });
        }
    }


}
