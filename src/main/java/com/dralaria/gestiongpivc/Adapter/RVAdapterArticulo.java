/*
 * Lists articles from two parallel string lists, descriptions and codes, where the same index in
 * both lists describes one article. Each new row view uses the large-text layout when the
 * OJOS_GRANDES preference is set. A tap passes the row's position to the RVInterface callback.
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
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class RVAdapterArticulo extends RecyclerView.Adapter<RVAdapterArticulo.ProductosHolder> {

    /**
     * Parallel to vArrArticulosCDG. Its size sets the item count, so the codes list must be at
     * least as long.
     */
    private ArrayList<String> vArrArticulos;
    private ArrayList<String> vArrArticulosCDG;

    private Context context;
    private UtilidadesPreferencias utilPrefs;

    private final RVInterface rvInterface2;

    public RVAdapterArticulo(Context context, ArrayList<String> pArrArticulos, ArrayList<String> pArrArticulosCDG, RVInterface rvInterface) {
        this.context = context;
        this.vArrArticulos = pArrArticulos;
        this.vArrArticulosCDG = pArrArticulosCDG;
        rvInterface2 = rvInterface;

        utilPrefs = new UtilidadesPreferencias(this.context);
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;

        // The preference is read each time a view is created. Rows that already exist keep their
        // layout, so a change applies only to rows inflated afterwards.
        Boolean vOjosGrandes = Boolean.valueOf(utilPrefs.getRandomPref("OJOS_GRANDES", false));

        if (vOjosGrandes) {
            view = LayoutInflater.from(context).inflate(R.layout.articulos_listitem_ojos, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.articulos_listitem, parent, false);
        }

        return new ProductosHolder(view, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        // Both lists are read at the same position; position 3 shows the fourth description next
        // to the fourth code.
        holder.SetDetails(vArrArticulos.get(position), vArrArticulosCDG.get(position));

        int cor;
        if (position % 2 == 0) cor = R.color.azul_gpi_40;
        else cor = R.color.azul_gpi_suave;

        // Each bind resets the background, because recycled views keep their previous color; even
        // positions use azul_gpi_40 and odd ones azul_gpi_suave.
        holder.itemView.setBackgroundResource(cor);
    }

    @Override
    public int getItemCount() {
        return vArrArticulos.size();
    }

    public static class ProductosHolder extends RecyclerView.ViewHolder {
        public TextView TxtDescripcionCliente;
        public TextView TxtCdgCliente;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context pContexto) {
            super(itemView);
            TxtDescripcionCliente = (TextView) itemView.findViewById(R.id.TxtDescripcionArticulo);
            TxtCdgCliente = (TextView) itemView.findViewById(R.id.TxtCdgArticulo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is taken when the tap happens, so it matches the current list.
                    // It is NO_POSITION (-1) while a layout update is pending.
                    int position = getAdapterPosition();
                    rvInterface.onItemClick(position);
                }
            });
        }
        void SetDetails(String pDescripcion, String cdg) {
            TxtDescripcionCliente.setText(pDescripcion.toString());
            TxtCdgCliente.setText(cdg.toString());
        }
    }
}
