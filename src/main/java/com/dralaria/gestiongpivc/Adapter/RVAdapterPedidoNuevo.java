/*
 * Shows order lines (Pedvtln) in a RecyclerView, one row per list element, and forwards taps on a
 * row to an RVInterface. onCreateViewHolder inflates pedidosvt_listitem and builds a
 * ProductosHolder that wires its click and long-click listeners once. onBindViewHolder then fills
 * that reused holder for a position and paints the alternating row color. The adapter keeps a
 * reference to the caller's list, so getItemCount follows its current size and the caller has to
 * notify the adapter after changing it.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.Pedvtln;
import com.dralaria.gestiongpivc.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RVAdapterPedidoNuevo extends RecyclerView.Adapter<RVAdapterPedidoNuevo.ProductosHolder> {
    private Context context;
    private ArrayList<Pedvtln> vArrLineaPedido;
    /**
     * Receives the adapter position of a tapped row; it is handed to every holder when the holder
     * is created.
     */
    private final RVInterface rvInterface;

    public RVAdapterPedidoNuevo(Context context, ArrayList<Pedvtln> vArrLineaPedido, RVInterface rvInterface) {
        this.context = context;
        this.vArrLineaPedido = vArrLineaPedido;
        this.rvInterface = rvInterface;
    }

    @NonNull
    @Override
    public RVAdapterPedidoNuevo.ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pedidosvt_listitem, parent, false);
        return new RVAdapterPedidoNuevo.ProductosHolder(view, rvInterface, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterPedidoNuevo.ProductosHolder holder, int position) {
        holder.SetDetails(vArrLineaPedido.get(position), position, context);
        // The color is set on every bind and in both branches because a recycled view keeps the
        // background of the row it showed before. Even positions (0, 2, 4) get azul_gpi_40 and odd
        // ones get azul_gpi_suave.
        int color;
        if (position % 2 == 0) {
            color = R.color.azul_gpi_40;
        } else {
            color = R.color.azul_gpi_suave;
        }
        holder.itemView.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return vArrLineaPedido.size();
    }


    public static class ProductosHolder extends RecyclerView.ViewHolder {

        private TextView TxtRefLinPed, TxtArticuloLinPed, TxtCantidadLinPed;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context context) {
            super(itemView);
            TxtRefLinPed = itemView.findViewById(R.id.lblReferencia);
            TxtArticuloLinPed = itemView.findViewById(R.id.lblArticulo);
            TxtCantidadLinPed = itemView.findViewById(R.id.lblCantidad);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured in the constructor, because
                    // the same holder is rebound to other positions while scrolling.
                    int pos = getAdapterPosition();
                    rvInterface.onItemClick(pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = getAdapterPosition();
                    rvInterface.onItemLongClick(pos);
                    // Returning true consumes the long press, so the ordinary click listener does
                    // not also fire for it.
                    return true;
                }
            });
        }

        /**
         * Dibuja sobre la vista los datos de los campos.
         * @param lineapedido
         * @param position
         * @param context
         */
        void SetDetails(Pedvtln lineapedido, int position, Context context) {

            DecimalFormat dfTotales2 = new DecimalFormat("0.##");
            DecimalFormat dfTotales = new DecimalFormat("0.00");
            DecimalFormat dfTotales3 = new DecimalFormat("0.000");

            this.TxtRefLinPed.setText(lineapedido.getArticulo());
            this.TxtArticuloLinPed.setText(lineapedido.getDescripcion());
            // Only the quantity is formatted, with "0.00", which always prints two decimals: 3
            // becomes 3.00 and 2.5 becomes 2.50, using the default locale's decimal separator.
            this.TxtCantidadLinPed.setText(dfTotales.format(lineapedido.getCantidad()));
        }

    }
}
