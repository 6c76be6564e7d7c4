package com.dralaria.gestiongpivc.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Objetos.LineaHistorico;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Adaptador para mostrar el histórico de ventas de un cliente.
 * Puebla las líneas con las que se mostrarán los datos en la activity.
 */
public class RVAdapterHistorico extends RecyclerView.Adapter<RVAdapterHistorico.ProductosHolder> {

    /**
     * The adapter holds this list by reference, so changes made by the caller show only after a
     * notify call.
     */
    private ArrayList<LineaHistorico> vArrLineaHistorico;
    private Context context;

    public RVAdapterHistorico(Context context, ArrayList<LineaHistorico> vArrLineaHistorico){
        this.context = context;
        this.vArrLineaHistorico = vArrLineaHistorico;
    }

    @Override
    public RVAdapterHistorico.ProductosHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater mInflater= (LayoutInflater) LayoutInflater.from(context);
        View vItem =mInflater.inflate(R.layout.clientes_estadi_listitem, parent,false);

        return new RVAdapterHistorico.ProductosHolder(vItem,context);
    }

    @Override
    public void onBindViewHolder(ProductosHolder holder, int position) {
        // SetDetails queries the local database on every bind, so fast scrolling runs one query
        // per visible row.
        holder.SetDetails(vArrLineaHistorico.get(position),context);

        int backgroundColorResource;
        /*
        SI LA POSICION DEL ARRAY ES PAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
        SI LA POSICION DEL ARRAY ES IMPAR, A LA FILA PASAR UN COLOR DE FONDO DE FILA
         */
        if (position % 2 == 0){
            backgroundColorResource=R.color.azul_gpi_40;
        }else{
            backgroundColorResource=R.color.azul_gpi_suave;
        }

        // Every bind sets the background, so a recycled row never keeps the colour of its previous
        // position.
        holder.itemView.setBackgroundResource(backgroundColorResource);
    }

    @Override
    public int getItemCount() {
        return vArrLineaHistorico.size();
    }

    /**
     * CLASE INTERNA ProductosHolder EXTENDIDA DE RecyclerView.ViewHolder
     *
     * INICIALIZA LOS TEXTVIEW DE LA CLASE DE ITEMS EN LA QUE SE MOSTRARÁN LOS DATOS
     */
    public static class ProductosHolder extends RecyclerView.ViewHolder {

        public  TextView TxtConcepto;
        public  TextView TxtArticulo;
        public  TextView TxtCantidad;
        public  TextView TxtPrecio;
        public  TextView TxtDto;
        public  TextView TxtImportedto;
        public  TextView TxtImportelin;
        public  TextView TxtFecha;
        UtilDates utilDates;


        public ProductosHolder(View v,Context context) {
            super(v);

            TxtConcepto = v.findViewById(R.id.TxtCantidadCto);
            TxtArticulo = v.findViewById(R.id.TxtArticuloLinPed);
            TxtCantidad = v.findViewById(R.id.TxtCantidadLinPed);
            TxtPrecio = v.findViewById(R.id.TxtPrecioLinPed);
            TxtDto = v.findViewById(R.id.TxtDtoLinPed);
            TxtImportedto = v.findViewById(R.id.TxtImporteDto);
            TxtImportelin = v.findViewById(R.id.TxtImporteLinPed);
            TxtFecha = v.findViewById(R.id.TxtFechaLinPed);
            utilDates = new UtilDates();

        }
        /**
         * Sacamos datos para el historico y la descripcion del articulo de la BBDD local
         *
         * @param lineaHistorico
         * @param context
         */
        void SetDetails(LineaHistorico lineaHistorico,Context context) {

            //Decimales en historico de clientes
            DecimalFormat df=new DecimalFormat("0.00");

            // The article code is written first and stays visible whenever the lookup below finds
            // no description.
            TxtConcepto.setText(String.valueOf(lineaHistorico.getConcepto()));
            TxtArticulo.setText(lineaHistorico.getArticulo());
            // The "0.00" pattern always shows two decimals, for example 3 becomes "3.00" and 2.456
            // becomes "2.46".
            TxtCantidad.setText(String.valueOf(df.format(lineaHistorico.getCantidad())));
            TxtPrecio.setText(String.valueOf(df.format(lineaHistorico.getPrecio())));
            TxtDto.setText(String.valueOf(df.format(lineaHistorico.getDto())));
            TxtImportedto.setText(String.valueOf(df.format(lineaHistorico.getImportedto())));
            TxtImportelin.setText(String.valueOf(df.format(lineaHistorico.getImporte())));
            TxtFecha.setText(String.valueOf(utilDates.convertirFecha(lineaHistorico.getFecha(),"/")));

            //obtenemos el nombre y la version de la BBDD
            UtilidadesPreferencias utilidadesPreferencias = new UtilidadesPreferencias(context);

            String nombreBd =  utilidadesPreferencias.LeerNombre();

            // The article code is bound as a query parameter instead of being joined into the SQL
            // text.
            String[] parametros = {String.valueOf(lineaHistorico.getArticulo())};


            // The database name and version come from preferences, so this opens the same local
            // database the rest of the app uses.
            UtilidadesBBDD utilidadesBBDD = new UtilidadesBBDD(context,nombreBd ,null,utilidadesPreferencias.LeerVersion());
            SQLiteDatabase db = utilidadesBBDD.getReadableDatabase();

            Cursor cursorDescripcion = db.rawQuery("SELECT descripcion FROM articulo WHERE cdg = ?;",parametros);


            // Only the first matching row is used, and if none is found the row keeps the article
            // code.
            if (cursorDescripcion.moveToFirst()){

                TxtArticulo.setText(cursorDescripcion.getString(0));
            }
            cursorDescripcion.close();
            utilidadesBBDD.close();

        }
    }
}
