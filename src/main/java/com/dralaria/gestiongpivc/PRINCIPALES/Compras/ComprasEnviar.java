/*
 * Lists unsent purchases (albcpcb rows with enviado='N') with their supplier name, filters them by
 * a date range and a supplier-name search, and passes the checked ones to Actualizar for sending.
 * onCreate wires the widgets, sets both ends of the range to today and fills the list. Later, each
 * change to the search text, a picked date, a date reset or the "mark all" box rebuilds the query
 * and a new adapter through rellenarRV. Stored months run 1-12, while Calendar and the picker use
 * 0-11, so one is added or subtracted wherever a month crosses that boundary. The back key leads
 * to EsperaInicio instead of the default back behaviour.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Compras;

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
import com.dralaria.gestiongpivc.Adapter.RVAdapterEnviarCompras;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Albcpcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Clase para mostrar las compras sin enviar entre las fechas indicadas
 * y enviarlas al servidor.
 */
public class ComprasEnviar extends AppCompatActivity implements TextWatcher
{
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private Cursor cursor;
    private SQLiteDatabase db;

    /**
     * Every listener set in onCreate refers to these view fields, so they must be found before any
     * of them can fire.
     */
    private FloatingActionButton BtnEnviar;
    private RecyclerView RvSinEnviar;
    private TextView LblDesde;
    private TextView LblHasta;
    private ImageButton BtnDesde;
    private ImageButton BtnHasta;
    private AutoCompleteTextView LblSearch;
    private ImageButton BtnEliminarHasta;
    private ImageButton BtnEliminarDesde;

    private CheckBox CbMarcarTodos;
    private LinearLayout LyDesde;
    private LinearLayout LyHasta;

    /**
     * Rebuilt on every rellenarRV call, so the adapter's row objects, not this field, hold the
     * current check marks that EnviarMarcados reads.
     */
    private ArrayList<Albcpcb> vArrCompraSinEnviar;
    private RVAdapterEnviarCompras adapter;

    private String vStrBusqueda = "";
    private String Agente;

    /**
     * End and start of the date range, with a 1-based month; when the month is 0, rellenarRV drops
     * that bound. When all three fields are 0, the picker opens on today instead. After onCreate
     * both ends hold today, so that zero state only exists before setCurrentDateOnView runs.
     */
    private int yearHasta = 0;
    private int monthHasta = 0;
    private int dayHasta = 0;
    private int yearDesde = 0;
    private int monthDesde = 0;
    private int dayDesde = 0;

    /**
     * Today's date, with a 0-based month as Calendar gives it (mont 0 is January). These fields
     * are set near the end of onCreate and used as defaults by the picker and reset buttons.
     */
    private int year = 0;
    private int mont = 0;
    private int day = 0;

    /**
     * Says which end of the range the next picker result updates. Each click handler sets it
     * before opening the dialog.
     */
    private int vIntModo;

    private static final int DESDE = 1;
    private static final int HASTA = 0;

    /**
     * Initial check state given to every row that rellenarRV builds. Toggling the box rebuilds the
     * list with all rows checked or all unchecked, which discards any individual checks.
     */
    private boolean marcado = false;

    public SharedPreferences prefs;

    private Context contexto;

    private View layout;

