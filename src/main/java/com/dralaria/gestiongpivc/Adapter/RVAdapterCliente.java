/*
 * Lists customers as rows showing code, name, alias and two address lines taken from ClienteData
 * objects. When the OJOS_GRANDES preference is set, each newly created row uses the large-text
 * layout. Rows alternate between two background colors, and a tap passes the current adapter
 * position to the RVInterface callback.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.ClienteData;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class RVAdapterCliente extends RecyclerView.Adapter<RVAdapterCliente.ProductosHolder> {

    /**
     * The list is kept by reference, so the caller's later changes appear once the adapter is
     * notified.
     */
    private ArrayList<ClienteData> vArrClienteData;

    private Context context;
    private UtilidadesPreferencias utilPrefs;

    private final RVInterface rvInterface2;

    public RVAdapterCliente(Context context, ArrayList<ClienteData> pArrCompras, RVInterface rvInterface) {
        this.context = context;
        this.vArrClienteData = pArrCompras;
        rvInterface2 = rvInterface;

        utilPrefs = new UtilidadesPreferencias(this.context);
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // Read for every new view, not once per adapter, so the layout choice follows the
        // preference for rows inflated after a change.
        Boolean vOjosGrandes = Boolean.valueOf(utilPrefs.getRandomPref("OJOS_GRANDES", false));

        if (vOjosGrandes) {
            view = LayoutInflater.from(context).inflate(R.layout.clientes_listitem_ojos, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.clientes_listitem, parent, false);
        }

        return new ProductosHolder(view, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        holder.SetDetails(vArrClienteData.get(position));

        int cor;
        // Position 0 gets azul_gpi_40 and position 1 gets azul_gpi_suave. The color is set on
        // every bind because recycled views keep their old background.
        if (position % 2 == 0) cor = R.color.azul_gpi_40;
        else cor = R.color.azul_gpi_suave;

        holder.itemView.setBackgroundResource(cor);
    }

    @Override
    public int getItemCount() {
        return vArrClienteData.size();
    }

    public static class ProductosHolder extends RecyclerView.ViewHolder {
        public TextView TxtCdg;
        public TextView TxtDescripcion;
        public TextView TxtAlias;
        public TextView TxtDir1;
        public TextView TxtDir2;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context pContexto) {
            super(itemView);
            TxtCdg = (TextView) itemView.findViewById(R.id.TxtCdg);
            TxtDescripcion = (TextView) itemView.findViewById(R.id.TxtDescripcion);
            TxtAlias = (TextView) itemView.findViewById(R.id.TxtAlias);
            TxtDir1 = (TextView) itemView.findViewById(R.id.TxtDir1);
            TxtDir2 = (TextView) itemView.findViewById(R.id.TxtDir2);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it stays right after inserts
                    // or removals, and it is NO_POSITION (-1) during a pending layout.
                    int position = getAdapterPosition();
                    rvInterface.onItemClick(position);
                }
            });
        }
        /**
         * The name view shows ClienteData's main field. All five views are overwritten on each
         * bind, so no text is left over from a recycled row.
         */
        void SetDetails(ClienteData cliente) {
            TxtCdg.setText(cliente.getCdg());
            TxtDescripcion.setText(cliente.getMain());
            TxtAlias.setText(cliente.getAlias());
            TxtDir1.setText(cliente.getDir1());
            TxtDir2.setText(cliente.getDir2());
        }
    }
}
