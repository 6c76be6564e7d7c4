/*
 * Creates, edits or shows a sales order kept in the local SQLite database, with a header row in
 * pedvtcb and its lines in pedvtln. onCreate reads the launch extras, computes or loads the order
 * code, fills an in-memory list of Pedvtln lines and the header, and wires the buttons, dialogs
 * and barcode scanner that add or change lines in that list. Each line carries an action string
 * (addTemp, add, Ninguna, mod), and deleted stored lines are queued in vArrEliminados. Line
 * changes stay in memory until the back key leads to the save dialog, where AceptarGuardar inserts
 * or updates the rows and advances the terminal's order counter in confpocket. Dialogs share the
 * pDialogo field and queries share the cursor field, so each result must be read before the next
 * dialog or query replaces it; this activity is also the RVInterface handed to the line, address,
 * option and note adapters.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Ventas;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dralaria.gestiongpivc.Actualizar;
import com.dralaria.gestiongpivc.Adapter.RVAdapterDireccion;
import com.dralaria.gestiongpivc.Adapter.RVAdapterNotas;
import com.dralaria.gestiongpivc.Adapter.RVAdapterOpciones;
import com.dralaria.gestiongpivc.Adapter.RVAdapterPedidoNuevo;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Direccion;
import com.dralaria.gestiongpivc.Objetos.Pedvtln;
import com.dralaria.gestiongpivc.PRINCIPALES.Articulos.ArticulosConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesEstadisticos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVencimientos;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Scanner.ScannerListener;
import com.dralaria.gestiongpivc.Scanner.ScannerManager;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The suppressed deprecation warnings come from calls such as startManagingCursor, which ties
 * every query cursor to this activity's lifecycle, and Resources.getColor without a theme.
 */
@SuppressWarnings("deprecation")
public class PedidosVtNuevo extends AppCompatActivity implements RVInterface {

    private TextView LblFecha;
    private TextView LblNumPedido;
    private TextView TxtNumPedido;
    private TextView LblCdg;
    private TextView LblCliente;
    private TextView LblEnvio;
    private TextView TxtEnvio;
    private TextView TxtUsuario;
    /**
     * Holds whichever dialog was opened last; every dialog method overwrites it, so a button that
     * calls pDialogo.cancel() closes the dialog that is current at click time, not necessarily its
     * own, which is why the serie and note-list dialogs keep a separate final reference.
     */
    private Dialog pDialogo;
    private EditText edtScanner;
    private Context contexto;
    private Activity activity;
    private Utilidades util;
    private UtilidadesBBDD utilBBDD;
    private UtilidadesPreferencias utilPrefs;
    private SQLiteDatabase db;
    private ImageButton BtnVtos;
    private RecyclerView RvPedidoNuevo;
    /**
     * Shared result of the last SqlCursor call or stock query; each new query replaces it, so a
     * caller must read every column it needs before running another query through this field.
     */
    private Cursor cursor;
    private Button BtnQuitar;
    private Button BtnAñadir;
    private ImageButton BtnDireccion;
    /**
     * Order code in the form serie/number, e.g. ABC/0000042; it is the pedvtcb key, the prefix of
     * every line code, and the value later split on the slash to get serie and number.
     */
    private String vStrNumeroPedido;
    private String Actividad = "";
    private String vStrFecha;
    private ImageButton BtnNotas;
    /**
     * Free-text note for the order, edited in lFnDialogoNota and written to pedvtcb.notas when the
     * order is saved; it starts as an empty string rather than null for new orders.
     */
    private String vStrNotas = "";
    /**
     * Client notes read from cliseg, one row per note with the sintesis text in column 0 and the
     * date in column 1; onItemClickEnviados reads the date of a row by its list position.
     */
    private String[][] vArrNotas;
    private static final int KEYCODE_SCAN = 138;

    //array lineas pedido nuevo
    private ArrayList<Pedvtln> vArrLineaPedido;
    //posicion de la línea del pedido seleccionada
    private int vIntLineaPedidoSelect;
    private ScannerManager scanner;
    private RVAdapterPedidoNuevo adapter;
    /**
     * Toast view inflated once in onCreate and reused for every message shown through
     * util.gFnShowToast and lFnDialogoItems; lFnDialogoItems writes its text straight into the
     * txtMensaje child.
     */
    private View layout;
    /**
     * Set to true at the start of AceptarGuardar and cleared by the edit path and by any failed
     * header or line insert, so the confpocket counter is advanced only when none of those
     * happened on a new order.
     */
    private boolean actualizaNumroPed;
    private RVAdapterDireccion adapteDir;
    public SharedPreferences prefs;
    /**
     * Four parallel lists filled by manejarError with exactly one entry per handled exception in
     * each, so the same index gives the line, message, description and stack trace of one error.
     */
    private ArrayList<String> vArrStrErrorLineas = new ArrayList<String>();
    private ArrayList<String> vArrStrErrorMensajes = new ArrayList<String>();
    private ArrayList<String> vArrStrErrorDescripcuion = new ArrayList<String>();
    private ArrayList<String> vArrStrErrorTrace = new ArrayList<String>();
    private RVInterface interf;
    /**
     * Code of the stored order passed in the Pedido extra; null means a new order. When set, the
     * header and lines are loaded from the database, saving updates instead of inserting, and the
     * serie dialog renames it together with vStrNumeroPedido.
     */
    private String vStrModificarPedido;

    /**
     * These client, user and address values are static, so they belong to the class rather than to
     * one instance; onCreate assigns them from the extras and preferences every time the screen is
     * created.
     */
    private static String vStrCdgCliente;
    private static String vStrUsuario;
    private static String vStrCdgDirCliente;
    private static String vStrDirCliente;
    private static String vStrDescCliente;

    /**
     * Request codes for startActivityForResult; onActivityResult acts on ACTIVITY_NUEVA_LINEA and
     * ACTIVITY_TRAZABILIDAD results.
     */
    public static int ACTIVITY_NUEVA_LINEA = 1;
    public static int ACTIVITY_PRECIO_NO_PREVENTA = 2;
    public static int ACTIVITY_PRECIO_PREVENTA = 3;
    public static int ACTIVITY_TRAZABILIDAD = 4;

