/*
 * Shows one client's record from the local database, keyed by the code passed in the ClienteData
 * extra. onCreate loads the client row into ArrDatos and the text views, turning the payment,
 * agent, route and tariff codes into descriptions with single-value lookups. It then fills three
 * RecyclerViews with the client's follow-up notes, special prices and special discounts. Every
 * query goes through SqlCursor, which overwrites the shared cursor field, so each caller copies
 * what it needs before the next query. The follow-up list reads the client code from ArrDatos, so
 * rellenaDatos has to run first. Back returns to EsperaInicio rather than to the previous screen.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Clientes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterDescEsp;
import com.dralaria.gestiongpivc.Adapter.RVAdapterPreciosEsp;
import com.dralaria.gestiongpivc.Adapter.RVAdapterSeguimientos;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

public class ClientesConsultar extends AppCompatActivity {

    public SharedPreferences prefs;
    private Context contexto;
    private View layout;
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    private SQLiteDatabase db;
    /**
     * Shared by all queries; each SqlCursor call replaces it, and each Rellenar method walks it
     * right after its own query.
     */
    private Cursor cursor;
    private TextView TxtCdg, TxtDescipcion, TxtTitular, TxtNif, TxtDomicilio, TxtPoblacion, TxtTel1, TxtTel2, TxtFormaPago, TxtTarifa, TxtAgente, TxtAgente2, TxtRuta;
    private RecyclerView RvSeguimientos, RvDescuentos, RvPrecios;

    private String cdgCliente;
    /**
     * Thirteen values in the select order of rellenaDatos, where indexes 8 to 12 hold the fpago,
     * agente, agente2, rutas and tarifa codes that are later resolved to descriptions.
     */
    private String[] ArrDatos;
    /**
     * Each of these arrays is a row-major copy of one list query, with one inner array per row and
     * one string per selected column; it is passed to the matching adapter.
     */
    private String[][] vArrSeguimientos;
    private String[][] vArrDescuentosEspeciales;
    private String[][] vArrPreciosEspeciales;
    private RVAdapterSeguimientos adapterSeguimientos;
    private RVAdapterDescEsp adapterDescuentos;
    private RVAdapterPreciosEsp adapterPrecios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clientes_consultar);

        //INICIALIZAR VARIABLES
        contexto = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        // The database name and version are read from saved preferences, as on the menu screen.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();
        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", contexto.MODE_PRIVATE);
        //MENSAJE
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        //Recibimos los datos de la pantalla anterior-----------------------------------------------------------------------------------------------------
        Bundle bundle = this.getIntent().getExtras();
        // Client code chosen on the previous screen, used as the bind argument for the client,
        // price and discount queries.
        cdgCliente = bundle.getString("ClienteData");

        TxtCdg = (TextView) findViewById(R.id.txtCdgCliente);
        TxtDescipcion = (TextView) findViewById(R.id.txtDescripcion);
        TxtTitular = (TextView) findViewById(R.id.txtTitular);
        TxtNif = (TextView) findViewById(R.id.txtNif);
        TxtDomicilio = (TextView) findViewById(R.id.txtDomicilio);
        TxtPoblacion = (TextView) findViewById(R.id.txtPoblacion);
        TxtTel1 = (TextView) findViewById(R.id.txtTel1);
        TxtTel2 = (TextView) findViewById(R.id.txtTel2);
        TxtFormaPago = (TextView) findViewById(R.id.txtFormaPago);
        TxtTarifa = (TextView) findViewById(R.id.txtTarifa);
        TxtAgente = (TextView) findViewById(R.id.txtAgente);
        TxtAgente2 = (TextView) findViewById(R.id.txtAgente2);
        TxtRuta = (TextView) findViewById(R.id.txtRuta);

        //Recyclerview seguimientos---------------------------------------------------------------------------------------------------------------------------
        RvSeguimientos = (RecyclerView) findViewById(R.id.rvSeguimientos);
        // Each list gets its layout manager before any adapter is attached, since RecyclerView
        // lays out nothing without one.
        RvSeguimientos.setLayoutManager(new LinearLayoutManager(contexto));
        //Recyclerview descuentos especiales---------------------------------------------------------------------------------------------------------------------------
        RvDescuentos = (RecyclerView) findViewById(R.id.rvDescEspeciales);
        RvDescuentos.setLayoutManager(new LinearLayoutManager(contexto));
        //Recyclerview precios especiales---------------------------------------------------------------------------------------------------------------------------
        RvPrecios = (RecyclerView) findViewById(R.id.rvPreciosEsp);
        RvPrecios.setLayoutManager(new LinearLayoutManager(contexto));

        // rellenaDatos must come first because it sets ArrDatos, which RellenarSeguimientos reads
        // for its client code.
        rellenaDatos();
        RellenarSeguimientos();
        RellenarPreciosEspeciales();
        RellenarDescuentosEspeciales();

    }

    private void rellenaDatos() {
        // The column positions in this select fix the indexes used in ArrDatos below.
        String sSql = "SELECT cdg, descripcion, titular, nif, direccion, poblacion, telefono1, telefono2, fpago, agente, agente2, rutas, tarifa FROM cliente WHERE cdg = ?";
        SqlCursor(sSql, new String[]{String.valueOf(cdgCliente)});
        // When no client has this code, no view is set and ArrDatos keeps its initial value.
        if (cursor.moveToFirst()) {
            // Values are copied out of the cursor here because the lookups below call SqlCursor
            // again and replace cursor.
            ArrDatos = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                    cursor.getString(11), cursor.getString(12)};
            TxtCdg.setText(ArrDatos[0]);
            TxtDescipcion.setText(ArrDatos[1]);
            TxtTitular.setText(ArrDatos[2]);
            TxtNif.setText(ArrDatos[3]);
            TxtDomicilio.setText(ArrDatos[4]);
            TxtPoblacion.setText(ArrDatos[5]);
            TxtTel1.setText(ArrDatos[6]);
            TxtTel2.setText(ArrDatos[7]);
            // Each lookup returns the first column of the first matching row, or "" when the code
            // has no row; for example, an fpago code missing from the fpago table leaves the
            // payment text blank.
            TxtFormaPago.setText(SqlCursor("SELECT descripcion FROM fpago WHERE cdg = ?;", new String[]{String.valueOf(ArrDatos[8])}));
            // agente and agente2 both resolve against the usuario table.
            TxtAgente.setText(SqlCursor("SELECT descripcion FROM usuario WHERE cdg = ?;", new String[]{String.valueOf(ArrDatos[9])}));
            TxtAgente2.setText(SqlCursor("SELECT descripcion FROM usuario WHERE cdg = ?;", new String[]{String.valueOf(ArrDatos[10])}));
            TxtRuta.setText(SqlCursor("SELECT descripcion FROM rutas WHERE cdg = ?;", new String[]{String.valueOf(ArrDatos[11])}));
            TxtTarifa.setText(SqlCursor("SELECT descripcion FROM tarifa WHERE cdg = ?;", new String[]{String.valueOf(ArrDatos[12])}));
        }
    }

    /**
     * Runs a query with no bind arguments.
     */
    private String SqlCursor(String vSqlCursor) {
        return SqlCursor(vSqlCursor, null);
    }

    /**
     * Returns only the first column of the first row, but also leaves cursor holding the full
     * result, so the list methods ignore the returned string and walk cursor instead.
     */
    private String SqlCursor(String vSqlCursor, String[] vArgs) {
        //Ejecuta sql y devuelve la primera columna de la primera fila, o "" si no hay filas.
        String vStrValue = "";
        cursor = db.rawQuery(vSqlCursor, vArgs);
        this.startManagingCursor(cursor);

        if (cursor.moveToFirst()) {
            vStrValue = cursor.getString(0);
        }
        return vStrValue;
    }

    private void RellenarSeguimientos() {
        // Filtered by ArrDatos[0], the code as stored in the client row, and sorted ascending by
        // fecha.
        String vSqlCursor = "SELECT fecha, sintesis FROM cliseg WHERE client = ? ORDER BY fecha";
        SqlCursor(vSqlCursor, new String[]{String.valueOf(ArrDatos[0])});

        // Sized from the result: with 3 notes and the two selected columns this is a 3 by 2 array,
        // where i advances once per row and j walks the columns.
        vArrSeguimientos = new String[cursor.getCount()][cursor.getColumnCount()];
        int i = 0;//Filas
        int j = 0;//Columnas
        if (cursor.moveToFirst()) {
            do {
                for (j = 0; j < cursor.getColumnCount(); j++) {
                    vArrSeguimientos[i][j] = cursor.getString(j);
                }
                i++;
            } while (cursor.moveToNext());//SEGUIMIENTOS.
        }
        // getColumnCount reflects the select list, which has two columns here, even when no rows
        // match, so an empty result still attaches an adapter over a zero-length array.
        if (cursor.getColumnCount() > 0) {
            adapterSeguimientos = new RVAdapterSeguimientos(contexto, vArrSeguimientos);
            RvSeguimientos.setAdapter(adapterSeguimientos);
        }
    }

    private void RellenarPreciosEspeciales() {
        // The column order sets the index of each value within each row of vArrPreciosEspeciales.
        String vSqlCursor = "SELECT precio, cantida,desdefecha,hastafecha,dto,importedto FROM cliarti WHERE cliente = ? ORDER BY desdefecha";
        SqlCursor(vSqlCursor, new String[]{String.valueOf(cdgCliente)});

        // Zero matching rows give a 0 by 6 array, and the adapter is still attached with an empty
        // list.
        vArrPreciosEspeciales = new String[cursor.getCount()][cursor.getColumnCount()];
        int i = 0;//Filas
        int j = 0;//Columnas
        if (cursor.moveToFirst()) {
            do {
                for (j = 0; j < cursor.getColumnCount(); j++) {
                    vArrPreciosEspeciales[i][j] = cursor.getString(j);
                }
                i++;
            } while (cursor.moveToNext());//PRECIOS ESPECIALES.
        }
        adapterPrecios = new RVAdapterPreciosEsp(contexto, vArrPreciosEspeciales);
        RvPrecios.setAdapter(adapterPrecios);
    }

    private void RellenarDescuentosEspeciales() {
        // Five columns per discount row: subfam first, then dto, cantidad and the two dates,
        // ordered by desdefecha.
        String vSqlCursor = "SELECT subfam, dto,cantidad,desdefecha,hastafecha FROM clifami WHERE cliente = ? ORDER BY desdefecha";
        SqlCursor(vSqlCursor, new String[]{String.valueOf(cdgCliente)});

        vArrDescuentosEspeciales = new String[cursor.getCount()][cursor.getColumnCount()];
        int i = 0;//Filas
        int j = 0;//Columnas
        if (cursor.moveToFirst()) {
            do {
                for (j = 0; j < cursor.getColumnCount(); j++) {
                    vArrDescuentosEspeciales[i][j] = cursor.getString(j);
                }
                i++;
            } while (cursor.moveToNext());//DESCUENTOS ESPECIALES.
        }
        adapterDescuentos = new RVAdapterDescEsp(contexto, vArrDescuentosEspeciales);
        RvDescuentos.setAdapter(adapterDescuentos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //-----vuelta hacia atras del movil.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back does not just pop this screen. It restarts EsperaInicio, tagged with the caller
            // name and tab 2, and then finishes this activity.
            Intent intent = new Intent(contexto, EsperaInicio.class);
            // ACTIVIDAD identifies this screen to EsperaInicio, and TAB is sent as the int 2.
            intent.putExtra("ACTIVIDAD", "CLIENTESCONSULTAR");
            intent.putExtra("TAB", 2);
            startActivity(intent);
            // finish removes this screen, so going back from EsperaInicio does not return here.
            finish();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