    /**
     * Método principal de la actividad.
     * @param savedInstanceState Bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vt_cp_enviar); // La XML del Activity

        contexto = this;

        util = new Utilidades(contexto);

        //PREFERENCIAS Y BASE DE DATOS
        utilPrefs = new UtilidadesPreferencias(contexto);

        utilBBDD = new UtilidadesBBDD(contexto,utilPrefs.LeerNombre(),null,utilPrefs.LeerVersion());

        db = utilBBDD.getReadableDatabase();

        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        // The toast view inflated here is kept in layout and passed to every gFnShowToast call in
        // this class.
        LayoutInflater inflater2 = getLayoutInflater();

        // Inflate the Layout
        layout = inflater2.inflate(R.layout.toast,(ViewGroup) findViewById(R.id.lytLayout));

        LblDesde = (TextView) findViewById(R.id.TxtFechaDesde);
        LblHasta = (TextView) findViewById(R.id.TxtFechaHasta);

        //------RecicledView-----------//----Pre--Parte --gráfica ---------//-- -- -- -- -- -- --
        RvSinEnviar = (RecyclerView) findViewById(R.id.rvPedidosEnviar);

        LinearLayoutManager lLayout = new LinearLayoutManager(contexto);

        RvSinEnviar.setLayoutManager(lLayout);//Agregamos el Objeto layout al RecycleView

        //------EditText-----------//----Pre--Parte --gráfica ---------//-- -- -- -- -- -- --
        LblSearch = (AutoCompleteTextView) findViewById(R.id.TxtBusquedaModPedidos);

        // The activity itself is the TextWatcher, so onTextChanged reruns the query on every
        // keystroke.
        LblSearch.addTextChangedListener(this);//Este es el método asignado para que el listener se encargue de llamar a las funciones de "onTextChange"

        //Listener for CheckBox
        CbMarcarTodos = (CheckBox) findViewById(R.id.cbMarcarTodos);
        // Stores the choice in preferences and in marcado, then rebuilds the list so that every
        // row takes the new state.
        CbMarcarTodos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                if(!CbMarcarTodos.isChecked())
                {
                    utilPrefs.setRandomPref("SELCOMPRAENVIAR_MARCAR_TODOS", false);
                    marcado = false;
                }
                else
                {
                    utilPrefs.setRandomPref("SELCOMPRAENVIAR_MARCAR_TODOS", true);
                    marcado = true;
                }

                rellenarRV();
            }
        });

        // Listener del boton de enviar
        BtnEnviar = (FloatingActionButton) findViewById(R.id.btnEnviar);
        BtnEnviar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Connectivity is checked here and again in Actualiza_Envia, so a connection lost
                // while rows are being collected is still caught before launching.
                if(util.gFnCheckearConexion(contexto))
                {
                    EnviarMarcados();
                }
                else
                {
                    util.gFnShowToast(getResources().getString(R.string.err_envio_conex), layout, contexto, "L");
                }
            }
        });

        //DesdeFecha
        BtnDesde = (ImageButton) findViewById(R.id.btnDesde);

        BtnDesde.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vIntModo = DESDE;
                // Opens on today when no start date exists; otherwise the stored 1-based month is
                // turned back to 0-based for the picker, e.g. monthDesde 3 is passed as 2.
                if(yearDesde == 0 && monthDesde == 0 && dayDesde == 0)
                {
                    lFnMostrarDialogoFecha(year, mont, day);
                }
                else
                {
                    lFnMostrarDialogoFecha(yearDesde, monthDesde - 1, dayDesde);
                }
            }
        });

        LyDesde = (LinearLayout) findViewById(R.id.lytDesdeCLICK);

        // The row around the start date behaves exactly like BtnDesde.
        LyDesde.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vIntModo = DESDE;
                if(yearDesde == 0 && monthDesde == 0 && dayDesde == 0)
                {
                    lFnMostrarDialogoFecha(year, mont, day);
                }
                else
                {
                    lFnMostrarDialogoFecha(yearDesde, monthDesde - 1, dayDesde);
                }
            }
        });

        //HastaFecha
        BtnHasta = (ImageButton) findViewById(R.id.btnHasta);

        BtnHasta.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vIntModo = HASTA;
                if(yearHasta == 0 && monthHasta == 0 && dayHasta == 0)
                {
                    lFnMostrarDialogoFecha(year, mont, day);
                }
                else
                {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta - 1, dayHasta);
                }
            }
        });

        LyHasta = (LinearLayout) findViewById(R.id.lytHastaCLICK);

        // Same handling as BtnHasta, for the row around the end date.
        LyHasta.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                vIntModo = HASTA;
                if(yearHasta == 0 && monthHasta == 0 && dayHasta == 0)
                {
                    lFnMostrarDialogoFecha(year, mont, day);
                }
                else
                {
                    lFnMostrarDialogoFecha(yearHasta, monthHasta - 1, dayHasta);
                }
            }
        });

        //Botón eliminar fecha Desde
        BtnEliminarDesde = (ImageButton) findViewById(R.id.BtnEliminarDesde);

        BtnEliminarDesde.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Resetting does not clear the bound; it puts today back (mont + 1 turns
                // Calendar's 0-11 into 1-12), so the filter stays active with today as its start.
                yearDesde = year;
                dayDesde = day;
                monthDesde = mont + 1;

                LblDesde.setText(new StringBuilder()
                        .append(dayDesde).append("-")
                        .append(monthDesde).append("-")
                        .append(yearDesde).append(" "));

                rellenarRV();
            }
        });

        //Botón eliminar fecha Hasta
        BtnEliminarHasta = (ImageButton) findViewById(R.id.btnEliminarHasta);

        BtnEliminarHasta.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same reset for the end of the range: it goes back to today and the list is
                // rebuilt.
                yearHasta = year;
                dayHasta = day;
                monthHasta = mont + 1;

                LblHasta.setText(new StringBuilder()
                        .append(dayHasta).append("-")
                        .append(monthHasta).append("-")
                        .append(yearHasta).append(" "));

                rellenarRV();
            }
        });

        Agente = utilPrefs.LeerAgente();

        // Today's date is read after the listeners are registered; they can only fire after
        // onCreate returns, so they see these values. It must come before setCurrentDateOnView,
        // which copies them.
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        // display the current date
        setCurrentDateOnView();

        rellenarRV();
    }

    /**
     * Creamos el cursor para obtener los datos y establecemos el filtrado según se haya buscado por el proveedor y/o la fecha.
     * Creamos el adaptador con los datos obtenidos y le asignamos el adaptador al RecyclerView.
     */
    public void rellenarRV()
    {
        // Each bound is built as year + mesToString(month) + diaToString(day) and compared as text
        // with >= and <=, so both ends are inclusive. A bound whose month is 0 adds no condition.
        String filtro = "";
        if(monthDesde > 0)
        {
            filtro = "AND fechapedido >= '" + yearDesde + util.mesToString(monthDesde) + util.diaToString(dayDesde) + "' ";
        }
        if(monthHasta > 0)
        {
            filtro = filtro + "AND fechapedido <= '" + yearHasta + util.mesToString(monthHasta) + util.diaToString(dayHasta) + "' ";
        }

        // The inner join leaves out purchases whose supplier code has no proveedo row, and usuario
        // != '' leaves out rows with an empty user. The date filter and the search are appended
        // after this base WHERE.
        String sqlCursor = "SELECT albcpcb.cdg, albcpcb.fechapedido, albcpcb.proveedo, proveedo.descripcion, albcpcb.enviado FROM albcpcb INNER JOIN proveedo ON proveedo.cdg = albcpcb.proveedo WHERE albcpcb.usuario != '' ";
        String[] args = null;
        // The search text is bound as a parameter wrapped in % on both sides, and UPPER on both
        // sides makes the match case-insensitive. With an empty search, args stays null and the
        // SQL has no placeholder.
        if(vStrBusqueda.length() > 0)
        {
            // El texto buscado va como parámetro de la consulta
            sqlCursor = sqlCursor + filtro + "AND UPPER(proveedo.descripcion) LIKE UPPER(?) ";
            args = new String[]{"%" + vStrBusqueda + "%"};
        }
        else
        {
            sqlCursor = sqlCursor + filtro;
        }

        // The unsent condition is appended last, so it applies whatever other filters are present.
        // Rows are ordered by order date.
        sqlCursor += " AND enviado='N' ORDER BY albcpcb.fechapedido;";

        SqlCursor(sqlCursor, args);

        // Cursor columns 0-4 follow the SELECT order (cdg, fechapedido, proveedo, descripcion,
        // enviado). Each row also gets the current marcado value. An empty result still installs
        // an empty adapter, which clears the list.
        vArrCompraSinEnviar = new ArrayList<>();

        if(cursor.moveToFirst())
        {
            do
            {
                vArrCompraSinEnviar.add(
                        new Albcpcb(
                                cursor.getString(0),
                                cursor.getString(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getString(4),
                                marcado));
            }while (cursor.moveToNext());
        }

        adapter = new RVAdapterEnviarCompras(contexto, vArrCompraSinEnviar);
        RvSinEnviar.setAdapter(adapter);
    }

    /**
     * Vamos comprobando todas las compras existentes en el adaptador y en caso de estar marcadas las añadimos a un String de ids.
     * Luego se las mandamos al método Actualiza_Envia el cual se encargará de enviarlas al servidor.
     * En caso de no existir alguna marcada se nos avisará.
     */
    public void EnviarMarcados()
    {
        // First pass counts the checked rows so the id array can be sized exactly.
        int nVecesRV = adapter.getItemCount();
        int nId = 0;

        for(int i = 0; i < nVecesRV; i++)
        {
            if(adapter.getCompras(i).isMarcado())
            {
                nId++;
            }
        }

        if(nId > 0)
        {
            String[] ids = new String[nId];
            int j = 0;
            // Second pass fills ids in list order, using j as the write position. With rows 0 and
            // 2 checked out of 3, nId is 2 and ids gets the cdg of row 0 and then of row 2.
            for(int i = 0; i < nVecesRV; i++)
            {
                if(adapter.getCompras(i).isMarcado())
                {
                    ids[j] = adapter.getCompras(i).getCdg();
                    j++;
                }
            }

            Actualiza_Envia(ids);
        }
        else
        {
            // Nothing is checked, so nothing is sent and only a toast is shown.
            util.gFnShowToast(getResources().getString(R.string.nocompraselenviar), layout, contexto, "L");
        }
    }

    /**
     * Llevamos las compras marcadas a la actividad Actualizar para que se encargue de enviar los datos al servidor.
     * @param Marcados String[] con los ids de las compras.
     */
    private void Actualiza_Envia(String[] Marcados)
    {
        if(util.gFnCheckearConexion(contexto))
        {
            // Actualizar receives the selected cdg values under "Marcados" together with the table
            // name and the ENVIAR action. finish() closes this screen, so going back from
            // Actualizar does not return to this list.
            Intent intent = new Intent(contexto, Actualizar.class);
            intent.putExtra("resultado", "FALSE");
            intent.putExtra("Marcados", Marcados);
            intent.putExtra("ACTIVIDAD", "REGISTRARSE");
            intent.putExtra("ACCION", "ENVIAR");
            intent.putExtra("TABLA", "albcpcb");
            startActivity(intent);
            finish();
        }
        else
        {
            util.gFnShowToast(getResources().getString(R.string.noactuahora), layout, contexto, "L");
        }
    }

    /**
     * Se destinarán los campos para poner el día de hoy en los campos de desde y hasta.
     */
    public void setCurrentDateOnView()
    {
        // Both ends start on today, so the first list shows only today's unsent purchases. The
        // months become 1-based here.
        yearDesde = year;
        monthDesde = mont + 1;
        dayDesde = day;
        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;

        LblDesde.setText(new StringBuilder()
                .append(dayDesde).append("-")
                .append(monthDesde).append("-")
                .append(yearDesde).append(" "));
        LblHasta.setText(new StringBuilder()
                .append(dayHasta).append("-")
                .append(monthHasta).append("-")
                .append(yearHasta).append(" "));
    }

    /**
     * Muestra dialog
     * @param year int.
     * @param month int.
     * @param day int.
     */
    private void lFnMostrarDialogoFecha(int year, int month, int day)
    {
        // The picker returns a 0-based month, stored with one added. vIntModo chooses the end to
        // update, and the list is rebuilt after any selection.
        UtilDatePicker.showDialog(contexto, year, month, day, new UtilDatePicker.OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(int selectedYear, int selectedMonth, int selectedDay)
            {
                if(vIntModo == DESDE)
                {
                    yearDesde = selectedYear;
                    monthDesde = selectedMonth + 1;
                    dayDesde = selectedDay;

                    LblDesde.setText(new StringBuilder()
                            .append(dayDesde).append("-")
                            .append(monthDesde).append("-")
                            .append(yearDesde).append(" "));
                }
                else if(vIntModo == HASTA)
                {
                    yearHasta = selectedYear;
                    monthHasta = selectedMonth + 1;
                    dayHasta = selectedDay;

                    LblHasta.setText(new StringBuilder()
                            .append(dayHasta).append("-")
                            .append(monthHasta).append("-")
                            .append(yearHasta).append(" "));
                }

                rellenarRV();
            }
        });
    }

