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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Actualizar;
import com.dralaria.gestiongpivc.Adapter.RVAdapterEnviar;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Pedvtcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen listing this agent's orders that are not yet sent, filtered by a from/to date range and a
 * client-name search. The user ticks orders here and hands them to Actualizar to be sent.
 */
public class PedidosVtEnviar extends AppCompatActivity implements TextWatcher {

    private Context contexto;

    private UtilidadesBBDD utilBBDD;
    private SQLiteDatabase db;
    public SharedPreferences prefs;
    private View layout;
    private TextView LblDesde, LblHasta;
    private AutoCompleteTextView LblSearch;
    private String vStrBusqueda = "", Agente;

    private Cursor cursor;
    private UtilidadesPreferencias utilPrefs;

    private CheckBox CbMarcarTodos;
    private RecyclerView RvSinEnviar;
    private FloatingActionButton BtnEnviar;
    private ImageButton BtnDesde, BtnHasta, BtnEliminarDesde, BtnEliminarHasta;
    private LinearLayout LyDesde, LyHasta;
    private Utilidades util;

    private RVAdapterEnviar adapter;

    /**
     * From and to dates keep the month 1-based (1-12). An all-zero day/month/year triple means no
     * date has been chosen yet.
     */
    private static final int HASTA = 0, DESDE = 1;
    private int yearHasta = 0, monthHasta = 0, dayHasta = 0;
    private int yearDesde = 0, monthDesde = 0, dayDesde = 0;
    /**
     * Today's date as Calendar gives it, so mont is 0-based. These stay zero until the end of
     * onCreate fills them. The click listeners read them only when clicked, after that.
     */
    private int year = 0, mont = 0, day = 0;
    private int vIntModo;

    private ArrayList<Pedvtcb> ArrPedidoSinEnviar;

    private boolean marcado = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
//        Creamos la conexion a la base de datos
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vt_cp_enviar);
        contexto = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);

        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

// Inflamos el layout que usaremos para los toast
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

// Buscamos los diferentes objetos del layout
        LblDesde = (TextView) findViewById(R.id.TxtFechaDesde);
        LblHasta = (TextView) findViewById(R.id.TxtFechaHasta);
        RvSinEnviar = findViewById(R.id.rvPedidosEnviar);
//        Creamos el layout manager para el recycler view
        RvSinEnviar.setLayoutManager(new LinearLayoutManager(contexto));
//        Buscamos también la barra de búsqueda
        LblSearch = findViewById(R.id.TxtBusquedaModPedidos);
//        Establecemos un listener para detectar cambios en el texto de búsqueda
        LblSearch.addTextChangedListener(this);
//        Buscaremos también el objeto de checkbox de marcar todos y haremos que también tenga
//        un listener

        CbMarcarTodos = findViewById(R.id.cbMarcarTodos);

        // Any change to the "mark all" box stores the choice in preferences and rebuilds the whole
        // list. Every row then takes the new state, so single ticks made before are lost.
        CbMarcarTodos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!CbMarcarTodos.isChecked()) {
                    utilPrefs.setRandomPref("SELPEDIDOENVIAR_MARCAR_TODOS", false);
                    marcado = false;
                } else {
                    utilPrefs.setRandomPref("SELPEDIDOENVIAR_MARCAR_TODOS", true);
                    marcado = true;
                }
                rellenarRV();
            }
        });

//        Definimos el botón flotante para enviar
        BtnEnviar = findViewById(R.id.btnEnviar);
//        Definimos su Onclick Listener
        BtnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (util.gFnCheckearConexion(contexto)) {
                    EnviarMarcados();
                } else {
                    util.gFnShowToast(getResources().getString(R.string.err_envio_conex), layout, contexto, "L");
                }
            }
        });
//        Definimos ahora los botones que abren el selector de fecha, para ello tenemos dos fechas
//        Que son desde y hasta, de esta forma el usuario puede filtrar los pedidos por fecha
        //Obtenemos el botón que nos permitirá cambiar la fecha desde
        BtnDesde = findViewById(R.id.btnDesde);

//        Definimos el Onclick Listener para cuando le hacen click al boton
        BtnDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = DESDE;
                // With no from-date chosen, the picker opens on today. Otherwise the stored
                // 1-based month goes down by one, because the picker takes a 0-based month, as
                // Calendar does.
                if (yearDesde == 0 && monthDesde == 0 && dayDesde == 0) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearDesde, monthDesde - 1, dayDesde);
                }
            }
        });

