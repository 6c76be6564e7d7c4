/*
 * Lists Direccion entries in a RecyclerView and reports the position of a tapped row to an
 * RVInterface. The row layout is chosen per holder from the OJOS_GRANDES preference. Each holder
 * opens a readable database through UtilidadesBBDD, which SetDetails uses to turn the address's
 * province code into its name from the provinci table. Binding fills the text fields, runs that
 * lookup and sets the alternating row background.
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

import com.dralaria.gestiongpivc.Objetos.Direccion;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class RVAdapterSelDireccion extends RecyclerView.Adapter<RVAdapterSelDireccion.ProductosHolder> {
    private Context context;
    private ArrayList<Direccion> vArrDireccion;
    private final RVInterface rvInterface2;
    /**
     * Read in onCreateViewHolder, so a change to the preference affects only holders created
     * afterwards; existing holders keep the layout they were inflated with.
     */
    private UtilidadesPreferencias utilPrefs;

    public RVAdapterSelDireccion(Context context, ArrayList<Direccion> vArrDireccion, RVInterface rvInterface2) {
        this.context = context;
        this.vArrDireccion = vArrDireccion;
        this.rvInterface2 = rvInterface2;

        this.utilPrefs = new UtilidadesPreferencias(this.context);

    }

    @NonNull
    @Override
    public RVAdapterSelDireccion.ProductosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both layouts must contain every id looked up in the holder constructor, because the same
        // holder code serves either one.
        if (utilPrefs.getRandomPref("OJOS_GRANDES", false)) {
            view = LayoutInflater.from(context).inflate(R.layout.direccion_listitem_ojos, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.direccion_listitem, parent, false);
        }
        return new RVAdapterSelDireccion.ProductosHolder(view, rvInterface2, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RVAdapterSelDireccion.ProductosHolder holder, int position) {
        holder.SetDetails(vArrDireccion.get(position));
        int color;
        // Even positions get azul_gpi_40 and odd ones get azul_gpi_suave. Both are assigned, so
        // recycled rows don't keep an old color.
        if (position % 2 == 0) {
            color = R.color.azul_gpi_40;
        } else {
            color = R.color.azul_gpi_suave;
        }
        holder.itemView.setBackgroundResource(color);
    }

    @Override
    public int getItemCount() {
        return vArrDireccion.size();
    }


    public static class ProductosHolder extends RecyclerView.ViewHolder {

        private UtilidadesPreferencias utilPrefs;
        private UtilidadesBBDD utilBBDD;
        /**
         * Each holder opens its own readable database from the name and version stored in
         * preferences, so every bind queries it without opening it again.
         */
        private SQLiteDatabase db;

        private Cursor cursor;

        public TextView TxtCdg, TxtDescripcion, TxtDireccion, TxtCodPostal, TxtProvincia, TxtPoblacion;

        public ProductosHolder(@NonNull View itemView, RVInterface rvInterface, Context context) {
            super(itemView);

            utilPrefs = new UtilidadesPreferencias(context);
            utilBBDD = new UtilidadesBBDD(context, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
            db = utilBBDD.getReadableDatabase();

            TxtCdg = itemView.findViewById(R.id.TxtCdg);
            TxtDescripcion = itemView.findViewById(R.id.TxtDescripcion);
            TxtDireccion = itemView.findViewById(R.id.txtDireccion);
            TxtCodPostal = itemView.findViewById(R.id.txtcp);
            TxtProvincia = itemView.findViewById(R.id.txtprovincia);
            TxtPoblacion = itemView.findViewById(R.id.txtpoblacion);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time because the holder is rebound to
                    // different rows as the list scrolls.
                    int pos = getAdapterPosition();
                    rvInterface.onItemClick(pos);
                }
            });


        }

        /**
         * Dibuja sobre la vista los datos de los campos.
         * @param direccion
         */
        void SetDetails(Direccion direccion) {

            this.TxtCdg.setText(direccion.getCdg());
            this.TxtDescripcion.setText(direccion.getDescripcion());
            this.TxtDireccion.setText(direccion.getDireccion());
            this.TxtCodPostal.setText(direccion.getCodpostal());
            this.TxtPoblacion.setText(direccion.getPoblacion());
            // The province code is bound as a query parameter, through String.valueOf, instead of
            // being concatenated into the SQL text.
            String vConsulta = "SELECT descripcion FROM provinci WHERE cdg = ?;";
            // The Cursor from each query is stored in the field and closed once the name is read.
            cursor = db.rawQuery(vConsulta, new String[]{String.valueOf(direccion.getProvinci())});
            // If provinci has a row for that code, its descripcion is shown. With no match the raw
            // code from the Direccion is shown instead, so the field never keeps the previous
            // row's text.
            if (cursor.moveToFirst()) {
                this.TxtProvincia.setText(cursor.getString(0));
            } else {
                this.TxtProvincia.setText(direccion.getProvinci());
            }
            cursor.close();

        }

    }
}
