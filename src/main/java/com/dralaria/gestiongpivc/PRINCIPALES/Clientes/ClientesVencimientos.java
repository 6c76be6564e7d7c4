/*
 * Lists a client's due payments from the vtos table and shows one of them in a detail header.
 * onCreate reads the ClienteData and ACTIVIDAD extras, queries vtos for that client ordered by
 * documento, and copies the rows into Vencimiento objects. It then fills the header from the first
 * item, together with the count and the total still pending, and binds RVAdapterVtos with this
 * activity as its RVInterface. Tapping a row calls onItemClick, which shows that row in the
 * header. Each query replaces the shared cursor and registers it with startManagingCursor;
 * onDestroy closes the last cursor and the database.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Clientes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterVtos;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Vencimiento;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class ClientesVencimientos extends Activity implements RVInterface{

    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private Context contexto;
    public SharedPreferences prefs;
    private SQLiteDatabase db;
    private Cursor cursor;

    /**
     * Starts empty, so the header and adapter code still work when the client has no due payments.
     */
    private ArrayList<Vencimiento> ArrVencimientos = new ArrayList<Vencimiento>();

    private String cdgCliente;
    private String Actividad = "";

    private View layout;
    private RecyclerView RvVencimientos;
    private RVAdapterVtos adapter;
    /**
     * Set to this activity and handed to the adapter, which routes row events back to the
     * RVInterface methods below.
     */
    private RVInterface interf;

    private TextView TxtVtoFecha,TxtVtoDocumento,TxtVtoImporte,TxtVtoImportePdte,
            TxtVtoFormaPago,TxtNumVtos,TxtAcumVtos;

    //------------------------------------------------------ EVENTOS ------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.clientes_vencimientos);
        contexto = this;
        interf = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));
        Bundle bundle = getIntent().getExtras();
        // Without extras, cdgCliente stays null and String.valueOf turns it into the text "null"
        // for the query.
        if (bundle != null) {
            cdgCliente = bundle.getString("ClienteData");
            Actividad = bundle.getString("ACTIVIDAD");
        }

        TxtVtoDocumento = findViewById(R.id.txtDocumento);
        TxtVtoImporte = findViewById(R.id.txtImporte);
        TxtVtoImportePdte = findViewById(R.id.txtImportePend);
        TxtVtoFecha = findViewById(R.id.txtFecha);
        TxtVtoFormaPago = findViewById(R.id.txtFormaPago);
        TxtNumVtos = findViewById(R.id.txtNumVtos);
        TxtAcumVtos = findViewById(R.id.txtAcumVtos);

        RvVencimientos = findViewById(R.id.rvVencimientos);
        RvVencimientos.setLayoutManager(new LinearLayoutManager(contexto));

        String queryVencimientos = "SELECT ident, documento, numvto, tipo, ejercicio, fecha, fechavto, fpago, importe, importepte, cliente " +
                " FROM vtos " +
                "WHERE cliente = ?" +
                " ORDER BY documento";

        SqlCursor(queryVencimientos, new String[]{String.valueOf(cdgCliente)});

        // The list is rebuilt only when the query returned at least one row; otherwise it keeps
        // its initial empty list.
        if (cursor.moveToFirst()) {
            rellenarVtos();
        }
        rellenaCabecera();
        rellenarRV();
    }

    private void rellenarVtos(){

        // Rewinds to the first row and copies every row, passing columns 1 to 10 in query order to
        // the Vencimiento constructor.
        if (cursor.moveToFirst()) {
            ArrVencimientos = new ArrayList<Vencimiento>();
            if (cursor.getCount() > 0){
                do {
                    ArrVencimientos.add(new Vencimiento(
                            cursor.getString(1),
                            cursor.getInt(2),
                            cursor.getString(3),
                            cursor.getString(4),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getFloat(8),
                            cursor.getFloat(9),
                            cursor.getInt(10)
                    ));
                } while (cursor.moveToNext());
            }
        }
    }

    private void rellenaCabecera(){
        // cliente sin vencimientos: no hay cabecera que mostrar
        if (ArrVencimientos.isEmpty()) {
            return;
        }
        // The header starts with the first item, which is the lowest documento because of the
        // ORDER BY.
        Vencimiento vencimiento = ArrVencimientos.get(0);
        float vImporte = vencimiento.getImporte();
        float vImportePdte = vencimiento.getImportepte();

        String queryCodigo = "Select descripcion FROM fpago WHERE cdg = ?";
        SqlCursor(queryCodigo, new String[]{String.valueOf(vencimiento.getDocumento())});

        TxtVtoDocumento.setText(vencimiento.getDocumento());
        TxtVtoFecha.setText(vencimiento.getFechavto_yyyyMMdd());
        TxtVtoFormaPago.setText(vencimiento.getFpago());
        TxtVtoImporte.setText(String.valueOf(vImporte));
        TxtVtoImportePdte.setText(String.valueOf(vImportePdte));

        // The total adds the pending amount of every item. Example: pending values 100.0 and 25.5
        // give 125.5, shown through String.valueOf(float).
        int vNumVtos = ArrVencimientos.size();
        float acum = 0;
        for ( int i = 0; i < ArrVencimientos.size(); i++){
            acum = acum + ArrVencimientos.get(i).getImportepte();
        }

        TxtNumVtos.setText(String.valueOf(vNumVtos));
        TxtAcumVtos.setText(String.valueOf(acum));
    }

    private void rellenarRV(){
        adapter = new RVAdapterVtos(contexto, ArrVencimientos, interf);
        RvVencimientos.setAdapter(adapter);
    }
    /**
     * startManagingCursor ties each new cursor to the activity lifecycle.
     */
    private void SqlCursor(String queryCliente, String[] args){

        cursor = db.rawQuery(queryCliente, args);
        startManagingCursor(cursor);
    }

    /**
     * Closes only the cursor currently held in the field, then the database opened in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Only when opened from SELCLIENTE does back relaunch EsperaInicio on tab 2; in every
            // case this screen finishes and the key is consumed.
            if (Actividad != null && Actividad.equals("SELCLIENTE")){
                Intent intent = new Intent(contexto, EsperaInicio.class);
                intent.putExtra("ACTIVIDAD", "CLIENTESVENCIMIENTOS");
                intent.putExtra("TAB", 2);
                startActivity(intent);
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * position indexes ArrVencimientos, the same list the adapter displays. Only the detail fields
     * change; the count and the total keep the values computed in rellenaCabecera.
     */
    @Override
    public void onItemClick(int position) {
        Vencimiento vencimiento = ArrVencimientos.get(position);
        float vImporte = vencimiento.getImporte();
        float vImportePdte = vencimiento.getImportepte();

        String queryCodigo = "Select descripcion FROM fpago WHERE cdg = ?";
        SqlCursor(queryCodigo, new String[]{String.valueOf(vencimiento.getDocumento())});

        TxtVtoDocumento.setText(vencimiento.getDocumento());
        TxtVtoFecha.setText(vencimiento.getFechavto_yyyyMMdd());
        TxtVtoFormaPago.setText(vencimiento.getFpago());
        TxtVtoImporte.setText(String.valueOf(vImporte));
        TxtVtoImportePdte.setText(String.valueOf(vImportePdte));
    }
    /**
     * Returning false leaves long presses unconsumed.
     */
    @Override
    public boolean onItemLongClick(int position){
        return false;
    }
    /**
     * The sent and unsent callbacks from RVInterface do nothing on this screen.
     */
    @Override
    public void onItemClickEnviados(int position) {
    }
    @Override
    public boolean onItemLongClickEnviados(int position){
        return false;
    }
    @Override
    public void onItemClickSinEnviar(int position) {
    }
    @Override
    public boolean onItemLongClickSinEnviar(int position){
        return false;
    }
}
