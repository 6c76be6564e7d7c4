/*
 * Shows the lines of a sales delivery note as list rows, with quantity, price, discount and
 * amounts formatted to two decimals. On each bind the holder opens the local database, using the
 * name and version read from preferences, and looks up the article description by its code. If the
 * code has no matching row, the trimmed code is shown instead. Rows alternate between two
 * background colors by position.
 */
package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.LineaAlbaranVt;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RVAdapterAlbaran extends RecyclerView.Adapter<RVAdapterAlbaran.ProductosHolder> {

    /**
     * The adapter keeps the caller's list by reference and does not copy it, so the caller's later
     * edits show once the adapter is notified.
     */
    private ArrayList<LineaAlbaranVt> vArrLineaAlbaranVt;

    private Context context;

    private final RVInterface rvInterface2;

    public RVAdapterAlbaran(Context context, ArrayList<LineaAlbaranVt> pArrCompras, RVInterface rvInterface) {
        this.context = context;
        this.vArrLineaAlbaranVt = pArrCompras;
        rvInterface2 = rvInterface;
    }

    @NonNull
    @Override
    public ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.clientes_ventas_listitem, parent, false);
        return new ProductosHolder(view, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductosHolder holder, int position) {
        // The context is passed on each bind because SetDetails opens its own database helper with
        // it.
        holder.SetDetails(vArrLineaAlbaranVt.get(position), context);

        int cor;
        // Even and odd positions get different colors: 0 and 2 use azul_gpi_40, and 1 uses
        // azul_gpi_suave. The color is set on every bind because a recycled view keeps the
        // background of its previous row.
        if (position % 2 == 0) cor = R.color.azul_gpi_40;
        else cor = R.color.azul_gpi_suave;

        holder.itemView.setBackgroundResource(cor);
    }

    @Override
    public int getItemCount() {
        return vArrLineaAlbaranVt.size();
    }

    /**
     * Returns the line at an adapter position and throws IndexOutOfBoundsException for any
     * position outside the list.
     */
    public LineaAlbaranVt getPedidos(int position) {
        return vArrLineaAlbaranVt.get(position);
    }

    public static class ProductosHolder extends RecyclerView.ViewHolder {
        public TextView TxtConcepto;
        public TextView TxtCantidad;
        public TextView TxtPrecio;
        public TextView TxtArticulo;
        public TextView TxtDto;
        public TextView TxtImportedto;
        public TextView TxtImporte;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context pContext) {
            super(itemView);
            TxtConcepto = (TextView) itemView.findViewById(R.id.lblConceptoLinPed);
            TxtCantidad = (TextView) itemView.findViewById(R.id.lblCantidadLinPed);
            TxtPrecio = (TextView) itemView.findViewById(R.id.lblPrecioLinPed);
            TxtArticulo = (TextView) itemView.findViewById(R.id.lblArticuloLinPed);
            TxtDto = (TextView) itemView.findViewById(R.id.lblDtoLinPed);
            TxtImportedto = (TextView) itemView.findViewById(R.id.lblImpDescLinPed);
            TxtImporte = (TextView) itemView.findViewById(R.id.lblImpLinPed);
        }
        /**
         * Every bind runs one query. It opens a readable database, reads the description for the
         * line's article code, and closes the cursor and the helper before filling the seven text
         * views.
         */
        void SetDetails(LineaAlbaranVt vt, Context pContext) {

            // The pattern 0.00 always shows two decimals and at least one integer digit: 5 becomes
            // 5.00 and 0.5 becomes 0.50. Separators follow the default locale.
            DecimalFormat df = new DecimalFormat("0.00");

            String description= "";

            UtilidadesPreferencias preferencias = new UtilidadesPreferencias(pContext);

            UtilidadesBBDD db = new UtilidadesBBDD(
                    pContext,
                    preferencias.LeerNombre(),
                    null,
                    preferencias.LeerVersion());

            SQLiteDatabase BD = db.getReadableDatabase();

            String sConsulta  = "SELECT descripcion " +
                    "FROM articulo " +
                    "WHERE cdg = ?;";
            // Looks the article up by code.
            Cursor producto = BD.rawQuery(sConsulta, new String[]{vt.getArticulo()});
            // Only the first matching row is read. When the code is not in the article table, the
            // code itself, trimmed, takes the description's place.
            if (producto.moveToFirst()) description = producto.getString(0);
            else description = vt.getArticulo().trim();
            // Both the cursor and the helper are closed on every bind, so open connections do not
            // build up while the list scrolls.
            producto.close();
            db.close();

            TxtArticulo.setText(description);
            TxtConcepto.setText(String.valueOf((vt.getConcepto())));
            TxtCantidad.setText(String.valueOf(df.format(vt.getCantidad())));
            TxtPrecio.setText(String.valueOf(df.format(vt.getPrecio())));
            // The discount gets a percent sign after the formatted value, so 10 becomes 10.00%.
            TxtDto.setText(df.format(vt.getDto()) + "%");
            TxtImportedto.setText(String.valueOf(df.format(vt.getImportedto())));
            TxtImporte.setText(String.valueOf(df.format(vt.getImporte())));
        }
    }
}