    /**
     * Ejecuta la consulta y deja el cursor gestionado por la actividad.
     * @param sql Consulta SQL.
     * @param args Parámetros de la consulta.
     */
    private void SqlCursor(String sql, String[] args)
    {
        // Each call replaces the cursor field, and startManagingCursor ties the new cursor to the
        // activity's lifecycle.
        cursor = db.rawQuery(sql, args);
        startManagingCursor(cursor);
    }

    /**
     * Si le damos a atrás, nos regresará a la clase EsperaInicio enviándole 1 como pestaña que debe cargar.
     * @param keyCode Código de la tecla.
     * @param event Evento de la tecla.
     * @return boolean.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens EsperaInicio on tab 1 and closes this activity. Returning true stops the
        // default back handling, and any other key goes to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            Intent i = new Intent(contexto, EsperaInicio.class);
            i.putExtra("ACTIVIDAD","COMPRASENVIAR");
            i.putExtra("TAB",1);
            startActivity(i);
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * No use.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {}

    /**
     * Al cambiar el texto de la búsqueda se llama al método rellenarRV para que nos muestre las compras según la busqueda
     * @param s Texto de búsqueda.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Clearing the box gives an empty string, which removes the supplier filter on the next
        // query.
        vStrBusqueda = s.toString();

        rellenarRV();
    }

    /**
     * No use.
     */
    @Override
    public void afterTextChanged(Editable s)
    {}
}
