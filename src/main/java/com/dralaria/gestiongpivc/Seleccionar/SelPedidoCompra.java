/*
 * Shows the rows of pedcpcb whose albaranado is 'N', joined with proveedo for the supplier
 * description, and opens ComprasNuevo for the row the user taps. Text typed in the search box goes
 * to rellenarRecyclerView on each keystroke. That method builds a LIKE condition over one chosen
 * column, or over every column enabled in the filtros preferences, and appends the ORDER BY text
 * held in vStrSqlOrden. The ORDER BY text is saved under SELPEDIDOCP_ORDEN; the order spinner and
 * the A-Z button rewrite it by moving or flipping its leading column. A second spinner fills up to
 * four filter fields in a fixed sequence, and those fields decide which columns the search text is
 * tested against.
 */
package com.dralaria.gestiongpivc.Seleccionar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Adapter.RVAdapterPedidoCP;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.Objetos.Pedcpcb;
import com.dralaria.gestiongpivc.PREFS.PreferenciasSelPedcp;
import com.dralaria.gestiongpivc.PRINCIPALES.Compras.ComprasNuevo;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class SelPedidoCompra extends AppCompatActivity implements TextWatcher, RVInterface {

    /**
     * Shared indexes into the parallel arrays sqlnames, uinames and filtros, which all list their
     * columns in this same order.
     */
    public static final int CODIGO               = 0;
    public static final int DESCRIP_PROVEEDOR    = 1;
    public static final int FECHA_PEDIDO         = 2;
    public static final int PROVEEDOR            = 3;
    /**
     * SQL column for each index; these are the names used in SELECT, WHERE and ORDER BY, and
     * looked for inside vStrSqlOrden.
     */
    public static final String sqlnames[]    = {"pedcpcb.cdg", "proveedo.descripcion", "pedcpcb.fechapedido", "pedcpcb.proveedo"};
    /**
     * Display labels in sqlnames order, filled from resources in onCreate; UpdateLblOrden and
     * getOrdenConfPocketBD read them, so they need onCreate to have filled them.
     */
    public static       String uinames[];
    /**
     * Boolean preference keys, one per column, telling whether that column may be searched, both
     * when cycling the search button and in mass search.
     */
    public static final String filtros[] =
            {
                "SELPEDIDOCP_FILTRO_CODIGO",
                "SELPEDIDOCP_FILTRO_DESCRIP_PROVEEDOR",
                "SELPEDIDOCP_FILTRO_FECHA_PEDIDO",
                "SELPEDIDOCP_FILTRO_CODIGO_PROVEEDOR",
            };

    private SQLiteDatabase db;
    private UtilidadesPreferencias  utilPrefs;
    private UtilidadesBBDD          utilBBDD;
    private RVAdapterPedidoCP adapter;
    private Utilidades util;
    private Context contexto;
    /**
     * Result of the last SqlCursor call; each caller reads it straight after running its query.
     */
    private Cursor cursor;


    private TextView LblFiltro, LblOrdenSQL, LblOrden;
    private RecyclerView RvPedido;
    private Button BtnSwitch;
    private FloatingActionButton BtnPreferencias;
    private ImageButton BtnClear, BtnOrdenAZ;
    private Spinner SpFiltro, SpOrden;
    private LinearLayout LyCabecera;

    private AutoCompleteTextView TxtAutoSearch;

    private String QuienLlama;

    /**
     * The four filter fields are null while unchosen. vStrSqlOrden is the ORDER BY body, e.g.
     * "pedcpcb.cdg ASC, pedcpcb.fechapedido ASC", and pedidoSeleccionado holds the code taken on a
     * long press.
     */
    private String vStrCodigo, vStrFecha, vStrProveedor, vStrDescProveedor, vStrSqlOrden, vStrTextoBusqueda, pedidoSeleccionado;

    private View layout;
    /**
     * vIntCampoSeleccionado is the sqlnames index searched when mass search is off. The two
     * vIntPosicionAnterior fields remember the last spinner positions so that programmatic
     * selections, which also fire the listeners, are ignored.
     */
    private int vIntDescripcionMostrar, vIntCampoSeleccionado, vIntPosicionAnteriorFiltro, vIntPosicionAnteriorOrden;
    private boolean vBolDetalleOrden, vBolOrdenPersonalizado, vBolMuestraCabecera, vBolBusquedaMasiva;

    /**
     * Rows shown in the list, in adapter order, so a click position indexes straight into it.
     */
    private ArrayList<Pedcpcb> vArrPedidos;
    private ArrayList<String> vArrStrOrdenPersonalizado, vArrStrFiltro;

    /**
     * Callback target handed to each new adapter, so item clicks come back to this activity.
     */
    private RVInterface interf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.selec_pedidocompra);

        contexto = this;

        interf = this;

        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        // The starting intent must carry extras, because getExtras() is dereferenced with no null
        // check; the value is passed on when the activity restarts itself.
        QuienLlama = this.getIntent().getExtras().getString("QuienLlama");

        vStrTextoBusqueda = "";

        util            = new Utilidades(contexto);
        utilPrefs       = new UtilidadesPreferencias(contexto);
        // Database name and version are read from preferences; one readable handle serves every
        // query in this class.
        utilBBDD        = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db      = utilBBDD.getReadableDatabase();

        // Labels must stay in sqlnames order, since the order spinner position and UpdateLblOrden
        // both rely on matching indexes.
        uinames =  new String[]{
                getResources().getString(R.string.codigopedido),
                getResources().getString(R.string.descripproveedor),
                getResources().getString(R.string.fechapedcp2),
                getResources().getString(R.string.codigoproveedor),};

        LblOrdenSQL     = findViewById(R.id.lblOrdenSQL);
        LblFiltro       = findViewById(R.id.lblFiltar);
        LblOrden        = findViewById(R.id.lblOrden);
        BtnClear        = findViewById(R.id.BtnReiniciarFiltro);
        BtnOrdenAZ      = findViewById(R.id.BtnOrden);
        BtnSwitch       = findViewById(R.id.BtnMostrarPor);
        SpFiltro        = findViewById(R.id.SpFiltrar);
        SpOrden         = findViewById(R.id.SpOrden);
        LyCabecera      = findViewById(R.id.linCabecera);

        RvPedido        = findViewById(R.id.RvPedido);
        RvPedido.setLayoutManager(new LinearLayoutManager(contexto));
        TxtAutoSearch   = findViewById(R.id.TxtBusquedaCliente);

        // Must run after the views are found and before the order setup below, which reads
        // vBolOrdenPersonalizado set here.
        PrepararBusqueda(true);

        vStrCodigo          = null;
        vStrFecha           = null;
        vStrProveedor       = null;
        vStrDescProveedor   = null;

        vArrStrFiltro = new ArrayList<>();
        // With no search text and every filter field null, this loads the distinct order codes; if
        // exactly one exists it is taken as chosen straight away.
        rellenaArrSpinnerFiltro();

        ArrayAdapter<String> adapterspinner;
        adapterspinner = new ArrayAdapter<String>(contexto, R.layout.spinnerazul, vArrStrFiltro);
        adapterspinner.setDropDownViewResource(R.layout.spinner_dropdown);
        SpFiltro.setAdapter(adapterspinner);

        vArrStrOrdenPersonalizado = new ArrayList<>();
        rellenaArrSpinnerOrdenPersonalizado();

        adapterspinner = new ArrayAdapter<String>(contexto, R.layout.spinnerazul, vArrStrOrdenPersonalizado);
        adapterspinner.setDropDownViewResource(R.layout.spinner_dropdown);
        SpOrden.setAdapter(adapterspinner);

        // Default when nothing is saved: "pedcpcb.cdg ASC, pedcpcb.fechapedido ASC,
        // pedcpcb.proveedo ASC, proveedo.descripcion ASC".
        vStrSqlOrden = utilPrefs.getRandomPref("SELPEDIDOCP_ORDEN", sqlnames[CODIGO] + " ASC" + ", " + sqlnames[FECHA_PEDIDO] + " ASC" + ", " + sqlnames[PROVEEDOR] + " ASC" + ", " + sqlnames[DESCRIP_PROVEEDOR] + " ASC");

        // Without a custom order, the leading column comes from confpocket.orden1. For index 1,
        // the default loses ", proveedo.descripcion ASC" and becomes "proveedo.descripcion ASC,
        // pedcpcb.cdg ASC, pedcpcb.fechapedido ASC, pedcpcb.proveedo ASC".
        int inOrdenPRINCIPAL = vBolOrdenPersonalizado ? -1 : getOrdenConfPocketBD(1);
        if(inOrdenPRINCIPAL >= 0){
            String vStrBuscar = sqlnames[inOrdenPRINCIPAL];

            // Both replace forms are tried because the column may sit mid-list, preceded by ", ",
            // or first, followed by ", ".
            if(vStrSqlOrden.contains(vStrBuscar+" DESC")){
                vStrSqlOrden = vStrSqlOrden.replace(", "+vStrBuscar+" DESC","");
                vStrSqlOrden = vStrSqlOrden.replace(vStrBuscar+" DESC, ", "");
            }else if(vStrSqlOrden.contains(vStrBuscar + " ASC")) {
                vStrSqlOrden = vStrSqlOrden.replace(", " + vStrBuscar + " ASC", "");
                vStrSqlOrden = vStrSqlOrden.replace(vStrBuscar + " ASC, ", "");
            }

            vStrSqlOrden = vStrBuscar + " ASC" +", "+ vStrSqlOrden;
        }

        // Saves the possibly rewritten order so the next start begins from it.
        utilPrefs.setRandomPref("SELPEDIDOCP_ORDEN", vStrSqlOrden);
        UpdateLblOrden();

        // With the default order, pedcpcb.proveedo appears before proveedo.descripcion, so
        // PROVEEDOR is chosen.
        if(vStrSqlOrden.indexOf(sqlnames[PROVEEDOR]) > vStrSqlOrden.indexOf(sqlnames[DESCRIP_PROVEEDOR]))
            vIntDescripcionMostrar = DESCRIP_PROVEEDOR;
        else
            vIntDescripcionMostrar = PROVEEDOR;


        // Starts from CODIGO and increments before testing, so DESCRIP_PROVEEDOR is tried first
        // and CODIGO only after wrapping. If no filtros preference is true, the loop stops on
        // CODIGO after one full turn.
        vIntCampoSeleccionado = CODIGO;
        int vIntVueltas = 0;

        // Avanza hasta el siguiente campo de busqueda habilitado, volviendo al principio al llegar al final.
        do {
            if(++vIntCampoSeleccionado >= filtros.length)
                vIntCampoSeleccionado = 0;
        } while(!utilPrefs.getRandomPref(filtros[vIntCampoSeleccionado], false) && ++vIntVueltas < filtros.length);

        // Button text shows the column that single-column search will test.
        BtnSwitch.setText(getResources().getString(R.string.buscapor)+" "+uinames[vIntCampoSeleccionado].toUpperCase());

        TxtAutoSearch.addTextChangedListener(this);

        // The clear button stays hidden until a filter value is picked; pressing it empties all
        // four filter fields and reloads the spinner and the list.
        BtnClear.setVisibility(View.GONE);
        BtnClear.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                BtnClear.setVisibility(View.GONE);
                vStrCodigo          = null;
                vStrFecha           = null;
                vStrProveedor       = null;
                vStrDescProveedor   = null;

                // Puts the order spinner back on the leading ORDER BY column, setting the
                // remembered position first so the listener ignores it.
                ActualizarSpOrden();
                LblFiltro.setText(getResources().getString(R.string.proveedor2));
                rellenaArrSpinnerFiltro();
                // Resetting the remembered position to 0 together with the selection keeps the
                // listener from treating "Cualquiera" as a new pick.
                vIntPosicionAnteriorFiltro = 0;
                SpFiltro.setSelection(vIntPosicionAnteriorFiltro);
                rellenarRecyclerView();
            }
        });

        // The icon reflects the direction of the leading column, the first ASC or DESC in the
        // text.
        ActualizarImagenBtnOrden();
        BtnOrdenAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first direction keyword is flipped. For "pedcpcb.cdg ASC,
                // pedcpcb.fechapedido ASC" ASC is at 12 and DESC is absent, giving "pedcpcb.cdg
                // DESC, pedcpcb.fechapedido ASC".
                int inPosicionASC = vStrSqlOrden.indexOf("ASC");
                int inPosicionDESC= vStrSqlOrden.indexOf("DESC");

                // The > 0 tests are enough because a column name always precedes the keyword, so
                // neither can sit at position 0.
                if((inPosicionASC < inPosicionDESC && inPosicionASC > 0) || (inPosicionASC > 0 && inPosicionDESC < 0)) {
                    vStrSqlOrden = vStrSqlOrden.substring(0, inPosicionASC) + "DESC" + vStrSqlOrden.substring(inPosicionASC + "ASC".length(), vStrSqlOrden.length());
                    BtnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_za);
                }else if((inPosicionDESC < inPosicionASC && inPosicionDESC > 0) || (inPosicionDESC > 0 && inPosicionASC < 0)) {
                    vStrSqlOrden = vStrSqlOrden.substring(0, inPosicionDESC )  + "ASC" + vStrSqlOrden.substring(inPosicionDESC + "DESC".length(), vStrSqlOrden.length());
                    BtnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);
                }

                // The list is requeried and the new order saved and shown on every press.
                rellenarRecyclerView();
                utilPrefs.setRandomPref("SELPEDIDOCP_ORDEN", vStrSqlOrden);
                UpdateLblOrden();
            }
        });

        // Selects the leading column before the listener is attached, and records that position so
        // the first callback is skipped.
        ActualizarSpOrden();
        SpOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Programmatic and repeated selections of the same position do nothing.
                if(vIntPosicionAnteriorOrden != pos){
                    vIntPosicionAnteriorOrden = pos;
                    // Spinner entries are the uinames labels in order, so with distinct labels
                    // this resolves to sqlnames[pos].
                    String vStrBuscar = sqlnames[vArrStrOrdenPersonalizado.indexOf(vArrStrOrdenPersonalizado.get(pos))];

                    if(vStrSqlOrden.contains(vStrBuscar+" DESC")){
                        vStrSqlOrden = vStrSqlOrden.replace(", "+vStrBuscar+" DESC","");
                        vStrSqlOrden = vStrSqlOrden.replace(vStrBuscar+" DESC, ", "");
                    }else if(vStrSqlOrden.contains(vStrBuscar + " ASC")) {
                        vStrSqlOrden = vStrSqlOrden.replace(", " + vStrBuscar + " ASC", "");
                        vStrSqlOrden = vStrSqlOrden.replace(vStrBuscar + " ASC, ", "");
                    }

                    // The chosen column moves to the front in ascending order and the others keep
                    // their relative order; e.g. choosing index 2 on the default yields
                    // "pedcpcb.fechapedido ASC, pedcpcb.cdg ASC, pedcpcb.proveedo ASC,
                    // proveedo.descripcion ASC".
                    vStrSqlOrden = vStrBuscar + " ASC" +", "+ vStrSqlOrden;
                    // A moved column always starts ascending, so the icon is reset to A-Z.
                    BtnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);

                    if(vStrSqlOrden.indexOf(sqlnames[CODIGO]) > vStrSqlOrden.indexOf(sqlnames[DESCRIP_PROVEEDOR]))
                        vIntDescripcionMostrar = CODIGO;
                    else
                        vIntDescripcionMostrar = DESCRIP_PROVEEDOR;

                    rellenarRecyclerView();
                    utilPrefs.setRandomPref("SELPEDIDOCP_ORDEN", vStrSqlOrden);
                    UpdateLblOrden();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts at "Cualquiera", the first entry, so the initial selection callback is ignored.
        vIntPosicionAnteriorFiltro = 0;
        SpFiltro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The picked value goes into the first still-null field, checked as code, then
                // date, then supplier, then supplier description. A real value also sets the
                // label, shows the clear button and reloads the spinner; "Cualquiera" leaves the
                // field null and only reloads the list.
                if(pos != vIntPosicionAnteriorFiltro){
                    String vStrFiltro = vArrStrFiltro.get(pos);
                    vIntPosicionAnteriorFiltro = pos;

                    if(vStrCodigo == null) {
                        if(!vStrFiltro.equalsIgnoreCase("Cualquiera")){
                            vStrCodigo = vStrFiltro;

                            LblFiltro.setText(getResources().getString(R.string.codigo2));
                            BtnClear.setVisibility(View.VISIBLE);

                            rellenaArrSpinnerFiltro();
                            vIntPosicionAnteriorFiltro = 0;
                            // After reloading, the spinner goes back to position 0 with the
                            // remembered position already 0, so this selection is not handled as a
                            // pick.
                            SpFiltro.setSelection(vIntPosicionAnteriorFiltro);
                            rellenarRecyclerView();
                        }else{
                            vStrCodigo = null;
                            rellenarRecyclerView();
                        }
                    }else if(vStrFecha == null) {
                        if(!vStrFiltro.equalsIgnoreCase("Cualquiera")){
                            vStrFecha    = vStrFiltro;

                            LblFiltro.setText(getResources().getString(R.string.fechapedcp));
                            BtnClear.setVisibility(View.VISIBLE);

                            rellenaArrSpinnerFiltro();
                            vIntPosicionAnteriorFiltro = 0;
                            SpFiltro.setSelection(vIntPosicionAnteriorFiltro);
                            rellenarRecyclerView();
                        }else{
                            vStrFecha    = null;
                            rellenarRecyclerView();
                        }
                    }else if(vStrProveedor == null) {
                        if(!vStrFiltro.equalsIgnoreCase("Cualquiera")){
                            vStrProveedor   = vStrFiltro;

                            LblFiltro.setText(getResources().getString(R.string.proveedor2));
                            BtnClear.setVisibility(View.VISIBLE);

                            rellenaArrSpinnerFiltro();
                            vIntPosicionAnteriorFiltro = 0;
                            SpFiltro.setSelection(vIntPosicionAnteriorFiltro);
                            rellenarRecyclerView();
                        }else{
                            vStrProveedor = null;
                            rellenarRecyclerView();
                        }
                    }else if(vStrDescProveedor == null) {
                        if(!vStrFiltro.equalsIgnoreCase("Cualquiera")){
                            vStrDescProveedor = vStrFiltro;

                            LblFiltro.setText(getResources().getString(R.string.descripproveedor2));
                            BtnClear.setVisibility(View.VISIBLE);

                            rellenaArrSpinnerFiltro();
                            vIntPosicionAnteriorFiltro = 0;
                            SpFiltro.setSelection(vIntPosicionAnteriorFiltro);
                            rellenarRecyclerView();
                        }else{
                            vStrDescProveedor  = null;
                            rellenarRecyclerView();
                        }
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        BtnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text first fires onTextChanged, which requeries with no search
                // condition.
                TxtAutoSearch.setText("");
                // Moves to the next column whose filtros preference is true; with none enabled,
                // four steps bring it back to where it started, e.g. from 2 through 3, 0, 1 to 2.
                int vIntVueltas = 0;
                do {
                    vIntCampoSeleccionado++;
                    if(vIntCampoSeleccionado >= filtros.length) {
                        vIntCampoSeleccionado = 0; //Reseteamos el conteo e iniciamos por el principio (Codigo).
                    }
                } while(!utilPrefs.getRandomPref(filtros[vIntCampoSeleccionado], false) && ++vIntVueltas < filtros.length);

                BtnSwitch.setText(getResources().getString(R.string.buscapor)+" "+ uinames[vIntCampoSeleccionado].toUpperCase());
                // Only the code and supplier description columns change the display choice; the
                // other two leave it as it was.
                if(vIntCampoSeleccionado == CODIGO){
                    vIntDescripcionMostrar = CODIGO;
                }else if(vIntCampoSeleccionado == DESCRIP_PROVEEDOR){
                    vIntDescripcionMostrar = DESCRIP_PROVEEDOR;
                }
                rellenarRecyclerView();
            }
        });

        BtnPreferencias = findViewById(R.id.btnPreferencias);
        BtnPreferencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contexto, PreferenciasSelPedcp.class);
                // Request code 10 is matched in onActivityResult to rebuild this screen with the
                // new preferences.
                startActivityForResult(intent, 10);
            }
        });
        // The preferences button appears only when advanced menus are enabled.
        if(!utilPrefs.getbolPref(UtilidadesPreferencias.MOSTRAR_MENUS_AVANZADOS, false))
            BtnPreferencias.setVisibility(View.GONE);

        rellenarRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from the preferences screen, whatever its result code, restarts this activity
        // with the same QuienLlama so all settings are read again from scratch.
        if (requestCode == 10){
            Intent intent = new Intent(contexto, SelPedidoCompra.class);
            intent.putExtra("QuienLlama", QuienLlama);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the four display preferences and shows or hides the matching widgets; the filter
     * label, spinner and clear button always start hidden.
     */
    private void PrepararBusqueda(boolean bolCreando) {
        vBolDetalleOrden        = utilPrefs.getRandomPref("SELPEDIDOCP_DETALLE_ORDEN", false);
        vBolOrdenPersonalizado  = utilPrefs.getRandomPref("SELPEDIDOCP_ORDEN_PERSONALIZADO", false);
        vBolBusquedaMasiva      = utilPrefs.getRandomPref("SELPEDIDOCP_BUSQUEDA_MASIVA", false);
        vBolMuestraCabecera     = utilPrefs.getRandomPref("SELPEDIDOCP_MOSTRAR_TITULOS", false);

        BtnClear.setVisibility(View.GONE);
        LblFiltro.setVisibility(View.GONE);
        SpFiltro.setVisibility(View.GONE);

        if (vBolDetalleOrden) {
            // When called from onCreate the order text is not yet set, so UpdateLblOrden ends in
            // its catch and hides the label; the later call in onCreate, made after the order is
            // built, fills it.
            UpdateLblOrden();
            LblOrdenSQL.setVisibility(View.VISIBLE);
        } else {
            LblOrdenSQL.setVisibility(View.GONE);
        }

        if (vBolBusquedaMasiva) {
            BtnSwitch.setVisibility(View.GONE);
        } else {
            BtnSwitch.setVisibility(View.VISIBLE);
        }

        if(vBolOrdenPersonalizado){
            LblOrden.setVisibility(View.VISIBLE);
            SpOrden.setVisibility(View.VISIBLE);
            BtnOrdenAZ.setVisibility(View.VISIBLE);
        }else{
            LblOrden.setVisibility(View.GONE);
            SpOrden.setVisibility(View.GONE);
            BtnOrdenAZ.setVisibility(View.GONE);
        }

        if(vBolMuestraCabecera){
            LyCabecera.setVisibility(View.VISIBLE);
        }else{
            LyCabecera.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the ORDER BY text into readable form: "proveedo.descripcion DESC, pedcpcb.cdg ASC"
     * becomes "<label 1> Z-A, <label 0> A-Z". Any exception hides the label.
     */
    private void UpdateLblOrden() {
        String vStrTexto = "";

        if(vBolDetalleOrden){
            try{
                vStrTexto = vStrSqlOrden;
                for (int i = 0; i < uinames.length; i++) {
                    vStrTexto = vStrTexto.replace(sqlnames[i], uinames[i]);
                }
                // ASC is replaced before DESC, and the text "DESC" holds no "ASC", so each keyword
                // maps once.
                vStrTexto = vStrTexto.replace("ASC", "A-Z").replace("DESC", "Z-A");
                LblOrdenSQL.setText(getResources().getString(R.string.orden)+" "+vStrTexto);
                LblOrdenSQL.setVisibility(View.VISIBLE);
            }catch(Exception e){
                LblOrdenSQL.setVisibility(View.GONE);
            }
        }else{
            LblOrdenSQL.setVisibility(View.GONE);
        }
    }

    private void rellenarRecyclerView() {
        String vStrConsulta     = "";
        String vStrCondicion    = "";

        // Builds the search condition only for non-empty text. A column is skipped when its filter
        // field is already set.
        if (vStrTextoBusqueda != null && vStrTextoBusqueda.length() > 0) {
            vStrCondicion   += "(";
            boolean bolOR   =true;

            for (int i = 0; i < sqlnames.length; i++) {
                if( (!sqlnames[i].equalsIgnoreCase(sqlnames[CODIGO]) || vStrCodigo == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[FECHA_PEDIDO]) || vStrFecha == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[PROVEEDOR]) || vStrProveedor == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[DESCRIP_PROVEEDOR]) || vStrDescProveedor == null)) {

                    // In mass search every enabled column is OR-ed, each in parentheses; otherwise
                    // only vIntCampoSeleccionado is tested.
                    if (vBolBusquedaMasiva) {
                        if (utilPrefs.getRandomPref(filtros[i], false)) {
                            if (bolOR)
                                bolOR = false;
                            else
                                vStrCondicion += " OR ";

                            // SQLite's UPPER folds only ASCII, so ñ is mapped to Ñ on both sides
                            // to make it match regardless of case. Quotes are doubled, so the text
                            // O'B becomes '%O''B%'.
                            vStrCondicion += "(REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE REPLACE(UPPER('%" + vStrTextoBusqueda.replace("'", "''") + "%'),'ñ','Ñ'))";
                        }
                    } else if(i == vIntCampoSeleccionado){
                        vStrCondicion += "REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE REPLACE(UPPER('%" + vStrTextoBusqueda.replace("'", "''") + "%'),'ñ','Ñ')";
                    }
                }
            }
            // If no column contributed, only "(" is left, and it is dropped so no empty condition
            // reaches the query.
            if (vStrCondicion.equals("("))
                vStrCondicion = "";
            else
                vStrCondicion += ")";
        }

        vStrConsulta =  "SELECT " +sqlnames[CODIGO]+", " +sqlnames[FECHA_PEDIDO]+", " +sqlnames[PROVEEDOR]+", " +sqlnames[DESCRIP_PROVEEDOR]+" "+
                        "FROM pedcpcb "+
                        "LEFT JOIN proveedo ON pedcpcb.proveedo = proveedo.cdg "+
                        "WHERE pedcpcb.albaranado = 'N' ";

        if (!vStrCondicion.equalsIgnoreCase("")) {
            vStrConsulta += " AND " + vStrCondicion;
        }
        // vStrSqlOrden is appended as is, so it must remain a valid ORDER BY list of the selected
        // columns.
        vStrConsulta += " ORDER BY " + vStrSqlOrden + ";";
        SqlCursor(vStrConsulta);

        if(vArrPedidos != null){
            vArrPedidos.clear();
            vArrPedidos = null;
        }
        vArrPedidos = new ArrayList<>();

        // Every branch adds the same row, so every row of the cursor ends up in the list, in query
        // order.
        if(cursor.moveToFirst()){
            do {
                if(vStrCodigo == null)
                    vArrPedidos.add(new Pedcpcb(cursor));
                else if(vStrFecha == null)
                    vArrPedidos.add(new Pedcpcb(cursor));
                else if(vStrProveedor == null)
                    vArrPedidos.add(new Pedcpcb(cursor));
                else if(vStrDescProveedor == null)
                    vArrPedidos.add(new Pedcpcb(cursor));
                else
                    vArrPedidos.add(new Pedcpcb(cursor));
            }while(cursor.moveToNext());
        }

        // A fresh adapter is created on every refresh, so the list always shows the latest
        // vArrPedidos.
        adapter = new RVAdapterPedidoCP(contexto, vArrPedidos, interf);
        RvPedido.setAdapter(adapter);
    }

    /**
     * Loads the distinct values of the next unfiltered column, checked as code, then supplier
     * description, then supplier, then date, under the same search condition used for the list.
     */
    private void rellenaArrSpinnerFiltro() {
        String vStrConsulta = "";
        String vStrCondicion= "";

        if (vStrTextoBusqueda != null && vStrTextoBusqueda.length() > 0) {
            vStrCondicion += "(";
            boolean bolOR = true;

            for (int i = 0; i < sqlnames.length; i++) {
                if( (!sqlnames[i].equalsIgnoreCase(sqlnames[CODIGO]) || vStrCodigo == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[DESCRIP_PROVEEDOR]) || vStrDescProveedor == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[FECHA_PEDIDO]) || vStrFecha == null) &&
                    (!sqlnames[i].equalsIgnoreCase(sqlnames[PROVEEDOR]) || vStrProveedor == null)) {

                    if (vBolBusquedaMasiva) {
                        if (utilPrefs.getRandomPref(filtros[i], false)) {
                            if (bolOR)
                                bolOR = false;
                            else
                                vStrCondicion += " OR ";

                            vStrCondicion += "(REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE REPLACE(UPPER('%" + vStrTextoBusqueda.replace("'", "''") + "%'),'ñ','Ñ'))";
                        }
                    }else if(i == vIntCampoSeleccionado){
                        vStrCondicion += "REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE REPLACE(UPPER('%" + vStrTextoBusqueda.replace("'", "''") + "%'),'ñ','Ñ')";
                    }
                }
            }
            if (vStrCondicion.equals("("))
                vStrCondicion = "";
            else
                vStrCondicion += ")";
        }

        if(vStrCodigo == null)
            vStrConsulta+="SELECT DISTINCT "+sqlnames[CODIGO]+" ";
        else if(vStrDescProveedor == null)
            vStrConsulta+="SELECT DISTINCT "+sqlnames[DESCRIP_PROVEEDOR]+" ";
        else if(vStrProveedor == null)
            vStrConsulta+="SELECT DISTINCT "+sqlnames[PROVEEDOR]+" ";
        else if(vStrFecha == null)
            vStrConsulta+="SELECT DISTINCT "+sqlnames[FECHA_PEDIDO]+" ";
        else
            vStrConsulta+="SELECT DISTINCT "+sqlnames[CODIGO]+" ";

        vStrConsulta+="FROM pedcpcb ";
        vStrConsulta += " LEFT JOIN proveedo ON pedcpcb.proveedo = proveedo.cdg ";

        if (!vStrCondicion.equalsIgnoreCase(""))
            vStrConsulta += "WHERE " + vStrCondicion;

        vStrConsulta += " ORDER BY ";

        if(vStrCodigo == null)
            vStrConsulta+= sqlnames[CODIGO]+" ";
        else if(vStrDescProveedor == null)
            vStrConsulta+= sqlnames[DESCRIP_PROVEEDOR]+" ";
        else if(vStrProveedor == null)
            vStrConsulta+= sqlnames[PROVEEDOR]+" ";
        else if(vStrFecha == null)
            vStrConsulta+= sqlnames[FECHA_PEDIDO]+" ";
        else
            vStrConsulta+= sqlnames[CODIGO]+" ";

        SqlCursor(vStrConsulta);

        vArrStrFiltro.clear();
        // "Cualquiera" is always entry 0; the filter listener compares against this text to tell
        // "no filter" from a value.
        vArrStrFiltro.add("Cualquiera");

        // A single distinct value is taken as chosen without asking, and the method calls itself
        // to load the following column.
        if(cursor.getCount() == 1 && (vStrCodigo == null || vStrDescProveedor == null || vStrFecha == null)){
            cursor.moveToFirst();

            if(vStrCodigo == null){
                vStrCodigo = cursor.getString(0);
                LblFiltro.setText(getResources().getString(R.string.descripproveedor2));
                rellenaArrSpinnerFiltro();
            }else if(vStrDescProveedor == null){
                vStrDescProveedor = cursor.getString(0);
                LblFiltro.setText(getResources().getString(R.string.fechapedcp));
                rellenaArrSpinnerFiltro();

            }else if(vStrFecha  == null){
                vStrFecha = cursor.getString(0);
                LblFiltro.setText(getResources().getString(R.string.proveedor2));
                rellenaArrSpinnerFiltro();
            }
        }else{
            if(cursor.moveToFirst()){
                do{
                    // Null and blank values are left out of the spinner.
                    if(cursor.getString(0) != null && cursor.getString(0).trim().length() > 0)
                        vArrStrFiltro.add(cursor.getString(0));
                }while(cursor.moveToNext());
            }
        }
    }

    /**
     * Labels are added in sqlnames order, so a spinner position doubles as a sqlnames index.
     */
    private void rellenaArrSpinnerOrdenPersonalizado() {
        vArrStrOrdenPersonalizado.clear();
        for (int i = 0; i < uinames.length; i++) {
            vArrStrOrdenPersonalizado.add(uinames[i]);
        }
    }

    private void ActualizarImagenBtnOrden() {
        int inPosicionASC = vStrSqlOrden.indexOf("ASC");
        int inPosicionDESC= vStrSqlOrden.indexOf("DESC");

        if((inPosicionASC < inPosicionDESC && inPosicionASC > 0) || (inPosicionASC > 0 && inPosicionDESC < 0)){
            BtnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);
        }else if((inPosicionDESC < inPosicionASC && inPosicionDESC > 0) || (inPosicionDESC > 0 && inPosicionASC < 0)){
            BtnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_za);
        }
    }

    private void ActualizarSpOrden() {
        for (int i = 0; i < sqlnames.length; i++) {
            // Only a column that begins the ORDER BY text moves the spinner; otherwise the spinner
            // and remembered position stay as they were.
            if(vStrSqlOrden.indexOf(sqlnames[i]) == 0){
                vIntPosicionAnteriorOrden   = i;
                SpOrden.setSelection(vIntPosicionAnteriorOrden);
                return;
            }
        }
    }


    /**
     * Returns the sqlnames index for the column stored in confpocket.orden<numeroOrden> for this terminal.
     * The stored text is upper-cased and looked for as a substring of each label, then of each SQL
     * name, then of "Razón Social", which maps to DESCRIP_PROVEEDOR. The first hit wins.
     */
    public int getOrdenConfPocketBD(int numeroOrden) {
        Cursor vCur = null;
        String vStrSQL = "";
        // Starts at -1, meaning no column found.
        int vInRet = -1;
        try {
            vStrSQL = "SELECT orden" + String.valueOf(numeroOrden) + " FROM confpocket WHERE cdg = '" + utilPrefs.LeerTerminal() + "'";
            vCur = db.rawQuery(vStrSQL, null);
            if (vCur.moveToFirst()) {
                if (vCur.getString(0) != null) {
                    // Example: a stored "fecha" becomes "FECHA"; if no label contains it,
                    // "PEDCPCB.FECHAPEDIDO" does, giving FECHA_PEDIDO, index 2.
                    String s = vCur.getString(0).trim().toUpperCase();
                    boolean encontrado = false;
                    for (int i = 0; i < uinames.length; i ++) {
                        if (-1 != uinames[i].trim().toUpperCase().indexOf(s)) {
                            vInRet = i;
                            encontrado = true;
                            break;
                        }
                    }
                    if (!encontrado) {
                        for (int i = 0; i < sqlnames.length; i ++) {
                            if (-1 != sqlnames[i].trim().toUpperCase().indexOf(s)) {
                                vInRet = i;
                                encontrado = true;
                                break;
                            }
                        }
                    }
                    if (!encontrado) {
                        if (-1 != "Razón Social".toUpperCase().indexOf(s)) {
                            vInRet = DESCRIP_PROVEEDOR;
                            encontrado = true;
                        }
                    }
                    // An unrecognised value falls back to a fixed index for each numeroOrden. Any
                    // other numeroOrden, a missing row, a null value or an exception leaves the
                    // result at -1.
                    if (!encontrado) {
                        switch (numeroOrden) {
                            case 1:
                                vInRet = DESCRIP_PROVEEDOR;
                                break;
                            case 2:
                                vInRet = 8;
                                break;
                            case 3:
                                vInRet = 9;
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (vCur != null) {
                vCur.close();
            }
        }
        return vInRet;
    }

    /**
     * Stores the SQL name for index vinOrden in orden<numeroOrden> of this terminal's confpocket
     * row. Any exception, including one from an index outside sqlnames, is swallowed and nothing
     * is written.
     */
    public void setOrdenConfPocketBD(int numeroOrden, int vinOrden) {
        try {
            String valor = sqlnames[vinOrden];
            ContentValues camposPedcl = new ContentValues();
            camposPedcl.put("orden" + String.valueOf(numeroOrden), valor);
            // The update targets the row whose cdg is this terminal's code; with no such row
            // nothing changes.
            db.update("confpocket", camposPedcl, "cdg=?", new String[] {String.valueOf(utilPrefs.LeerTerminal())});
        } catch (Exception e) {

        }
    }

    /**
     * Replaces the shared cursor and hands it to the activity to manage with its own lifecycle;
     * earlier cursors stay managed.
     */
    private void SqlCursor(String consulta){
        cursor = db.rawQuery(consulta, null);
        startManagingCursor(cursor);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke requeries the list; the filter spinner is not reloaded here.
        vStrTextoBusqueda = s.toString();
        rellenarRecyclerView();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClickEnviados(int inPosicion) {
    }

    @Override
    public void onItemClickSinEnviar(int inPosicion) {
    }

    /**
     * Opens ComprasNuevo with the tapped row's code under PEDIDO and a SELPEDIDOCOMPRA marker
     * under ACTIVIDAD, then finishes so Back does not return to this list.
     */
    @Override
    public void onItemClick(int inPosicion) {
        Intent intent = new Intent(contexto, ComprasNuevo.class);
        intent.putExtra("ACTIVIDAD", "SELPEDIDOCOMPRA");
        intent.putExtra("PEDIDO", vArrPedidos.get(inPosicion).getCdg());
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onItemLongClickEnviados(int inPosicion) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int inPosicion) {
        return false;
    }

    @Override
    public boolean onItemLongClick(int inPosicion) {
        // Stores the pressed row's code and registers the list for a context menu; returning false
        // leaves the event unconsumed.
        pedidoSeleccionado = vArrPedidos.get(inPosicion).getCdg();
        registerForContextMenu(RvPedido);
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back simply closes the screen without returning a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