//        Definimos el Onclick Listener por si hacen click en el linear layout y no en el boton
        LyDesde = findViewById(R.id.lytDesdeCLICK);
        LyDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = DESDE;
                if (yearDesde == 0 && monthDesde == 0 && dayDesde == 0) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearDesde, monthDesde - 1, dayDesde);
                }
            }
        });

        //        Hacemos lo mismo para la pestaña de Hasta
        BtnHasta = findViewById(R.id.btnHasta);

//        Definimos el Onclick Listener para cuando le hacen click al boton
        BtnHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = HASTA;
                // Same rule as the from-date: the stored 1-based month goes down by one before it
                // reaches the picker.
                if (yearHasta == 0 && monthHasta == 0 && dayHasta == 0) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta - 1, dayHasta);
                }
            }
        });

//        Ahora definimos el Onclick Listener por si hacen click en el linear layout y no en el boton
        LyHasta = findViewById(R.id.lytHastaCLICK);
        LyHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = HASTA;
                if (yearHasta == 0 && monthHasta == 0 && dayHasta == 0) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta - 1, dayHasta);
                }
            }
        });

//        Definimos también los Onclick Listeners para los botones de Eliminar fecha

        BtnEliminarDesde = findViewById(R.id.BtnEliminarDesde);
        BtnEliminarDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                Restablecemos la fecha desde al día actual
                yearDesde = year;
                dayDesde = day;
                // mont is 0-based, so one is added to keep the stored month 1-based. This sets the
                // date back to today; it does not clear the filter.
                monthDesde = mont + 1;
                LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");
                rellenarRV();
            }
        });

        BtnEliminarHasta = findViewById(R.id.btnEliminarHasta);
        BtnEliminarHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                Restablecemos la fecha hasta al día actual
                yearHasta = year;
                dayHasta = day;
                monthHasta = mont + 1;
                LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");
                rellenarRV();
            }
        });

        Agente = utilPrefs.LeerAgente();

        // Determinamos la fecha del día actual
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        // These must be set before setCurrentDateOnView and rellenarRV. Otherwise both dates would
        // stay zero and the first list would have no date filter.
        year = c.get(Calendar.YEAR);

//        Establecemos la fecha en las fechas de desde y de hasta
        setCurrentDateOnView();

//        Ya ahora rellenamos el RV con la metodología que hemos creado
        rellenarRV();

    }

    /**
     * Builds the list again from the database and puts in a new adapter. This runs on every search
     * keystroke, date change and "mark all" change. Each row starts with the current "mark all"
     * value, so single ticks never last past a reload.
     */
    public void rellenarRV() {
//        Primero construimos la consulta a la BBDD
//        Primero comprobamos si tenemos todos los parámetros en la búsqueda
        String Fecha = "";

        // A month above zero means the from-date is set. The bound is the year followed by
        // util.mesToString and util.diaToString, compared against fechapedido as text.
        if (monthDesde > 0) {
            Fecha = "AND fechapedido " +
                    ">= '" + yearDesde + util.mesToString(monthDesde) + util.diaToString(dayDesde) + "' ";
        }

        if (monthHasta > 0) {
            Fecha = Fecha + "AND fechapedido " +
                    "<= '" + yearHasta + util.mesToString(monthHasta) +
                    util.diaToString(dayHasta) + "' ";
        }

        // The single ? placeholder is added to the SQL only when the search is not empty. args
        // must then be null or hold one value, so the two stay matched. The search text is wrapped
        // in % so it matches anywhere in the client description.
        String[] args = vStrBusqueda.length() > 0 ? new String[]{"%" + vStrBusqueda + "%"} : null;

        // Only orders with enviado='N' and a non-empty usuario are listed. The inner join drops
        // any order whose client is missing from cliente. Rows come back oldest order date first.
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ," +
                "numero ,enviado, descripcion FROM pedvtcb INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente WHERE pedvtcb.usuario != '' " +
                (vStrBusqueda.length() > 0 ? Fecha + "AND UPPER(cliente.descripcion) LIKE " +
                        "UPPER(?) " : Fecha) + " AND enviado='N' " +
                "ORDER BY fechapedido;", args);

        ArrPedidoSinEnviar = new ArrayList<Pedvtcb>();
        if (cursor.moveToFirst()) {
            do {
                // Column order is cdg, fechapedido, cliente, numero, enviado, descripcion. Indexes
                // 3 and 2 are passed before 1 to match the Pedvtcb constructor.
                ArrPedidoSinEnviar.add(new Pedvtcb(cursor.getString(0),
                        cursor.getInt(3), cursor.getInt(2),
                        cursor.getString(1), cursor.getString(4), marcado, cursor.getString(5)));
            } while (cursor.moveToNext());
        }

