/*
 * Lists the rows of albcpcb joined with their proveedo supplier in two RecyclerViews, one for rows
 * with enviado 'S' and one for 'N', filtered by a from/to date range on fechapedido and by a
 * supplier-description search. Every filter change, deletion or status change ends in rellenarRV,
 * which rebuilds both lists and their adapters from scratch. The date bounds, the search text, the
 * selected row index and the delete-mode flags are fields shared by the listeners, the dialogs and
 * rellenarRV. Deletions remove albcpln lines before their albcpcb header and reset the linked
 * pedcpcb row to albaranado 'N'.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Compras;

import android.app.Dialog;
import android.content.ContentValues;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Adapter.RVAdapterAlbaranCP;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Albcpcb;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

public class ComprasModificar extends AppCompatActivity implements TextWatcher, RVInterface {

    /**
     * Opened from UtilidadesBBDD; the same handle serves both the queries and the delete and
     * update calls below.
     */
    private SQLiteDatabase db;
    private UtilidadesBBDD utilBBDD;
    /**
     * Shared by every query: each SqlCursor call replaces it, so a caller must finish reading it
     * before the next query runs.
     */
    private Cursor cursor;
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    /**
     * Inflated toast layout handed to util.gFnShowToast for every message shown here.
     */
    private View layout;
    private Context contexto;
    /**
     * Holds whichever confirmation dialog is currently open, so its button handlers can cancel it.
     */
    private Dialog pDialogo;

    private FloatingActionButton BtnEliminar;
    private ImageButton BtnDesde;
    private ImageButton BtnHasta;
    private ImageButton BtnEliminarDesde;
    private ImageButton BtnEliminarHasta;
    private AutoCompleteTextView LblSearch;
    private TextView LblDesde;
    private TextView LblHasta;
    private LinearLayout LyDesde;
    private LinearLayout LyHasta;
    private CheckBox CbMarcarTodos;

    private RecyclerView RvEnviados;
    private RecyclerView RvSinEnviar;

    /**
     * Current search text; empty means no supplier filter is added to the query.
     */
    private String vStrBusqueda = "";

    /**
     * Rebuilt on each rellenarRV, so positions handed back by the adapters index into the latest
     * query result.
     */
    private ArrayList<Albcpcb> ArrCompraEnviado;
    private ArrayList<Albcpcb> ArrCompraSinEnviar;
    private RVInterface interf;
    public SharedPreferences prefs;
    private String Agente;

    /**
     * HASTA and DESDE are the values of vIntModo, telling the date-picker callback which bound to
     * overwrite.
     */
    private static final int HASTA = 0;
    private static final int DESDE = 1;

    private int vIntModo;

    /**
     * Position of the long-pressed row, set before the delete dialogs open and read when they are
     * confirmed; it indexes the sent or unsent list depending on which dialog uses it.
     */
    private int CabeceraCompraSelect;
    /**
     * The Desde and Hasta fields keep a 1-based month; all three zero means the bound was never
     * set.
     */
    private int yearHasta = 0;
    private int monthHasta = 0;
    private int dayHasta = 0;
    private int yearDesde = 0;
    private int monthDesde = 0;
    private int dayDesde = 0;

    /**
     * Today's date from Calendar, filled at the end of onCreate; mont is 0-based as Calendar
     * returns it.
     */
    private int year = 0;
    private int mont = 0;
    private int day = 0;

    /**
     * Passed to the adapters as their last constructor flag when rellenarRV rebuilds them; callers
     * set it to true only around a single rebuild.
     */
    private boolean vBolEliminar = false;
    /**
     * True while the delete button is armed: the next tap deletes the marked rows, and back leaves
     * this mode instead of closing the screen.
     */
    private boolean activado = false;
    /**
     * Initial mark state given to every row built by rellenarRV, driven by the mark-all checkbox.
     */
    private boolean marcado = false;

    private RVAdapterAlbaranCP adapterenviado;
    private RVAdapterAlbaranCP adapternoenviado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vt_cp_modificar);

        contexto = this;
        interf = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);

        // Database name and version come from stored preferences, so the same file opened
        // elsewhere in the app is used here.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", MODE_PRIVATE);

        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        LblDesde = (TextView)findViewById(R.id.TxtFechaDesde);
        LblHasta = (TextView)findViewById(R.id.TxtFechaHasta);

        RvEnviados = (RecyclerView)findViewById(R.id.lvModPedidoEnviado);
        RvEnviados.setLayoutManager(new LinearLayoutManager(contexto));

        RvSinEnviar = (RecyclerView)findViewById(R.id.lvModPedidoSinEnviar);
        RvSinEnviar.setLayoutManager(new LinearLayoutManager(contexto));

        LblSearch = (AutoCompleteTextView)findViewById(R.id.TxtBusquedaModPedidos);
        LblSearch.addTextChangedListener(this);

        CbMarcarTodos = (CheckBox)findViewById(R.id.cbMarcarTodos);
        // Storing the choice under SELCOMPRAENVIAR_MARCAR_TODOS and setting marcado, then
        // rebuilding with vBolEliminar briefly true, recreates every row with the new mark while
        // the lists stay in their delete-mode presentation.
        CbMarcarTodos.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!CbMarcarTodos.isChecked()) {
                    utilPrefs.setRandomPref("SELCOMPRAENVIAR_MARCAR_TODOS", false);
                    marcado = false;
                } else {
                    utilPrefs.setRandomPref("SELCOMPRAENVIAR_MARCAR_TODOS", true);
                    marcado = true;
                }
                vBolEliminar = true;
                rellenarRV();
                vBolEliminar = false;
            }
        });

        // The button and the surrounding layout below do the same thing: open the picker on the
        // stored bound, or on today if the bound is all zeros.
        BtnDesde = (ImageButton)findViewById(R.id.btnDesde);
        BtnDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = DESDE;
                if ((yearDesde==0)&&(monthDesde==0)&&(dayDesde==0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {lFnMostrarDialogoFecha(yearDesde, monthDesde-1, dayDesde);}
            }
        });

        LyDesde = (LinearLayout)findViewById(R.id.lytDesdeCLICK);
        LyDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = DESDE;
                if ((yearDesde==0)&&(monthDesde==0)&&(dayDesde==0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {lFnMostrarDialogoFecha(yearDesde, monthDesde-1, dayDesde);}
            }
        });

        BtnHasta = (ImageButton)findViewById(R.id.btnHasta);
        BtnHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = HASTA;
                if ((yearHasta==0)&&(monthHasta==0)&&(dayHasta==0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {lFnMostrarDialogoFecha(yearHasta, monthHasta-1, dayHasta);}
            }
        });

        LyHasta = (LinearLayout)findViewById(R.id.lytHastaCLICK);
        LyHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vIntModo = HASTA;
                if ((yearHasta==0)&&(monthHasta==0)&&(dayHasta==0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {lFnMostrarDialogoFecha(yearHasta, monthHasta-1, dayHasta);}
            }
        });

        // Resets the lower bound to today instead of clearing it, then refilters; mont plus one
        // turns Calendar's 0-based month into the stored 1-based one.
        BtnEliminarDesde = (ImageButton)findViewById(R.id.BtnEliminarDesde);
        BtnEliminarDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yearDesde = year;
                dayDesde= day;
                monthDesde = mont + 1;
                LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));

                rellenarRV();
            }
        });

        // Same reset to today for the upper bound.
        BtnEliminarHasta = (ImageButton)findViewById(R.id.btnEliminarHasta);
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

        BtnEliminar = (FloatingActionButton) findViewById(R.id.btnEliminar);
        // First tap arms delete mode and tints the button; a later tap while armed runs
        // EliminarMarcados, which disarms only if something was deleted.
        BtnEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activado == false) {
                    int color = ContextCompat.getColor(contexto, R.color.azul_gpi);
                    BtnEliminar.setColorFilter(color);

                    ActivarEliminarView();
                    activado = true;
                } else {
                    EliminarMarcados();
                }
            }
        });

        Agente = utilPrefs.LeerAgente();
        // Today's date must be read before setCurrentDateOnView and rellenarRV, which copy it into
        // both bounds and filter on it.
        final Calendar c = Calendar.getInstance();
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        setCurrentDateOnView();
        rellenarRV();
    }

    /**
     * Sets both bounds to today and shows them as day-month-year, so the screen opens listing only
     * rows dated today.
     */
    public void setCurrentDateOnView() {
        yearDesde = year;
        monthDesde = mont + 1;
        dayDesde= day;
        LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));

        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;
        LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));
    }

    /**
     * Arguments use a 0-based month; the callback adds one when storing, and vIntModo decides
     * whether the from or to bound changes before the lists refresh.
     */
    private void lFnMostrarDialogoFecha(int year, int month, int day) {
        UtilDatePicker.showDialog(contexto, year, month, day, new UtilDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int selectedYear, int selectedMonth, int selectedDay) {
                if(vIntModo==1) {
                    yearDesde = selectedYear;
                    monthDesde = selectedMonth + 1;
                    dayDesde = selectedDay;
                    LblDesde.setText(new StringBuilder().append(dayDesde).append("-").append(monthDesde).append("-").append(yearDesde).append(" "));
                } else if(vIntModo==0) {
                    yearHasta = selectedYear;
                    monthHasta = selectedMonth + 1;
                    dayHasta = selectedDay;
                    LblHasta.setText(new StringBuilder().append(dayHasta).append("-").append(monthHasta).append("-").append(yearHasta).append(" "));
                }
                rellenarRV();
            }
        });
    }

    /**
     * Builds extra WHERE clauses from the current filters, runs the same query twice with enviado
     * 'S' and then 'N', and replaces both lists and adapters.
     */
    public void rellenarRV() {
        String sqlWhere;
        sqlWhere = "";

        // A month of zero means that bound is unset; the date is concatenated as year, then month
        // and day from the util helpers, and compared as a quoted literal against fechapedido.
        if(monthDesde>0) {
            sqlWhere+="AND fechapedido >= '" + yearDesde + util.mesToString(monthDesde) + util.diaToString(dayDesde) + "' ";
        }

        if(monthHasta>0) {
            sqlWhere+="AND fechapedido <= '" + yearHasta + util.mesToString(monthHasta) + util.diaToString(dayHasta) + "' ";
        }

        // The supplier filter matches anywhere in the description, case-insensitively, by wrapping
        // the text in % and applying UPPER to both sides.
        if (vStrBusqueda.length()>0) {
            // Quotes are doubled so the search text stays a SQL literal
            sqlWhere+="AND UPPER(proveedo.descripcion) LIKE UPPER('%"+vStrBusqueda.replace("'", "''")+"%') ";
        }

        // Column order in this SELECT fixes the cursor indexes read below: 0 cdg, 1 fechapedido, 2
        // proveedo, 3 descripcion, 4 enviado, 5 numero, 6 pedcpcb.
        SqlCursor("SELECT albcpcb.cdg, albcpcb.fechapedido, albcpcb.proveedo, proveedo.descripcion, albcpcb.enviado, albcpcb.numero, albcpcb.pedcpcb " +
                    "FROM albcpcb INNER JOIN proveedo ON proveedo.cdg = albcpcb.proveedo " +
                    "WHERE albcpcb.usuario != '' " + sqlWhere + " AND albcpcb.enviado='S' ORDER BY albcpcb.fechapedido;");
        ArrCompraEnviado = new ArrayList<Albcpcb>();
        // moveToFirst returning false on an empty result leaves the list empty rather than
        // entering the loop.
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes an Albcpcb whose mark starts as the current marcado value.
                ArrCompraEnviado.add(new Albcpcb(cursor.getString(0), null, cursor.getInt(5), cursor.getString(6), null, cursor.getString(1), null, cursor.getString(2), cursor.getString(3), cursor.getString(4), marcado));
            } while (cursor.moveToNext());
        }

        // Same query as above except for enviado 'N', so the two lists never share a row.
        SqlCursor("SELECT albcpcb.cdg, albcpcb.fechapedido, albcpcb.proveedo, proveedo.descripcion, albcpcb.enviado, albcpcb.numero, albcpcb.pedcpcb " +
                    "FROM albcpcb INNER JOIN proveedo ON proveedo.cdg = albcpcb.proveedo " +
                    "WHERE albcpcb.usuario != '' " + sqlWhere + " AND albcpcb.enviado='N' ORDER BY albcpcb.fechapedido;");
        ArrCompraSinEnviar = new ArrayList<Albcpcb>();
        if (cursor.moveToFirst()) {
            do {
                ArrCompraSinEnviar.add(new Albcpcb(cursor.getString(0), null, cursor.getInt(5), cursor.getString(6), null, cursor.getString(1), null, cursor.getString(2), cursor.getString(3), cursor.getString(4), marcado));
            } while (cursor.moveToNext());
        }

        // Both adapters are recreated every time, so any marks toggled in the old adapters are
        // lost unless they match marcado.
        InicializarRVEnviado(vBolEliminar);
        InicializarRVNoEnviado(vBolEliminar);
    }

    /**
     * The true flag passed to the adapter identifies this as the sent list; InicializarRVNoEnviado
     * passes false.
     */
    private void InicializarRVEnviado(Boolean checked) {
        adapterenviado = new RVAdapterAlbaranCP(contexto, ArrCompraEnviado, interf, true, checked);
        RvEnviados.setAdapter(adapterenviado);
    }

    private void InicializarRVNoEnviado(Boolean checked) {
        adapternoenviado = new RVAdapterAlbaranCP(contexto, ArrCompraSinEnviar, interf, false, checked);
        RvSinEnviar.setAdapter(adapternoenviado);
    }

    /**
     * Deletes the selected sent row without a further prompt; lFnDialogoEliminar calls it after
     * the user picks delete.
     */
    private void eliminarCompraEnviada() {
        // Reads the terminal's next purchase number; if the deleted row holds the last number
        // issued, the counter is moved back so that number is reused. Example: numcompra 42 and
        // deleted numero 41 sets numcompra to 41; numero 40 leaves it at 42.
        SqlCursor("Select numcompra FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());
        if (cursor.moveToFirst()) {
            if (ArrCompraEnviado.get(CabeceraCompraSelect).getNumero() == (cursor.getInt(0) - 1)) {
                ContentValues registroEdit = new ContentValues();
                registroEdit.put("numcompra", ArrCompraEnviado.get(CabeceraCompraSelect).getNumero());
                db.update("confpocket", registroEdit, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
            }
        }

        // Lines go before the header, both keyed by the header cdg, then the linked pedcpcb row is
        // set back to albaranado 'N'.
        db.delete("albcpln", "albcpcb = ?", new String[] {ArrCompraEnviado.get(CabeceraCompraSelect).getCdg()});
        db.delete("albcpcb", "cdg = ?", new String[] {ArrCompraEnviado.get(CabeceraCompraSelect).getCdg()});

        ContentValues Actualizar = new ContentValues();
        Actualizar.put("albaranado","N");
        db.update("pedcpcb",Actualizar,"cdg = ?",new String[]{ArrCompraEnviado.get(CabeceraCompraSelect).getPedcpcb()});

        rellenarRV();
    }

    /**
     * Unsent-row counterpart of eliminarCompraEnviada, run only after the user confirms in a
     * dialog; CabeceraCompraSelect indexes ArrCompraSinEnviar here.
     */
    private void eliminarPedidoNoEnviado() {
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        // Touching outside does not dismiss it, so the dialog closes only through its two buttons.
        pDialogo.setCanceledOnTouchOutside(false);

        TextView Texto = (TextView)pDialogo.findViewById(R.id.lblMensaje);
        Texto.setText(getResources().getString(R.string.borraralbaranmsj));

        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same counter rewind as for sent rows: numcompra drops to the deleted numero only
                // when that numero is exactly one below it.
                SqlCursor("Select numcompra FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());
                if (cursor.moveToFirst()) {
                    if (ArrCompraSinEnviar.get(CabeceraCompraSelect).getNumero() == (cursor.getInt(0) - 1)) {
                        ContentValues registroEdit = new ContentValues();
                        registroEdit.put("numcompra", ArrCompraSinEnviar.get(CabeceraCompraSelect).getNumero());
                        db.update("confpocket", registroEdit, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
                    }
                }

                db.delete("albcpln", "albcpcb = ?", new String[] {ArrCompraSinEnviar.get(CabeceraCompraSelect).getCdg()});
                db.delete("albcpcb", "cdg = ?", new String[] {ArrCompraSinEnviar.get(CabeceraCompraSelect).getCdg()});

                ContentValues Actualizar = new ContentValues();
                Actualizar.put("albaranado","N");
                db.update("pedcpcb",Actualizar,"cdg = ?",new String[]{ArrCompraSinEnviar.get(CabeceraCompraSelect).getPedcpcb()});

                // Refreshing before the toast and cancel means the removed row is already gone
                // from the list when the dialog closes.
                rellenarRV();
                util.gFnShowToast(getResources().getString(R.string.albaranborrado), layout, contexto, "S");

                pDialogo.cancel();
            }
        });

        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pDialogo.cancel();
            }
        });

        pDialogo.show();
    }

    /**
     * Rebuilds the lists once with the delete flag set and reveals the mark-all checkbox; the flag
     * is cleared again right after, so later rebuilds pass false.
     */
    public void ActivarEliminarView() {
        vBolEliminar = true;
        rellenarRV();
        CbMarcarTodos.setVisibility(View.VISIBLE);
        vBolEliminar = false;
    }

    /**
     * Leaves delete mode by rebuilding with the flag off and hiding the mark-all checkbox, which
     * stays in the layout as INVISIBLE.
     */
    public void DesactivarEliminarView() {
        vBolEliminar = false;
        rellenarRV();
        CbMarcarTodos.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks the current adapters rather than the arrays, so it sees marks toggled in the list
     * since the last rebuild.
     */
    public void EliminarMarcados() {
        boolean Mostrar = false;

        String FechaStr  = util.FechaActual();
        FechaStr = util.formatearFecha(FechaStr);

        int itemsNoEnviados = adapternoenviado.getItemCount();
        for (int i = 0; i < itemsNoEnviados; i++){
            // Each marked row has its lines, header and pedcpcb link handled like a single delete,
            // but without the confpocket counter rewind or a confirmation dialog.
            if(adapternoenviado.getCompras(i).isMarcado() == true) {
                Mostrar = true;

                db.delete("albcpln", "albcpcb=?", new String[] {adapternoenviado.getCompras(i).getCdg()});
                db.delete("albcpcb", "cdg=?", new String[] {adapternoenviado.getCompras(i).getCdg()});

                ContentValues Actualizar = new ContentValues();
                Actualizar.put("albaranado","N");
                db.update("pedcpcb",Actualizar,"cdg = ?",new String[]{adapternoenviado.getCompras(i).getPedcpcb()});
            }
        }

        int itemsEnviados = adapterenviado.getItemCount();
        for (int i = 0; i < itemsEnviados; i++){
            if(adapterenviado.getCompras(i).isMarcado() == true) {
                Mostrar = true;

                db.delete("albcpln", "albcpcb=?", new String[] {adapterenviado.getCompras(i).getCdg()});
                db.delete("albcpcb", "cdg=?", new String[] {adapterenviado.getCompras(i).getCdg()});

                ContentValues Actualizar = new ContentValues();
                Actualizar.put("albaranado","N");
                db.update("pedcpcb",Actualizar,"cdg = ?",new String[]{adapterenviado.getCompras(i).getPedcpcb()});

            }
        }

        // With nothing marked only a toast appears and delete mode stays armed; otherwise the
        // button tint is restored and the mode is left, which also rebuilds both lists.
        if (Mostrar!=true) {
            util.gFnShowToast(getResources().getString(R.string.noalbseliminar), layout, contexto, "L");
        } else {
            util.gFnShowToast(getResources().getString(R.string.eliminadosexito), layout, contexto, "L");

            int color = ContextCompat.getColor(contexto, R.color.azul_gpi_suave);
            BtnEliminar.setColorFilter(color);

            activado = false;
            DesactivarEliminarView();
        }
    }

    /**
     * Opened by a long press on a sent row; exactly one of the two checkboxes must be ticked
     * before Accept does anything.
     */
    public void lFnDialogoEliminar() {
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_eliminar);
        pDialogo.setCanceledOnTouchOutside(false);

        final CheckBox CbEliminar = (CheckBox)pDialogo.findViewById(R.id.cbEliminar);
        final CheckBox CbMarcarNoEnviado = (CheckBox)pDialogo.findViewById(R.id.cbMarcarNoEnviado);

        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both or neither ticked only shows a toast and keeps the dialog open for another
                // choice.
                if(CbEliminar.isChecked() && CbMarcarNoEnviado.isChecked()) {
                    util.gFnShowToast(getResources().getString(R.string.solouna), layout, contexto, "L");
                } else if (CbEliminar.isChecked() && !CbMarcarNoEnviado.isChecked()) {
                    eliminarCompraEnviada();
                    util.gFnShowToast(getResources().getString(R.string.albaranborrado), layout, contexto, "S");
                    pDialogo.cancel();
                } else if(!CbEliminar.isChecked() && CbMarcarNoEnviado.isChecked()) {
                    // Setting enviado back to 'N' moves the row from the sent list to the unsent
                    // list on the following rebuild, keeping its lines.
                    ContentValues Actualizar = new ContentValues();
                    Actualizar.put("enviado","N");
                    db.update("albcpcb",Actualizar,"cdg=?",new String[]{ArrCompraEnviado.get(CabeceraCompraSelect).getCdg()});

                    rellenarRV();
                    pDialogo.cancel();
                } else if(!CbEliminar.isChecked() && !CbMarcarNoEnviado.isChecked()) {
                    util.gFnShowToast(getResources().getString(R.string.almenosuna), layout, contexto, "L");
                }
            }
        });

        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pDialogo.cancel();
            }
        });


        pDialogo.show();
    }

    /**
     * Runs a raw query with no bound arguments into the shared cursor and hands it to
     * startManagingCursor, which ties its lifecycle to this activity.
     */
    private void SqlCursor(String sql_string){
        cursor = db.rawQuery(sql_string, null);
        startManagingCursor(cursor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (activado == false) {
                Intent wInt;
                wInt = new Intent(contexto, EsperaInicio.class);
                wInt.putExtra("ACTIVIDAD", "COMPRASMODIFICAR");
                wInt.putExtra("TAB",1);
                startActivity(wInt);
                finish();
            } else {
                int color = ContextCompat.getColor(contexto, R.color.azul_gpi_suave);
                BtnEliminar.setColorFilter(color);

                DesactivarEliminarView();

                activado = false;
            }

            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterTextChanged(Editable s) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        vStrBusqueda=s.toString();
        rellenarRV();
    }

    @Override
    public void onItemClickEnviados(int pos) { }

    @Override
    public boolean onItemLongClickEnviados(int pos) {
        CabeceraCompraSelect = pos;
        lFnDialogoEliminar();
        return true;
    }

    @Override
    public void onItemClick(int pos) { }

    @Override
    public void onItemClickSinEnviar(int pos) {
        Intent wInt;
        wInt = new Intent(contexto, ComprasNuevo.class);
        wInt.putExtra("ACTIVIDAD", "COMPRASMODIFICAR");
        wInt.putExtra("PEDIDO", ArrCompraSinEnviar.get(pos).getPedcpcb());
        wInt.putExtra("ALBARAN", ArrCompraSinEnviar.get(pos).getCdg());
        startActivity(wInt);
    }

    @Override
    public boolean onItemLongClickSinEnviar(int pos) {
        CabeceraCompraSelect = pos;
        eliminarPedidoNoEnviado();
        return true;
    }

    @Override
    public boolean onItemLongClick(int pos) {
        return false;
    }
}
