/*
 * Shows a client's sales history in two lists. onCreate opens a readable database whose name and
 * version come from UtilidadesPreferencias, reads the intent extras, and then chooses one of two
 * modes. When QuienLlama is "CargoRegalo", the upper and lower lists show rows of historico with
 * concepto CAR and REG from the last 90 days; otherwise they show every matching row of historico
 * and historicoant. Each filler runs its query through SqlCursor, which replaces the shared cursor
 * field, so every method must read the cursor right after its own query. The client header is
 * filled last, from the cliente table.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Clientes;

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

import com.dralaria.gestiongpivc.Adapter.RVAdapterHistorico;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.LineaHistorico;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ClientesEstadisticos extends AppCompatActivity {

    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private Context contexto;
    public SharedPreferences prefs;
    private SQLiteDatabase db;
    /**
     * Holds the result of the latest SqlCursor call; each filler reads it completely before the
     * next query replaces it.
     */
    private Cursor cursor;

    private String cdgCliente;
    /**
     * Article filter; any value other than "0" adds an articulo = ? condition to every history
     * query.
     */
    private String cdgArticulo;
    private String QuienLLama;
    private View layout;
    private RecyclerView RvHistorico90,RvHistoricoAnt;
    /**
     * Reassigned by each filler, so the field ends up holding the adapter of the last list filled,
     * while each RecyclerView keeps its own.
     */
    private RVAdapterHistorico adapter;
    /**
     * In both modes the first list feeds RvHistorico90 (upper) and the second feeds RvHistoricoAnt
     * (lower).
     */
    private ArrayList<LineaHistorico> vArrLineaHistorico,vArrLineaHistoricoAnterior;

    private TextView TxtTitulo,TxtClienteCodigo,TxtClienteDescripcion,TxtClienteTitular,
            LblHis,LblHisAnt;

    /**
     * Read only in onKeyDown; it is null when the caller sends no ACTIVIDAD extra.
     */
    private String vActividad = "";

    //------------------------------------------------------ EVENTOS ------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.clientes_estadi);
        contexto = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        TxtTitulo = findViewById(R.id.lblTitulo);
        TxtClienteCodigo =findViewById(R.id.txtCodigo);
        TxtClienteDescripcion = findViewById(R.id.txtDescripcion);
        TxtClienteTitular = findViewById(R.id.txtTitular);
        LblHis = (TextView) findViewById(R.id.lblHist90dias);
        LblHisAnt = (TextView) findViewById(R.id.lblHisAnt);

        RvHistorico90 = findViewById(R.id.rvHist90);
        RvHistorico90.setLayoutManager(new LinearLayoutManager(contexto));

        RvHistoricoAnt = findViewById(R.id.rvHistAnt);
        RvHistoricoAnt.setLayoutManager(new LinearLayoutManager(contexto));

        Bundle bundle = getIntent().getExtras();
        // QuienLlama and Articulo must be present, because both are compared with equals further
        // on. ClienteData must be numeric, because the history queries parse it with
        // Integer.parseInt.
        cdgCliente = bundle.getString("ClienteData");
        cdgArticulo = bundle.getString("Articulo");
        QuienLLama = bundle.getString("QuienLlama");
        vActividad = bundle.getString("ACTIVIDAD");

        // In this mode the title and both list labels are replaced: charges fill the upper list
        // and gifts fill the lower one.
        if (QuienLLama.equals("CargoRegalo")) {
            TxtTitulo.setText(getResources().getString(R.string.CLI_cargos));
            LblHis.setText(getResources().getString(R.string.EST_cargos));
            LblHisAnt.setText(getResources().getString(R.string.EST_regalos));
            rellenarCargos();
            rellenarRegalos();
        } else{
            // cargamos el histórico
            rellenarHistorico90();
            rellenarHistoricoAnterior();
        }
        // Runs after the list fillers, so its query is the last one held in the shared cursor.
        rellenaDatosCabecera();
    }

    private void rellenaDatosCabecera(){

        String queryCliente = "SELECT cdg, descripcion, titular FROM cliente WHERE cdg = ?";
        SqlCursor(queryCliente, new String[]{cdgCliente});

        // If no cliente row matches, the three header fields keep whatever text the layout gave
        // them.
        if (cursor.moveToFirst()){
            TxtClienteCodigo.setText(cursor.getString(0));
            String descripcion = cursor.getString(1);
            TxtClienteDescripcion.setText(descripcion);
            String titular = cursor.getString(2);
            TxtClienteTitular.setText(titular);
        }
    }

    private void rellenarHistorico90(){

        // The client code is embedded as a parsed integer, so a non-numeric code throws
        // NumberFormatException here. There is no ORDER BY, so rows appear in the order SQLite
        // returns them.
        String queryHistorico = "SELECT articulo, cantidad, prevt, dtovt, importedtovt, fecha,concepto FROM historico " +
                "WHERE cliente = " + Integer.parseInt(cdgCliente) + " ";

        // Stays null when there is no article filter; the query then has no placeholder to bind.
        String[] args = null;
        if (!cdgArticulo.equals("0")) { // "0" = TODOS LOS ARTÍCULOS
            queryHistorico += "AND articulo = ? ";
            args = new String[]{cdgArticulo};
        }


        vArrLineaHistorico= new ArrayList<LineaHistorico>();
        SqlCursor(queryHistorico, args);

        // With no rows the list stays empty but the adapter is still set, so the RecyclerView
        // shows nothing.
        if (cursor.moveToFirst()){

            do{
                float importeBruto = cursor.getInt(1) * cursor.getFloat(2) ;
                // Column 3 (dtovt) is a percentage of the gross and column 4 (importedtovt) an
                // amount per unit. Example: 3 units, price 2.50, dtovt 10, importedtovt 0.10 gives
                // 7.50*0.9 - 0.30 = 6.45.
                float vImporteNeto = importeBruto * (1-(cursor.getFloat(3)/100)) - (cursor.getFloat(4) * cursor.getInt(1));
                vArrLineaHistorico.add(new LineaHistorico(
                        Integer.parseInt(cdgCliente),
                        cursor.getString(0),
                        (cursor.getInt(1)),
                        cursor.getFloat(2),
                        cursor.getFloat(3),
                        cursor.getFloat(4),
                        vImporteNeto,
                        cursor.getString(5),
                        cursor.getString(6)));

            }while (cursor.moveToNext());
        }

        adapter = new RVAdapterHistorico(contexto, vArrLineaHistorico);
        RvHistorico90.setAdapter(adapter);

    }

    /**
     * Same query and net amount as rellenarHistorico90, but it reads the historicoant table and
     * fills the lower list.
     */
    private void rellenarHistoricoAnterior(){

        String queryHistorico = "SELECT articulo, cantidad, prevt, dtovt, importedtovt, fecha,concepto FROM historicoant " +
                "WHERE cliente = " + Integer.parseInt(cdgCliente) + " ";

        String[] args = null;
        if (!cdgArticulo.equals("0")) { // "0" = TODOS LOS ARTÍCULOS
            queryHistorico += "AND articulo = ? ";
            args = new String[]{cdgArticulo};
        }

        vArrLineaHistoricoAnterior= new ArrayList<LineaHistorico>();
        SqlCursor(queryHistorico, args);

        if (cursor.moveToFirst()){
            do{
                float importeBruto = cursor.getInt(1) * cursor.getFloat(2) ;
                // Same net formula as the upper list: gross times (1 - dtovt/100), minus
                // importedtovt times quantity.
                float vImporteNeto = importeBruto * (1-(cursor.getFloat(3)/100)) - (cursor.getFloat(4) * cursor.getInt(1));
                vArrLineaHistoricoAnterior.add(new LineaHistorico(
                        Integer.parseInt(cdgCliente),
                        cursor.getString(0),
                        (cursor.getInt(1)),
                        cursor.getFloat(2),
                        cursor.getFloat(3),
                        cursor.getFloat(4),
                        vImporteNeto,
                        cursor.getString(5),
                        cursor.getString(6)));
            }while (cursor.moveToNext());
        }

        adapter = new RVAdapterHistorico(contexto, vArrLineaHistoricoAnterior);
        RvHistoricoAnt.setAdapter(adapter);
    }

    /**
     * The cutoff is 90 days back from today. fecha is compared as text with a yyyyMMdd string,
     * which orders like a date only when the column holds the same eight-digit form.
     */
    private void rellenarCargos() {
        String fechaDesde  = listadoDesde(90);
        String queryHistorico = "SELECT articulo, cantidad, prevt, dtovt, importedtovt, fecha,concepto FROM historico " +
                "WHERE cliente = " + Integer.parseInt(cdgCliente) + " AND concepto ='CAR' AND ";
        String[] args = null;
        if (!cdgArticulo.equals("0")) {
            queryHistorico += "articulo = ? AND ";
            args = new String[]{cdgArticulo};
        }

        // Sorted by date and then article, unlike the unfiltered history, which has no ORDER BY.
        queryHistorico += "fecha >= '" + fechaDesde + "' ORDER BY fecha, articulo; ";

        vArrLineaHistorico= new ArrayList<LineaHistorico>();
        SqlCursor(queryHistorico, args);

        if (cursor.moveToFirst()){

            do{
                float importeBruto = cursor.getInt(1) * cursor.getFloat(2) ;
                float vImporteNeto = importeBruto * (1-(cursor.getFloat(3)/100)) - (cursor.getFloat(4) * cursor.getInt(1));
                vArrLineaHistorico.add(new LineaHistorico(
                        Integer.parseInt(cdgCliente),
                        cursor.getString(0),
                        (int) (cursor.getInt(1)),
                        cursor.getFloat(2),
                        cursor.getFloat(3),
                        cursor.getFloat(4),
                        vImporteNeto,
                        cursor.getString(5),
                        cursor.getString(6)));

            }while (cursor.moveToNext());
        }

        adapter = new RVAdapterHistorico(contexto, vArrLineaHistorico);
        RvHistorico90.setAdapter(adapter);
    }

    /**
     * Mirror of rellenarCargos for concepto REG, feeding vArrLineaHistoricoAnterior and the lower
     * list.
     */
    private void rellenarRegalos() {
        String fechaDesde  = listadoDesde(90);
        String queryHistorico = "SELECT articulo, cantidad, prevt, dtovt, importedtovt, fecha,concepto FROM historico" +
                " WHERE cliente = " + Integer.parseInt(cdgCliente) + " AND concepto ='REG' AND ";
        String[] args = null;
        if (!cdgArticulo.equals("0")) {
            queryHistorico += "articulo = ? AND ";
            args = new String[]{cdgArticulo};
        }
        queryHistorico += "fecha >= '" + fechaDesde + "' ORDER BY fecha, articulo; ";

        // Rebuilt on every call, so the lower list never mixes gifts from an earlier fill.
        vArrLineaHistoricoAnterior = new ArrayList<LineaHistorico>();
        SqlCursor(queryHistorico, args);

        if (cursor.moveToFirst()){

            do{
                float importeBruto = cursor.getInt(1) * cursor.getFloat(2) ;
                float vImporteNeto = importeBruto * (1-(cursor.getFloat(3)/100)) - (cursor.getFloat(4) * cursor.getInt(1));
                vArrLineaHistoricoAnterior.add(new LineaHistorico(
                        Integer.parseInt(cdgCliente),
                        cursor.getString(0),
                        (int) (cursor.getInt(1)),
                        cursor.getFloat(2),
                        cursor.getFloat(3),
                        cursor.getFloat(4),
                        vImporteNeto,
                        cursor.getString(5),
                        cursor.getString(6)));

            }while (cursor.moveToNext());
        }

        adapter = new RVAdapterHistorico(contexto, vArrLineaHistoricoAnterior);
        RvHistoricoAnt.setAdapter(adapter);
    }

    /**
     * Subtracts whole calendar days from the current local time and formats the result as
     * yyyyMMdd; Calendar carries the subtraction across month and year boundaries.
     */
    private String listadoDesde(int dias){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -dias);
        Date fecha = cal.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        String formattedDate = dateFormat.format(fecha);
        return formattedDate;
    }

    /**
     * Every query in this screen goes through here, so each call overwrites the cursor the
     * previous caller used.
     */
    private void SqlCursor(String queryCliente, String[] args){

        cursor = db.rawQuery(queryCliente, args);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // SelArticulo starts this screen without ACTIVIDAD. When called from PEDIDOSNUEVO, any
        // key closes the screen without going back to EsperaInicio, even if it is not BACK.
        if(vActividad != null && vActividad.equals("PEDIDOSNUEVO")) {
            finish();
            return true;
        }
        // Back returns to EsperaInicio on tab 2 with this screen's ACTIVIDAD tag, then finishes so
        // this screen leaves the stack.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(contexto, EsperaInicio.class);
            intent.putExtra("ACTIVIDAD", "CLIENTESESTADISTICOS");
            intent.putExtra("TAB", 2);
            startActivity(intent);
            finish();
            return true;
        }
        // In other modes, keys other than BACK get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