//            Creamos también el Adapter para establecerlo como tal.
        adapter = new RVAdapterEnviar(contexto, ArrPedidoSinEnviar);
        RvSinEnviar.setAdapter(adapter);

    }

    /**
     * First counts the ticked rows so the code array can be sized exactly. A second pass then
     * fills it in list order. If nothing is ticked, a toast is shown and nothing is sent.
     */
    public void EnviarMarcados() {
//        Primero contamos los elementos que tenemos marcados
        int contador = 0, x;
        for (x = 0; x < adapter.getItemCount(); x++) {
            if (adapter.getPedidos(x).isMarcado()) {
                contador++;
            }

        }

        if (contador > 0) {
//                creamos el array de String
            String[] Marcados = new String[contador];
//            Ahora asignaremos los valores recorriendo el adaptador, que es lo relacionado con la tabla
//            de marcados
//            Recorremos el array entero esta vez
//            Creamos el auxiliar
            int auxiliar = 0;
            for (x = 0; x < adapter.getItemCount(); x++) {
//                Comprobamos que está marcado
                if (adapter.getPedidos(x).isMarcado()) {
                    Marcados[auxiliar] = adapter.getPedidos(x).getCdg();
                    auxiliar++;
                }
            }

            Actualiza_Envia(Marcados);
        } else {
            util.gFnShowToast(getResources().getString(R.string.nopedidoselenviar), layout, contexto, "L");
        }
    }

    /**
     * The connection is checked again here. The activity then finishes, so after the send Back
     * does not return to a list that is now out of date.
     */
    private void Actualiza_Envia(String[] strings) {
        if (util.gFnCheckearConexion(contexto)) {
            Intent intent = new Intent(contexto, Actualizar.class);
            // Actualizar reads these extras: the ticked order codes, the table pedvtcb, and the
            // action ENVIAR.
            intent.putExtra("resultado", "FALSE");
            intent.putExtra("Marcados",strings);
            intent.putExtra("ACTIVIDAD", "REGISTRARSE");
            intent.putExtra("ACCION", "ENVIAR");
            intent.putExtra("TABLA", "pedvtcb");
            startActivity(intent);
            finish();
        } else {
            util.gFnShowToast(getResources().getString(R.string.noactuahora), layout, contexto, "L");
        }
    }

    /**
     * Sets both the from and to dates to today. So the first list shows only today's unsent orders
     * until the user widens the range.
     */
    public void setCurrentDateOnView() {
        //        Ahora igualamos los valores de las dos fechas con los de la actual
        yearDesde = year;
        monthDesde = mont + 1;
        dayDesde = day;
        LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");


        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;
        LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");

    }

    private void lFnMostrarDialogoFecha(int YEAR, int MONTH, int DAY) {
        UtilDatePicker.showDialog(contexto, YEAR, MONTH, DAY, new UtilDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // The picker returns a 0-based month, and it is stored 1-based. vIntModo, set by
                // whichever button opened the dialog, decides which bound changes.
                if (vIntModo == DESDE) {
                    yearDesde = year;
                    monthDesde = month + 1;
                    dayDesde = day;
                    LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");
                } else if (vIntModo == HASTA) {
                    yearHasta = year;
                    monthHasta = month + 1;
                    dayHasta = day;
                    LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");
                }
                rellenarRV();
            }
        });
    }

    /**
     * Each query replaces the cursor field. startManagingCursor ties every cursor to the
     * activity's lifecycle, so they are closed along with it.
     */
    private void SqlCursor(String sql, String[] args) {
        cursor = db.rawQuery(sql, args);
        startManagingCursor(cursor);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not simply pop this screen. It opens EsperaInicio with PEDIDOSENVIAR as the
        // source activity and finishes this one.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            Intent intent = new Intent(contexto, EsperaInicio.class);
            intent.putExtra("ACTIVIDAD", "PEDIDOSENVIAR");
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs the query again on every character typed. There is no delay or minimum length, and
        // an empty text removes the name filter.
        vStrBusqueda = s.toString();
        rellenarRV();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


}
