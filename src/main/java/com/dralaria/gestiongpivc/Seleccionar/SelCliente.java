/*
 * Shows the client list from the local SQLite database and lets the user search it, narrow it by
 * province, then town, then address, and change its sort order; tapping a row opens another screen
 * chosen by the "QuienLlama" extra. Every change to the search text, location filters or order
 * ends in rellenarRecyclerView, which rebuilds the whole SQL query, replaces vArrClientes and sets
 * a new adapter. rellenaArrSpinnerFiltroUbicacion fills the location spinner with the distinct
 * values of the next level down, using the same search conditions. The ORDER BY clause lives in
 * vStrSqlOrden and is saved in the SELCLIENTE_ORDEN preference after each change. Display and
 * search options are read from preferences in PrepararBusqueda, and returning from the preferences
 * screen restarts the activity so they are read again.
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
import com.dralaria.gestiongpivc.Adapter.RVAdapterCliente;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.Objetos.ClienteData;
import com.dralaria.gestiongpivc.PREFS.PreferenciasSelCliente;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVencimientos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVentas;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

/**
 * Implements TextWatcher so that each edit of the search box runs the query again, and RVInterface
 * so the adapter can report row clicks back to this activity.
 */
public class SelCliente extends AppCompatActivity implements TextWatcher, RVInterface {

    private Context contexto;
    private UtilidadesPreferencias utilPrefs;

    private TextView lblTitulo;

    /**
     * Shows the ORDER BY clause translated into UI labels; UpdateLblOrden keeps it visible only
     * while the detail-order preference is on.
     */
    private TextView lblOrdenSQL;
    private TextView lblFiltro;
    private TextView lblOrden;
    private ImageButton btnClear;
    private ImageButton btnOrdenAZ;
    private Button btnSwitch;
    private Spinner spFiltro;
    private Spinner spOrden;
    private FloatingActionButton btnPreferencias;

    private LinearLayout lyCabecera;
    private TextView txtCdgCabecera;
    private TextView txtDescripcionCabecera;
    private TextView txtAliasCabecera;
    private TextView txtPoblacion;
    private TextView txtProvincia;

    private RecyclerView rvCliente;
    private RVAdapterCliente adapter;
    /**
     * Holds this activity as the click callback, passed to each new RVAdapterCliente built in
     * rellenarRecyclerView.
     */
    private RVInterface interf;

    private AutoCompleteTextView txtSearch;

    /**
     * Rows from the last list query. onItemClick and onItemLongClick index into it by adapter
     * position, so it must be the same list the current adapter was built from.
     */
    private ArrayList<ClienteData> vArrClientes;
    /**
     * Current search text; null or empty adds no text condition to either query.
     */
    private String vStrTextoBusqueda;
    /**
     * Drill-down location filters, filled in order: province first, then town, then address. Null
     * means that level is not chosen, and a level is only set once the level above it is non-null.
     */
    private String vStrProvincia;
    private String vStrPoblacion;
    private String vStrDireccion;

    /**
     * Backs the spFiltro adapter and is refilled in place by rellenaArrSpinnerFiltroUbicacion;
     * entry 0 is always "Cualquiera".
     */
    private ArrayList<String> vArrStrFiltroUbicacion;
    /**
     * Last spinner position already handled; the listener ignores a selection equal to it, which
     * also swallows the callback from the programmatic setSelection(0) after a level change.
     */
    private int vIntPosicionAnteriorFiltro;

    /**
     * Labels for the order spinner, copied from uinames in the same order, so a spinner position
     * equals a column index.
     */
    private ArrayList<String> vArrStrOrdenPersonalizado;
    /**
     * Last order position handled; ActualizarSpOrden sets it together with setSelection so that
     * the listener ignores the resulting callback.
     */
    private int vIntPosicionAnteriorOrden;

    /**
     * Column indexes shared by sqlnames, filtros and uinames. RUTA (8) and POSICION (9) are past
     * the end of those arrays and appear only as return values of getOrdenConfPocketBD.
     */
    public static final int CODIGO = 0;
    public static final int NOMBRE_FISCAL = 1;
    public static final int NOMBRE_COMERCIAL = 2;
    public static final int ALIAS = 3;
    public static final int DIRECCION = 4;
    public static final int POBLACION = 5;
    public static final int CODIGO_POSTAL = 6;
    public static final int PROVINCIA = 7;
    public static final int RUTA = 8;
    public static final int POSICION = 9;

    /**
     * Index of the single column searched when mass search is off; btnSwitch moves it along the
     * enabled filters.
     */
    private int vIntCampoSeleccionado;

    /**
     * SQL column expressions in the index order of the constants above; the province name comes
     * from the joined provinci table. They are used in SELECT, WHERE and ORDER BY and are also
     * found by text inside vStrSqlOrden.
     */
    public static final String[] sqlnames = {
            "cliente.cdg",
            "cliente.descripcion",
            "cliente.titular",
            "cliente.alias",
            "cliente.direccion",
            "cliente.poblacion",
            "cliente.codpostal",
            "provinci.descripcion"
    };

    /**
     * Preference keys, one per column at the same index; each boolean enables that column for text
     * search.
     */
    public static final String[] filtros = {
            "SELCLIENTE_FILTRO_CODIGO",
            "SELCLIENTE_FILTRO_NOMBRE_FISCAL",
            "SELCLIENTE_FILTRO_NOMBRE_COMERCIAL",
            "SELCLIENTE_FILTRO_ALIAS",
            "SELCLIENTE_FILTRO_DIRECCION",
            "SELCLIENTE_FILTRO_POBLACION",
            "SELCLIENTE_FILTRO_CODIGO_POSTAL",
            "SELCLIENTE_FILTRO_PROVINCIA"
    };

    /**
     * UI labels for the columns at the same index. They are loaded from resources in onCreate and
     * must be filled before getOrdenConfPocketBD, UpdateLblOrden or any spinner setup reads them.
     */
    public static String[] uinames;
    /**
     * Comma-separated ORDER BY clause naming every column with ASC or DESC; the first entry is the
     * primary sort and drives the order spinner, the A-Z button and the description column.
     */
    private String vStrSqlOrden;

