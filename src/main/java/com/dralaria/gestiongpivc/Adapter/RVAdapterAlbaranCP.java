/*
 * Lists purchase delivery note headers showing code, date, supplier code and supplier name. Two
 * flags are fixed when the adapter is built and passed to every holder. The sent flag decides
 * which pair of RVInterface callbacks receives taps and long presses. The delete flag decides
 * whether each row's checkbox is looked up and bound to the item's marked state, so a checked box
 * writes straight back into the Albcpcb object in the list.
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

public class RVAdapterAlbaranCP extends RecyclerView.Adapter<RVAdapterAlbaranCP.ProductosHolder> {

    private ArrayList<Albcpcb> vArrCompras;
    /**
     * Set once per adapter: true sends taps to the sent-item callbacks and false sends them to the
     * unsent ones. It is unboxed in an if, so it must not be null.
     */
    private Boolean vBolEnviados;
    /**
     * When true, each row's checkbox is found and bound to the item's marked flag. When false, the
     * holder's checkbox field stays null and is never used.
     */
    private Boolean vBolBorrar;

    private Context context;

    private final RVInterface rvInterface2;

    public RVAdapterAlbaranCP(Context context, ArrayList<Albcpcb> pArrCompras, RVInterface rvInterface, Boolean pbolEnviado, Boolean pbolBorrar) {
        this.context = context;
        this.vArrCompras = pArrCompras;
        rvInterface2 = rvInterface;
        vBolEnviados = pbolEnviado;
        vBolBorrar = pbolBorrar;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pedidoscp_listitem, parent, false);
        // Holders are created once and then recycled, so the flags they receive here stay the same
        // for their whole life.
        return new ProductosHolder(view, rvInterface2, context, vBolEnviados, vBolBorrar);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        // The same delete flag goes to SetDetails as to the holder constructor, so the checkbox is
        // bound only in holders that looked it up.
        holder.SetDetails(vArrCompras.get(position), vBolBorrar);

        int cor;
        if (position % 2 == 0) cor = R.color.azul_gpi_40;
        else cor = R.color.azul_gpi_suave;

        holder.itemView.setBackgroundResource(cor);
    }

    @Override
    public int getItemCount() {
        return vArrCompras.size();
    }

    /**
     * Returns the header at a position, for example the position given to a click callback.
     */
    public Albcpcb getCompras(int position) {
        return vArrCompras.get(position);
    }

    public static class ProductosHolder extends RecyclerView.ViewHolder {
        public TextView TxtCdg;
        public TextView TxtFecha;
        public TextView TxtProveedor;
        public TextView TxtDescProveedor;
        public CheckBox CbMarcar;

        private UtilDates utilDates;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context pContext, Boolean pBolEnviados, Boolean pMostrarMarcar) {
            super(itemView);
            TxtCdg = (TextView) itemView.findViewById(R.id.TxtCdg);
            TxtFecha = (TextView) itemView.findViewById(R.id.TxtFecha);
            TxtProveedor = (TextView) itemView.findViewById(R.id.TxtProveedor);
            TxtDescProveedor = (TextView) itemView.findViewById(R.id.TxtDescripProveedor);

            // SetDetails must get the same flag as this constructor, because it uses CbMarcar only
            // when the flag is true.
            if (pMostrarMarcar) {
                CbMarcar = (CheckBox) itemView.findViewById(R.id.cbMarcado);
            }
            utilDates = new UtilDates();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays right after items move. It can be NO_POSITION (-1) while a layout
                    // update is pending.
                    int position = getAdapterPosition();
                    if (pBolEnviados) {
                        rvInterface.onItemClickEnviados(position);
                    } else {
                        rvInterface.onItemClickSinEnviar(position);
                    }
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = getAdapterPosition();
                    if (pBolEnviados) {
                        rvInterface.onItemLongClickEnviados(position);
                    } else {
                        rvInterface.onItemLongClickSinEnviar(position);
                    }
                    // Returning true consumes the long press, so no normal click fires after it.
                    return true;
                }
            });
        }

        void SetDetails(Albcpcb pAlbcpcb, Boolean pMostrarMarcar) {
            TxtCdg.setText(pAlbcpcb.getCdg());
            // The stored order date is converted by UtilDates with / as the separator.
            TxtFecha.setText(utilDates.convertirFecha(pAlbcpcb.getFechapedido(), "/"));
            TxtProveedor.setText(pAlbcpcb.getProveedo());
            TxtDescProveedor.setText(pAlbcpcb.getProveedodescripcion());

            if (pMostrarMarcar) {
                // The old listener is cleared before the box is set, so a listener left over from an
                // earlier bind of this recycled row cannot write the new state into the previous
                // item.
                CbMarcar.setOnCheckedChangeListener(null);
                CbMarcar.setChecked(pAlbcpcb.isMarcado());
                CbMarcar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The new checked state is written back into the Albcpcb object itself, so
                        // the caller's list holds the marks.
                        pAlbcpcb.setMarcado(compoundButton.isChecked());
                    }
                });
            }
        }
    }
}
