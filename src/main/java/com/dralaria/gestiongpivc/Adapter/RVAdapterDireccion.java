/*
 * Lets the user choose one address (Direccion) from a list of radio buttons. The selection lives
 * in each Direccion's seleccionado flag, not in the views. Clicking an unselected address clears
 * the flag on every entry, sets it on that one and redraws the whole list, so each button is
 * rechecked from its own flag. Rows alternate between azul_gpi_suave and white.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Direccion;
import com.dralaria.gestiongpivc.R;

import java.util.ArrayList;

public class RVAdapterDireccion extends RecyclerView.Adapter<RVAdapterDireccion.ProductosHolder> {

    /**
     * This is static so that the holder's click listener can reach an adapter to call
     * notifyDataSetChanged. It points at the most recently constructed adapter.
     */
    private static RVAdapterDireccion adapter;

    private Context context;
    private ArrayList<Direccion> vArrDireccion;

    private final RVInterface rvInterface2;

    public RVAdapterDireccion(Context context, ArrayList<Direccion> vArrDireccion, RVInterface rvInterface2) {
        this.context = context;
        this.vArrDireccion = vArrDireccion;
        this.rvInterface2 = rvInterface2;
        adapter = this;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = R.layout.dialogo_direccion_listitem;
        View v = LayoutInflater.from(context).inflate(layout, parent, false);

        // The holder receives rvInterface2 but uses only the row click, which it forwards to the
        // radio button.
        return new RVAdapterDireccion.ProductosHolder(v, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterDireccion.ProductosHolder holder, int position) {

        holder.SetDetails(vArrDireccion.get(position), context, vArrDireccion);

        int colorFondo = (position % 2 == 0) ? R.color.azul_gpi_suave : R.color.white;
        holder.itemView.setBackgroundResource(colorFondo);

    }

    @Override
    public int getItemCount() {
        return vArrDireccion.size();
    }

    public static class  ProductosHolder extends RecyclerView.ViewHolder {

        public RadioButton RbDireccion;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface2, Context context) {
            super(itemView);

            RbDireccion = itemView.findViewById(R.id.rbDirecciones);

            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row chooses its address, as its radio button does.
                            RbDireccion.performClick();
                        }
                    }

            );

        }

        void SetDetails (Direccion pDireccion, Context context, ArrayList<Direccion> pArrDireccion) {

            // The label joins the trimmed description and poblacion with ", ", so "Calle Mayor 3"
            // and "Madrid" give "Calle Mayor 3, Madrid". If only one of them is non-blank it is
            // used alone, and if both are blank the sinnombre string is shown.
            if (pDireccion.getDescripcion().trim().length() > 0 && pDireccion.getPoblacion().trim().length() > 0) {
                RbDireccion.setText(pDireccion.getDescripcion().trim() + ", " + pDireccion.getPoblacion().trim());
            } else if (pDireccion.getDescripcion().trim().length() > 0) {
                RbDireccion.setText(pDireccion.getDescripcion().trim());
            } else if (pDireccion.getPoblacion().trim().length() > 0) {
                RbDireccion.setText(pDireccion.getPoblacion().trim());
            } else {
                RbDireccion.setText(context.getResources().getString(R.string.sinnombre));
            }

            // The checked state is set from the model on every bind, so a recycled button never
            // keeps another row's check.
            RbDireccion.setChecked(pDireccion.isSeleccionado());

            // The listener is replaced on every bind, so it always refers to this row's Direccion
            // and this list.
            RbDireccion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clicking an address that is already selected changes nothing, so it cannot
                    // be unselected this way. Clicking an unselected one leaves it as the only
                    // selected entry.
                    if (!pDireccion.isSeleccionado()) {
                        for (Direccion direccion : pArrDireccion) {
                            direccion.setSeleccionado(false);
                        }
                        pDireccion.setSeleccionado(true);
                    }

                    // All rows are redrawn so that the button checked before is cleared.
                    adapter.notifyDataSetChanged();

                }
            });
        }
    }

}