    /**
     * Caller tag from the intent. "ConsultasVto" changes the list query, "Pedidos" changes the
     * location query, and onItemClick uses it to choose the next screen.
     */
    private String QuienLlama;
    private UtilidadesBBDD utilBBDD; //Administrador BBDD
    private SQLiteDatabase db; //"modificador" BBDD

    private String clienteSeleccionado;
    /**
     * Result of the last SqlCursor call; each query replaces it and the caller reads it straight
     * away.
     */
    private Cursor cursor;
    private Utilidades util;
    private View layout;

    private int vIntDescripcionMostrar; //verifica que orden hay para decidir que descripcion mostrar nombre fiscal(1) o nombre comercial(2)

    /**
     * Display and search options loaded from preferences by PrepararBusqueda.
     */
    private boolean vBolFiltrarUbicacion;
    private boolean vBolDetalleOrden;
    private boolean vBolOrdenPersonalizado;
    private boolean vBolBusquedaMasiva;
    private boolean vBolMuestraCabecera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selec_cliente);

        contexto = this;
        interf = this;
        layout = getLayoutInflater().inflate(R.layout.toast,
                (ViewGroup) findViewById(R.id.lytLayout));

        // The activity needs an extras bundle holding "QuienLlama"; the later string comparisons
        // on it depend on it being present.
        QuienLlama = getIntent().getExtras().getString("QuienLlama");

        vStrTextoBusqueda = "";
        util = new Utilidades(contexto);

        //Base de datos (Conexion)
        utilPrefs = new UtilidadesPreferencias(contexto);
        // Database name and version come from preferences, so this opens whichever database the
        // app is configured for.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        // Labels are filled here, before the order clause is derived and the spinners are built,
        // because those steps index into this array.
        uinames = new String[]{ //NOMBRES PARA LA UI
                getResources().getString(R.string.codigo),
                getResources().getString(R.string.nombrefiscal),
                getResources().getString(R.string.nombrecomercial),
                getResources().getString(R.string.alias),
                getResources().getString(R.string.direccion),
                getResources().getString(R.string.poblacion),
                getResources().getString(R.string.codpostal),
                getResources().getString(R.string.provincia)
        };

        lblTitulo = (TextView)findViewById(R.id.lblTitulo);

        txtCdgCabecera = (TextView)findViewById(R.id.TxtCdgCabecera);
        txtDescripcionCabecera = (TextView)findViewById(R.id.TxtDescripcionCabecera);
        txtAliasCabecera = (TextView)findViewById(R.id.TxtAliasCabecera);
        txtPoblacion = (TextView)findViewById(R.id.TxtDir1Cabecera);
        txtProvincia = (TextView)findViewById(R.id.TxtDir2Cabecera);

        lblOrdenSQL = (TextView)findViewById(R.id.lblOrdenSQL);
        lblFiltro = (TextView)findViewById(R.id.lblFiltar);
        lblOrden = (TextView)findViewById(R.id.lblOrden);
        btnClear = (ImageButton)findViewById(R.id.BtnReiniciarFiltro);
        btnOrdenAZ = (ImageButton)findViewById(R.id.BtnOrden);
        btnSwitch = (Button)findViewById(R.id.BtnMostrarPor);
        spFiltro = (Spinner)findViewById(R.id.SpFiltrar);
        spOrden = (Spinner)findViewById(R.id.SpOrden);

        lyCabecera = (LinearLayout)findViewById(R.id.linCabecera);

        rvCliente = (RecyclerView)findViewById(R.id.RvCliente);
        rvCliente.setLayoutManager(new LinearLayoutManager(contexto));

        txtSearch = (AutoCompleteTextView)findViewById(R.id.TxtBusquedaCliente);
        // Passing true keeps the location filters and only loads the flags and sets visibility;
        // vBolOrdenPersonalizado must be read here before the order logic below checks it.
        PrepararBusqueda(true);

        vStrProvincia = null;
        vStrPoblacion = null;
        vStrDireccion = null;
        vArrStrFiltroUbicacion = new ArrayList<>();
        // With no filters chosen this lists provinces; if only one exists,
        // rellenaArrSpinnerFiltroUbicacion selects it by itself and goes down a level.
        rellenaArrSpinnerFiltroUbicacion();
        ArrayAdapter adapterFiltro = new ArrayAdapter(contexto, R.layout.spinnerazul,vArrStrFiltroUbicacion);
        adapterFiltro.setDropDownViewResource(R.layout.spinner_dropdown);
        spFiltro.setAdapter(adapterFiltro);

        vArrStrOrdenPersonalizado = new ArrayList<>();
        rellenaArrSpinnerOrdenPersonalizado();
        ArrayAdapter adapterOrden = new ArrayAdapter(contexto, R.layout.spinnerazul,vArrStrOrdenPersonalizado);
        adapterOrden.setDropDownViewResource(R.layout.spinner_dropdown);
        spOrden.setAdapter(adapterOrden);

        // The default clause is used only when no order has been saved yet: fiscal name first,
        // code last, all ascending.
        vStrSqlOrden = utilPrefs.getRandomPref("SELCLIENTE_ORDEN",
                sqlnames[NOMBRE_FISCAL] +" ASC, " +
                sqlnames[NOMBRE_COMERCIAL] + " ASC, " +
                sqlnames[ALIAS] + " ASC, " +
                sqlnames[PROVINCIA] + " ASC, " +
                sqlnames[POBLACION] + " ASC, " +
                sqlnames[CODIGO_POSTAL] + " ASC, " +
                sqlnames[DIRECCION] + " ASC, " +
                sqlnames[CODIGO] + " ASC"
        );

        // When custom ordering is off, the primary column comes from the terminal's confpocket row
        // (orden1) instead of the saved choice.
        if(!vBolOrdenPersonalizado){
            int numero = getOrdenConfPocketBD(NOMBRE_FISCAL);
            // getOrdenConfPocketBD returns -1 when nothing is read and may return RUTA or
            // POSICION, neither of which has a SQL column here; both cases fall back to the fiscal
            // name.
            if(numero < 0 || numero >= sqlnames.length){
                numero = NOMBRE_FISCAL;
            }
            String strSql = sqlnames[numero];
            String strSqlOrden = vStrSqlOrden;

            // Removes the chosen column from wherever it sits and puts it in front as ASC.
            // Example: with the default clause and numero = 2, ", cliente.titular ASC" is removed
            // and the result starts "cliente.titular ASC, cliente.descripcion ASC, ...". The two
            // replace forms cover an entry preceded by a comma and the first entry, which is
            // followed by one.
            if(strSqlOrden.contains(strSql + " DESC")){
                strSqlOrden = strSqlOrden.replace(", " + strSql + " DESC","");
                strSqlOrden = strSqlOrden.replace(strSql + " DESC, ","");
            }else{
                if(strSqlOrden.contains(strSql + " ASC")){
                    strSqlOrden = strSqlOrden.replace(", " + strSql + " ASC","");
                    strSqlOrden = strSqlOrden.replace(strSql + " ASC, ","");
                }
            }
            strSqlOrden = strSql + " ASC, " + strSqlOrden;
            vStrSqlOrden = strSqlOrden;
        }

        // Saves the clause, which may have been reordered.
        utilPrefs.setRandomPref("SELCLIENTE_ORDEN",vStrSqlOrden);

        UpdateLblOrden();
        // The name column that appears first in the clause decides which description the rows
        // show. Example: "cliente.titular ASC, cliente.descripcion ASC" gives posicion1 >
        // posicion2, so the commercial name is shown.
        int posicion1 = vStrSqlOrden.indexOf(sqlnames[NOMBRE_FISCAL]);
        int posicion2 = vStrSqlOrden.indexOf(sqlnames[NOMBRE_COMERCIAL]);
        if(posicion1 > posicion2){
            vIntDescripcionMostrar = NOMBRE_COMERCIAL; //nombrecomercial
        }else{
            vIntDescripcionMostrar = NOMBRE_FISCAL; //nombrefiscal
        }

        // The loop starts at index 1 and walks the filtros array cyclically to the first enabled
        // search field. If no filter preference is true, it stops back at index 0.
        vIntCampoSeleccionado = 0;
        int vueltas = 0;
        do{vIntCampoSeleccionado++;
            if(vIntCampoSeleccionado >= filtros.length){
                vIntCampoSeleccionado = 0;
            }
        }while(!utilPrefs.getRandomPref(filtros[vIntCampoSeleccionado],false) && ++vueltas < filtros.length);

        // The button label names the column currently searched in single-field mode.
        btnSwitch.setText(getResources().getString(R.string.buscapor) + " " + uinames[vIntCampoSeleccionado].toUpperCase());

        txtSearch.addTextChangedListener(this);
        //----------------------- btn Clear
        btnClear.setVisibility(View.GONE);
        // Clears all three location filters and puts the spinner back at province level.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClear.setVisibility(View.GONE);

                vStrProvincia = null;
                vStrPoblacion = null;
                vStrDireccion = null;
                // Also resets the title, which may still name a province or town.
                ActualizarSpOrden();

                lblFiltro.setText(getResources().getString(R.string.provincia2));
                rellenaArrSpinnerFiltroUbicacion();
                // Set to 0 before setSelection so that the listener treats the callback as already
                // handled.
                vIntPosicionAnteriorFiltro = 0;
                spFiltro.setSelection(0);
                rellenarRecyclerView();
            }
        });
        //----------------------- btn Orden
        ActualizarImagenBtnOrden();
        // Flips only the first ASC or DESC keyword in the clause. Every entry carries one, so this
        // is the direction of the primary column. Example: "cliente.descripcion ASC,
        // cliente.titular ASC" becomes "cliente.descripcion DESC, cliente.titular ASC". On the
        // next click DESC comes before the first remaining ASC, so the second branch turns it back
        // to ASC.
        btnOrdenAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos1 = vStrSqlOrden.indexOf("ASC");
                int pos2 = vStrSqlOrden.indexOf("DESC");
                if((pos1 < pos2 && pos1 > 0) || (pos1 > 0 && pos2 < 0)){//A-Z
                    vStrSqlOrden = vStrSqlOrden.substring(0,pos1) + "DESC" + vStrSqlOrden.substring(pos1+3,vStrSqlOrden.length());
                    btnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_za);
                }else{
                    if((pos1 > pos2 && pos2 > 0) || (pos2 > 0 && pos1 < 0)){//Z-A
                        vStrSqlOrden = vStrSqlOrden.substring(0,pos2) + "ASC" + vStrSqlOrden.substring(pos2+4,vStrSqlOrden.length());
                        btnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);
                    }
                }
                rellenarRecyclerView();
                // Saves the new direction and refreshes the label, so it still applies after a
                // restart.
                utilPrefs.setRandomPref("SELCLIENTE_ORDEN",vStrSqlOrden);
                UpdateLblOrden();
            }
        });
        //----------------------- sp Orden
        ActualizarSpOrden(); //posision del spOrder dependiendo del vStrSqlOrden
        // Moves the picked column to the front of the clause as ASC, in the same way onCreate does
        // with the confpocket column, then requeries and saves.
        spOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {//crea el nuevo vStrSqlOrden
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // Skips a selection that was already handled, including the one fired by
                // setSelection in ActualizarSpOrden.
                if(vIntPosicionAnteriorOrden != position){
                    vIntPosicionAnteriorOrden = position;
                    String ITEM = vArrStrOrdenPersonalizado.get(position);
                    // indexOf on the label gives the column index, because
                    // vArrStrOrdenPersonalizado mirrors uinames.
                    String strSql = sqlnames[vArrStrOrdenPersonalizado.indexOf(ITEM)];

                    lblTitulo.setText(getResources().getString(R.string.clientesorden) + " " + uinames[vArrStrOrdenPersonalizado.indexOf(ITEM)]);
                    if(vStrSqlOrden.contains(strSql + " DESC")){
                        vStrSqlOrden = vStrSqlOrden.replace(", " + strSql + " DESC","");
                        vStrSqlOrden = vStrSqlOrden.replace(strSql + " DESC, ","");
                    }else{
                        if(vStrSqlOrden.contains(strSql + " ASC")){
                            vStrSqlOrden = vStrSqlOrden.replace(", " + strSql + " ASC","");
                            vStrSqlOrden = vStrSqlOrden.replace(strSql + " ASC, ","");
                        }
                    }
                    vStrSqlOrden = strSql + " ASC, " + vStrSqlOrden;

                    // The primary column is now ascending, so the icon is forced to A-Z.
                    btnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);
                    int posicion1 = vStrSqlOrden.indexOf(sqlnames[NOMBRE_FISCAL]);
                    int posicion2 = vStrSqlOrden.indexOf(sqlnames[NOMBRE_COMERCIAL]);
                    if(posicion1 > posicion2){
                        vIntDescripcionMostrar = NOMBRE_COMERCIAL; //nombrecomercial
                    }else{
                        vIntDescripcionMostrar = NOMBRE_FISCAL; //nombrefiscal
                    }

                    rellenarRecyclerView();

                    utilPrefs.setRandomPref("SELCLIENTE_ORDEN",vStrSqlOrden);
                    UpdateLblOrden();
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        //----------------------- sp Filtro
        vIntPosicionAnteriorFiltro = 0;
        // Each real choice at province or town level fixes that level, refills the spinner with
        // the next level's values and resets it to 0. At address level a choice only sets or
        // clears vStrDireccion, so the spinner keeps listing addresses.
        spFiltro.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if(position != vIntPosicionAnteriorFiltro){
                    String Filtro = vArrStrFiltroUbicacion.get(position);

                    vIntPosicionAnteriorFiltro = position;

                    if(vStrProvincia == null){
                        // Choosing "Cualquiera" at the current level leaves that level unset and
                        // only requeries the list.
                        if(!Filtro.equalsIgnoreCase("Cualquiera")){
                            vStrProvincia = Filtro;

                            lblTitulo.setText(getResources().getString(R.string.clientesen) + " " + vStrProvincia);
                            lblFiltro.setText(getResources().getString(R.string.poblacio2));
                            btnClear.setVisibility(View.VISIBLE);

                            // Refill must come after vStrProvincia is set so that the query lists
                            // towns inside the chosen province.
                            rellenaArrSpinnerFiltroUbicacion();
                            vIntPosicionAnteriorFiltro = 0;
                            spFiltro.setSelection(0);
                            rellenarRecyclerView();
                        }else{
                            vStrProvincia = null;

                            rellenarRecyclerView();
                        }
                    }else{
                        if(vStrPoblacion == null){
                            if(!Filtro.equalsIgnoreCase("Cualquiera")){
                                vStrPoblacion = Filtro;

                                lblTitulo.setText(getResources().getString(R.string.clientesen) + " " + vStrPoblacion + " - " + vStrProvincia);
                                lblFiltro.setText(getResources().getString(R.string.direccion2));
                                btnClear.setVisibility(View.VISIBLE);

                                // Same step one level down: the spinner now lists addresses within
                                // the chosen town and province.
                                rellenaArrSpinnerFiltroUbicacion();
                                vIntPosicionAnteriorFiltro = 0;
                                spFiltro.setSelection(0);
                                rellenarRecyclerView();
                            }else{
                                vStrPoblacion = null;

                                rellenarRecyclerView();
                            }
                        }else{
                            // Address level: the spinner stays on addresses, so any entry can be
                            // picked in turn, or "Cualquiera" to drop the address filter.
                            if(vStrDireccion == null){
                                if(!Filtro.equalsIgnoreCase("Cualquiera")){
                                    vStrDireccion = Filtro;

                                    rellenarRecyclerView();
                                }else{
                                    vStrDireccion = null;

                                    rellenarRecyclerView();
                                }
                            }else{
                                if(vStrDireccion != null){
                                    if(!Filtro.equalsIgnoreCase("Cualquiera")){
                                        vStrDireccion = Filtro;

                                        rellenarRecyclerView();
                                    }else{
                                        vStrDireccion = null;

                                        rellenarRecyclerView();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        //----------------------- btn Filtrar
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            // Switches single-field search to the next column whose filtros preference is enabled
            // and requeries with the same text.
            @Override
            public void onClick(View v) {
                // The loop moves to the next enabled search field, wrapping to 0. It needs at
                // least one enabled filter, otherwise it stops after one full turn.
                int vueltas = 0;
                do{vIntCampoSeleccionado++;
                    if(vIntCampoSeleccionado >= filtros.length){
                        vIntCampoSeleccionado = 0;
                    }
                }while(!utilPrefs.getRandomPref(filtros[vIntCampoSeleccionado],false) && ++vueltas < filtros.length);

                btnSwitch.setText(getResources().getString(R.string.buscapor) + " " + uinames[vIntCampoSeleccionado].toUpperCase());
                // Picking a name column as search field also shows that name in the rows; other
                // columns leave the shown description unchanged.
                if(vIntCampoSeleccionado == NOMBRE_COMERCIAL){
                    vIntDescripcionMostrar = NOMBRE_COMERCIAL;
                }else{
                    if(vIntCampoSeleccionado == NOMBRE_FISCAL){
                        vIntDescripcionMostrar = NOMBRE_FISCAL;
                    }
                }

                rellenarRecyclerView();
            }
        });

        //----------------------- btn Preferencias
        btnPreferencias = (FloatingActionButton) findViewById(R.id.btnPreferencias);
        // Opens the preferences screen with request code 10, which onActivityResult handles.
        btnPreferencias.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(contexto, PreferenciasSelCliente.class);
                startActivityForResult(intent,10);
            }
        });
        // The preferences button appears only when advanced menus are enabled.
        if(!utilPrefs.getbolPref(UtilidadesPreferencias.MOSTRAR_MENUS_AVANZADOS,false)) {
            btnPreferencias.setVisibility(View.GONE);
        }


        // First list load, after the order, search column and filters are all set.
        rellenarRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Whatever the result code, the activity restarts itself with the same caller tag so that
        // onCreate reads every changed preference again; finish drops the old instance.
        if(requestCode == 10){
            Intent intento = new Intent(contexto, SelCliente.class);
            intento.putExtra("QuienLlama", QuienLlama);
            startActivity(intento);
            finish();
        }
    }

    /**
     * Loads the five option flags and shows or hides the related views. bolFiltrosUnicos = true
     * keeps the current location filters; false clears them and, when location filtering is on,
     * resets the spinner to province level.
     */
    private void PrepararBusqueda(boolean bolFiltrosUnicos) {
        vBolFiltrarUbicacion = utilPrefs.getRandomPref("SELCLIENTE_FILTRAR_DIR",false);
        vBolDetalleOrden = utilPrefs.getRandomPref("SELCLIENTE_DETALLE_ORDEN",false);
        vBolOrdenPersonalizado = utilPrefs.getRandomPref("SELCLIENTE_ORDEN_PERSONALIZADO",false);
        vBolBusquedaMasiva = utilPrefs.getRandomPref("SELCLIENTE_BUSQUEDA_MASIVA",false);
        vBolMuestraCabecera = utilPrefs.getRandomPref("SELCLIENTE_MOSTRAR_TITULOS",false);

        if(!bolFiltrosUnicos){
            vStrProvincia = null;
            vStrPoblacion = null;
            vStrDireccion = null;
        }

        if(vBolFiltrarUbicacion){
            btnClear.setVisibility(View.GONE);
            lblFiltro.setVisibility(View.VISIBLE);
            spFiltro.setVisibility(View.VISIBLE);

            if(!bolFiltrosUnicos){
                lblFiltro.setText(getResources().getString(R.string.provincia2));
                rellenaArrSpinnerFiltroUbicacion();
                vIntPosicionAnteriorFiltro = 0;
                spFiltro.setSelection(0);
            }
        }else{
            btnClear.setVisibility(View.GONE);
            lblFiltro.setVisibility(View.GONE);
            spFiltro.setVisibility(View.GONE);
        }

        if(vBolDetalleOrden){
            UpdateLblOrden();
            lblOrdenSQL.setVisibility(View.VISIBLE);
        }else{
            lblOrdenSQL.setVisibility(View.GONE);
        }

        if(vBolBusquedaMasiva){
            btnSwitch.setVisibility(View.GONE);
        }else{
            btnSwitch.setVisibility(View.VISIBLE);
        }

        if(vBolOrdenPersonalizado){
            lblOrden.setVisibility(View.VISIBLE);
            spOrden.setVisibility(View.VISIBLE);
            btnOrdenAZ.setVisibility(View.VISIBLE);
        }else{
            lblOrden.setVisibility(View.GONE);
            spOrden.setVisibility(View.GONE);
            btnOrdenAZ.setVisibility(View.GONE);
        }

        if(vBolMuestraCabecera){
            lyCabecera.setVisibility(View.VISIBLE);
            txtCdgCabecera.setVisibility(View.VISIBLE);
            txtDescripcionCabecera.setVisibility(View.VISIBLE);
            txtAliasCabecera.setVisibility(View.VISIBLE);
            txtPoblacion.setVisibility(View.VISIBLE);
            txtProvincia.setVisibility(View.VISIBLE);
        }else{
            lyCabecera.setVisibility(View.GONE);
            txtCdgCabecera.setVisibility(View.GONE);
            txtDescripcionCabecera.setVisibility(View.GONE);
            txtAliasCabecera.setVisibility(View.GONE);
            txtPoblacion.setVisibility(View.GONE);
            txtProvincia.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the clause into readable text by swapping each column expression for its label and
     * ASC/DESC for A-Z/Z-A. Example: "cliente.titular ASC, cliente.descripcion DESC" shows as the
     * commercial-name label A-Z, then the fiscal-name label Z-A. Any exception hides the label.
     */
    private void UpdateLblOrden() {

        if(vBolDetalleOrden){
            try{
                String strOrden = vStrSqlOrden;

                for(int i = 0 ; i<uinames.length ; i++ ){
                    strOrden = strOrden.replace(sqlnames[i],uinames[i]);
                }
                strOrden = strOrden.replace("ASC","A-Z");
                strOrden = strOrden.replace("DESC","Z-A");

                lblOrdenSQL.setText(getResources().getString(R.string.orden) + " " + strOrden);
                lblOrdenSQL.setVisibility(View.VISIBLE);

            }catch(Exception e){
                lblOrdenSQL.setVisibility(View.GONE);
            }
        }else{
            lblOrdenSQL.setVisibility(View.GONE);
        }
    }

    // Duplica las comillas simples para poder usar el valor dentro de un literal SQL
    private static String escaparSql(String valor){
        // Example: O'Neil becomes O''Neil, so the quote stays inside the SQL string literal.
        return valor.replace("'", "''");
    }

    /**
     * Rebuilds the list: a text condition from the search box, equality conditions for each chosen
     * location, the caller-specific join, then the saved ORDER BY. It then replaces vArrClientes
     * and the adapter.
     */
    private void rellenarRecyclerView(){
        String Where = "";

        if(vStrTextoBusqueda != null && vStrTextoBusqueda.length() > 0){

            boolean primerCampo = true;
            Where += "";
            Where += "(";
            for(int i = 0; i<sqlnames.length ; i++){

                // Columns already fixed by a location filter are left out of the text search,
                // because the equality condition below already restricts them.
                if(sqlnames[i].equalsIgnoreCase(sqlnames[PROVINCIA]) && vStrProvincia != null){
                    continue;
                }else{
                    if(sqlnames[i].equalsIgnoreCase(sqlnames[POBLACION]) && vStrPoblacion != null){
                        continue;
                    }else{
                        if(sqlnames[i].equalsIgnoreCase(sqlnames[DIRECCION]) && vStrDireccion != null){
                            continue;
                        }
                    }
                }

                // Mass search ORs every column whose filtros preference is on. Example: text "ana"
                // with code and alias enabled gives "((code LIKE '%ANA%') OR (alias LIKE
                // '%ANA%'))" with the REPLACE/UPPER wrappers. SQLite's built-in UPPER changes only
                // ASCII letters, so ñ is mapped to Ñ on both sides to make it match either case.
                if(vBolBusquedaMasiva){
                    if(utilPrefs.getRandomPref(filtros[i],false)){
                        if(primerCampo){
                            primerCampo = false;
                        }else{
                            Where += " OR ";
                        }

                        Where += "(REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE " + "REPLACE(UPPER('%" + escaparSql(vStrTextoBusqueda) + "%'),'ñ','Ñ')" + ")";
                    }
                }else{

                    // In single-field mode only the column at vIntCampoSeleccionado is matched. If
                    // that column is skipped above, no text condition is added.
                    if(i == vIntCampoSeleccionado ) {
                        Where += "REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE " + "REPLACE(UPPER('%" + escaparSql(vStrTextoBusqueda) + "%'),'ñ','Ñ')";
                    }

                }
            }
            // When no column was added only "(" remains; dropping it avoids sending empty
            // parentheses to SQL.
            if(Where.equals("(")){
                Where = "";
            }else{
                Where += ")";
            }
        }

        // Location filters are ANDed after the text condition, or start the clause when there is
        // no text.
        if(vStrProvincia != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[PROVINCIA] + " = " + "'" + escaparSql(vStrProvincia) + "'";
        }

        if(vStrPoblacion != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[POBLACION] + " = " + "'" + escaparSql(vStrPoblacion) + "'";
        }

        if(vStrDireccion != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[DIRECCION] + " = " + "'" + escaparSql(vStrDireccion) + "'";
        }

        String sql = "";
        // For the due-date caller the inner join keeps only clients with rows in vtos; DISTINCT
        // collapses the repeated rows a client with several entries would produce.
        if(QuienLlama.equals("ConsultasVto")){
            sql +=  "SELECT " + "DISTINCT ";
        }else{
            sql +=  "SELECT ";
        }

        sql +=  sqlnames[CODIGO] + ", " +
                sqlnames[NOMBRE_FISCAL] + ", " +
                sqlnames[NOMBRE_COMERCIAL] + ", " +
                sqlnames[ALIAS] + ", " +
                sqlnames[DIRECCION] + ", " +
                sqlnames[POBLACION] + ", " +
                sqlnames[CODIGO_POSTAL] + ", " +
                sqlnames[PROVINCIA] + " " ;
        sql += "FROM cliente ";
                if(QuienLlama.equals("ConsultasVto")){
                    sql += "INNER join vtos on cliente.cdg = vtos.cliente ";
                }

        // LEFT JOIN keeps clients whose province code has no provinci row; their province column
        // is then null.
        sql += "LEFT JOIN provinci ON provinci.cdg = cliente.provinci ";

        if(!Where.equalsIgnoreCase("")){
            sql += "WHERE " + Where ;
        }

        // The stored clause is appended as is; it always lists all eight columns.
        sql += " ORDER BY " + vStrSqlOrden + ";";
        SqlCursor(sql);

        // A fresh list and adapter are made on every query instead of updating the old adapter.
        if(vArrClientes != null) {
            vArrClientes.clear();
            vArrClientes = null;
        }
        vArrClientes = new ArrayList<>();

        if(cursor.moveToFirst()){
            do{
                    // The third argument follows the drill-down level: PROVINCIA while no province
                    // is chosen, POBLACION once one is, and DIRECCION after a town is chosen.
                    if(vStrProvincia == null){
                        vArrClientes.add(new ClienteData(cursor, vIntDescripcionMostrar, PROVINCIA));
                    }else{
                        if(vStrPoblacion == null){
                            vArrClientes.add(new ClienteData(cursor, vIntDescripcionMostrar, POBLACION));
                        }else{
                            if(vStrDireccion == null){
                                vArrClientes.add(new ClienteData(cursor, vIntDescripcionMostrar, DIRECCION));
                            }else{
                                vArrClientes.add(new ClienteData(cursor, vIntDescripcionMostrar, DIRECCION));
                            }
                        }
                    }
            }while(cursor.moveToNext());
        }

        adapter = new RVAdapterCliente(contexto, vArrClientes, interf);
        rvCliente.setAdapter(adapter);

        // Header labels follow the same drill-down level as the rows built above, with the
        // description label matching vIntDescripcionMostrar.
        if(vBolMuestraCabecera){
            txtDescripcionCabecera.setText(uinames[vIntDescripcionMostrar]);

            if(vStrProvincia == null){
                txtPoblacion.setText(uinames[POBLACION]);
                txtProvincia.setText(uinames[PROVINCIA]);
            }else{
                if(vStrPoblacion == null){
                    txtPoblacion.setText(uinames[POBLACION]);
                    txtProvincia.setText(uinames[DIRECCION]);
                }else{
                    if(vStrDireccion == null){
                        txtPoblacion.setText(uinames[CODIGO_POSTAL]);
                        txtProvincia.setText(uinames[DIRECCION]);
                    }else{
                        txtPoblacion.setText(uinames[CODIGO_POSTAL]);
                        txtProvincia.setText(uinames[DIRECCION]);
                    }
                }
            }
        }
    }

    /**
     * Fills the location spinner with the distinct non-blank values of the next unchosen level,
     * filtered by the same text and location conditions as the list. If exactly one non-null value
     * exists at province or town level, it is chosen by itself and the method calls itself one
     * level down. Example: a search matching only one province sets vStrProvincia and lists its
     * towns, and a single town is chosen the same way. Address level is never chosen by itself,
     * which ends the recursion.
     */
    private void rellenaArrSpinnerFiltroUbicacion() {
        String Where = "";

        if(vStrTextoBusqueda != null && vStrTextoBusqueda.length() > 0){

            boolean primerCampo = true;
            Where += "";
            Where += "(";
            for(int i = 0; i<sqlnames.length ; i++){

                if(sqlnames[i].equalsIgnoreCase(sqlnames[PROVINCIA]) && vStrProvincia != null){
                    continue;
                }else{
                    if(sqlnames[i].equalsIgnoreCase(sqlnames[POBLACION]) && vStrPoblacion != null){
                        continue;
                    }else{
                        if(sqlnames[i].equalsIgnoreCase(sqlnames[DIRECCION]) && vStrDireccion != null){
                            continue;
                        }
                    }
                }

                if(vBolBusquedaMasiva){
                    if(utilPrefs.getRandomPref(filtros[i],false)){
                        if(primerCampo){
                            primerCampo = false;
                        }else{
                            Where += " OR ";
                        }

                        Where += "(REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE " + "REPLACE(UPPER('%" + escaparSql(vStrTextoBusqueda) + "%'),'ñ','Ñ')" + ")";
                    }
                }else{

                    if(i == vIntCampoSeleccionado ) {
                        Where += "REPLACE(UPPER(" + sqlnames[i] + "),'ñ','Ñ') LIKE " + "REPLACE(UPPER('%" + escaparSql(vStrTextoBusqueda) + "%'),'ñ','Ñ')";
                    }

                }
            }
            if(Where.equals("(")){
                Where = "";
            }else{
                Where += ")";
            }
        }

        // Only this spinner query excludes visited clients for the "Pedidos" caller; the list
        // query has no such condition.
        if(QuienLlama.equals("Pedidos")){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += "(visitado = 'N' OR visitado IS NULL)";
        }

        if(vStrProvincia != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[PROVINCIA] + " = " + "'" + escaparSql(vStrProvincia) + "'";
        }

        if(vStrPoblacion != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[POBLACION] + " = " + "'" + escaparSql(vStrPoblacion) + "'";
        }

        if(vStrDireccion != null){
            if(!Where.equalsIgnoreCase("")){
                Where += " AND ";
            }
            Where += sqlnames[DIRECCION] + " = " + "'" + escaparSql(vStrDireccion) + "'";
        }

        String sql = "";
        // The level listed is the first one still null; once all three are set it keeps listing
        // addresses.
        if(vStrProvincia == null){
            sql += "SELECT DISTINCT " + sqlnames[PROVINCIA] + " ";
        }else{
            if(vStrPoblacion == null){
                sql += "SELECT DISTINCT " + sqlnames[POBLACION] + " ";
            }else{
                if(vStrDireccion == null){
                    sql += "SELECT DISTINCT " + sqlnames[DIRECCION] + " ";
                }else{
                    sql += "SELECT DISTINCT " + sqlnames[DIRECCION] + " ";
                }
            }
        }

        sql += "FROM cliente ";
        sql += " LEFT JOIN provinci ON provinci.cdg = cliente.provinci ";
        if(!Where.equalsIgnoreCase("")){
            sql += "WHERE " + Where ;
        }
        sql += " ORDER BY ";
        if(vStrProvincia == null){
            sql += sqlnames[PROVINCIA] + " ";
        }else{
            if(vStrPoblacion == null){
                sql += sqlnames[POBLACION] + " ";
            }else{
                if(vStrDireccion == null){
                    sql += sqlnames[DIRECCION] + " ";
                }else{
                    sql += sqlnames[DIRECCION] + " ";
                }
            }
        }

        SqlCursor(sql);

        // The same list object is cleared and refilled. During recursion the deepest call refills
        // it last, so the spinner ends up with that level's values.
        vArrStrFiltroUbicacion.clear();
        vArrStrFiltroUbicacion.add("Cualquiera");

        if(cursor.getCount() == 1 && cursor.moveToFirst() && !cursor.isNull(0) && (vStrProvincia == null || vStrPoblacion == null)){
            cursor.moveToFirst();

            if(vStrProvincia == null){
                vStrProvincia = cursor.getString(0);
                lblTitulo.setText(getResources().getString(R.string.clien) + " " + vStrProvincia);
                lblFiltro.setText(getResources().getString(R.string.poblacio2));
                rellenaArrSpinnerFiltroUbicacion();
            }else{
                if(vStrPoblacion == null){
                    vStrPoblacion = cursor.getString(0);
                    lblTitulo.setText(getResources().getString(R.string.clien) + " " + vStrPoblacion + " - " + vStrProvincia);
                    lblFiltro.setText(getResources().getString(R.string.direccion2));
                    rellenaArrSpinnerFiltroUbicacion();
                }
            }
        }else{
            if(cursor.moveToFirst()){
                do{
                    // Null and blank values are skipped so that the spinner shows no empty
                    // entries.
                    if(cursor.getString(0) != null && cursor.getString(0).trim().length() > 0 ){
                        vArrStrFiltroUbicacion.add(cursor.getString(0));
                    }
                } while(cursor.moveToNext());
            }
        }
    }

    /**
     * Labels go in uinames order, so spinner position i corresponds to sqlnames[i].
     */
    private void rellenaArrSpinnerOrdenPersonalizado(){
        vArrStrOrdenPersonalizado.clear();

        for(String campo : uinames){
            vArrStrOrdenPersonalizado.add(campo);
        }
    }

    /**
     * Sets the icon from the first ASC or DESC in the clause; if neither is found the icon is left
     * unchanged.
     */
    private void ActualizarImagenBtnOrden(){
        int pos1 = vStrSqlOrden.indexOf("ASC");
        int pos2 = vStrSqlOrden.indexOf("DESC");
        if((pos1 < pos2 && pos1 > 0) || (pos1 > 0 && pos2 < 0)){//A-Z
            btnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_az);
        }else{
            if((pos1 > pos2 && pos2 > 0) || (pos2 > 0 && pos1 < 0)){//Z-A
                btnOrdenAZ.setBackgroundResource(R.drawable.ic_sort_za);
            }
        }
    }

    /**
     * Selects in spOrden the column whose expression starts the clause and records it as the
     * previous position so that the listener ignores that selection. If none matches, position
     * stays 0 for the title.
     */
    private void ActualizarSpOrden(){ //posision del spOrder dependiendo del vStrSqlOrden
        int posicion = 0;
        for(int i = 0 ; i < sqlnames.length ; i++){

            if(vStrSqlOrden.indexOf(sqlnames[i]) == 0){
                posicion = i;
                vIntPosicionAnteriorOrden = i;
                spOrden.setSelection(i);
                break;
            }
        }

        if(vBolOrdenPersonalizado){
            lblTitulo.setText(getResources().getString(R.string.clientesorden) + " " + uinames[posicion]);
        }else{
            lblTitulo.setText(getResources().getString(R.string.SELEC_cliente));
        }
    }

    /**
     * Reads column orden<numeroOrden> of this terminal's confpocket row and maps its text to a
     * column index. The text is matched as a substring of the labels first, then of the SQL
     * expressions, then of "Razón Social" (fiscal name). If none match, it uses a default per
     * slot: 1 gives NOMBRE_FISCAL, 2 RUTA, 3 POSICION. It returns -1 with no row, an unknown slot,
     * or any exception.
     */
    public int getOrdenConfPocketBD(int numeroOrden){
        int campo = -1;
        Cursor cursor = null;
        try{
            String query = "SELECT orden" + String.valueOf(numeroOrden) + " FROM confpocket WHERE cdg = '" + utilPrefs.LeerTerminal() + "'";
            cursor = db.rawQuery(query, null);
            if(cursor.moveToFirst()){
                // Upper-casing both sides makes the match ignore case. Example: a stored
                // "cliente.alias" matches sqlnames[3] and returns ALIAS, unless some label
                // contains it first.
                String campoOrden = cursor.getString(0).trim().toUpperCase();

                boolean vBolEncontrado = false;
                for(int i = 0 ; i<uinames.length ; i++ ){
                    if(-1 != uinames[i].trim().toUpperCase().indexOf(campoOrden)){
                        vBolEncontrado = true;
                        campo = i;
                        break;
                    }
                }

                if(!vBolEncontrado){
                    for(int i = 0 ; i<sqlnames.length ; i++ ){
                        if(-1 != sqlnames[i].trim().toUpperCase().indexOf(campoOrden)){
                            vBolEncontrado = true;
                            campo = i;
                            break;
                        }
                    }
                }

                if(!vBolEncontrado){
                    if(-1 != "Razón Social".toUpperCase().indexOf(campoOrden)){
                        vBolEncontrado = true;
                        campo = NOMBRE_FISCAL;
                    }
                }

                if(!vBolEncontrado){
                    switch(numeroOrden){
                        case 1:
                            campo = NOMBRE_FISCAL;
                            break;
                        case 2:
                            campo = RUTA;
                            break;
                        case 3:
                            campo = POSICION;
                            break;
                    }
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return campo;
    }

    /**
     * Writes the SQL expression of column campo into slot orden<numeroOrden> of this terminal's
     * row. A campo of 8 or more throws inside the try and nothing is written.
     */
    public void setOrdenConfPocketBD(int numeroOrden,int campo){
        try{
            String Campo = sqlnames[campo];
            ContentValues values = new ContentValues();
            values.put("orden" + String.valueOf(numeroOrden), Campo);
            db.update("confpocket", values, "cdg" + "=?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
        }catch(Exception e){}
    }

    /**
     * startManagingCursor ties the cursor to the activity lifecycle; each call replaces the cursor
     * field with the new result.
     */
    private void SqlCursor(String sql){
        cursor = db.rawQuery(sql, null);
        startManagingCursor(cursor);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Every keystroke requeries the list; the location spinner values are not rebuilt here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        vStrTextoBusqueda = s.toString();
        rellenarRecyclerView();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClickSinEnviar(int posicion) {
    }

    @Override
    public void onItemClickEnviados(int posicion) {

    }

    /**
     * Sends the tapped client's code to the screen that matches the caller tag; those screens open
     * on top of this one. Any other caller goes to SelDireccion with the description and code, and
     * this activity finishes.
     */
    @Override
    public void onItemClick(int posicion) {
        if(QuienLlama.equals("EstadisClientes")){
            Intent intento = new Intent(contexto, SelArticulo.class);
            intento.putExtra("QuienLlama", "EstadisClientes");
            intento.putExtra("ClienteData",  vArrClientes.get(posicion).getCdg());
            startActivity(intento);
        }else{
            if(QuienLlama.equals("CargoRegalo")){
                Intent intento = new Intent(contexto, SelArticulo.class);
                intento.putExtra("QuienLlama", "CargoRegalo");
                intento.putExtra("ClienteData", vArrClientes.get(posicion).getCdg());
                startActivity(intento);
            }else{
                if(QuienLlama.equals("VentasClientes")){
                    Intent intento = new Intent(contexto, ClientesVentas.class);
                    intento.putExtra("ClienteData", vArrClientes.get(posicion).getCdg());
                    intento.putExtra("ACTIVIDAD", "SELCLIENTE");
                    startActivity(intento);
                }else{
                    if(QuienLlama.equals("ConsultasClientes")){
                        Intent intento = new Intent(contexto, ClientesConsultar.class);
                        intento.putExtra("ClienteData", vArrClientes.get(posicion).getCdg());
                        startActivity(intento);
                    }else{
                        if(QuienLlama.equals("ConsultasVto")){
                            Intent intento = new Intent (contexto, ClientesVencimientos.class);
                            intento.putExtra("ACTIVIDAD", "SELCLIENTE");
                            intento.putExtra("ClienteData", vArrClientes.get(posicion).getCdg());
                            startActivity(intento);
                        }else{
                            clienteSeleccionado = vArrClientes.get(posicion).getDescripcion();
                            Intent intent = new Intent (contexto, SelDireccion.class);
                            intent.putExtra("ACTIVIDAD", "SELCLIENTE");
                            intent.putExtra("DescCliente", clienteSeleccionado);
                            intent.putExtra("CdgCliente",  vArrClientes.get(posicion).getCdg());
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onItemLongClickSinEnviar(int posicion) {
        return false;
    }

    @Override
    public boolean onItemLongClickEnviados(int posicion) {
        return false;
    }

    /**
     * Stores the client code and registers the list for a context menu; returning false leaves the
     * event to other handlers.
     */
    @Override
    public boolean onItemLongClick(int posicion) {
        clienteSeleccionado = vArrClientes.get(posicion).getCdg();
        registerForContextMenu(rvCliente); //recycler view

        return false;
    }

    /**
     * Back closes this activity directly and reports the key as handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

}