    //Array de artículos eliminados
    private ArrayList<String> vArrEliminados = new ArrayList<String>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pedidosvt_nuevo);

        contexto = this;
        activity = this;
        interf = this;

        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        // The database helper is opened with the name and version stored in preferences, and every
        // query and write in this activity goes through the db handle taken from it on the next
        // line.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();
        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", MODE_PRIVATE);

        //Layout para los toast del programa.
        LayoutInflater inflater = getLayoutInflater();
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        //Componentes pantalla
        LblFecha = findViewById(R.id.txtFecha);
        LblNumPedido = findViewById(R.id.txtPedido);
        TxtNumPedido = findViewById(R.id.txtNumPedido);
        LblCdg = findViewById(R.id.txtCdg);
        LblCliente = findViewById(R.id.txtCliente);
        LblEnvio = findViewById(R.id.lblEnvio);
        TxtEnvio = findViewById(R.id.txtEnvio);
        TxtUsuario = findViewById(R.id.txtAgente);
        edtScanner = findViewById(R.id.edtScanner);

        //Componentes RecyclerView
        RvPedidoNuevo = findViewById(R.id.rvPedidoNuevo);
        RvPedidoNuevo.setLayoutManager(new LinearLayoutManager(contexto));

        //Btn borrar línea
        BtnQuitar = findViewById(R.id.btnBorrarLinea);
        BtnQuitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only removes lines whose quantity is zero; for an order being
                // edited, stored lines removed this way are also queued so the save deletes their
                // rows.
                borrarArticulosNulos();
            }
        });

        //Btn Añadir línea
        BtnAñadir = findViewById(R.id.btnNuevaLinea);
        BtnAñadir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SelArticulo returns the chosen article code in the cdgArticulo extra;
                // onActivityResult turns it into a new unconfirmed line and opens the quantity
                // dialog for it.
                Intent intent = new Intent(contexto, SelArticulo.class);
                intent.putExtra("QuienLlama", "RealizarPedidos");
                intent.putExtra("ClienteData", "");
                startActivityForResult(intent, ACTIVITY_NUEVA_LINEA);
            }
        });

        //Btn Vtos
        BtnVtos = findViewById(R.id.btnVtos);
        BtnVtos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the due-items screen for the current client; ActivarBtnVenciminetos
                // enables this button only when vtos holds rows for that client.
                Intent IntentVtos = new Intent(contexto, ClientesVencimientos.class);
                IntentVtos.putExtra("ClienteData", vStrCdgCliente);
                IntentVtos.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(IntentVtos);
            }
        });
        BtnVtos.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long presses on the due-items, address and notes buttons do not act; they only
                // show the button's label as a positioned toast.
                lFnDialogoItems(getResources().getString(R.string.btnVencimientos));
                return true;
            }
        });

        //Btn dirección
        BtnDireccion = findViewById(R.id.btnDireccion);
        BtnDireccion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing true makes the address dialog open even when the client has only one
                // address or none.
                lFnDialogoSolicitudDireccion(true);
            }
        });
        BtnDireccion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lFnDialogoItems(getResources().getString(R.string.btnDireccion));
                return true;
            }
        });

        //Btn notas
        BtnNotas = findViewById(R.id.btnNotas);
        BtnNotas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null note opens the note dialog in edit mode on the order's own note,
                // vStrNotas, instead of showing a client note read only.
                lFnDialogoNota(null);
            }
        });
        BtnNotas.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lFnDialogoItems(getResources().getString(R.string.btnNotas));
                return true;
            }
        });

        // The date and a fresh order code are computed before the extras are read; when an
        // existing order is opened, gestionarDatosPedido replaces both with the stored values.
        vStrFecha = utilPrefs.LeerFecha();
        vStrNumeroPedido = calculaNumPedido();

        //Recogemos datos de la actividad anterior
        Bundle extras = getIntent().getExtras();
        // The extras name the calling screen and carry the client, the optional shipping address
        // and, for editing or viewing, the existing order code in Pedido.
        Actividad = extras.getString("ACTIVIDAD");
        vStrCdgCliente = extras.getString("CdgCliente");
        vStrDescCliente = extras.getString("DescCliente");
        vStrModificarPedido = extras.getString("Pedido");
        vStrCdgDirCliente = extras.getString("CdgDireccion");
        vStrDirCliente = extras.getString("CdgDescDireccion");
        vStrUsuario = utilPrefs.LeerAgente();

        // Only new orders can get the serie dialog; for an existing order the header fields come
        // from its pedvtcb row instead.
        if (vStrModificarPedido != null) {

            gestionarDatosPedido();

        } else {
            //Si la preferencia está activa pedimos la serie del pedido
            if (utilPrefs.getbolPref(UtilidadesPreferencias.MODIFICAR_SERIE, false)) {
                lFnDialogoSolicitudSerie();
            }

        }

        //Rellenamos las lineas del pedido si estas existen
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            vArrLineaPedido = savedInstanceState.getParcelableArrayList("TestFragment:Content");

            //Pasamos el array al recycler view
            InicializarRV();

        } else {
            RellenaLineaPedidos();
        }

        //Miramos si es activa el botón de vencimientos
        ActivarBtnVenciminetos();

        if (utilPrefs.getbolPref(UtilidadesPreferencias.MODIFICAR_SERIE, false)) {
            LblNumPedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            TxtNumPedido.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        //Cargamos las notas del cliente
        SqlCursor("SELECT sintesis, fecha FROM cliseg WHERE client = ? ORDER BY fecha", new String[]{String.valueOf(vStrCdgCliente)});
        // The notes array is sized rows by columns from the query, so three notes give a 3 by 2
        // array; the dialog listing them is opened only when at least one note exists, and it
        // appears above a serie dialog already shown.
        vArrNotas = new String[cursor.getCount()][cursor.getColumnCount()];
        int h = cursor.getColumnCount();

        if (cursor.moveToFirst()) {
            int i = 0;
            // i counts the rows read so far while the inner loop copies each column of the current
            // row as text.
            do {
                for (int j = 0; j < h; j++) {
                    vArrNotas[i][j] = cursor.getString(j);
                }
                i++;
            } while (cursor.moveToNext());

            //Mostramos las notas del cliente si las hay
            lFnDialogoInfoNotas(vArrNotas);

        }

        //Obtenemos la descripcion del codigo de cliente
        getDescripcionCliente();

        //Rellenamos la cabecera
        RellenaCabecera();

        /* SI ES VISUALIZAR EL PEDIDO SE DESACTIVAN LOS BOTONES */
        if (Actividad.equals("PEDIDOSCONSULTAR")) {
            // Viewing mode disables every action button and tints it pale so the order cannot be
            // changed here; the back key is still handled by onKeyDown, where lFnDialogoSalir
            // finishes directly in this mode.
            BtnQuitar.setEnabled(false);
            BtnQuitar.setBackgroundColor(getResources().getColor(R.color.azul_gpi_suave));
            BtnAñadir.setEnabled(false);
            BtnAñadir.setBackgroundColor(getResources().getColor(R.color.naranja_gpi_suave));
            //Botón vtos
            BtnVtos.setEnabled(false);
            Drawable drawableVtos = BtnVtos.getBackground();
            drawableVtos.setColorFilter(ContextCompat.getColor(contexto, R.color.azul_gpi_suave), PorterDuff.Mode.SRC_ATOP);
            BtnVtos.setBackground(drawableVtos);
            //Botón dirección
            BtnDireccion.setEnabled(false);
            Drawable drawableDireccion = BtnDireccion.getBackground();
            drawableDireccion.setColorFilter(ContextCompat.getColor(contexto, R.color.azul_gpi_suave), PorterDuff.Mode.SRC_ATOP);
            BtnDireccion.setBackground(drawableDireccion);

            //Botón nota
            BtnNotas.setEnabled(false);
            Drawable drawableNota = BtnNotas.getBackground();
            drawableNota.setColorFilter(ContextCompat.getColor(contexto, R.color.azul_gpi_suave), PorterDuff.Mode.SRC_ATOP);
            BtnNotas.setBackground(drawableNota);

        }


        //Añadimos el scanner
        //--------------------
        edtScanner.requestFocus();
        //Evitar que se abra el teclado al iniciar la actividad
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The scanner is built on the edtScanner field focused above, so scans land there without
        // opening the soft keyboard; onResume gives it focus again and onDestroy releases it.
        scanner = new ScannerManager(edtScanner);
        scanner.setListener(new ScannerListener() {
            @Override
            public void onBarcodeRead(String codigo) {
                // A scanned code is added only when it matches an article code; the new line
                // becomes the selected one and its quantity dialog opens, the same path as a line
                // chosen in SelArticulo.
                if(lFnComprobarExisteArticulo(codigo)){
                    addLineaPedidoBarcode(codigo);
                    vIntLineaPedidoSelect = vArrLineaPedido.size()-1;
                    lFnDialogoCantidad(vIntLineaPedidoSelect);
                }else{
                    util.gFnShowToast(getResources().getString(R.string.articulonobbdd), layout, contexto, "L");
                }
            }
        });
    }

    /**
     * Returns true when articulo has a row whose cdg equals the given code; a query error shows
     * the SQL error toast and the method returns false.
     */
    private boolean lFnComprobarExisteArticulo(String cdgArticulo) {
        try {

            String sql = "SELECT * FROM articulo "+
                    "WHERE cdg = ?";

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(cdgArticulo)});

            if (cursor.moveToFirst()){
                return true;
            }

        }catch (Exception e){
            e.printStackTrace();
            util.gFnShowToast(getResources().getString(R.string.errorsql), layout, contexto, "L");
        }
        return false;
    }

    /* Función: Recogemos el resultado de actividad secundario (seleccionar artículo) */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK, so a cancelled article selection adds nothing;
        // the new line is then the last element, which is why the selection index is size minus
        // one.
        if (requestCode == ACTIVITY_NUEVA_LINEA && resultCode == -1) {
            //ACCIÓN NUEVA LINEA
            String strCdgArticulo = data.getStringExtra("cdgArticulo");
            //Añadimos nueva linea a la lista
            addLineaPedido(strCdgArticulo);
            //Abrir activity de cantidad
            vIntLineaPedidoSelect = vArrLineaPedido.size()-1;
            lFnDialogoCantidad(vIntLineaPedidoSelect);

        } else if (requestCode == ACTIVITY_TRAZABILIDAD && resultCode == -1) {
            //ACCIÓN MODIFICAR LA CANTIDAD DEL ARTICULO - ACTUALIZAR LISTADO
            vArrLineaPedido.get(vIntLineaPedidoSelect).setAccion("mod");

        }
    }

    /* Función: Añadimos nueva línea al pedido y se la añadimos al array */
    private void addLineaPedido(String vStrCdgArticulo) {
        String vStrDescripcionArticulo = "";
        int vIntLinea = 0;

        vIntLinea = obtenerNumeroLinea();

        Cursor querypedvtln = db.rawQuery("SELECT descripcion FROM articulo "+
                "WHERE cdg = ?", new String[]{String.valueOf(vStrCdgArticulo)});
        // When the article is not found the description stays empty but the line is still added.
        if (querypedvtln.moveToFirst()){
            vStrDescripcionArticulo = querypedvtln.getString(querypedvtln.getColumnIndex("descripcion"));
        }

        // The line code is the order code plus the line number, e.g. ABC/0000042/3, with quantity
        // 0 and action addTemp, marking it unconfirmed until the quantity dialog accepts it.
        vArrLineaPedido.add(new Pedvtln(vStrNumeroPedido + "/" + vIntLinea,
                vIntLinea, vStrNumeroPedido, vStrCdgArticulo, vStrDescripcionArticulo, 0.0, "addTemp"));

    }

    /**
     * Same steps as addLineaPedido, using the scanned code as the article code.
     */
    private void addLineaPedidoBarcode(String strCodigo) {
        String vStrDescripcionArticulo = "";
        int vIntLinea = 0;

        vIntLinea = obtenerNumeroLinea();

        Cursor querypedvtln = db.rawQuery("SELECT descripcion FROM articulo "+
                "WHERE cdg = ?", new String[]{String.valueOf(strCodigo)});
        if (querypedvtln.moveToFirst()){
            vStrDescripcionArticulo = querypedvtln.getString(querypedvtln.getColumnIndex("descripcion"));
        }

        vArrLineaPedido.add(new Pedvtln(vStrNumeroPedido + "/" + vIntLinea,
                vIntLinea, vStrNumeroPedido, strCodigo, vStrDescripcionArticulo, 0.0, "addTemp"));

    }
    /* Función: Obtenemos la linea del os pedidos */
    private int obtenerNumeroLinea() {
        int vIntLinea;

        if(vArrLineaPedido.size()-1 >= 0){
            vIntLinea = vArrLineaPedido.get(vArrLineaPedido.size()-1).getLinea() + 1;
        }else{
            vIntLinea = 1;
        }
        return vIntLinea;
    }

    /* Función: Calculamos el número de pedido automatizado (serie/número con ceros a la izquierda) */
    private String calculaNumPedido() {
        String vStrSerie = null;
        String vStrPorEntregar = null;


        // For this terminal, confpocket gives the order serie in spedvt and the next number in
        // numeroped.
        SqlCursor("SELECT spedvt, numeroped FROM confpocket WHERE cdg = ?;", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
        if (cursor.moveToFirst()) {
            vStrPorEntregar = cursor.getString(1);
            vStrSerie = cursor.getString(0);

            // A zero or empty counter starts numbering at 1.
            if (vStrPorEntregar.equals("0") || vStrPorEntregar.equals(""))
                vStrPorEntregar = "1";

            // Shorter numbers are left-padded with zeros to seven characters: for 42, vIntCeros is
            // 6 and the loop runs five times, giving 0000042; seven or more characters are kept as
            // they are.
            if (vStrPorEntregar.length() < 7) {
                int vIntCeros = 8 - (vStrPorEntregar.length());
                for (int x = 1; x < vIntCeros; x++)
                    vStrPorEntregar = "0" + vStrPorEntregar;
            }
        }


        //Comprobamos si existe el pedido
        SqlCursor("SELECT count(cdg) FROM pedvtcb WHERE cdg = ?", new String[]{vStrSerie + "/" + vStrPorEntregar});
        // If pedvtcb already holds that code, a warning toast is shown and the number becomes the
        // numero of the serie's highest cdg plus one (SQLite takes bare columns from the row of
        // max), padded the same way; with 0000042 and 0000043 stored it gives 0000044.
        if (cursor.moveToFirst()) {
            int cant = cursor.getInt(0);


            if (cant > 0) {
                //GENERAMOS NUEVO PEDIDO
                lFnDialogPedidoExistente();
                SqlCursor("SELECT max(cdg), serie, numero FROM pedvtcb WHERE serie = ?", new String[]{String.valueOf(vStrSerie)});
                if (cursor.moveToFirst()) {

                    vStrPorEntregar = String.valueOf(cursor.getInt(2) + 1);
                    vStrSerie = cursor.getString(1);

                    if (vStrPorEntregar.equals("0") || vStrPorEntregar.equals(""))
                        vStrPorEntregar = "1";

                    if (vStrPorEntregar.length() < 7) {
                        int vIntCeros = 8 - (vStrPorEntregar.length());
                        for (int x = 1; x < vIntCeros; x++)
                            vStrPorEntregar = "0" + vStrPorEntregar;
                    }
                }
            }

        }

        // If confpocket has no row for the terminal both parts stay null, and string concatenation
        // turns the code into null/null.
        return vStrSerie + "/" + vStrPorEntregar;

    }

    /**
     * The due-items button is enabled with a white tint when vtos holds any row for the client and
     * disabled with the pale tint otherwise; the tint is applied to the button's existing
     * background drawable.
     */
    private void ActivarBtnVenciminetos() {

        // Obtener el fondo actual del botón
        Drawable drawable = BtnVtos.getBackground();

        // Verificar si hay registros en la tabla vtos
        boolean hayRegistros = false;
        SqlCursor("SELECT * FROM vtos WHERE cliente = ?;", new String[]{String.valueOf(vStrCdgCliente)});
        if (cursor.moveToFirst()) {
            hayRegistros = true;
        }

        if (hayRegistros) {
            // Activar el botón
            BtnVtos.setEnabled(true);
            drawable.setColorFilter(ContextCompat.getColor(contexto, R.color.white), PorterDuff.Mode.SRC_ATOP); // Cambiar el color del fondo a blanco
        } else {
            // Desactivar el botón
            BtnVtos.setEnabled(false);
            drawable.setColorFilter(ContextCompat.getColor(contexto, R.color.azul_gpi_suave), PorterDuff.Mode.SRC_ATOP);
        }
        BtnVtos.setBackground(drawable);

    }

    /* Función: Recogemos los datos de la cabecera del pedido si es un pedido modificar */
    private void gestionarDatosPedido() {

        String vStrSql;
        // The LEFT JOIN keeps the order even when its address code has no clidir row for that
        // client, in which case descripcion and poblacion come back null; orders with an empty
        // usuario are not loaded.
        vStrSql = "SELECT pedvtcb.cdg AS cdg, " +
                "pedvtcb.serie AS serie, " +
                "pedvtcb.numero AS numero, " +
                "pedvtcb.cliente AS cliente, " +
                "pedvtcb.usuario AS usuario, " +
                "pedvtcb.fechapedido AS fechapedido, " +
                "pedvtcb.notas AS notas, " +
                "pedvtcb.clidir AS clidir, " +
                "clidir.descripcion AS descripcion, " +
                "clidir.poblacion AS poblacion " +
                "FROM pedvtcb AS pedvtcb " +
                "LEFT JOIN clidir AS clidir ON (clidir.cdg = pedvtcb.clidir AND clidir.cliente = pedvtcb.cliente) " +
                "WHERE pedvtcb.usuario != '' AND pedvtcb.cdg = ?;";

        SqlCursor(vStrSql, new String[]{vStrModificarPedido});

        if (cursor.moveToFirst()) {

            // The stored fechapedido is converted for display, and cdg becomes the order code that
            // RellenaLineaPedidos later uses to find the lines.
            vStrFecha = UtilDates.convertirFecha(cursor.getString(cursor.getColumnIndex("fechapedido")));
            vStrNumeroPedido = cursor.getString(cursor.getColumnIndex("cdg"));
            vStrNotas = cursor.getString(cursor.getColumnIndex("notas"));

            // A null or blank clidir clears both address fields, which hides the shipping row in
            // RellenaCabecera.
            if (cursor.isNull(cursor.getColumnIndex("clidir"))) {
                vStrCdgDirCliente = "";
                vStrDirCliente = "";
            } else if (cursor.getString(cursor.getColumnIndex("clidir")).trim().length() <= 0) {
                vStrCdgDirCliente = "";
                vStrDirCliente = "";
            } else {
                vStrCdgDirCliente = cursor.getString(cursor.getColumnIndex("clidir")).trim();

                String vStrEnvioDescripcion = "";
                String vStrEnvioPoblacion = "";

                if (!cursor.isNull(cursor.getColumnIndex("descripcion"))) {
                    if (cursor.getString(cursor.getColumnIndex("descripcion")).trim().length() > 0)
                        vStrEnvioDescripcion = cursor.getString(cursor.getColumnIndex("descripcion")).trim();
                }

                if (!cursor.isNull(cursor.getColumnIndex("poblacion"))) {
                    if (cursor.getString(cursor.getColumnIndex("poblacion")).trim().length() > 0)
                        vStrEnvioPoblacion = cursor.getString(cursor.getColumnIndex("poblacion")).trim();
                }

                // The shipping label joins description and town when both exist, e.g. Store 2,
                // Town; either one alone is used as is, and with neither the label is (sin
                // nombre).
                if (vStrEnvioDescripcion.trim().length() > 0 && vStrEnvioPoblacion.trim().length() > 0)
                    vStrDirCliente = vStrEnvioDescripcion.trim() + ", " + vStrEnvioPoblacion.trim();
                else if (vStrEnvioDescripcion.trim().length() > 0 && vStrEnvioPoblacion.trim().length() <= 0)
                    vStrDirCliente = vStrEnvioDescripcion.trim();
                else if (vStrEnvioDescripcion.trim().length() <= 0 && vStrEnvioPoblacion.trim().length() > 0)
                    vStrDirCliente = vStrEnvioPoblacion.trim();
                else
                    vStrDirCliente = "(sin nombre)";

            }
        }

    }

    /* Función: Inicializamos el Recycler view del pedido nuevo */
    private void InicializarRV() {
        // A new adapter is built on the same list every time the lines change, which redraws the
        // whole RecyclerView; this activity is passed in as the click interface.
        adapter = new RVAdapterPedidoNuevo(contexto, vArrLineaPedido, interf);
        RvPedidoNuevo.setAdapter(adapter);
    }

    /* Función: Rellenamos la lista con los contenidos de las consultas a la DDBB para las lineas de los pedidos */
    private void RellenaLineaPedidos() {
        // The list is recreated empty; only an existing order selects the pedvtln query, so a new
        // order starts with no lines.
        vArrLineaPedido = new ArrayList<>();
        String TipoConsulta = "";

        try {

            if (vStrModificarPedido != null) {
                TipoConsulta = "pedvtln";
            }

        } catch (Exception ex) {
            manejarError(ex);
        }

        try {

            switch (TipoConsulta) {
                case "pedvtln": {
                    // Lines are fetched by the order code with quantities rounded to two decimals
                    // and loaded with action Ninguna, meaning stored and not yet changed.
                    SqlCursor("SELECT cdg, linea, pedvtcb, articulo, descripcion, round(cantidad, 2) AS cantidad " +
                            "FROM pedvtln " +
                            "WHERE pedvtcb = ?", new String[]{vStrNumeroPedido});
                    try {

                        if (cursor.moveToFirst()) {
                            do {
                                vArrLineaPedido.add(new Pedvtln(cursor.getString(cursor.getColumnIndex("cdg")),
                                        cursor.getInt(cursor.getColumnIndex("linea")), cursor.getString(cursor.getColumnIndex("pedvtcb")),
                                        cursor.getString(cursor.getColumnIndex("articulo")), cursor.getString(cursor.getColumnIndex("descripcion")),
                                        cursor.getDouble(cursor.getColumnIndex("cantidad")), "Ninguna"));

                            } while (cursor.moveToNext());
                        }

                    } catch (Exception ex) {
                        // Errors are recorded through manejarError rather than ending the screen,
                        // so a failing read keeps whatever lines were added before it.
                        manejarError(ex);
                    }
                    break;
                }
            }

            // Reached for new orders too, so an empty list still gets its adapter.
            InicializarRV();

        } catch (Exception ex) {
            manejarError(ex);
        }

    }

    /* Función: Obtenemos nombre del cliente basado en el código cliente */
    private void getDescripcionCliente() {

        // confpocket flags which client field names the client: razon S uses cliente.descripcion,
        // otherwise titular S uses cliente.titular, and any other value falls back to descripcion.
        // The client row uses its own cursor because the shared cursor still holds the flags being
        // compared.
        SqlCursor("SELECT razon, titular FROM confpocket WHERE cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
        if (cursor.moveToFirst()) {
            // Datos del cliente
            String sql = "SELECT descripcion, titular FROM cliente WHERE cdg = ? ";
            Cursor querycliente = db.rawQuery(sql, new String[]{String.valueOf(vStrCdgCliente)});
            // When the client is not found, vStrDescCliente keeps the value received in the
            // DescCliente extra.
            if (querycliente.moveToFirst()) {
                if (cursor.getString(0).equals("S")) {
                    vStrDescCliente = querycliente.getString(0);

                } else if (cursor.getString(1).equals("S")) {
                    vStrDescCliente = querycliente.getString(1);
                } else {
                    vStrDescCliente = querycliente.getString(0);
                }
            }
            querycliente.close();
        }
    }

    /* Función: Rellenamos cabecera con datos necesarios */
    private void RellenaCabecera() {

        // The shipping label and its caption are shown only when an address code is set; a null
        // code would fail at trim here.
        if (vStrCdgDirCliente.trim().length() > 0) {
            TxtEnvio.setVisibility(View.VISIBLE);
            LblEnvio.setVisibility(View.VISIBLE);
        } else {
            TxtEnvio.setVisibility(View.GONE);
            LblEnvio.setVisibility(View.GONE);
        }

        TxtNumPedido.setText(vStrNumeroPedido);
        LblCliente.setText(vStrDescCliente);
        LblFecha.setText(vStrFecha);
        LblCdg.setText(vStrCdgCliente);
        TxtEnvio.setText(vStrDirCliente);

        /* En consulta o modificación el usuario es el del pedido */
        if (Actividad.equals("PEDIDOSCONSULTAR") || Actividad.equals("PEDIDOSMODIFICAR")) {
            // substring(4) drops a four-character prefix such as ABC/, so ABC/0000042 looks up
            // numero 0000042, and the order's own user replaces the agent read from preferences.
            SqlCursor("SELECT usuario FROM pedvtcb WHERE numero = ?;", new String[]{vStrNumeroPedido.substring(4)});
            if (cursor.moveToFirst()) {
                vStrUsuario = cursor.getString(0);
            }
        }

        //Usuario
        SqlCursor("SELECT descripcion FROM usuario WHERE cdg = ? ;", new String[]{String.valueOf(vStrUsuario)});
        // The user's description is shown when the usuario table knows the code; otherwise the raw
        // code is shown.
        if (cursor.moveToFirst()) {
            TxtUsuario.setText(cursor.getString(0));
        } else {
            TxtUsuario.setText(vStrUsuario);
        }

    }

    /* Función: Funcionalidad para el botón aceptar y Guardar en la base de datos el pedido */
    private void AceptarGuardar() {
        // Zero-quantity lines are removed first, and for an edit queued for deletion, so neither
        // save path writes them.
        actualizaNumroPed = true;
        boolean resultado;
        borrarArticulosNulos();

        //Caso: si se esta modificando un pedido ya existente
        if (vStrModificarPedido != null) {

            // Editing rewrites only the note and address on the header; the lines are synced from
            // their action flags and the order counter is left unchanged.
            ContentValues values = new ContentValues();
            values.put("notas", vStrNotas);
            values.put("clidir", vStrCdgDirCliente);
            db.update("pedvtcb", values, "cdg=?", new String[]{vStrModificarPedido});
            resultado = guardarPedvtlnEditarPedido();
            actualizaNumroPed = false;

        } else {

            //Insertamos pedvtcb
            resultado = guardarPedvtcb(false);

            // Lines are inserted only after the header insert succeeded; a failing line deletes
            // the header and the lines already written.
            if (resultado) {
                //Insertar las lineas de los pedidos si el pedvtcb es guardado correctamente
                resultado = guardarPedvtln(false);
            }

        }
        //Actualizamos número
        if (actualizaNumroPed) {

            ContentValues values = new ContentValues();
            // The counter becomes the saved number plus one, read from character 7 on: with
            // ABC/0000042 the substring is 0042, which parses to 42, so numeroped becomes 43.
            String nuevoNumero = vStrNumeroPedido.substring(7);
            int numero = Integer.parseInt(nuevoNumero) + 1;
            values.put("numeroped", numero);
            db.update("confpocket", values, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
            util.gFnShowToast(getResources().getString(R.string.guardadoexito), layout, contexto, "S");
            // pDialogo here is the save-confirmation dialog that called this method; it is closed
            // before the send question opens and takes over the field.
            pDialogo.cancel();
            // For a new order the send question appears only after both header and lines were
            // saved; on the edit path it appears when guardarPedvtlnEditarPedido reports success.
            if (vStrModificarPedido == null && resultado) {
                //Pregunta si enviar pedido
                lFnDialogoEnviar();
            }
        } else {
            pDialogo.cancel();
            if (resultado) {
                //Pregunta si enviar pedido
                lFnDialogoEnviar();
            }
        }
    }

    /* Función: Al Aceptar borramos todos los articulos que tengan cantidad = 0 */
    private void borrarArticulosNulos() {

        // The index advances only when the current line is kept, because removing an element
        // shifts the next one into position i; with quantities 0, 0, 3 both zeros are removed and
        // i ends at 1.
        int size = vArrLineaPedido.size();
        for (int i = 0; i < size; ) {
            if (vArrLineaPedido.get(i).getCantidad() == 0.0) {
                // A stored line of an order being edited is also deleted from pedvtln on save.
                if (vStrModificarPedido != null && !vArrLineaPedido.get(i).getAccion().equalsIgnoreCase("add")) {
                    vArrEliminados.add(vArrLineaPedido.get(i).getCdg());
                }
                vArrLineaPedido.remove(i);
                // Actualizar el tamaño de la lista después de eliminar un elemento
                size = vArrLineaPedido.size();
            } else {
                i++;
            }
        }

        InicializarRV();

    }

    /**
     * Lines removed during the edit are first deleted from pedvtln by code; then mod lines get
     * their new quantity, add lines are inserted and unchanged lines are skipped. The returned
     * flag reflects only the last line processed and is false for an empty list.
     */
    private boolean guardarPedvtlnEditarPedido() {
        boolean guardado = false;
        actualizaNumroPed = false;

        //Eliminamos de la bbdd las lineas
        for (int i = 0; i < vArrEliminados.size(); i++) {
            db.delete("pedvtln", "cdg = ?",  new String[]{vArrEliminados.get(i)});
        }

        for (int i = 0; i < vArrLineaPedido.size(); i++) {
            if (vArrLineaPedido.get(i).getAccion().equalsIgnoreCase("mod")) {
                double vdCantidad = vArrLineaPedido.get(i).getCantidad();
                ContentValues values = new ContentValues();
                values.put("cantidad", vdCantidad);
                db.update("pedvtln", values, "cdg = ?",new String[]{vArrLineaPedido.get(i).getCdg()});
            }else if (vArrLineaPedido.get(i).getAccion().equalsIgnoreCase("add")) {
                guardado = addPedvtlnToBBDD(i,true, "pedvtcb", "pedvtln");
                continue;
            }
            guardado = true;

        }
        return guardado;
    }


    /**
     * With vBolConsulta true the header goes to tmppedvtcb instead of pedvtcb. The code is split
     * on the slash into serie and numero, e.g. ABC/0000042 gives ABC and 0000042; insertOrThrow
     * turns any insert failure into an exception, which clears actualizaNumroPed and shows the
     * save-error toast.
     */
    private boolean guardarPedvtcb(boolean vBolConsulta) {
        Boolean vBolInsertPedvtcb;
        String strTablaPedvtcb;

        //Tabla a referenciar
        if (vBolConsulta) {
            strTablaPedvtcb = "tmp" + "pedvtcb";
        } else {
            strTablaPedvtcb = "pedvtcb";
        }

        try {

            //Cargamos los datos:
            ContentValues values = new ContentValues();
            String[] vArrStrPedido = vStrNumeroPedido.split("/");
            values.put("cdg", vStrNumeroPedido);
            values.put("serie", vArrStrPedido[0]);
            values.put("numero", vArrStrPedido[1]);
            values.put("cliente", vStrCdgCliente);
            values.put("usuario", vStrUsuario);
            values.put("fechapedido", util.formatearFecha(vStrFecha));
            values.put("notas", vStrNotas);
            values.put("clidir", vStrCdgDirCliente);

            //Insertamos pedvtcb
            db.insertOrThrow(strTablaPedvtcb, null, values);
            vBolInsertPedvtcb = true;

        } catch (Exception e) {
            vBolInsertPedvtcb = false;
            actualizaNumroPed = false;
            //No se ha podido Guardar el pedido, revise el error
            util.gFnShowToast(getResources().getString(R.string.guardadoerror), layout, contexto, "L");
        }

        return vBolInsertPedvtcb;

    }

    /* Función: Aceptar y guardar las líneas del pedido */
    private boolean guardarPedvtln(boolean vBolConsulta) {
        String strTablaPedvtcb;
        String strTablaPedvtln;

        //Tabla a referenciar
        if (vBolConsulta) {
            strTablaPedvtcb = "tmp" + "pedvtcb";
            strTablaPedvtln = "tmp" + "pedvtln";
        } else {
            strTablaPedvtcb = "pedvtcb";
            strTablaPedvtln = "pedvtln";
        }

        boolean resultado = false;
        // Lines are inserted in list order and the loop stops at the first failure, whose handler
        // has already deleted the header and the lines written before it.
        for (int i = 0; i < vArrLineaPedido.size(); i++) {
            resultado = addPedvtlnToBBDD(i, false, strTablaPedvtcb, strTablaPedvtln);
            if (!resultado) break;
        }
        return resultado;
    }

    private boolean addPedvtlnToBBDD(int i, boolean mod, String strTablaPedvtcb, String strTablaPedvtln) {
        // A new order numbers its lines by list position, so the first line is 1 with code
        // ABC/0000042/1; in edit mode the line's stored number plus one is used instead.
        int linea = i+1;
        if (mod){
            linea = vArrLineaPedido.get(i).getLinea() + 1;
        }
        double vdCantidad = vArrLineaPedido.get(i).getCantidad();

        //Insertamos el pedvtln
        ContentValues values = new ContentValues();
        values.put("cdg", vArrLineaPedido.get(i).getPedvtcb() + "/" + linea);
        values.put("linea", linea);
        values.put("pedvtcb", vArrLineaPedido.get(i).getPedvtcb());
        values.put("articulo", vArrLineaPedido.get(i).getArticulo());
        values.put("descripcion", vArrLineaPedido.get(i).getDescripcion());
        values.put("cantidad", vdCantidad);

        try {

            db.insertOrThrow(strTablaPedvtln, null, values);
            return true;

        } catch (Exception e) {
            // On failure the header and every line carrying this order code are deleted from the
            // given tables, the counter update is cancelled, and the error is shown in two toasts
            // and logged.
            actualizaNumroPed = false;
            //Borramos por si se haya insertado algo
            db.execSQL("DELETE FROM " + strTablaPedvtcb + " WHERE cdg = ?", new Object[]{String.valueOf(values.getAsString("pedvtcb"))});
            db.execSQL("DELETE FROM " + strTablaPedvtln + " WHERE pedvtcb = ?", new Object[]{String.valueOf(values.getAsString("pedvtcb"))});
            util.gFnShowToast(getResources().getString(R.string.guardadoerrorlinea) + " " + values.getAsString("linea") + " " + getResources().getString(R.string.delpedido), layout, contexto, "L");
            util.gFnShowToast(e.getMessage(), layout, contexto, "L");
            Log.e("Error Pedvtln", e.getMessage());
            return false;

        }

    }

    /* Función: Borramos la linea del pedido seleccionada */
    private void lFnBorrarLineaPedido() {
        // When editing, a line that was not confirmed as added in this session is queued in
        // vArrEliminados so the save deletes its pedvtln row; the line removed is the one stored
        // in vIntLineaPedidoSelect by the long press.
        if (vStrModificarPedido != null) {
            if(!vArrLineaPedido.get(vIntLineaPedidoSelect).getAccion().equalsIgnoreCase("add")){
                vArrEliminados.add(vArrLineaPedido.get(vIntLineaPedidoSelect).getCdg());
            }
        }

        //Borramos del array
        vArrLineaPedido.remove(vIntLineaPedidoSelect);

        InicializarRV();
    }

    /* Función: Dialogo para indicar la serie del pedido */
    private void lFnDialogoSolicitudSerie() {

        //Obtenemos el número de pedido generado por defecto
        final String[] vArrStrPedido = vStrNumeroPedido.split("/");

        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_serie);
        pDialogo.setCanceledOnTouchOutside(false);
        // The client's notes open over this dialog and take pDialogo, so Aceptar closes its own.
        final Dialog dialogoSerie = pDialogo;

        //Controles del dialogo
        final EditText TxtSerie = pDialogo.findViewById(R.id.txtSerie);

        // The field starts with the current serie, the part of the default order code before the
        // slash.
        TxtSerie.setText(vArrStrPedido[0].trim());

        TxtSerie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both callbacks run the filter; it calls setText only when the text changes,
                // which stops the watcher from re-entering itself without end.
                soloPermitirMayusculoasYNumeros(TxtSerie);

            }

            @Override
            public void afterTextChanged(Editable s) {

                soloPermitirMayusculoasYNumeros(TxtSerie);

            }
        });

        //Funcionalidad dialogo aceptar
        Button btnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);
                // The serie must be exactly three characters after trimming and uppercasing,
                // matching the fixed offsets 4 and 7 used to cut the order code in RellenaCabecera
                // and AceptarGuardar.
                if (TxtSerie.getText().toString().trim().toUpperCase().length() != 3) {
                    //La serie ha de estar formado por 3 caracteres
                    util.gFnShowToast(getResources().getString(R.string.serieinvalida), layout, contexto, "L");
                } else {

                    // The old code is kept so every in-memory line code, queued deletion and
                    // stored row can have it replaced; with ABC/0000042 and new serie XYZ, line
                    // ABC/0000042/2 becomes XYZ/0000042/2.
                    final String viejoPedvtcb = vStrNumeroPedido;

                    //Cambiar serie
                    vStrNumeroPedido = TxtSerie.getText().toString().trim().toUpperCase() + "/" + vArrStrPedido[1];
                    //Cambiar serie del pedvtcb
                    if (vStrModificarPedido != null) {
                        vStrModificarPedido = vStrNumeroPedido;
                    }
                    String[] vArrStrPedidoNuevo = vStrNumeroPedido.split("/");

                    //Recorrer el array cambiando el pedvtcb
                    for (int i = 0; i < vArrLineaPedido.size(); i++) {
                        vArrLineaPedido.get(i).setCdg(vArrLineaPedido.get(i).getCdg().replace(viejoPedvtcb, vStrNumeroPedido));
                        vArrLineaPedido.get(i).setPedvtcb(vArrLineaPedido.get(i).getPedvtcb().replace(viejoPedvtcb, vStrNumeroPedido));
                    }

                    for (int i = 0; i < vArrEliminados.size(); i++){
                        vArrEliminados.set(i, vArrEliminados.get(i).replace(viejoPedvtcb, vStrNumeroPedido));
                    }

                    //Actualizar la base de datos
                    db.execSQL("UPDATE pedvtcb SET " +
                            "serie = replace(serie, ?, ?)" +
                            " WHERE cdg = ?",
                            new Object[]{vArrStrPedido[0].trim(), vArrStrPedidoNuevo[0].trim(), viejoPedvtcb.trim()});
                    // The header's serie is renamed before its cdg because both statements find
                    // the row by the old cdg; for a new order no stored row matches, so these
                    // updates change nothing.
                    db.execSQL("UPDATE pedvtcb SET " +
                            "cdg = replace(cdg, ?, ?)" +
                            " WHERE cdg = ?",
                            new Object[]{viejoPedvtcb.trim(), vStrNumeroPedido.trim(), viejoPedvtcb.trim()});
                    // The line codes are renamed before the pedvtcb column, since both line
                    // statements select rows by the old pedvtcb value.
                    db.execSQL("UPDATE pedvtln SET " +
                            "cdg = replace(cdg, ?, ?)" +
                            " WHERE pedvtcb = ?",
                            new Object[]{viejoPedvtcb.trim(), vStrNumeroPedido.trim(), viejoPedvtcb.trim()});
                    db.execSQL("UPDATE pedvtln SET " +
                            "pedvtcb = replace(pedvtcb, ?, ?)" +
                            " WHERE pedvtcb = ?",
                            new Object[]{viejoPedvtcb.trim(), vStrNumeroPedido.trim(), viejoPedvtcb.trim()});

                    //Actualizar cabecera
                    RellenaCabecera();

                    dialogoSerie.cancel();
                }
            }
        });
        pDialogo.show();

    }

    /* Función: Dialogo para modificar cantidad al añadir nueva linea al pedido */
    private void lFnDialogoCantidad(int vIntPosicion) {

        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_cantidad);
        pDialogo.setCanceledOnTouchOutside(false);

        //Controles del dialogo
        final EditText TxtModCantidad = (EditText) pDialogo.findViewById(R.id.txtCantidad);
        final int position = vIntPosicion;
        // The field opens with the line's current quantity, or 1 when it is zero, so a newly added
        // line suggests one unit.
        String vStrCantidad = String.valueOf(vArrLineaPedido.get(position).getCantidad());
        if (vStrCantidad.equals("0") || vStrCantidad.equals("0.0") || vStrCantidad.equals("0.00")) {
            vStrCantidad = "1";
        }

        //Validación del edittext de cantidad
        TxtModCantidad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is filtered: commas become dots, only digits and dots are kept, and
                // text that does not parse becomes 0 except a lone dot.
                soloPermitirValoresNumericos(TxtModCantidad, true);
            }
        });

        TxtModCantidad.setText(vStrCantidad);
        //Funcionalidad dialogo aceptar
        Button btnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);
                if (TxtModCantidad.getText().toString().length() > 0 && !TxtModCantidad.getText().toString().equals(".")) {

                    // The filtered text can still be "." on its own, which Double.parseDouble
                    // rejects, so it is refused above like an empty field.
                    Double vDblCantidad = Double.parseDouble(TxtModCantidad.getText().toString());
                    vArrLineaPedido.get(position).setCantidad(vDblCantidad);
                    // A confirmed new line becomes "add" and a changed stored line "mod", the two
                    // actions that guardarPedvtlnEditarPedido writes.
                    if (vArrLineaPedido.get(position).getAccion().equalsIgnoreCase("addTemp")) {
                        vArrLineaPedido.get(position).setAccion("add");
                    } else if (vArrLineaPedido.get(position).getAccion().equalsIgnoreCase("Ninguna")) {
                        vArrLineaPedido.get(position).setAccion("mod");
                    }
                    InicializarRV();

                    // The quantity dialog closes before the stock check so any stock alert appears
                    // on its own.
                    pDialogo.cancel();

                    // Realizar consultas para obtener el stock del artículo
                    lFnComprobarStock(vArrLineaPedido.get(position).getArticulo(), vDblCantidad);

                } else {
                    //Introduca la cantidad
                    util.gFnShowToast(getResources().getString(R.string.introcant), layout, contexto, "L");
                }
            }
        });

        //Cancelar dialogo cantidad
        Button btnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                // Cancelling a line that was just added (never confirmed) removes that line.
                if (vArrLineaPedido.get(position).getAccion().equalsIgnoreCase("addTemp")) {
                    vArrLineaPedido.remove(position);
                    InicializarRV();
                }

                pDialogo.cancel();

            }
        });

        //Mostramos el dialogo de la cantidad
        pDialogo.show();

    }

    /* Función: Comprobamos el stock del artículo y avisamos si es insuficiente o bajo */
    private void lFnComprobarStock(String vArtArticulo, double vDblCantidad) {

        //Realiza las consultas para obtener el stock desde la base de datos
        double stockIdeal = 0;
        double stockMinimo = 0;
        double stockActual = 0;

        // One aggregate row gives the ideal and minimum stock from artideta and the sum of all
        // stock rows for the article; the values stay 0 when the query returns no row.
        cursor = db.rawQuery("SELECT artideta.stockideal, artideta.stockminimo, SUM(stock.cantidad) " +
                "FROM artideta " +
                "LEFT JOIN stock ON stock.articulo = artideta.articulo " +
                "WHERE artideta.articulo = ?;", new String[]{String.valueOf(vArtArticulo)});
        startManagingCursor(cursor);
        if (cursor.moveToFirst()) {
            stockIdeal = cursor.getDouble(0);
            stockMinimo = cursor.getDouble(1);
            stockActual = cursor.getDouble(2);
        }

        // Alerts are chosen from the stock left: with 10 in stock, ordering 12 gives the red
        // insufficient alert; ordering 4 leaves 6, which gives the orange minimum alert if the
        // minimum is 6, or the yellow ideal alert if the minimum is 2 and the ideal 8.
        if (stockActual == 0) {
            String mensajeStock2 = getResources().getString(R.string.stock) + " " + stockActual;
            //Mostrar mensaje de "Stock agotado" y color rojo
            lFnMostrarAlerta(contexto, getResources().getString(R.string.stock1), getResources().getString(R.string.mensajestock1) + mensajeStock2, "#D32F2F");
        } else if (vDblCantidad > stockActual) {
            //Mostrar mensaje de "Stock insuficiente" y color rojo
            String mensajeStock2 = getResources().getString(R.string.stock) + " " + stockActual;
            lFnMostrarAlerta(contexto, getResources().getString(R.string.stock2), getResources().getString(R.string.mensajestock2) + mensajeStock2, "#D32F2F");
        } else {
            // No alert is shown when the remaining stock stays above both the minimum and the
            // ideal.
            double stockResultado = stockActual - vDblCantidad;

            if (stockResultado <= stockMinimo) {
                String mensajeStock4 = getResources().getString(R.string.stockminimo) + " " + stockMinimo;
                lFnMostrarAlerta(contexto,getResources().getString(R.string.stock4), getResources().getString(R.string.mensajestock4) + mensajeStock4, "#F57C00");
            } else if (stockResultado <= stockIdeal) {
                //Mostrar mensaje de "Stock bajo" y color amarillo
                String mensajeStock3 = getResources().getString(R.string.stockideal) + " " + stockIdeal;
                lFnMostrarAlerta(contexto, getResources().getString(R.string.stock3), getResources().getString(R.string.mensajestock3) + mensajeStock3, "#FBC02D");
            }
        }

    }


    /* Función: Alerta para informar sobre el stock */
    private void lFnMostrarAlerta(Context context, String strTitulo, String mensaje, String colorFondo) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        // Establecer el título del diálogo
        builder.setTitle(strTitulo);

        // Establecer el mensaje del diálogo
        builder.setMessage(mensaje);

        // Agregar botón "Aceptar"
        builder.setPositiveButton(getResources().getString(R.string.btn_aceptar), (dialog, which) -> {
            // Lógica al hacer clic en el botón "Aceptar"
            dialog.dismiss();
        });

        // Mostrar el diálogo
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Personalizar el color de fondo del diálogo
        if (alertDialog.getWindow() != null) {
            // The background uses the hex colour passed in, and the width is set to three quarters
            // of the screen, e.g. 810 px on a 1080 px wide display.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorFondo)));
            // Ajustar el ancho de la ventana
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            int screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.75);
            layoutParams.width = screenWidth;
            alertDialog.getWindow().setAttributes(layoutParams);
        }

        // Cambiar el color del texto en el botón a blanco
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);

        // Cambiar el color del texto en el área de mensaje a blanco
        TextView messageView = alertDialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(16); // Ajustar el tamaño del texto
        }

        // Cambiar el color y el tamaño del texto en el título a blanco
        TextView titleView = alertDialog.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
        // The title view is looked up by the framework's alertTitle id name at run time; if it is
        // not found the title keeps its default style.
        if (titleView != null) {
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(null, Typeface.BOLD); // Negrita
            titleView.setTextSize(20); // Ajustar el tamaño del texto
        }
    }

    /* Función: Dialogo para seleccionar la dirección a asignar al pedido*/
    private void lFnDialogoSolicitudDireccion(boolean vBolMostarMensaje) {

        // Each clidir row of the client becomes a Direccion, with null columns turned into empty
        // strings and rows with a null or blank code skipped; the row matching the order's current
        // address code is flagged as the default.
        ArrayList<Direccion> vArrDireccion = new ArrayList<Direccion>();

        //CAMPOS CLIDIR [cdg, descripcion, direccion, poblacion, codpostal, provinci]
        SqlCursor("SELECT cdg, descripcion, direccion, poblacion, codpostal, provinci FROM clidir " +
                "WHERE cliente = ?;", new String[]{String.valueOf(vStrCdgCliente)});

        String vStrClidirCdg;
        String vStrClidirDescripcion;
        String vStrClidirDireccion;
        String vStrClidirPoblacion;
        String vStrClidirCPostal;
        String vStrClidirProvincia;
        Boolean vBolClidirPredet;

        if (cursor.moveToFirst()) {
            do {
                vStrClidirCdg = "";
                vStrClidirDescripcion = "";
                vStrClidirDireccion = "";
                vStrClidirPoblacion = "";
                vStrClidirCPostal = "";
                vStrClidirProvincia = "";

                // continue inside a do-while still evaluates moveToNext, so a skipped row does not
                // end the loop.
                if (cursor.isNull(cursor.getColumnIndex("cdg"))) {
                    continue;
                }
                if (cursor.getString(cursor.getColumnIndex("cdg")).trim().length() <= 0) {
                    continue;
                }
                vStrClidirCdg = cursor.getString(cursor.getColumnIndex("cdg")).trim();

                if (!cursor.isNull(cursor.getColumnIndex("descripcion"))) {
                    vStrClidirDescripcion = cursor.getString(cursor.getColumnIndex("descripcion")).trim();
                }

                if (!cursor.isNull(cursor.getColumnIndex("direccion"))) {
                    vStrClidirDireccion = cursor.getString(cursor.getColumnIndex("direccion")).trim();
                }

                if (!cursor.isNull(cursor.getColumnIndex("poblacion"))) {
                    vStrClidirPoblacion = cursor.getString(cursor.getColumnIndex("poblacion")).trim();
                }

                if (!cursor.isNull(cursor.getColumnIndex("codpostal"))) {
                    vStrClidirCPostal = cursor.getString(cursor.getColumnIndex("codpostal")).trim();
                }

                if (!cursor.isNull(cursor.getColumnIndex("provinci"))) {
                    vStrClidirProvincia = cursor.getString(cursor.getColumnIndex("provinci")).trim();
                }

                // Determinar si es la dirección predeterminada
                vBolClidirPredet = vStrCdgDirCliente.trim().equalsIgnoreCase(vStrClidirCdg.trim());

                // Agregar la nueva instancia de 'Direccion' con valores vacíos si son nulos
                vArrDireccion.add(new Direccion(
                        vStrClidirCdg,
                        vStrClidirDescripcion,
                        vStrClidirDireccion,
                        vStrClidirPoblacion,
                        vStrClidirCPostal,
                        vStrClidirProvincia,
                        vBolClidirPredet
                ));

            } while (cursor.moveToNext());
        }

        /* EL DIÁLOGO SE MUESTRA SI HAY MÁS DE UNA OPCIÓN O SE PIDE; LA DIRECCIÓN DE ENVIO SE REINICIA AL ACEPTAR */
        if (vArrDireccion.size() > 1 || vBolMostarMensaje) {

            //MOSTRAR DIÁLOGO PARA ELEGIR DIRECCIÓN
            pDialogo = new Dialog(contexto);
            pDialogo.setContentView(R.layout.dialogo_direccion);
            pDialogo.setCanceledOnTouchOutside(false);

            //Recycler view de las direcciones
            RecyclerView RvDirecciones = pDialogo.findViewById(R.id.rvDirecciones);
            RvDirecciones.setLayoutManager(new LinearLayoutManager(contexto));
            adapteDir = new RVAdapterDireccion(contexto, vArrDireccion, interf);
            RvDirecciones.setAdapter(adapteDir);

            //Funcionalidad de los botones
            //BTN ACEPTAR
            Button btnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    try {
                        // Both address fields are cleared before the loop, so accepting with
                        // nothing selected removes the order's shipping address; if several
                        // entries report being selected, the last one wins.
                        vStrDirCliente = "";
                        vStrCdgDirCliente = "";
                        for (Direccion direccion : vArrDireccion) {
                            if (direccion.isSeleccionado()) {
                                vStrCdgDirCliente = direccion.getCdg().trim();
                                if (vStrCdgDirCliente.length() > 0) {

                                    // The label is built as in gestionarDatosPedido, description
                                    // and town joined with a comma when both exist, otherwise
                                    // whichever one is present.
                                    if (direccion.getDescripcion().trim().length() > 0 && direccion.getPoblacion().trim().length() > 0) {
                                        vStrDirCliente = direccion.getDescripcion().trim() + ", " + direccion.getPoblacion().trim();
                                    } else if (direccion.getDescripcion().trim().length() > 0 && direccion.getPoblacion().trim().length() <= 0) {
                                        vStrDirCliente = direccion.getDescripcion().trim();
                                    } else if (direccion.getDescripcion().trim().length() <= 0 && direccion.getPoblacion().trim().length() > 0) {
                                        vStrDirCliente = direccion.getPoblacion().trim();
                                    }
                                }
                            }
                        }
                        RellenaCabecera();
                    } catch (Exception ex) {
                    }

                    pDialogo.cancel();

                }
            });

            //BTN Cancelar
            Button btnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
            btnCancelar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pDialogo.cancel();
                }
            });
            pDialogo.show();

        }

    }

    /* Función: Permite introducir solo mayúsculas y números en el editText */
    private void soloPermitirMayusculoasYNumeros(EditText vEditText) {
        // The input is trimmed and uppercased, then only A-Z and digits are kept, so ab-1 becomes
        // AB1 and accented letters are dropped.
        String cadena = vEditText.getText().toString().trim().toUpperCase();
        String nuevaCadena = "";
        String caracter = "";
        final String ALLOWED = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";

        for (int i = 0; i < cadena.length(); i++) {
            caracter = cadena.substring(i, i + 1);
            if (ALLOWED.indexOf(caracter) >= 0) {
                nuevaCadena += caracter;
            }
        }

        // The text is written back only when filtering changed it, which ends the watcher loop,
        // and the cursor is moved to the end.
        if (!nuevaCadena.equals(vEditText.getText().toString())) {
            vEditText.setText(nuevaCadena);
            vEditText.requestFocus();
            vEditText.setSelection(vEditText.getText().length());
        }

    }

    /* Función: Permite introducir sóo números entre 0 y 100 */
    private void soloPermitirValoresNumericosEntreCeroYCien(EditText vEditText) {
        String cadena = vEditText.getText().toString().trim().toUpperCase().replace(",", ".");
        String nuevaCadena = "";
        String caracter = "";
        Float vFltValor = Float.valueOf(-1);

        final String ALLOWED = "1234567890.";

        for (int i = 0; i < cadena.length(); i++) {
            caracter = cadena.substring(i, i + 1);
            if (ALLOWED.indexOf(caracter) >= 0) {
                nuevaCadena += caracter;
            }
        }

        try {
            vFltValor = Float.parseFloat(nuevaCadena);
        } catch (Exception ex) {
        }

        if (vFltValor < 0 || vFltValor > 100) {
            vEditText.setText("0");
            vEditText.requestFocus();
            vEditText.setSelection(0, vEditText.getText().length());
            return;
        }

        if (!nuevaCadena.equals(vEditText.getText().toString())) {
            vEditText.setText(nuevaCadena);
            vEditText.requestFocus();
            vEditText.setSelection(0, vEditText.getText().length());
        }

    }

    /* Función: Permite introducir sóo números en el EditText */
    private void soloPermitirValoresNumericos(EditText vEditText, boolean vbNegativos) {
        // Commas are turned into dots before filtering, so 1,5 becomes 1.5.
        String cadena = vEditText.getText().toString().trim().toUpperCase().replace(",", ".");
        String nuevaCadena = "";
        String caracter = "";
        final String ALLOWED;

        if (vbNegativos == true) {
            ALLOWED = "1234567890.";
        } else {
            ALLOWED = "1234567890.-";
        }

        for (int i = 0; i < cadena.length(); i++) {
            caracter = cadena.substring(i, i + 1);
            if (ALLOWED.indexOf(caracter) >= 0) {
                nuevaCadena += caracter;
            }
        }

        // Text that does not parse, such as an empty field or 1.2.3, is replaced by 0, except a
        // lone - or . which is kept so typing can continue.
        try {
            Double vDblCantidad = Double.parseDouble(nuevaCadena);
            vDblCantidad = Double.parseDouble(nuevaCadena);
        } catch (Exception ex) {
            if (!nuevaCadena.equals("-") && !nuevaCadena.equals(".")) {
                nuevaCadena = "0";
            }

        }

        // Only changed text is written back, stopping the watcher loop, and all of it is selected
        // so the next key press replaces it.
        if (!nuevaCadena.equals(vEditText.getText().toString())) {
            vEditText.setText(nuevaCadena);
            vEditText.requestFocus();
            vEditText.setSelection(0, vEditText.getText().length());
        }
    }

    /* Función: Salir del pedido nuevo */
    public void lFnDialogoSalir() {
        // Viewing mode leaves without asking; other modes ask whether to save, where Aceptar runs
        // AceptarGuardar and Cancelar leaves without saving.
        if (Actividad.equals("PEDIDOSCONSULTAR")) {
            finish();
        } else {
            //Dialogo de aceptar / Cancelar - Salir del activity
            pDialogo = new Dialog(contexto);
            pDialogo.setContentView(R.layout.dialogo);
            pDialogo.setCanceledOnTouchOutside(false);

            //Controles del dialogo
            TextView lbl = (TextView) pDialogo.findViewById(R.id.lblMensaje);
            //Guardar pedido en Pendientes de envio
            lbl.setText(getResources().getString(R.string.guardarpedido));
            //Funcionalidad dialogo aceptar
            Button btnAceptar = pDialogo.findViewById(R.id.btnAceptar);
            btnAceptar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AceptarGuardar();
                }
            });

            //Cancelar dialogo
            Button btnCancelar = pDialogo.findViewById(R.id.btnCancelar);
            btnCancelar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pDialogo.cancel();
                    // Leaving a new order without saving opens EsperaInicio; leaving an edit only
                    // finishes this screen.
                    if (vStrModificarPedido == null) {
                        Intent intent = new Intent(contexto, EsperaInicio.class);
                        intent.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                        startActivity(intent);
                    }
                    finish();
                }
            });

            //Mostramos el dialogo
            pDialogo.show();
        }
    }

    /* Función: Dialogo con la pregunta de enviar al servidor el pedido */
    public void lFnDialogoEnviar() {
        //Dialogo de aceptar / Cancelar - Salir del activity
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);

        //Controles del dialogo
        TextView lbl = (TextView) pDialogo.findViewById(R.id.lblMensaje);
        //Enviar pedido
        lbl.setText(getResources().getString(R.string.enviaralbaran));
        //Funcionalidad dialogo aceptar
        Button btnAceptar = pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Aceptar leaves this dialog open and hands over to EnviarPedido, which finishes
                // the activity only when a connection is available.
                EnviarPedido();
            }
        });
        //Cancelar dialogo - va a la pantalla principal
        Button btnCancelar = pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Declining to send opens EsperaInicio and closes this screen, with the order
                // already saved locally.
                pDialogo.cancel();
                Intent intent = new Intent(contexto, EsperaInicio.class);
                intent.putExtra("ACTIVIDAD", "PEDIDONUEVO");
                startActivity(intent);

                finish();
            }
        });
        //Mostramos el dialogo
        pDialogo.show();
    }

    /* Función: Enviamos el pedido si hay conexión */
    private void EnviarPedido() {
        // The order code goes to Actualizar as a one-element Marcados array with table pedvtcb and
        // action ENVIAR; without a connection a toast is shown and the send dialog stays open.
        if (util.gFnCheckearConexion(contexto)) {
            String[] datosPedido = {vStrNumeroPedido};
            Intent intenPedidos = new Intent(contexto, Actualizar.class);
            intenPedidos.putExtra("resultado", "FALSE");
            intenPedidos.putExtra("Marcados", datosPedido);
            intenPedidos.putExtra("ACTIVIDAD", "REGISTRARSE");
            intenPedidos.putExtra("ACCION", "ENVIAR");
            intenPedidos.putExtra("TABLA", "pedvtcb");
            startActivity(intenPedidos);
            finish();

        } else {
            //En estos momentos no es posible actualizar. Inténtelo más tarde
            util.gFnShowToast(getResources().getString(R.string.noactuahora), layout, contexto, "L");
        }

    }

    /* Función: Dialogo para borrar el pedido */
    private void lFnDialogoBorrar() {
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);
        //Controles del dialogo
        TextView lbl = pDialogo.findViewById(R.id.lblMensaje);
        //Borrar pedido
        lbl.setText(getResources().getString(R.string.borrarpedidomsj));
        //Funcionalidad dialogo aceptar
        Button btnAceptar = pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                db.delete("pedvtln", "pedvtcb = ?", new String[]{vStrNumeroPedido});
                db.delete("pedvtcb", "cdg = ?", new String[]{vStrNumeroPedido});

                //Actualizamos el nº pedido: si el contador es el pedido borrado + 1, vuelve a ese número
                int vIntNumero = Integer.parseInt(vStrNumeroPedido.split("/")[1]);
                SqlCursor("SELECT numeroped FROM confpocket WHERE cdg = ? AND numeroped = ?;", new String[]{String.valueOf(utilPrefs.LeerTerminal()), String.valueOf(vIntNumero + 1)});
                if (cursor.moveToFirst()) {
                    ContentValues cv = new ContentValues();
                    cv.put("numeroped", vIntNumero);
                    db.update("confpocket", cv, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
                }

                pDialogo.cancel();
                // Both buttons end on PedidosVtModificar, so cancelling keeps the order stored but
                // still leaves this screen.
                Intent intentPedidos = new Intent(contexto, PedidosVtModificar.class);
                intentPedidos.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(intentPedidos);
                finish();

            }
        });
        //Cancelar dialogo
        Button btnCancelar = pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pDialogo.cancel();

                //Redirige a la pantalla PedidosVtModificar
                Intent intentPedidos = new Intent(contexto, PedidosVtModificar.class);
                intentPedidos.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(intentPedidos);
                finish();

            }
        });
        //Mostramos el dialogo
        pDialogo.show();
    }

    /* Función: Comprobar de que el pedido tiene alguna linea que no sea 0 */
    private boolean TieneLineasNoNulas() {
        // Returns true at the first line with a non-zero quantity; an empty list or all-zero lines
        // give false and a toast saying the order has no chargeable lines.
        boolean vBolResultado = false;

        for (int i = 0, vIntMax = vArrLineaPedido.size(); i < vIntMax; i++) {
            if (vArrLineaPedido.get(i).getCantidad() != 0.0) {
                vBolResultado = true;
                break;
            }
        }
        if (!vBolResultado) {
            //El pedido ha sido eliminado - No tiene Líneas imputables
            util.gFnShowToast(getResources().getString(R.string.pedeliminado) + " " + vStrNumeroPedido + "\n" +
                    getResources().getString(R.string.nolinimputables), layout, contexto, "L");
        }


        return vBolResultado;

    }

    /**
     * Only shows a toast; calculaNumPedido goes on to compute a new number after it.
     */
    private void lFnDialogPedidoExistente() {
        //Ya había un pedido generado
        util.gFnShowToast(getResources().getString(R.string.yaexistepedido) + "\n" + getResources().getString(R.string.reviseenerp) + "\n" +
                getResources().getString(R.string.contpedinco), layout, contexto, "L");
    }

    /* Función: Mostrar informacion de las notas del cliente */
    private void lFnDialogoInfoNotas(String[][] vArrNotas) {

        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_infonotas);
        pDialogo.setCanceledOnTouchOutside(false);

        //Recycler view de las notas
        RecyclerView RvDirecciones = pDialogo.findViewById(R.id.rvInfoNotas);
        RvDirecciones.setLayoutManager(new LinearLayoutManager(contexto));
        // The notes adapter gets vArrNotas and this activity as its click interface, and
        // onItemClickEnviados uses the clicked position as a row of that array.
        RVAdapterNotas adapterNota = new RVAdapterNotas(contexto, vArrNotas, interf);
        RvDirecciones.setAdapter(adapterNota);
        // A note opened from this list takes pDialogo, so Cancelar closes this dialog itself.
        final Dialog dialogoNotas = pDialogo;

        //Cancelar dialogo
        Button btnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogoNotas.cancel();

            }
        });

        //Mostramos el dialogo de las notas
        pDialogo.show();

    }

    /* Función: Dialogo para dejar o ver una nota */
    private void lFnDialogoNota(String vStrNota) {

        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_nota);
        pDialogo.setCanceledOnTouchOutside(false);

        //COMPONENTES
        final EditText TxtNotas = pDialogo.findViewById(R.id.txtNota);
        Button btnAceptar = pDialogo.findViewById(R.id.btnAceptar);
        Button btnCancelar = pDialogo.findViewById(R.id.btnCancelar);

        // A given note opens read only, with the text not focusable and Aceptar hidden; otherwise
        // the dialog edits vStrNotas, pre-filled when it already has text.
        if (vStrNota != null) {
            //Abrir nota
            TxtNotas.setFocusableInTouchMode(false);
            TxtNotas.setFocusable(false);
            btnAceptar.setVisibility(View.GONE);
            TxtNotas.setText(vStrNota);

        } else if (vStrNotas != null && vStrNotas.length() > 0) {
            //Si ya hay algo para notas aparece escrito
            TxtNotas.setText(vStrNotas);

        }

        //Funcionalidad dialogo aceptar
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The note is kept only in memory here and reaches pedvtcb.notas when the order is
                // saved.
                vStrNotas = TxtNotas.getText().toString();
                pDialogo.cancel();
            }
        });

        //Cancelar dialogo
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pDialogo.cancel();
            }
        });

        //Mostramos el dialogo de notas
        pDialogo.show();


    }

    private void lFnDialogoItems(String strMensaje) {
        // Obtener la posición del layout en la pantalla
        final int[] location = new int[2];
        layout.getLocationOnScreen(location);

        // Ajustar la posición donde se mostrará el Toast
        final int offsetX = location[0] + layout.getWidth() / 2;
        final int offsetY = location[1] + layout.getHeight() / 2 + 70;

        // Crear un nuevo Toast
        Toast toastInfo = new Toast(contexto);

        // Establecer el mensaje del Toast
        TextView txtMensaje = layout.findViewById(R.id.txtMensaje);
        txtMensaje.setText(strMensaje);

        // Establecer la duración del Toast
        toastInfo.setDuration(Toast.LENGTH_SHORT);

        // Establecer la vista y la posición del Toast
        toastInfo.setView(layout);
        toastInfo.setGravity(Gravity.TOP | Gravity.START, offsetX, offsetY);

        // Mostrar el Toast
        toastInfo.show();
    }

    /* Función: Manejo de errores */
    private void manejarError(Exception vmError) {
        // Each detail is extracted in its own try, so one failure, such as an empty stack trace
        // making index 0 invalid or a null message failing trim, leaves the others; then exactly
        // one entry, possibly empty, is added to each of the four lists.
        vmError.printStackTrace();
        String vStrMensajeDescripcion = "";
        String vStrLinea = "";
        String vStrMensaje = "";
        String vStrMensajeTrace = "";

        try {
            vStrMensajeDescripcion = vmError.toString();
        } catch (Exception ex) {
        }
        try {
            vStrLinea = String.valueOf(vmError.getStackTrace()[0].getLineNumber());
        } catch (Exception ex) {
        }
        try {
            vStrMensaje = vmError.getMessage();
        } catch (Exception ex) {
        }
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            vmError.printStackTrace(pw);
            vStrMensajeTrace = sw.toString();
        } catch (Exception ex) {
        }

        try {
            vStrLinea = vStrLinea.trim();
        } catch (Exception ex) {
        }
        try {
            vStrMensaje = vStrMensaje.trim();
        } catch (Exception ex) {
        }
        try {
            vStrMensajeDescripcion = vStrMensajeDescripcion.trim();
        } catch (Exception ex) {
        }
        try {
            vStrMensajeTrace = vStrMensajeTrace.trim();
        } catch (Exception ex) {
        }

        try {
            if (vStrLinea.trim().length() > 0) {
                vArrStrErrorLineas.add(vStrLinea);
            } else {
                vArrStrErrorLineas.add("");
            }
        } catch (Exception ex) {
            vArrStrErrorLineas.add("");
        }
        try {
            if (vStrMensaje.trim().length() > 0) {
                vArrStrErrorMensajes.add(vStrMensaje);
            } else {
                vArrStrErrorMensajes.add("");
            }
        } catch (Exception ex) {
            vArrStrErrorMensajes.add("");
        }
        try {
            if (vStrMensajeDescripcion.trim().length() > 0) {
                vArrStrErrorDescripcuion.add(vStrMensajeDescripcion);
            } else {
                vArrStrErrorDescripcuion.add("");
            }
        } catch (Exception ex) {
            vArrStrErrorDescripcuion.add("");
        }

        try {
            if (vStrMensajeTrace.trim().length() > 0) {
                vArrStrErrorTrace.add(vStrMensajeTrace);
            } else {
                vArrStrErrorTrace.add("");
            }
        } catch (Exception ex) {
            vArrStrErrorTrace.add("");
        }
    }


    @Override
    public void onItemClick(int position) {
        // A tap on a line opens the quantity dialog for the tapped position.
        lFnDialogoCantidad(position);

    }

    /* Función: Al mantener el click mostrar un Dialog con opciones */
    @Override
    public boolean onItemLongClick(int position) {

        // In viewing mode long presses do nothing; otherwise the pressed position is stored in
        // vIntLineaPedidoSelect for the option chosen next, and the four options are listed in a
        // fixed order that onItemClickSinEnviar maps by index.
        if (!Actividad.equals("PEDIDOSCONSULTAR")) {

            vIntLineaPedidoSelect = position;
            //Dialogo de opciones de la línea
            pDialogo = new Dialog(contexto);
            pDialogo.setContentView(R.layout.dialogo_opciones);
            pDialogo.setCanceledOnTouchOutside(false);
            //Array de las opciones del dialog
            //"Borrar Línea","Ver artículo","Ver histórico","Ver cargos/regalos"
            ArrayList<String> productList = new ArrayList<String>(Arrays.asList(getResources().getString(R.string.op_borrarlinea), getResources().getString(R.string.op_verarticulo),
                    getResources().getString(R.string.op_verhistorico), getResources().getString(R.string.op_vercargos)));

            //Componentes pantalla
            RecyclerView RvOpciones = pDialogo.findViewById(R.id.rvOpciones);
            RvOpciones.setLayoutManager(new LinearLayoutManager(contexto));
            RVAdapterOpciones adapterOpciones = new RVAdapterOpciones(contexto, productList, interf);
            RvOpciones.setAdapter(adapterOpciones);

            //Cancelar dialogo
            Button btnCancelar = pDialogo.findViewById(R.id.btnCancelar);
            btnCancelar.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pDialogo.cancel();
                }
            });

            //Mostramos el dialogo
            pDialogo.show();

        }

        // Returns false whether or not the options dialog was shown.
        return false;
    }

    /* Función: Clicar en nota muestra la información */
    @Override
    public void onItemClickEnviados(int position) {

        // The note's date in column 1 is converted with / as separator and used with the client
        // code to find the full note text in nota; a missing date or no matching row shows a
        // no-note toast.
        if (vArrNotas[position][1] != null) {
            // 1 = CAMPO FECHA Y +LA CONDICION DEL LA TABLA EL CLIENTE CORRESPONDIENTE
            SqlCursor("SELECT notas FROM nota WHERE cliente = ? AND fecha = ?",
                    new String[]{String.valueOf(vStrCdgCliente), String.valueOf(util.convertirFecha(vArrNotas[position][1], "/"))}
            );

            if (cursor.moveToFirst()) {
                lFnDialogoNota(cursor.getString(0));
            } else {
                util.gFnShowToast(getResources().getString(R.string.sinnota), layout, contexto, "S");
            }

        } else {
            util.gFnShowToast(getResources().getString(R.string.sinnota), layout, contexto, "S");
        }

    }

    /* Función: Clicar sobre una opción seleecionada crea una accíon u abre una nueva activity*/
    @Override
    public void onItemClickSinEnviar(int position) {

        // The options dialog is closed first; positions 0 to 3 follow the order of productList in
        // onItemLongClick, and each acts on the line saved in vIntLineaPedidoSelect.
        pDialogo.cancel();

        //Obtenemos el artículo
        switch (position) {
            case 0:
                //Borrar linea
                lFnBorrarLineaPedido();
                break;
            case 1:
                //abre la actividad - ficha artículo
                Intent fichaArt = new Intent(contexto, ArticulosConsultar.class);
                fichaArt.putExtra("Articulo", String.valueOf(vArrLineaPedido.get(vIntLineaPedidoSelect).getArticulo()));
                fichaArt.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(fichaArt);
                break;

            // Positions 2 and 3 open the same statistics screen for the article and client, told
            // apart by the QuienLlama extra.
            case 2:
                //Abre la actividad - historico articulo
                Intent histArt = new Intent(contexto, ClientesEstadisticos.class);
                histArt.putExtra("Articulo", String.valueOf(vArrLineaPedido.get(vIntLineaPedidoSelect).getArticulo()));
                histArt.putExtra("QuienLlama", "EstadisClientes");
                histArt.putExtra("ClienteData", vStrCdgCliente);
                histArt.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(histArt);

                break;
            case 3:
                //Abre la actividad - cargos regalos
                Intent i = new Intent(contexto, ClientesEstadisticos.class);
                i.putExtra("Articulo", String.valueOf(vArrLineaPedido.get(vIntLineaPedidoSelect).getArticulo()));
                i.putExtra("QuienLlama", "CargoRegalo");
                i.putExtra("ClienteData", vStrCdgCliente);
                i.putExtra("ACTIVIDAD", "PEDIDOSNUEVO");
                startActivity(i);
                break;
        }

    }

    /* Función: No implementado */
    @Override
    public boolean onItemLongClickEnviados(int position) {
        return false;
    }

    /* Función: No implementado */
    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        return false;
    }

    /* Función: Datos para eje SQL por cursor */
    private void SqlCursor(String vStrStringSQL) {
        // Both overloads store the query result in the shared cursor field and hand it to
        // startManagingCursor so the activity manages its lifecycle; every later call replaces the
        // field.
        cursor = db.rawQuery(vStrStringSQL, null);
        startManagingCursor(cursor);
    }

    /* Función: Datos para eje SQL por cursor con argumentos */
    private void SqlCursor(String vStrStringSQL, String[] vArrArgs) {
        cursor = db.rawQuery(vStrStringSQL, vArrArgs);
        startManagingCursor(cursor);
    }

    /* Función: Boton BACK */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly: with a non-zero line the save dialog opens; with none, an
        // edited order is offered for deletion and a new order is dropped, since its rows are only
        // inserted by AceptarGuardar. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //Controlar que el pedido tenga líneas
            if (TieneLineasNoNulas()) {
                lFnDialogoSalir();
            } else {
                if (vStrModificarPedido != null) {
                    //Borrar pedido porque ya existía uno
                    lFnDialogoBorrar();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /* Función: Al Destruir la actividad */
    @Override
    protected void onDestroy() {
        // Releases the scanner created in onCreate before the activity is torn down.
        scanner.release();
        super.onDestroy();
    }

    /* Función: Al volver a la actividad */
    @Override
    protected void onResume() {
        super.onResume();
        // Gives the scanner focus again each time the screen returns, e.g. after the article or
        // statistics screens.
        scanner.requestFocus();
    }
}
