package com.dralaria.gestiongpivc.PRINCIPALES.Articulos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterConArti;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

/**
 * Read-only view of one article: header fields, detail quantities and, for some clients, its stock
 * lines.
 */
public class ArticulosConsultar extends AppCompatActivity {

    private String cdgArticulo;
    private String[] ArrDatos, ArrDatosDeta;
    private String vActividad = "";
    private Context contexto;
    private Cursor cursor;
    private SQLiteDatabase db;
    public SharedPreferences prefs;
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private View layout, vwHelper;

    // —— V I S T A   D E   D A T O S ——
    private TextView TxtCdg;
    private TextView TxtDescipcion;
    private TextView TxtFamilia;
    private TextView TxtPdteServir;
    private TextView TxtInventariar;
    private TextView TxtPdteRecibir;

    private RecyclerView RvStock;
    private RVAdapterConArti adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articulos_consultar);

        this.contexto = this;
        this.util = new Utilidades(this.contexto);

        this.utilPrefs = new UtilidadesPreferencias(contexto);
        this.utilBBDD = new UtilidadesBBDD(this.contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        this.db = this.utilBBDD.getReadableDatabase();
        this.prefs = this.contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", this.contexto.MODE_PRIVATE);

        this.layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) this.findViewById(R.id.lytLayout));

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Recuperación de los extras que han sido enviados desde la activity que avoca a esta.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        Bundle extras = getIntent().getExtras();
        // Assumes the caller always sends extras; with no Bundle getExtras returns null and this
        // line throws. ACTIVIDAD may be missing and is checked in onKeyDown.
        this.cdgArticulo = extras.getString("Articulo");
        this.vActividad = extras.getString("ACTIVIDAD");

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Relleno de los objetos de previsualización del artículo.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        this.TxtCdg = (TextView)findViewById(R.id.txtCdgArticulo);
        this.TxtDescipcion = (TextView)findViewById(R.id.txtDescripcionArti);
        this.TxtFamilia = (TextView)findViewById(R.id.txtFamiliaArti);
        this.TxtInventariar = (TextView)findViewById(R.id.txtInventArti);
        this.TxtPdteServir = (TextView)findViewById(R.id.txtPdteServArti);
        this.TxtPdteRecibir = (TextView)findViewById(R.id.txtPdtReciArti);

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Relleno del recycler de stock del artículo.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        this.RvStock = (RecyclerView)findViewById(R.id.rvStock);
        LinearLayoutManager llm = new LinearLayoutManager(contexto);
        this.RvStock.setLayoutManager(llm);

        // The header must be filled before the stock list; both use cdgArticulo and share the one
        // cursor field.
        rellenaCabecera();

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Cargar el recycler de stock entre distintas opciones, dependiendo del cliente seleccionado.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        String vStrCliente = utilPrefs.getRandomPref("CLIENTE", "CEMAT");

        // The match is by substring, so any client value containing either name loads stock; for
        // other clients the recycler stays empty.
        if (vStrCliente.contains("CEMAT") || vStrCliente.contains("IMPERCANAL")) {
            rellenaStock();
        }

    }

    // ————— M É T O D O   D E   R E L L E N O   D E   L A   C A B E C E R A. —————
    private void rellenaCabecera() {

        // If the article is not found, ArrDatos stays null and the subfamily query below is skipped.
        SqlCursor("SELECT cdg, descripcion, subfam, inventariar FROM articulo WHERE cdg = ?", String.valueOf(this.cdgArticulo));
        if(cursor.moveToFirst()){
            this.ArrDatos = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)};

            this.TxtCdg.setText(this.ArrDatos[0]);
            this.TxtDescipcion.setText(this.ArrDatos[1]);
            // The family column is not shown here; it is resolved to a description by the subfam
            // query.
            this.TxtInventariar.setText(this.ArrDatos[3]);
        }

        SqlCursor("SELECT stockideal, ptopedido, stockminimo, pteservir, pterecibir FROM artideta WHERE articulo = ?", String.valueOf(this.cdgArticulo));
        if(cursor.moveToFirst()){
            this.ArrDatosDeta = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)};

            this.TxtPdteServir.setText(this.ArrDatosDeta[3]);
            this.TxtPdteRecibir.setText(this.ArrDatosDeta[4]);
        }

        // Uses the subfam code read in the first query and runs whether or not artideta had a row.
        if(this.ArrDatos != null){
            SqlCursor("SELECT descripcion FROM subfam WHERE cdg = ?", String.valueOf(this.ArrDatos[2]));
            if(cursor.moveToFirst()){
                this.TxtFamilia.setText(cursor.getString(0));
            }
        }

    }

    // ————— M É T O D O   D E   R E L L E N O   D E   S T O C K . —————
    private void rellenaStock(){

        ArrayList<String[]> content = new ArrayList<>();

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Carga de datos desde la base de datos local del Pocket.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        SqlCursor("SELECT undcontrol, cantidad, subalm,  localizacion1, localizacion2 FROM stock WHERE articulo = ? ORDER BY articulo, subalm ", String.valueOf(this.cdgArticulo));
        // With no rows an empty list is still passed, so the adapter shows nothing instead of
        // throwing.
        if(cursor.moveToFirst()){
            do{
                String[] InsertApp = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)};
                content.add(InsertApp);
            }while(cursor.moveToNext());
        }

        // ——————————————————————————————————————————————————————————————————————————————————————————
        // Comentario:
        //              >> _ Añadido al recycler de stock.
        // ——————————————————————————————————————————————————————————————————————————————————————————
        this.adapter = new RVAdapterConArti(this.contexto, content, "STOCK");
        RvStock.setAdapter(adapter);

    }

    // M É T O D O   D E   C O N S U L T A   A   L A   B B D D.
    private void SqlCursor(String vQuery, String... vArgs) {
        // Values are passed as bind arguments; each call replaces this.cursor and leaves the
        // earlier cursor managed by the activity.
        this.cursor = this.db.rawQuery(vQuery, vArgs);
        startManagingCursor(this.cursor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checked before the key code, so when called from PEDIDOSNUEVO any key, not only back,
        // closes this screen and returns to the order lines.
        boolean vBoolPedidosNuevo = this.vActividad != null;
        if(vBoolPedidosNuevo && this.vActividad.equals("PEDIDOSNUEVO")){
            // ——————————————————————————————————————————————————————————————————————————————————————
            // Comentario:
            //              >> _ Si se accede desde la creación de lineas de pedido, hay que retornar a dicha activity.
            // ——————————————————————————————————————————————————————————————————————————————————————
            finish();
            return true;
        }
        else if(keyCode == KeyEvent.KEYCODE_BACK){
            // Otherwise back goes to EsperaInicio with TAB 3 and ACTIVIDAD, which must match what
            // that screen expects in order to open the articles tab.
            Intent iActividad = new Intent(this.contexto, EsperaInicio.class);
            iActividad.putExtra("ACTIVIDAD", "ARTICULOSCONSULTAR");
            iActividad.putExtra("TAB", 3);
            startActivity(iActividad);
            finish();
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

}
