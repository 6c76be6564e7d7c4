/*
 * An activity that lists the agent's orders in two lists, sent (enviado 'S') and unsent ('N'),
 * filtered by a from/to date range and a customer-name search. Each bound is kept in year, month
 * and day fields, with the month stored 1-based. Date pickers, the reset buttons and the search
 * box all change this state and then call rellenarRV, which reruns both queries and attaches new
 * adapters. Tapping a sent order opens the customer's sales view. Tapping an unsent order opens
 * the order editor, after looking up the customer description. Back goes to EsperaInicio and
 * closes this screen.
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
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVentas;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

public class PedidosVtConsultar extends AppCompatActivity implements TextWatcher, RVInterface{

    /**
     * vIntModo holds one of these two values, so the shared date-picker callback knows which bound
     * to write.
     */
    private static final int DESDE = 1;
    private static final int HASTA = 0;
    private android.content.Context contexto;
    private SQLiteDatabase db;
    private Cursor cursor;
    private Utilidades util;
    private UtilidadesBBDD utilBBDD;
    private UtilidadesPreferencias utilPrefs;
    private View layout;
    public SharedPreferences prefs;

    private TextView LblHasta, LblDesde;
    private ImageButton BtnDesde, BtnHasta;
    private ImageButton BtnEliminarHasta, BtnEliminarDesde;
    private AutoCompleteTextView LblSearch;

    private String vStrBusqueda = "";
    private int vIntModo;

    private RecyclerView RvEnviados, RvSinEnviar;
    private ArrayList<Pedvtcb> ArrPedidoEnviado;
    private ArrayList<Pedvtcb> ArrPedidoSinEnviar;

    private RVAdapterPedido adapter;

    private String Usuario;

    private LinearLayout LyDesde,LyHasta;

    /**
     * Zero means a bound is unset. setCurrentDateOnView fills both in onCreate, so afterwards
     * monthDesde and monthHasta are at least 1.
     */
    private int yearHasta = 0;
    private int monthHasta = 0;
    private int dayHasta = 0;
    private int yearDesde = 0;
    private int monthDesde = 0;
    private int dayDesde = 0;
    /**
     * Today's date, captured in onCreate. mont stays 0-based as returned by Calendar.MONTH.
     */
    private int year = 0;
    private int mont = 0;
    private int day = 0;

    //Interface para las bases del recyclerView
    private RVInterface interf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vt_cp_consultar);

        contexto=this;
        // The adapters receive the activity itself as their click callback.
        interf=this;
        util=new Utilidades(contexto);
        utilPrefs=new UtilidadesPreferencias(contexto);
        utilBBDD=new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE); // Carga Preferencias.

        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        LblDesde = findViewById(R.id.TxtFechaDesde);
        LblHasta = findViewById(R.id.TxtFechaHasta);
        RvEnviados = findViewById(R.id.lvModPedidoEnviado);
        RvEnviados.setLayoutManager(new LinearLayoutManager(contexto));
        RvSinEnviar = findViewById(R.id.lvModPedidoSinEnviar);
        RvSinEnviar.setLayoutManager(new LinearLayoutManager(contexto));
        LblSearch = findViewById(R.id.TxtBusquedaModPedidos);
        // Every text change reruns both list queries.
        LblSearch.addTextChangedListener(this);
        BtnDesde = findViewById(R.id.btnDesde);
        BtnDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = DESDE;
                // The stored month is 1-based but the picker takes 0-based months. For example, a
                // stored 3 opens the picker at month index 2.
                if(yearDesde == 0 && monthDesde == 0 && dayDesde == 0){
                    lFnMostrarDialogoFecha(year, mont, day);
                }else {
                    lFnMostrarDialogoFecha(yearDesde, (monthDesde-1), dayDesde);
                }
            }
        });

        // The surrounding row repeats the button's behaviour, so either tap opens the picker.
        LyDesde = findViewById(R.id.lytDesdeCLICK);
        LyDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = DESDE;
                if(yearDesde == 0 && monthDesde == 0 && dayDesde == 0){
                    lFnMostrarDialogoFecha(year, mont, day);
                }else {
                    lFnMostrarDialogoFecha(yearDesde, (monthDesde-1), dayDesde);
                }
            }
        });

        BtnHasta = findViewById(R.id.btnHasta);
        BtnHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = HASTA;
                if(yearHasta == 0  && monthHasta == 0  && dayHasta == 0){
                    lFnMostrarDialogoFecha(year, mont, day);
                }else {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta-1, dayHasta);
                }
            }
        });

        LyHasta = findViewById(R.id.lytHastaCLICK);
        LyHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = HASTA;
                if(yearHasta == 0  && monthHasta == 0  && dayHasta == 0){
                    lFnMostrarDialogoFecha(year, mont, day);
                }else {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta-1, dayHasta);
                }
            }
        });

        BtnEliminarDesde = findViewById(R.id.BtnEliminarDesde);
        BtnEliminarDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting does not clear the bound: it sets it back to today, so the lower-date
                // filter stays active.
                yearDesde = year;
                dayDesde = day;
                monthDesde = mont + 1;
                LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));
                rellenarRV();
            }
        });

        // The same as the lower bound: the upper bound goes back to today rather than being
        // removed.
        BtnEliminarHasta =findViewById(R.id.btnEliminarHasta);
        BtnEliminarHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearHasta = year;
                dayHasta = day;
                monthHasta = mont + 1;

                LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));
                rellenarRV();
            }
        });

        Usuario=utilPrefs.LeerAgente();


        // Today is read here, after the listeners are registered but before any of them can fire.
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        setCurrentDateOnView();
        rellenarRV();
    }

    /**
     * Both bounds start at today, so the first list shows only today's orders. Labels are not
     * padded: day 5 of month 3 shows "5-3-", then the year and a trailing space.
     */
    public void setCurrentDateOnView() {

        yearDesde = year;
        monthDesde = mont + 1;
        dayDesde = day;

        LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));

        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;

        LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));

    }

    public void rellenarRV() {
        String _strMes;
        String _strDia;

        String adicional = "";

        // Each bound becomes a text value: the year followed by util.mesToString and
        // util.diaToString. SQLite compares it to fechapedido as text, so the range order is right
        // only if both use the same fixed-width year-month-day layout.
        if (monthDesde > 0){
            _strMes=util.mesToString(monthDesde);
            _strDia=util.diaToString(dayDesde);

            adicional = "AND fechapedido >= '" + yearDesde + _strMes + _strDia + "' ";
        }
        if (monthHasta > 0){
            _strMes=util.mesToString(monthHasta);
            _strDia=util.diaToString(dayHasta);

            adicional += "AND fechapedido <= '" + yearHasta + _strMes + _strDia + "' ";
        }

        // Doubling single quotes keeps the search text inside the SQL literal; O'Neil becomes
        // O''Neil. The % on both sides matches any substring, and UPPER on both sides ignores case
        // for ASCII letters.
        if (vStrBusqueda.length()>0){
            // Se escapan las comillas simples del texto de búsqueda
            adicional += "AND UPPER(cliente.descripcion) LIKE UPPER('%" + vStrBusqueda.replace("'", "''") +"%') ";
        }

        // The inner join leaves out orders whose customer code has no cliente row, and orders with
        // an empty usuario are excluded too. Column order: 0 cdg, 1 fechapedido, 2 cliente, 3
        // numero, 4 enviado, 5 descripcion.
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion " +
                    "FROM pedvtcb INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente " +
                    "WHERE pedvtcb.usuario != '' " + adicional + " AND enviado='S' " +
                    "ORDER BY fechapedido;");

        ArrPedidoEnviado = new ArrayList<>();
        Pedvtcb pedido;

        if (cursor.moveToFirst()) {
            do {
                // Maps columns to the constructor in this order: cdg, numero, cliente, fecha,
                // enviado, the constant false, then descripcion.
                pedido = new Pedvtcb(cursor.getString(0), cursor.getInt(3), cursor.getInt(2), cursor.getString(1), cursor.getString(4), false, cursor.getString(5));
                ArrPedidoEnviado.add(pedido);
            } while(cursor.moveToNext());
        }

        // This is the same query with enviado='N'. It replaces the cursor field, and the previous
        // cursor is left to the activity's management.
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion " +
                    "FROM pedvtcb INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente " +
                    "WHERE pedvtcb.usuario != '' " + adicional + " AND enviado='N' " +
                    "ORDER BY fechapedido;");

        ArrPedidoSinEnviar = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                pedido = new Pedvtcb(cursor.getString(0), cursor.getInt(3), cursor.getInt(2), cursor.getString(1), cursor.getString(4), false, cursor.getString(5));
                ArrPedidoSinEnviar.add(pedido);
            } while(cursor.moveToNext());
        }

        // Both adapters are rebuilt on every refresh, so the adapter field ends up holding the
        // unsent-list adapter.
        InicializarRVEnviado();
        InicializarRVNoEnviado();
    }

    private void InicializarRVEnviado(){
        // The first flag is true here and false for the unsent list. That flag is the only
        // difference between the two adapter setups.
        adapter = new RVAdapterPedido(contexto, ArrPedidoEnviado, interf, true, false);
        RvEnviados.setAdapter(adapter);
    }

    private void InicializarRVNoEnviado(){
        adapter = new RVAdapterPedido(contexto, ArrPedidoSinEnviar, interf, false, false);
        RvSinEnviar.setAdapter(adapter);
    }

    /**
     * startManagingCursor hands each cursor's deactivate and requery handling to the activity
     * lifecycle.
     */
    private void SqlCursor(String sql){
        cursor = db.rawQuery(sql, null);
        startManagingCursor(cursor);
    }

    /**
     * These parameters shadow the fields of the same name, and the month must be 0-based for the
     * picker. The chosen month is stored with +1, so picker index 2 is saved as 3.
     */
    private void lFnMostrarDialogoFecha(int year, int month, int day) {
        UtilDatePicker.showDialog(contexto, year, month, day, new UtilDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int selectedYear, int selectedMonth, int selectedDay) {
                if (vIntModo == DESDE) {
                    yearDesde = selectedYear;
                    monthDesde = selectedMonth + 1;
                    dayDesde = selectedDay;

                    LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));

                }else {//Es HASTA.
                    // A mode other than DESDE or HASTA changes no bound, but the lists still
                    // refresh below.
                    if (vIntModo == HASTA){
                        yearHasta = selectedYear;
                        monthHasta = selectedMonth + 1;
                        dayHasta = selectedDay;

                        LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));
                    }
                }
                // Whichever bound changed, both lists are requeried with the new range.
                rellenarRV();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Si se presiona el botón regresar "Back" volvemos a la pantalla EsperaInicio
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the default finish is skipped. EsperaInicio is
            // started with the caller tag, and this activity closes itself.
            Intent intent = new Intent(contexto, EsperaInicio.class);
            intent.putExtra("ACTIVIDAD", "PEDIDOSCONSULTAR");
            startActivity(intent);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The full current text replaces the search term on each change, including deletions down
        // to empty, which removes the name filter.
        vStrBusqueda = s.toString();
        rellenarRV();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void afterTextChanged(Editable s) {

    }

    //Click Normal
    @Override
    public void onItemClickEnviados(int position) {
        // position indexes ArrPedidoEnviado, the same list the sent adapter was built from in the
        // latest refresh. The customer code goes out as a string, along with the order cdg and its
        // date.
        Intent intent = new Intent(contexto, ClientesVentas.class);
        intent.putExtra("ClienteData", String.valueOf(ArrPedidoEnviado.get(position).getCdgCliente()));
        intent.putExtra("Pedido", ArrPedidoEnviado.get(position).getCdg());
        intent.putExtra("Fecha", ArrPedidoEnviado.get(position).getFecha_yyyyMMdd());
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClickSinEnviar(int position) {
        // Opens the order editor for an unsent order, passing the caller tag, order code and
        // customer code as a string.
        Intent intent = new Intent(contexto, PedidosVtNuevo.class);
        intent.putExtra("ACTIVIDAD", "PEDIDOSCONSULTAR");
        intent.putExtra("Pedido", ArrPedidoSinEnviar.get(position).getCdg());
        intent.putExtra("CdgCliente", String.valueOf(ArrPedidoSinEnviar.get(position).getCdgCliente()));
        // If no customer row matches, DescCliente is not added and the editor starts without it.
        SqlCursor("Select descripcion FROM cliente WHERE cdg =" + ArrPedidoSinEnviar.get(position).getCdgCliente());
        if (cursor.moveToFirst()) {
            intent.putExtra("DescCliente", cursor.getString(0));
        }
        startActivity(intent);
    }

    //Click largo
    @Override
    public boolean onItemLongClickEnviados(int position) {
        // Returning false leaves long clicks unconsumed in all three lists.
        return false;
    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        return false;
    }
}
