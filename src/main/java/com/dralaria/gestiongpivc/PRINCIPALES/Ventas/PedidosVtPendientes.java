/*
 * Lists the current user's sales orders from the local SQLite database, filtered by a from/to
 * order date and by text matched against the client description. The date pickers, the reset
 * buttons and the search box each update shared fields (the Desde/Hasta day, month and year and
 * vStrBusqueda), then call rellenarRV. rellenarRV rebuilds the WHERE clause from those fields,
 * runs one query for sent orders and one for unsent ones, and puts both into a single list for the
 * RecyclerView. onCreate must read today's date before the first load, because the defaults and
 * the reset buttons copy it.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Ventas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterPedido;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Pedvtcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

public class PedidosVtPendientes extends AppCompatActivity implements TextWatcher, RVInterface {

    private Context contexto;
    private SQLiteDatabase db;
    private UtilidadesBBDD utilBBDD;
    private UtilidadesPreferencias utilPrefs;
    /**
     * Holds the result of the most recent SqlCursor call; rellenarRV reads it right after each
     * query, so the two queries must not overlap.
     */
    private Cursor cursor;
    private View layout;
    private TextView LblDesde, LblHasta;
    private LinearLayout LyDesde, LyHasta;
    private ImageButton BtnDesde, BtnHasta;
    /**
     * The picker callback is shared by both date fields, so vIntModo holds one of these two values
     * to say which bound a picked date goes to.
     */
    private static final int DESDE= 1;
    private static final int HASTA= 0;
    private ArrayList<Pedvtcb> ArrPendientes;
    private RecyclerView RvPendientes;
    private AutoCompleteTextView LblSearch;
    private String Usuario;
    /**
     * Points at this activity, so the adapter can send row click and long-click events back
     * through RVInterface.
     */
    private RVInterface interf;
    private RVAdapterPedido adapter;
    private Utilidades util;
    /**
     * An empty value means no client filter; onTextChanged sets it on every edit of the search
     * box.
     */
    private String vStrBusqueda = "";
    private ImageButton BtnEliminarDesde, BtnEliminarHasta;

    //FECHA
    private int year, mont, day, vIntModo, yearHasta = 0, monthHasta = 0, dayHasta= 0, yearDesde = 0, monthDesde = 0, dayDesde= 0 ;

    public SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.vt_cp_consultar);
        contexto = this;
        interf=this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        // The database name and version come from the stored preferences, and a readable handle is
        // enough because this screen only runs SELECT queries.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();
        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", MODE_PRIVATE);
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));
        LblDesde = (TextView) findViewById(R.id.TxtFechaDesde);
        LblHasta = (TextView) findViewById(R.id.TxtFechaHasta);
        RvPendientes = (RecyclerView) findViewById(R.id.rvPendientes);
        RvPendientes.setLayoutManager(new LinearLayoutManager(contexto));
        LblSearch = (AutoCompleteTextView) findViewById(R.id.TxtBusquedaPendientes);
        // Every edit of the search text goes through onTextChanged and reloads the list.
        LblSearch.addTextChangedListener(this);

        BtnDesde = (ImageButton) findViewById(R.id.btnDesde);
        BtnDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = DESDE;

                // Three zeros mean the bound was never set, so the picker opens on today's date.
                // Otherwise it opens on the stored date, and the stored 1-based month is turned
                // back into Calendar's 0-based month (stored 3 opens as 2).
                if(yearDesde == 0 && monthDesde == 0 && dayDesde==0){

                    lFnMostrarDialogoFecha(year, mont, day);

                }
                else{

                    lFnMostrarDialogoFecha(yearDesde, (monthDesde-1), dayDesde);

                }

            }
        });

        LyDesde = (LinearLayout) findViewById(R.id.lytDesdeCLICK);
        LyDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = DESDE;

                if(yearDesde == 0 && monthDesde == 0 && dayDesde==0){

                    lFnMostrarDialogoFecha(year, mont, day);

                }
                else{

                    lFnMostrarDialogoFecha(yearDesde, (monthDesde-1), dayDesde);

                }
            }
        });

        BtnHasta = (ImageButton) findViewById(R.id.btnHasta);
        BtnHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                vIntModo = HASTA;
                // This is the same rule as for the start date, applied to the end bound.
                if (yearHasta == 0 && monthHasta == 0 && dayHasta == 0) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearHasta, (monthHasta - 1), dayHasta);
                }

            }
        });

        LyHasta = (LinearLayout) findViewById(R.id.lytHastaCLICK);
        LyHasta.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                vIntModo = HASTA;

                if (yearHasta == 0 && monthHasta == 0 && dayHasta == 0) {

                    lFnMostrarDialogoFecha(year, mont, day);

                } else {

                    lFnMostrarDialogoFecha(yearHasta, (monthHasta - 1), dayHasta);

                }

            }
        });

        BtnEliminarDesde = (ImageButton) findViewById(R.id.BtnEliminarDesde);
        BtnEliminarDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sets the start bound back to today's date rather than clearing it, then reloads
                // the list, so a date filter stays in force.
                yearDesde = year;
                dayDesde = day;
                monthDesde = mont +1;

                LblDesde.setText(new StringBuilder()
                        .append(dayDesde).append("-")
                        .append(monthDesde).append("-")
                        .append(yearDesde).append(" "));

                rellenarRV();

            }
        });

        BtnEliminarHasta = (ImageButton) findViewById(R.id.btnEliminarHasta);
        BtnEliminarHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sets the end bound back to today's date and reloads, the same way the start
                // bound is reset.
                yearHasta = year;
                dayHasta = day;
                monthHasta = mont +1;

                LblHasta.setText(new StringBuilder()
                        .append(dayHasta).append("-")
                        .append(monthHasta).append("-")
                        .append(yearHasta).append(" "));

                rellenarRV();

            }
        });

        Usuario = utilPrefs.LeerAgente();

        // Today's date is read after the listeners are attached but before setCurrentDateOnView
        // and the first rellenarRV. Both copy year, mont and day, which would still be zero if
        // this ran later.
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        //PONGO LA FECHA
        setCurrentDateOnView();

        //RELLENO RECYCLERVIEW
        rellenarRV();

    }

    //FUNCION PARA PONER LA FECHA como la del MOVIL
    public void setCurrentDateOnView() {

        yearDesde = year;
        // Calendar.MONTH is 0-based, while the stored month and the label use 1 to 12.
        monthDesde = mont +1;
        dayDesde = day;

        LblDesde.setText(new StringBuilder()
                .append(dayDesde).append("-")
                .append(monthDesde).append("-")
                .append(yearDesde).append(" "));

        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;

        LblHasta.setText(new StringBuilder()
                .append(dayHasta).append("-")
                .append(monthHasta).append("-")
                .append(yearHasta).append(" "));

    }

    //FUNCION PARA RELLENAR EL RECYCLERVIEW DE PEDIDOS
    public void rellenarRV(){

        String vStrCondicion = "";

        // A month of zero means an unset bound and adds no condition. The bound is compared to
        // fechapedido as text, so it only works if the stored column uses the same layout as the
        // year followed by the util.mesToString and util.diaToString output.
        if(monthDesde > 0 )  {
            vStrCondicion += "AND fechapedido >= '" + yearDesde + util.mesToString(monthDesde)
                    + util.diaToString(dayDesde)+"' ";
        }
        if(monthHasta > 0 ){
            vStrCondicion += "AND fechapedido <= '" + yearHasta + util.mesToString(monthHasta)
                    + util.diaToString(dayHasta) +"' ";

        }
        // Single quotes are doubled so the search text stays inside the SQL literal (a'b becomes
        // a''b). UPPER on both sides makes the match ignore case.
        if(vStrBusqueda.length()>0){
            vStrCondicion +="AND UPPER(cliente.descripcion) LIKE UPPER('%"+vStrBusqueda.replace("'", "''")+"%') ";
        }

        // vStrCondicion starts each clause with AND, so it can follow the fixed usuario condition
        // directly. This first query returns only sent orders (enviado='S'), sorted by date.
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion FROM pedvtcb "
                + "INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente "
                + "WHERE pedvtcb.usuario != '' " + vStrCondicion + " AND enviado='S' ORDER BY fechapedido;");

        // A new list is built on every reload, and the adapters below are given this fresh list.
        ArrPendientes = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {

                // The constructor's argument order differs from the column order: cdg (0), numero
                // (3), cliente (2), fechapedido (1), enviado (4), flag false, descripcion (5).
                ArrPendientes.add(new Pedvtcb(cursor.getString(0),cursor.getInt(3),cursor.getInt(2),cursor.getString(1),cursor.getString(4),false, cursor.getString(5)));

            } while (cursor.moveToNext());
        }

        // Unsent orders are added after the sent ones, so the list shows every sent order first
        // and then the unsent ones, each group sorted by date.
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion FROM pedvtcb "
                + "INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente "
                + "WHERE pedvtcb.usuario != '' " + vStrCondicion + " AND enviado='N' ORDER BY fechapedido;");

        if (cursor.moveToFirst()) {
            do {

                ArrPendientes.add(new Pedvtcb(cursor.getString(0),cursor.getInt(3),cursor.getInt(2),cursor.getString(1),cursor.getString(4),false, cursor.getString(5)));

            } while (cursor.moveToNext());
        }

        // Both calls set an adapter on the same RecyclerView with the same list. The second one
        // replaces the first, so the adapter built with false, false is the one that ends up
        // showing.
        InicializarRVEnviado();
        InicializarRVNoEnviado();
    }

    private void InicializarRVEnviado() {

        adapter = new RVAdapterPedido(contexto, ArrPendientes, interf, true, false);
        RvPendientes.setAdapter(adapter);

    }

    private void InicializarRVNoEnviado() {

        adapter = new RVAdapterPedido(contexto, ArrPendientes, interf, false, false);
        RvPendientes.setAdapter(adapter);

    }

    //FUNCION PARA PODER USAR LA QUERY Y HACER QUE APAREZCA EN EL CURSOR
    private void SqlCursor(String query) {
        // The query is passed as finished SQL with no bind arguments. startManagingCursor links
        // the cursor's life to this activity.
        cursor = db.rawQuery(query, null);
        startManagingCursor(cursor);
    }

    //FUNCION QUE RECOGE LOS DATOS D EL DATEPICKER
    private void lFnMostrarDialogoFecha(int yearTemp, int monthTemp, int dayTemp) {

        // The picker takes a 0-based month. The callback adds one before storing, writes to the
        // bound chosen by vIntModo, updates that label and reloads the list.
        UtilDatePicker.showDialog(contexto, yearTemp, monthTemp, dayTemp, new UtilDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                if (vIntModo == DESDE) {
                    yearDesde = year;
                    monthDesde = month + 1;
                    dayDesde = day;
                    LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));
                } else if (vIntModo == HASTA) {
                    yearHasta = year;
                    monthHasta = month + 1;
                    dayHasta = day;
                    LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));
                }
                rellenarRV();
            }
        });
    }

    //FUNCION PARA SABER CUANDO SE HA PULSADO UNA TECLA
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens EsperaInicio with ACTIVIDAD set to PEDIDOSCONSULTAR, and finish removes this
        // screen from the stack. Returning true stops the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//Atras

            //Pasamos valores de la actividad actual a otra
            Intent intent = new Intent(contexto, EsperaInicio.class);

            //Tipo de activiad ACT-> ACT
            intent.putExtra("ACTIVIDAD", "PEDIDOSCONSULTAR");

            //Iniciar activity
            startActivity(intent);

            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    //FUNCION PARA SABER CUANDO SE CAMBIA EN LA BusquedA
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Each keystroke runs both queries again with the new text.
        vStrBusqueda = s.toString();
        rellenarRV();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Row taps from the adapter arrive here and in the two handlers below it. Their bodies are
     * empty, so tapping an order does nothing on this screen.
     */
    @Override
    public void onItemClick(int position) {



    }

    @Override
    public void onItemClickSinEnviar(int position) {

    }

    @Override
    public void onItemClickEnviados(int position) {

    }

    //FUNCION PARA CUANDO DEJAMOS PULSADO
    @Override
    public boolean onItemLongClickEnviados(int position) {

        // Returning false means the long press is not consumed, so it falls through to any default
        // handling.
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }



}
