/*
 * Shows the lines of a purchase note (Albcpln) in a RecyclerView, one row per list entry, with
 * article code, description and the requested, received and entered quantities. The adapter keeps
 * the caller's list and an RVInterface. Each holder gets that interface when it is created and
 * passes taps and long presses on as adapter positions, so the caller looks the line up in its own
 * list.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Albcpln;
import com.dralaria.gestiongpivc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RVAdapterCompraNueva extends RecyclerView.Adapter<RVAdapterCompraNueva.ProductosHolder> {

    private Context context;
    private ArrayList<Albcpln> vArrLineaAlbaran;
    private final RVInterface rvInterface;

    /**
     * Only the reference to the list is stored, so after the caller changes the list it must call
     * a notify method for the rows to refresh.
     */
    public RVAdapterCompraNueva(Context context, ArrayList<Albcpln> vArrLineaAlbaran, RVInterface rvInterface) {
        this.context = context;
        this.vArrLineaAlbaran = vArrLineaAlbaran;
        this.rvInterface = rvInterface;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.albcpln_listitem;
        View v = LayoutInflater.from(context).inflate(layout, parent, false);

        return new ProductosHolder(v, rvInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrLineaAlbaran.get(position));

        // Even positions get azul_gpi_40 and odd ones get azul_gpi_suave, so position 0 is
        // azul_gpi_40 and position 1 is azul_gpi_suave. The color is set on every bind because a
        // recycled view keeps the color of its previous row.
        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_40 : R.color.azul_gpi_suave;
        holder.itemView.setBackgroundResource(colorFondo);
    }

    @Override
    public int getItemCount() {
        return vArrLineaAlbaran.size();
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        private TextView TxtCdgArticulo;
        private TextView TxtArticulo;
        private TextView TxtCantSolicitada;
        private TextView TxtCantRecibida;
        private TextView TxtCantIntroducida;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface) {
            super(itemView);

            TxtCdgArticulo = itemView.findViewById(R.id.txtCdgArticulo);
            TxtArticulo = itemView.findViewById(R.id.txtArticulo);
            TxtCantSolicitada = itemView.findViewById(R.id.txtCantSolicitada);
            TxtCantRecibida = itemView.findViewById(R.id.txtCantRecibida);
            TxtCantIntroducida = itemView.findViewById(R.id.txtCantIntroducida);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the click happens, not captured at bind
                            // time, so it matches where the row sits now.
                            int pos = getAdapterPosition();
                            rvInterface.onItemClick(pos);
                        }
                    }
            );

            itemView.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            int pos = getAdapterPosition();
                            rvInterface.onItemLongClick(pos);
                            // Returning true consumes the long press, so no ordinary click follows
                            // it.
                            return  true;
                        }
                    }
            );
        }

        void SetDetails (Albcpln Albcpln) {
            // The pattern always shows two decimals, so 3.5 becomes "3.50" and 12 becomes "12.00".
            // The decimal separator follows the device's default locale.
            final DecimalFormat decimalFormat = new DecimalFormat("0.00");

            TxtCdgArticulo.setText(Albcpln.getArticulo());
            TxtArticulo.setText(Albcpln.getArticulodescripcion());
            TxtCantSolicitada.setText(decimalFormat.format(Albcpln.getCantidadsolicitada()));
            TxtCantRecibida.setText(decimalFormat.format(Albcpln.getCantidadrecibida()));
            TxtCantIntroducida.setText(decimalFormat.format(Albcpln.getCantidadintroducida()));

        }

    }


}
