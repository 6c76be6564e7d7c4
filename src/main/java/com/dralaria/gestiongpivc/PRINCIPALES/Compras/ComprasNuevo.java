/*
 * Records goods received against one purchase order as a delivery note, either new or an unsent
 * one being edited. Articles arrive through the barcode scanner or the line selection screen,
 * become Albcpln lines in vArrLineaAlbaran, and get quantities from dialogs checked against the
 * ordered amount. Each change redraws the list by rebuilding the RecyclerView adapter. Back saves
 * header and lines to albcpcb and albcpln, raises the terminal's numcompra counter for a new note,
 * and offers sending. Many methods share the cursor field, the single pDialogo and static header
 * fields, so each query result must be read before the next SqlCursor call.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Compras;

import android.app.Activity;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Actualizar;
import com.dralaria.gestiongpivc.Adapter.RVAdapterCompraNueva;
import com.dralaria.gestiongpivc.Adapter.RVAdapterOpciones;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Albcpln;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Scanner.ScannerListener;
import com.dralaria.gestiongpivc.Scanner.ScannerManager;
import com.dralaria.gestiongpivc.Seleccionar.SelLnPedidoCompra;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Acts as its own RVInterface, so taps on note lines and on the options dialog come back to
 * onItemClick, onItemLongClick and onItemClickSinEnviar in this class.
 */
public class ComprasNuevo extends AppCompatActivity implements RVInterface {
    //------------------------------------------------------------
    //--------------------------COMMON--------------------------
    //------------------------------------------------------------
    private Context contexto;
    /**
     * Kept so the anonymous listeners below, where this means the listener, can still hand the
     * activity to gFnOcultarTeclado.
     */
    private Activity activity;
    private Utilidades util;
    private UtilidadesBBDD utilBBDD;
    private UtilDates utilDates;
    private UtilidadesPreferencias utilPrefs;
    private View layout;
    /**
     * Shared result of the latest SqlCursor call; each new query overwrites it, so a caller reads
     * its rows before running another query.
     */
    private Cursor cursor;
    private SQLiteDatabase db;
    /**
     * Holds whichever dialog was opened last; accept and cancel handlers close it through this
     * field, and AceptarGuardar and onItemClickSinEnviar cancel it, so opening a new dialog
     * replaces the reference.
     */
    private Dialog pDialogo;
    /**
     * This activity as RVInterface, passed to both adapters so their clicks reach the handlers
     * here.
     */
    private RVInterface interf;
    /**
     * Request code for the line selection screen, matched in onActivityResult.
     */
    public static int ACTIVITY_NUEVA_LINEA = 1;

    //------------------------------------------------------------
    //-------------------------VARIABLES--------------------------
    //------------------------------------------------------------
    private static String vStrCdgAlbaran = "";
    /**
     * These header fields are static, so they outlive the activity instance; onCreate reassigns
     * the note code and order each time, while user and supplier are only overwritten when their
     * query finds a row.
     */
    private static String vStrUsuario = "";
    /**
     * Date as shown on screen; it is converted with util.formatearFecha only when written to
     * albcpcb.
     */
    private  String vStrFecha;
    private static String vStrCdgPedido = "";
    private static String vStrCdgProveedor = "";
    private static String vStrDescProveedor = "";

    //guarda elementos borrados. Si viendo un albarán (no aprobado) se han eliminado líneas, guardar el ID para actualizar la bbdd
    private ArrayList<String> vArrEliminados = new ArrayList<>();

    //indica si tras guardar hay que actualizar el contador numcompra del terminal
    private boolean vBolActuCdgAlbaran = false;

    //si estamos modificando un albarán, guarda su ID
    private String vStrModificarAlbaran;

    //------------------------------------------------------------
    //-----------------------------VIEWS--------------------------
    //------------------------------------------------------------
    private TextView TxtFecha, TxtUsuario, TxtCdgProveedor, TxtDescProveedor;
    /**
     * Field handed to the ScannerManager; it keeps focus and the soft keyboard is hidden so scans
     * land here.
     */
    private EditText edtScanner;
    private Button BtnAñadir, BtnQuitar;
    private ImageView BtnModFecha;

    //------------------------------------------------------------
    //------------------------RECYCLERVIEW------------------------
    //------------------------------------------------------------
    private RecyclerView RvAlbaranNuevo;
    /**
     * Lines in display order; lines created here carry accion "add", lines loaded from the
     * database "mod", and the last element's linea drives obtenerNumeroLinea.
     */
    private ArrayList<Albcpln> vArrLineaAlbaran; //array donde se guardan las lineas del albaran
    //el adapter de RV_AlbaranNuevo
    private RVAdapterCompraNueva adapter;

    //la línea que se ha seleccionado
    private int vIntLineaAlbaranSelect;
    //Actividad (nos dirá si venimos de consultar, listado, etc...)
    private String Actividad = "";

    //------------------------------------------------------------
    //-----------------------DATEPICKER---------------------------
    //------------------------------------------------------------
    private int dia = 0;
    /**
     * Month is kept 0-based, as the date picker takes it; lFnDialogoFecha resets all three to
     * today before showing the picker.
     */
    private int mes = 0;
    private int ano = 0;

    //------------------------------------------------------------
    //-------------------------PREFERENCIAS-------------------------
    //------------------------------------------------------------
    public SharedPreferences prefs;

    //------------------------------------------------------------
    //-------------------------SCANNER------------------------------
    //------------------------------------------------------------
    private ScannerManager scanner;
    private static final int KEYCODE_SCAN = 138;

    /**
     * Wires the views, computes a fresh note code, then either loads the note named by the ALBARAN
     * extra or takes the supplier from the PEDIDO order, and finally fills the lines and the
     * header. The code must exist before any line is built, because line codes are the note code
     * plus "/" plus linea.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //BBDD
        contexto = this;
        activity = this;
        interf = this;
        util = new Utilidades(contexto);
        utilDates = new UtilDates();
        utilPrefs = new UtilidadesPreferencias(contexto);
        // Database name and version come from stored preferences; this one handle serves the reads
        // and every insert, update and delete in the class.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        setContentView(R.layout.compras_nuevo);
        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        // Toast view reused by every gFnShowToast call in this screen.
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        //TextViews que nos piden al inicio
        TxtFecha = (TextView) findViewById(R.id.txtFechaPedido);
        TxtUsuario = (TextView) findViewById(R.id.txtUsuario);
        TxtCdgProveedor = (TextView) findViewById(R.id.txtProveedor);
        TxtDescProveedor = (TextView) findViewById(R.id.txtDescripProveedor);

        edtScanner = findViewById(R.id.edtScanner);

        //RecyclerView y botones
        RvAlbaranNuevo = (RecyclerView) findViewById(R.id.rvAlbaranNuevo);
        //Ponemos RV en vertical
        RvAlbaranNuevo.setLayoutManager(new LinearLayoutManager(contexto));

        // This button drops all lines whose quantity is zero, not the selected line.
        BtnQuitar = (Button) findViewById(R.id.btnBorrarLinea);
        BtnQuitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                borrarArticulosNulos();
            }
        });

        BtnAñadir = (Button) findViewById(R.id.btnNuevaLinea);
        BtnAñadir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no lines yet nothing on this note is complete, so the selection screen
                // opens without a completed list.
                if (vArrLineaAlbaran.isEmpty()) {
                    Intent intent = new Intent(contexto, SelLnPedidoCompra.class);
                    intent.putExtra("QuienLlama", "COMPRASNUEVO");
                    intent.putExtra("CodigoPedido", vStrCdgPedido);
                    startActivityForResult(intent, ACTIVITY_NUEVA_LINEA);
                } else {
                    // The screen opens only while some ordered article still lacks quantity; the
                    // articles whose received quantity already reaches the order go along under
                    // articulosCompletos.
                    if (lFnHayPendientes()) {
                        ArrayList<String> articulosCompletos = lFnArrCompletados();

                        Intent intent = new Intent(contexto, SelLnPedidoCompra.class);
                        intent.putExtra("QuienLlama", "COMPRASNUEVO");
                        intent.putExtra("CodigoPedido", vStrCdgPedido);
                        intent.putExtra("articulosCompletos", articulosCompletos);
                        startActivityForResult(intent, ACTIVITY_NUEVA_LINEA);
                    } else {
                        // Every ordered article already reaches its ordered quantity, so no screen
                        // opens and a toast tells the user.
                        util.gFnShowToast(getResources().getString(R.string.lineasadded), layout, contexto, "L");
                    }
                }
            }
        });

        BtnModFecha = (ImageButton) findViewById(R.id.btnModFecha);
        BtnModFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lFnDialogoFecha();
            }
        });

        //Fecha actual
        vStrFecha = util.FechaActual();

        //obtenemos el codigo de albaran
        vStrCdgAlbaran = calculaNumAlbaran();

        //Recogemos datos pasados en bundle (Pedido y/o albaran, usuario, proveedor, etc...)
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so the screen must be started with extras;
        // ACTIVIDAD picks header behaviour, PEDIDO the order, and a non-null ALBARAN switches to
        // edit mode.
        Actividad = extras.getString("ACTIVIDAD");
        vStrCdgPedido = extras.getString("PEDIDO");
        vStrModificarAlbaran = extras.getString("ALBARAN");

        //llamamos a método que va a recibir los datos necesarios para editar el albaran
        if (vStrModificarAlbaran != null)
            gestionarDatosAlbaran();
            //y si nos han pasado pedido de ERP, algunos datos por defecto (como el proveedor del pedido)
        else {
            // New note: supplier from the order and user from preferences; the series dialog
            // appears only when the MODIFICAR_SERIE_COMPRAS preference is on.
            getDatosNuevo();
            if (utilPrefs.getbolPref(UtilidadesPreferencias.MODIFICAR_SERIE_COMPRAS, false)) lFnDialogoSolicitudSerie();
        }


        //si venimos intentando recuperar la actividad, se obtiene de Bundle
        if (savedInstanceState != null && savedInstanceState.containsKey("TestFragment:Content")) {
            // Lines restored from saved state are shown as they were, without reading the
            // database.
            vArrLineaAlbaran = savedInstanceState.getParcelableArrayList("TestFragment:Content");
            InicializarRV();
        } else {
            RellenaLineaAlbaran();
        }

        // Runs after the lines exist because, for ACTIVIDAD COMPRASMODIFICAR, RellenaCabecera
        // reloads them from the database.
        RellenaCabecera();

        //Poner foco al scanner
        edtScanner.requestFocus();
        // disable soft keyborad
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // A scanned barcode must first exist in artideta for a known article, then must match a
        // line of the current order; only then is a note line added or selected and the quantity
        // dialog opened.
        scanner = new ScannerManager(edtScanner);
        scanner.setListener(new ScannerListener() {
            @Override
            public void onBarcodeRead(String barcode) {
                //comprobar que tenemos algo en la variable y que el id es valido
                if (lFnComprobarExisteArticulo(barcode)) {
                    // Order lines of this order with this barcode; only the first row is used,
                    // giving order line number, article, description, cantinic as requested and
                    // cantentr as already received.
                    cursor = db.rawQuery("SELECT DISTINCT articulo, descripcion, codigobarras, cantinic, cantentr, linea FROM pedcpln WHERE pedcpcb = ? AND codigobarras = ? ", new String[]{String.valueOf(vStrCdgPedido), barcode});
                    // Unlike the local cursor below, this one goes into the shared field and is
                    // managed by the activity.
                    startManagingCursor(cursor);

                    if (cursor.moveToFirst()){
                        String vStrId = cursor.getString(0);
                        addLineaAlbaran(cursor.getInt(5),
                                vStrId, cursor.getString(1),
                                cursor.getDouble(3),
                                cursor.getDouble(4));
                        // The article's cajas flag picks the dialog: "S" in any case asks for
                        // boxes plus loose units using unicaja per box, anything else asks for one
                        // quantity. Both dialogs add to the quantity already on the line; with no
                        // articulo row no dialog opens.
                        Cursor articuloCursor = db.rawQuery("SELECT cajas, unicaja FROM articulo WHERE cdg = ?", new String[]{vStrId});
                        if (articuloCursor != null && articuloCursor.moveToFirst()) {
                            boolean cajas = "S".equalsIgnoreCase(articuloCursor.getString(0));
                            if (cajas) {
                                lFnDialogoNuevaCantidadCajas(vIntLineaAlbaranSelect, articuloCursor.getDouble(1), util.gFnUnidades(vStrId));
                            }
                            else{
                                lFnDialogoNuevaCantidad(vIntLineaAlbaranSelect, util.gFnUnidades(vStrId));
                            }
                        }
                        if (articuloCursor != null) {
                            articuloCursor.close();
                        }
                    } else {
                       // Known article, but its barcode is on no line of this order.
                       util.gFnShowToast(getResources().getString(R.string.articulonovalido), layout, contexto, "L");
                    }
                } else {
                    // Barcode not in artideta, or the lookup failed, in which case errorsql was
                    // shown just before.
                    util.gFnShowToast(getResources().getString(R.string.articulonobbdd), layout, contexto, "L");
                }
            }
        });
    }

    /**
     * Returns true when at least one articulo row joins an artideta row with this barcode. A query
     * error is printed, shows errorsql and returns false, which the scanner reports as an article
     * not in the database.
     */
    private boolean lFnComprobarExisteArticulo(String codigoBarras) {

        try {
            Cursor cursor = db.rawQuery("SELECT * FROM articulo INNER JOIN artideta ON articulo.cdg = artideta.articulo " +
                    "WHERE artideta.codigobarras = ?", new String[]{codigoBarras});

            // Verificar si se encontró al menos un registro
            if (cursor.moveToFirst()) {
                // Se encontró al menos un registro con el codigobarras especificado
                cursor.close();
                return true;
            } else {
                // No se encontraron registros con el codigobarras especificado
                cursor.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        util.gFnShowToast(getResources().getString(R.string.errorsql), layout, contexto, "L");
        return false;
    }

    /**
     * Handles the line picked on the selection screen: the line is added, or for an article
     * already on the note only selected, and then the add-quantity dialog for it opens. Other
     * request codes and cancelled results do nothing beyond the superclass call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Double vDobSolicitado = 0.0;
        double vDobCantidad = 0.0;
        DecimalFormat df = new DecimalFormat("0.00");

        if (requestCode == ACTIVITY_NUEVA_LINEA && resultCode == RESULT_OK) {
            // Missing extras fall back to 0 and 0.0.
            int lineapedido = data.getIntExtra("lineapedido",0);
            String vStrCdg = data.getStringExtra("cdgArticulo");
            String vStrNomArt = data.getStringExtra("descArticulo");
            double cantidadsolicitada= data.getDoubleExtra("cantidadsolicitada",0.0);
            double cantidadrecibida= data.getDoubleExtra("cantidadrecibida",0.0);
            //añadir el nuevo articulo
            addLineaAlbaran(lineapedido, vStrCdg, vStrNomArt, cantidadsolicitada, cantidadrecibida);

            //abrir dialogo nueva cantidad/añadir cantidad
            Cursor cursor = db.rawQuery("SELECT cajas, unicaja FROM articulo WHERE cdg = ?", new String[]{vStrCdg});
            if (cursor != null && cursor.moveToFirst()) {
                boolean cajas = "S".equalsIgnoreCase(cursor.getString(0));
                if (cajas) {
                    lFnDialogoNuevaCantidadCajas(vIntLineaAlbaranSelect, cursor.getDouble(1), util.gFnUnidades(vStrCdg));
                }
                else{
                    lFnDialogoNuevaCantidad(vIntLineaAlbaranSelect, util.gFnUnidades(vStrCdg));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Selects the first line of this article if one exists, leaving it untouched, or appends a new
     * line; either way vIntLineaAlbaranSelect ends on that line, which the quantity dialogs read
     * next. A new line's code is the note code plus "/" plus its linea: note ABC/0000042 after
     * linea 3 gives ABC/0000042/4, with introduced quantity 0 and accion "add".
     */
    private void addLineaAlbaran(int lineapedido, String vStrCdg, String vStrDesc, Double cantidadsolicitada, Double cantidadrecibida) {
        if(vArrLineaAlbaran != null && !vArrLineaAlbaran.isEmpty()){

            // Buscar un artículo existente con el mismo código en el array
            boolean encontrado = false;
            for (int i = 0; i < vArrLineaAlbaran.size(); i++) {
                String vStrCdgArticulo = vArrLineaAlbaran.get(i).getArticulo();
                if (vStrCdgArticulo != null && vStrCdgArticulo.equals(vStrCdg)) {
                    encontrado = true;
                    vIntLineaAlbaranSelect = i; // Obtenemos la posición del artículo existente
                    break;
                }
            }
            if (!encontrado) {
                int linea = obtenerNumeroLinea();
                // Crear un nuevo objeto Albcpln para añadir al ArrayList
                vArrLineaAlbaran.add(new Albcpln(vStrCdgAlbaran+"/"+linea, //CDG
                        vStrCdgAlbaran, // ID padre
                        lineapedido,
                        vStrCdg, // Artículo
                        vStrDesc, // Descripción del artículo
                        cantidadsolicitada, // Cantidad inicial (solicitada)
                        cantidadrecibida, //Cantidad recibida
                        0.0, // Cantidad introducida
                        "N", // Enviado
                        "add", // Acción
                        linea));

                vIntLineaAlbaranSelect = vArrLineaAlbaran.size() - 1;
            }

        } else {
            int linea = obtenerNumeroLinea();
            // Si el ArrayList está vacío, simplemente agregar el nuevo artículo
            vArrLineaAlbaran.add(new Albcpln(vStrCdgAlbaran+"/"+linea, //CDG
                    vStrCdgAlbaran, // ID padre
                    lineapedido,
                    vStrCdg, // Artículo
                    vStrDesc, // Descripción del artículo
                    cantidadsolicitada, // Cantidad inicial (solicitada)
                    cantidadrecibida, //Cantidad recibida
                    0.0, // Cantidad introducida
                    "N", // Enviado
                    "add", // Acción
                    linea));

            vIntLineaAlbaranSelect = vArrLineaAlbaran.size() - 1;
        }
    }

    private int obtenerNumeroLinea() {
        int lineaPedidoInicial = 1;

        // Obtener el número de la última línea del ArrayList
        int ultimaLinea = vArrLineaAlbaran.size() - 1;
        if (ultimaLinea >= 0) {
            lineaPedidoInicial = vArrLineaAlbaran.get(vArrLineaAlbaran.size() - 1).getLinea() + 1;
        }else {
            lineaPedidoInicial = 1;
        }
        return lineaPedidoInicial;
    }

    //método que obtiene el código de albarán
    private String calculaNumAlbaran() {
        // Builds "serie/number" from the terminal's confpocket row, spedcp as series and numcompra
        // as number padded to 7 digits. If that code already exists in albcpcb, a toast is shown
        // and the number is taken from the series row with the greatest cdg, plus one.
        String vLiNserie = null;
        String vStrNumAlb = null;

        SqlCursor("SELECT spedcp, numcompra FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal() + ";");

        if (cursor.moveToFirst()) {
            vStrNumAlb = cursor.getString(1);
            vLiNserie = cursor.getString(0);

            // A missing series or counter leaves both as read and shows the reinstall toast.
            if (vStrNumAlb != null && vLiNserie != null) {
                //Ponemos a 1 si no hay nada ya
                if (vStrNumAlb.equals("0") || vStrNumAlb.equals(""))
                    vStrNumAlb = "1";

                //añadimos 0 delante para tener 7 dígitos en el número del albarán (serie --> 3, numalb --> 7)
                if (vStrNumAlb.length() < 7) {
                    // 8 minus the length is the loop bound and the loop runs bound minus one
                    // times, so the result has 7 digits: "42" gives bound 6, five zeros,
                    // "0000042".
                    int vIntLungitud = 8 - vStrNumAlb.length();
                    for (int i = 1; i < vIntLungitud; i++)
                        vStrNumAlb = "0" + vStrNumAlb;
                }
            } else {
                util.gFnShowToast(getResources().getString(R.string.reinstalar), layout, contexto, "L");
            }
        }
        //miramos en ALBCPCB que exista el código y si ya existe
        SqlCursor("SELECT count(cdg) FROM albcpcb WHERE cdg = ?", new String[]{vLiNserie + "/" + vStrNumAlb});

        if (cursor.moveToFirst()) {
            if (cursor.getInt(0) > 0) {
                //albarán ya existe
                lFnDialogPedidoExistente();
                // With max() as the only aggregate, SQLite takes serie and numero from the row
                // holding that greatest cdg; the number is then raised by one, so numero 57 gives
                // "0000058".
                SqlCursor("SELECT max(cdg), serie, numero FROM albcpcb WHERE serie = ?", new String[]{String.valueOf(vLiNserie)});
                if (cursor.moveToFirst()) {
                    vStrNumAlb = String.valueOf(cursor.getInt(2) + 1);
                    vLiNserie = cursor.getString(1);

                    if (vStrNumAlb.equals("0") || vStrNumAlb.equals(""))
                        vStrNumAlb = "1";

                    if (vStrNumAlb.length() < 7) {
                        int vIntLungitud = 8 - vStrNumAlb.length();
                        for (int i = 1; i < vIntLungitud; i++)
                            vStrNumAlb = "0" + vStrNumAlb;
                    }
                }
            }
        }
        return vLiNserie + "/" + vStrNumAlb;
    }

    //método que se llama si recibimos en el intent un código de albarán (estaría en BBDD pero con enviado a 'N')
    private void gestionarDatosAlbaran() {
        // Loads the header of the note passed in ALBARAN, only when its usuario is not empty; its
        // own code, user, date, supplier and order replace the computed values. With no row, those
        // fields keep the computed code and whatever the static fields held.
        SqlCursor("SELECT cdg, usuario, fechapedido, proveedo, proveedodescripcion, pedcpcb FROM albcpcb " +
                " WHERE usuario != '' AND albcpcb.cdg = ?;", new String[]{vStrModificarAlbaran});

        if (cursor.moveToFirst()) {
            vStrCdgAlbaran = vStrModificarAlbaran;
            vStrUsuario = cursor.getString(1);
            // Stored date converted for display; AceptarGuardar converts it back with
            // formatearFecha.
            vStrFecha = UtilDates.convertirFecha(cursor.getString(2));
            vStrCdgProveedor = cursor.getString(3);
            vStrDescProveedor = cursor.getString(4);

            // The order now comes from the saved header, replacing the PEDIDO extra, so all order
            // checks use the note's own order.
            vStrCdgPedido = cursor.getString(5);
        }
    }

    /**
     * A new adapter is built over the same list each time; every change to vArrLineaAlbaran calls
     * this to redraw the RecyclerView.
     */
    private void InicializarRV() {
        //Inicializamos el adapter
        adapter = new RVAdapterCompraNueva(contexto, vArrLineaAlbaran, interf);
        //y lo metemos en el RV
        RvAlbaranNuevo.setAdapter(adapter);
    }

    /**
     * Always starts from an empty list, which stays empty for a new note; errors are printed, the
     * list keeps the rows read so far, and the adapter is rebuilt either way.
     */
    private void RellenaLineaAlbaran() {
        vArrLineaAlbaran = new ArrayList<>(); // Inicializar el ArrayList

        try {
            if (vStrModificarAlbaran != null) {
                // Only lines not yet sent (enviado = 'N') are loaded, with quantities rounded to 2
                // decimals. They are already stored, so they come in as "mod": on save they are
                // updated, or deleted if removed here.
                SqlCursor("SELECT cdg, albcpcb, pedcpln, articulo, articulodescripcion, round(cantidadsolicitada, 2) AS cantidadsolicitada, round(cantidadrecibida, 2) AS cantidadrecibida, " +
                        "round(cantidadintroducida, 2) AS cantidadintroducida, enviado, accion, linea FROM albcpln WHERE albcpcb = ?" +
                        " AND enviado = 'N' ", new String[]{String.valueOf(vStrCdgAlbaran)});

                try {
                    if (cursor.moveToFirst()) {
                        do {
                            Albcpln vObjLnAlbaran = new Albcpln(
                                    cursor.getString(0),
                                    cursor.getString(1),
                                    cursor.getInt(2),
                                    cursor.getString(3),
                                    cursor.getString(4),
                                    cursor.getDouble(5),
                                    cursor.getDouble(6),
                                    cursor.getDouble(7),
                                    cursor.getString(8),
                                    "mod",
                                    cursor.getInt(10)
                            );

                            vArrLineaAlbaran.add(vObjLnAlbaran);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            InicializarRV();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplier code and name come from the order joined to its supplier; the code is read as an
     * integer and turned into text, so a numeric code such as "007" shows as "7".
     */
    private void getDatosNuevo() {

        SqlCursor("SELECT pedcpcb.proveedo, proveedo.descripcion FROM pedcpcb INNER JOIN proveedo ON proveedo.cdg = pedcpcb.proveedo WHERE pedcpcb.cdg = ?", new String[]{String.valueOf(vStrCdgPedido)});

        if (cursor.moveToFirst()){
            vStrCdgProveedor = String.valueOf(cursor.getInt(0));
            vStrDescProveedor = cursor.getString(1);
        }
        // User comes from the USUARIO preference, empty when unset.
        vStrUsuario = utilPrefs.getRandomPref("USUARIO", "");
    }

    //método que rellena los datos de cabecera del albaran (proveedor, usuario ...)
    private void RellenaCabecera() {
        TxtFecha.setText(vStrFecha);
        TxtUsuario.setText(vStrUsuario);
        TxtCdgProveedor.setText(vStrCdgProveedor);
        TxtDescProveedor.setText(vStrDescProveedor);

        // In COMPRASMODIFICAR mode the user is looked up by note number, taking the code after its
        // first four characters, which fits a three-character series: ABC/0000042 gives 0000042.
        // The lines are then reloaded from the database, replacing the list in memory.
        if (Actividad.equals("COMPRASMODIFICAR")) {
            SqlCursor("SELECT usuario FROM albcpcb WHERE numero = ?;", new String[]{vStrCdgAlbaran.substring(4)});

            if (cursor.moveToFirst()) {
                TxtUsuario.setText(cursor.getString(0));
            } else {
                TxtUsuario.setText("");
            }

            RellenaLineaAlbaran();
        }
    }

    //guardar el albarán al aceptar el diálogo de salida
    private void AceptarGuardar() {
        // Starts with the flag set; any failed insert clears it, and only a flag still set raises
        // the counter. Zero-quantity lines are dropped first so they are never saved.
        vBolActuCdgAlbaran = true;
        borrarArticulosNulos();
        //si se está editando un albarán, se actualiza la fecha y sus líneas
        if (vStrModificarAlbaran != null) {
            // Editing: only the header date is rewritten, then the lines are synced; the flag is
            // cleared so the counter, already past this number, is not raised.
            ContentValues newValues = new ContentValues();
            String vStrNewFecha = vStrFecha;
            vStrNewFecha = util.formatearFecha(vStrNewFecha);
            newValues.put("fechapedido", vStrNewFecha);

            // Actualizar los registros que coinciden con el criterio
            db.update("albcpcb", newValues, "cdg=?", new String[]{vStrModificarAlbaran});
            //comprobar líneas
            guardarAlbcblnEditarAlbaran();
            vBolActuCdgAlbaran = false;
        } else {
            // Header goes first because guardarAlbcpln stops as soon as the flag is cleared; a
            // failed header insert means no line is written.
            guardarAlbcpcb(false); // false significa que es tabla real. True, tabla 'tmp'
            guardarAlbcpln(false);
        }

        if (vBolActuCdgAlbaran) {
            ContentValues vObjContentValues = new ContentValues();
            // Counter becomes the saved number plus one, read from the part after "/": ABC/0000042
            // gives 42, stored as 43.
            int vIntsnumalb = Integer.parseInt(vStrCdgAlbaran.substring(vStrCdgAlbaran.indexOf("/") + 1));
            vIntsnumalb++;
            vObjContentValues.put("numcompra", vIntsnumalb);

            db.update("confpocket", vObjContentValues, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
            util.gFnShowToast(getResources().getString(R.string.guardadoexito), layout, contexto, "S");

            // After a new note saves, the send dialog opens; after a failed new save only the
            // dialog closes and the screen keeps its data.
            pDialogo.cancel();
            if (vStrModificarAlbaran == null) {
                lFnDialogoEnviar();
            }
        } else {
            // Editing path: the exit dialog closes and the send dialog opens.
            pDialogo.cancel();
            if (vStrModificarAlbaran != null)
                lFnDialogoEnviar();
        }
    }

    //método que llama a actualizar.java (enviar el albarán)
    private void EnviarAlbaran() {
        // Needs a connection; the note code travels as a one-element Marcados array with TABLA
        // albcpcb and ACCION ENVIAR to the Actualizar activity, and this screen finishes. Without
        // a connection only a toast appears and the note stays saved but unsent.
        if (util.gFnCheckearConexion(contexto)) {
            String [] vStrArrMarcado ={vStrCdgAlbaran};
            //Opciones ..
            Intent intent = new Intent(contexto, Actualizar.class);
            intent.putExtra("resultado", "FALSE");
            intent.putExtra("Marcados",vStrArrMarcado);
            intent.putExtra("ACTIVIDAD", "REGISTRARSE");
            intent.putExtra("ACCION", "ENVIAR");
            intent.putExtra("TABLA", "albcpcb");
            startActivity(intent);
            finish();
        }
        else
            util.gFnShowToast(getResources().getString(R.string.noactuahora), layout, contexto, "L");
    }

    //quitar lineas de albaran con cantidad en 0
    private void borrarArticulosNulos() {
        // Removes every line whose introduced quantity is exactly 0.0, then redraws. The index
        // only advances when nothing was removed, because removal shifts the next line into
        // position i: [0, 5, 0, 0] is checked at i = 0, 0, 1, 1 and ends as [5].
        int vIntSize = vArrLineaAlbaran.size();
        int i = 0;

        while (i < vIntSize) {
            if (vArrLineaAlbaran.get(i).getCantidadintroducida() == 0.0) {
                vArrLineaAlbaran.remove(i);
                vIntSize = vArrLineaAlbaran.size();
            } else {
                i++;
            }
        }
        InicializarRV();
    }

    //guardar lineas para el caso en que se ha seleccionado un albarán para editar
    private void guardarAlbcblnEditarAlbaran() {
        // Syncs an edited note: codes queued in vArrEliminados are deleted first, then each "mod"
        // line gets only its cantidadintroducida updated and each "add" line is inserted whole. A
        // failed insert inside addAlbcplnToBBDD deletes the note's header and all its lines.
        vBolActuCdgAlbaran = false;

        for (int i = 0; i < vArrEliminados.size(); i++)
            db.delete("albcpln", "cdg = ?", new String[]{vArrEliminados.get(i)});

        for (int i = 0; i < vArrLineaAlbaran.size(); i++) {
            if (vArrLineaAlbaran.get(i).getAccion().equalsIgnoreCase("mod")) {
                Double vDblCantidad = vArrLineaAlbaran.get(i).getCantidadintroducida();
                ContentValues vObjContentValues = new ContentValues();
                vObjContentValues.put("cantidadintroducida", vDblCantidad);
                db.update("albcpln", vObjContentValues, "cdg = ?", new String[]{vArrLineaAlbaran.get(i).getCdg()});
            } else if (vArrLineaAlbaran.get(i).getAccion().equalsIgnoreCase("add"))
                addAlbcplnToBBDD(i, false, "albcpcb", "albcpln");
        }
    }

    //guardar Albaran (cabecera)
    private void guardarAlbcpcb(boolean tmp) {

        // Inserts the header into albcpcb, or tmpalbcpcb when tmp is true, with enviado and
        // marcado "N", then marks the order albaranado = 'S'. Any exception, a duplicate code from
        // insertOrThrow among them, clears vBolActuCdgAlbaran so no lines follow and the counter
        // stays.
        String vStrTabla = "albcpcb";

        if (tmp)
            vStrTabla = "tmp" + "albcpcb";

        try {
            ContentValues vObjContentValues = new ContentValues();
            // Splitting ABC/0000042 gives serie ABC and numero 0000042; a code without "/" makes
            // index 1 throw, which the catch reports as a save error.
            String vStrcdg[] = vStrCdgAlbaran.split("/");
            vObjContentValues.put("cdg", vStrCdgAlbaran);
            vObjContentValues.put("serie", vStrcdg[0]);
            vObjContentValues.put("numero", vStrcdg[1]);
            vObjContentValues.put("pedcpcb", vStrCdgPedido);
            vObjContentValues.put("usuario", vStrUsuario);
            vObjContentValues.put("fechapedido", util.formatearFecha(vStrFecha));
            vObjContentValues.put("fechaentrega", "");
            vObjContentValues.put("proveedo", vStrCdgProveedor);
            vObjContentValues.put("proveedodescripcion", vStrDescProveedor);

            vObjContentValues.put("enviado", "N");
            vObjContentValues.put("marcado", "N");

            db.insertOrThrow(vStrTabla, null, vObjContentValues);

            ContentValues vContentValuesPedido = new ContentValues();
            vContentValuesPedido.put("albaranado", "S");
            db.update("pedcpcb", vContentValuesPedido, "cdg = ?", new String[]{vStrCdgPedido});
        } catch (Exception e) {
            vBolActuCdgAlbaran = false;
            util.gFnShowToast(getResources().getString(R.string.guardadoerror), layout, contexto, "L");
        }
    }

    //guardar Albaran (Lineas)
    private void guardarAlbcpln(boolean tmp) {
        // Picks real or tmp table names; the header table is only used for the rollback inside
        // addAlbcplnToBBDD.
        String vStrTablaCapAlb = "albcpcb";
        String vStrTablaLinAlb = "albcpln";
        if (tmp) {
            vStrTablaCapAlb = "tmp" + "albcpcb";
            vStrTablaLinAlb = "tmp" + "albcpln";
        }
        // Nothing is inserted once the header or a line has failed and cleared the flag.
        for (int i = 0; i < vArrLineaAlbaran.size() && vBolActuCdgAlbaran; i++)
            addAlbcplnToBBDD(i, false, vStrTablaCapAlb, vStrTablaLinAlb);
    }

    //añade albaran linea a BBDD
    private void addAlbcplnToBBDD(int i, boolean bolSoloCantidad, String vStrTablaCapAlb, String vStrTablaLinAlb) {
        // With bolSoloCantidad only cantidadrecibida of line i is updated in albcpln; otherwise
        // the whole line is inserted into vStrTablaLinAlb. Every call in this class passes false.
        if (bolSoloCantidad) {
            //si sólo se actualiza la cantidad
            ContentValues vObjValues = new ContentValues();
            vObjValues.put("cantidadrecibida", vArrLineaAlbaran.get(i).getCantidadrecibida());
            db.update("albcpln", vObjValues, "cdg = ?", new String[]{vArrLineaAlbaran.get(i).getCdg()});
        }
        //si en cambio se inserta/añade una línea
        else {
            ContentValues vObjContentValues = new ContentValues();
            vObjContentValues.put("cdg", vArrLineaAlbaran.get(i).getCdg());
            vObjContentValues.put("albcpcb", vArrLineaAlbaran.get(i).getAlbcpcb());
            vObjContentValues.put("pedcpln", vArrLineaAlbaran.get(i).getPedcpln());
            vObjContentValues.put("articulo", vArrLineaAlbaran.get(i).getArticulo());
            vObjContentValues.put("articulodescripcion", vArrLineaAlbaran.get(i).getArticulodescripcion());
            vObjContentValues.put("cantidadsolicitada", vArrLineaAlbaran.get(i).getCantidadsolicitada());
            vObjContentValues.put("cantidadrecibida", vArrLineaAlbaran.get(i).getCantidadrecibida());
            vObjContentValues.put("cantidadintroducida", vArrLineaAlbaran.get(i).getCantidadintroducida());
            vObjContentValues.put("enviado", vArrLineaAlbaran.get(i).getEnviado());
            vObjContentValues.put("accion", vArrLineaAlbaran.get(i).getAccion());
            vObjContentValues.put("linea", vArrLineaAlbaran.get(i).getLinea());
            try {
                db.insertOrThrow(vStrTablaLinAlb, null, vObjContentValues);
            } catch (Exception ex) {
                //generaremos exception si intentamos guardar un albarán con código ya existente
                vBolActuCdgAlbaran = false;

                // A failed insert rolls the note back as a whole: its header and every line with
                // that albcpcb are deleted and the order is set albaranado = 'N' again; the
                // cleared flag stops further lines and the counter update.
                String vStrCodigoAlbaran = vObjContentValues.getAsString("albcpcb");

                db.execSQL("DELETE FROM " + vStrTablaCapAlb + " WHERE cdg = ?", new Object[]{String.valueOf(vStrCodigoAlbaran)});
                db.execSQL("DELETE FROM " + vStrTablaLinAlb + " WHERE albcpcb = ?", new Object[]{String.valueOf(vStrCodigoAlbaran)});
                db.execSQL("UPDATE pedcpcb SET albaranado = 'N' WHERE cdg = ?", new Object[]{String.valueOf(vStrCdgPedido)});

                // Two toasts: which linea failed, then the SQLite message.
                util.gFnShowToast(getResources().getString(R.string.guardadoerrorlinea) + " " + vObjContentValues.getAsString("linea") + " " + getResources().getString(R.string.delalbaran), layout, contexto, "L");
                util.gFnShowToast(ex.getMessage(), layout, contexto, "L");
                Log.e("Error Albcpln", ex.getMessage());
            }
        }
    }

    //método para borrar la línea de albarán seleccionada
    private void lFnBorrarLineaAlbaran() {

        //Si es un albarán que se está modificando, guardaremos el indiceId para eliminar de la BBDD
        //si no es el caso, eliminamos directamente
        if ((vStrModificarAlbaran != null) && !vArrLineaAlbaran.get(vIntLineaAlbaranSelect).getAccion().equalsIgnoreCase("add"))
            vArrEliminados.add(vArrLineaAlbaran.get(vIntLineaAlbaranSelect).getCdg());

        // Index comes from vIntLineaAlbaranSelect, set by onItemLongClick before the options
        // dialog opened.
        vArrLineaAlbaran.remove(vIntLineaAlbaranSelect);
        InicializarRV();
    }

    //------------------------------------------------------------
    //-------------------------DIALOGOS-----------------------------
    //------------------------------------------------------------
    //método para darnos la posibilidad de actualizar la serie del codigo del albarán
    private void lFnDialogoSolicitudSerie() {
        // Lets the user replace the series of the computed code while keeping its number. The
        // field is filtered to uppercase letters and digits as it changes, and only exactly three
        // characters are accepted.
        String [] vStrcdg = vStrCdgAlbaran.split("/");

        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_serie);
        pDialogo.setCanceledOnTouchOutside(false);

        //Serie actual
        EditText TxtSerie = (EditText) pDialogo.findViewById(R.id.txtSerie);
        TxtSerie.setText(vStrcdg[0].trim());

        TxtSerie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                soloPermitirMayusculoasYNumeros(TxtSerie);
            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirMayusculoasYNumeros(TxtSerie);
            }
        });
        //Botón aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);
                if (TxtSerie.getText().toString().trim().toUpperCase().length() != 3) {
                    util.gFnShowToast(getResources().getString(R.string.serieinvalida), layout, contexto, "L");
                } else {

                    String vStrCdgAlb = vStrCdgAlbaran;

                    // ABC/0000042 with series XYZ becomes XYZ/0000042; in edit mode the edited
                    // note's id follows the new code.
                    vStrCdgAlbaran = TxtSerie.getText().toString().trim().toUpperCase() + "/" + vStrcdg[1];

                    if (vStrModificarAlbaran != null)
                        vStrModificarAlbaran = vStrCdgAlbaran;

                    String[] vStrcdgEdit = vStrCdgAlbaran.split("/");

                    // In-memory lines and queued deletions are renamed by replacing the old full
                    // code inside each string: line ABC/0000042/3 becomes XYZ/0000042/3.
                    for (int i = 0; i < vArrLineaAlbaran.size(); i++) {
                        //nuevo código de línea con nueva serie
                        vArrLineaAlbaran.get(i).setCdg(vArrLineaAlbaran.get(i).getCdg().replace(vStrCdgAlb, vStrCdgAlbaran));
                        vArrLineaAlbaran.get(i).setAlbcpcb(vArrLineaAlbaran.get(i).getAlbcpcb().replace(vStrCdgAlb, vStrCdgAlbaran));
                    }
                    for (int i = 0; i < vArrEliminados.size(); i++) {
                        //id borrados con nueva serie
                        vArrEliminados.set(i, vArrEliminados.get(i).replace(vStrCdgAlb, vStrCdgAlbaran));
                    }

                    //Actualizamos BBDD
                    db.execSQL("UPDATE albcpcb SET serie = replace(serie, ?, ?) WHERE cdg = ?", new Object[]{vStrcdg[0].trim(), vStrcdgEdit[0].trim(), vStrCdgAlb.trim()});
                    // The database gets the same rename for the header and its lines, matched on
                    // the old code; the series column swaps old series for new. Rows under the old
                    // code, if any, move to the new one.
                    db.execSQL("UPDATE albcpcb SET cdg = replace(cdg, ?, ?) WHERE cdg = ?", new Object[]{vStrCdgAlb.trim(), vStrCdgAlbaran.trim(), vStrCdgAlb.trim()});
                    db.execSQL("UPDATE albcpln SET cdg = replace(cdg, ?, ?) WHERE albcpcb = ?", new Object[]{vStrCdgAlb.trim(), vStrCdgAlbaran.trim(), vStrCdgAlb.trim()});
                    db.execSQL("UPDATE albcpln SET albcpcb = replace(albcpcb, ?, ?) WHERE albcpcb = ?", new Object[]{vStrCdgAlb.trim(), vStrCdgAlbaran.trim(), vStrCdgAlb.trim()});

                    // Redraws the header; in COMPRASMODIFICAR mode this also reloads lines, now
                    // looked up under the new code.
                    RellenaCabecera();
                    pDialogo.cancel();
                }
            }
        });
        pDialogo.show();
    }

    //añadir cantidad (llamando a diálogo de selección previa)
    private void lFnDialogoNuevaCantidad(int pos, String vStrUniMedida) {
        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        // Quantity dialog after scanning or picking: the entered amount is added to the line's
        // current quantity. Line at 2, requested 10, received 3: entering 4 checks 2 + 4 + 3 = 9 ≤
        // 10 and sets the line to 6.
        pDialogo.setContentView(R.layout.dialogo_cantidad);
        pDialogo.setCanceledOnTouchOutside(false);

        TextView vStrUnidades = (TextView) pDialogo.findViewById(R.id.lblUniMedida);
        vStrUnidades.setText(getResources().getString(R.string.unidadcp) + " " + vStrUniMedida);

        //EditText
        EditText TxtModCantidad = (EditText) pDialogo.findViewById(R.id.txtCantidad);

        //comprobamos si el elemento ya tiene cantidad o está a 0
        //si no tiene cantidad (o es 0), por defecto pondremos a 1
        String vStrValorInicial = String.valueOf(vArrLineaAlbaran.get(pos).getCantidadintroducida());
        // String.valueOf of a double zero gives "0.0", so an empty line is prefilled with 1; a
        // line at 2.0 is prefilled with "2.0", and accepting that adds it, giving 4.0.
        if (vStrValorInicial.equals("0") || vStrValorInicial.equals("0.0") || vStrValorInicial.equals("0.00"))
            vStrValorInicial = "1";

        TxtModCantidad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtered after each change; the minus sign is kept because false is passed.
                soloPermitirValoresNumericos(TxtModCantidad, false);
            }
        });
        //ajustamos el valor inicial
        TxtModCantidad.setText(vStrValorInicial);

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                Double vDblCantRecibida = vArrLineaAlbaran.get(pos).getCantidadrecibida();
                // Text that fails to parse counts as 0 and is rejected below with introcant.
                Double vDblModCantidad = lFnParseCantidad(TxtModCantidad.getText().toString());

                Double vDblSuma = vArrLineaAlbaran.get(pos).getCantidadintroducida();

                if (vDblModCantidad > 0) {
                    // posicion -1 leaves no line out of the sum, since this amount is added on top
                    // of the existing one.
                    if (lFnValidar(vArrLineaAlbaran.get(pos).getArticulo(), vDblModCantidad, vDblSuma, vDblCantRecibida, -1)) {
                        vDblSuma += vDblModCantidad;
                        vArrLineaAlbaran.get(pos).setCantidadintroducida(vDblSuma);

                        InicializarRV();
                        pDialogo.cancel();
                    } else {
                        util.gFnShowToast(getResources().getString(R.string.cantmayor), layout, contexto, "L");
                    }
                } else {
                    util.gFnShowToast(getResources().getString(R.string.introcant), layout, contexto, "L");
                }
            }
        });
        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                // Cancel removes the selected line only when its accion is addTemp; lines made by
                // addLineaAlbaran are "add", so they stay with their current quantity.
                if (vArrLineaAlbaran.get(pos).getAccion().equalsIgnoreCase("addTemp")) {
                    vArrLineaAlbaran.remove(vIntLineaAlbaranSelect);
                    InicializarRV();
                }

                pDialogo.cancel();
            }
        });

        pDialogo.show();
    }

    //añadir cantidad (llamando a diálogo de selección previa)
    private void lFnDialogoNuevaCantidadCajas(int pos, double unicaja, String vStrUniMedida) {
        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        // Same as the single-quantity dialog, but the amount is boxes times unicaja plus loose
        // units, added to the line total; the boxes and units just entered are also stored in
        // cajastemp and unidadestemp for the edit dialog.
        pDialogo.setContentView(R.layout.dialogo_cantidad_cajas);
        pDialogo.setCanceledOnTouchOutside(false);

        TextView vStrUnidades = (TextView) pDialogo.findViewById(R.id.lblUniMedida);
        TextView lblUniCaja = (TextView) pDialogo.findViewById(R.id.lblUniCaja);
        vStrUnidades.setText(getResources().getString(R.string.unidadcp) + " " + vStrUniMedida);
        lblUniCaja.setText(String.valueOf(unicaja) + " " + getResources().getString(R.string.unidadescaja));

        //EditText
        EditText TxtModCajas = (EditText) pDialogo.findViewById(R.id.txtCajas);

        //comprobamos si el elemento ya tiene cantidad o está a 0
        //si no tiene cantidad (o es 0), por defecto pondremos a 1
        String vStrValorInicialCaja = String.valueOf(vArrLineaAlbaran.get(pos).getCajastemp());
        // Both fields default to 1 when their stored value is zero, so an untouched accept adds
        // one box plus one unit.
        if (vStrValorInicialCaja.equals("0") || vStrValorInicialCaja.equals("0.0") || vStrValorInicialCaja.equals("0.00"))
            vStrValorInicialCaja = "1";
        EditText TxtModUnidades = (EditText) pDialogo.findViewById(R.id.txtUnidades);

        String vStrValorInicialUni = String.valueOf(vArrLineaAlbaran.get(pos).getUnidadestemp());
        if (vStrValorInicialUni.equals("0") || vStrValorInicialUni.equals("0.0") || vStrValorInicialUni.equals("0.00"))
            vStrValorInicialUni = "1";

        TxtModCajas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirValoresNumericos(TxtModCajas, false);
            }
        });
        //ajustamos el valor inicial
        TxtModCajas.setText(vStrValorInicialCaja);

        TxtModUnidades.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirValoresNumericos(TxtModUnidades, false);
            }
        });
        //ajustamos el valor inicial
        TxtModUnidades.setText(vStrValorInicialUni);

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                Double vDblCantRecibida = vArrLineaAlbaran.get(pos).getCantidadrecibida();
                Double vDblModCajas = lFnParseCantidad(TxtModCajas.getText().toString());
                Double vDblModUnidades = lFnParseCantidad(TxtModUnidades.getText().toString());

                // unicaja 12 with 2 boxes and 3 units gives 27; with 10 already on the line, the
                // check uses 10 + 27 plus the line's received quantity.
                Double vDblModCantidad = (vDblModCajas * unicaja) + vDblModUnidades;
                Double vDblSuma = vArrLineaAlbaran.get(pos).getCantidadintroducida();

                if (vDblModCantidad > 0) {
                    if (lFnValidar(vArrLineaAlbaran.get(pos).getArticulo(), vDblModCantidad, vDblSuma, vDblCantRecibida, -1)) {
                        vDblSuma += vDblModCantidad;
                        vArrLineaAlbaran.get(pos).setCantidadintroducida(vDblSuma);
                        vArrLineaAlbaran.get(pos).setCajastemp(vDblModCajas);
                        vArrLineaAlbaran.get(pos).setUnidadestemp(vDblModUnidades);

                        InicializarRV();
                        pDialogo.cancel();
                    } else {
                        util.gFnShowToast(getResources().getString(R.string.cantmayor), layout, contexto, "L");
                    }
                } else {
                    util.gFnShowToast(getResources().getString(R.string.introcant), layout, contexto, "L");
                }
            }
        });
        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                if (vArrLineaAlbaran.get(pos).getAccion().equalsIgnoreCase("addTemp")) {
                    vArrLineaAlbaran.remove(vIntLineaAlbaranSelect);
                    InicializarRV();
                }

                pDialogo.cancel();
            }
        });

        pDialogo.show();
    }

    //modificar cantidad (llamando directamente a diálogo)
    private void lFnDialogoCantidad(int pos, String vStrUniMedida) {
        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        // Edit dialog opened by tapping a line: the entered amount replaces the line's quantity.
        // lFnValidar gets this position so the old amount is left out: requested 10, received 3,
        // line at 6, entering 7 checks 0 + 7 + 3 = 10 ≤ 10 and sets 7.
        pDialogo.setContentView(R.layout.dialogo_cantidad);
        pDialogo.setCanceledOnTouchOutside(false);

        TextView vStrUnidades = (TextView) pDialogo.findViewById(R.id.lblUniMedida);
        vStrUnidades.setText(getResources().getString(R.string.unidadcp) + " " + vStrUniMedida);

        //EditText
        EditText TxtModCantidad = (EditText) pDialogo.findViewById(R.id.txtCantidad);
        //comprobamos si el elemento ya tiene cantidad o está a 0
        //si no tiene cantidad (o es 0), por defecto pondremos a 1
        String vStrValorInicial = String.valueOf(vArrLineaAlbaran.get(pos).getCantidadintroducida());
        if (vStrValorInicial.equals("0") || vStrValorInicial.equals("0.0") || vStrValorInicial.equals("0.00"))
            vStrValorInicial = "1";

        TxtModCantidad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirValoresNumericos(TxtModCantidad, false);
            }
        });
        //ajustamos el valor inicial
        TxtModCantidad.setText(vStrValorInicial);

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                Double vDblCantRecibida = vArrLineaAlbaran.get(pos).getCantidadrecibida();
                Double vDblModCantidad = lFnParseCantidad(TxtModCantidad.getText().toString());

                Double vDblSuma = vArrLineaAlbaran.get(pos).getCantidadintroducida();

                if (vDblModCantidad > 0) {
                    if (lFnValidar(vArrLineaAlbaran.get(pos).getArticulo(), vDblModCantidad, vDblSuma, vDblCantRecibida, pos)) {
                        vArrLineaAlbaran.get(pos).setCantidadintroducida(vDblModCantidad);
                        InicializarRV();
                        pDialogo.cancel();
                    } else {
                        util.gFnShowToast(getResources().getString(R.string.cantmayor), layout, contexto, "L");
                    }
                } else {
                    util.gFnShowToast(getResources().getString(R.string.introcant), layout, contexto, "L");
                }
            }
        });
        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                if (vArrLineaAlbaran.get(pos).getAccion().equalsIgnoreCase("addTemp")) {
                    vArrLineaAlbaran.remove(vIntLineaAlbaranSelect);
                    InicializarRV();
                }

                pDialogo.cancel();
            }
        });

        pDialogo.show();
    }

    /**
     * Edit dialog in boxes and units: the computed total replaces the line's quantity and the
     * split is kept for the next edit. Both fields default to 0 here, so accepting with nothing
     * entered is rejected as no quantity.
     */
    private void lFnDialogoCantidadCajas(int pos, double unicaja, String vStrUniMedida) {
        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_cantidad_cajas);
        pDialogo.setCanceledOnTouchOutside(false);

        TextView vStrUnidades = (TextView) pDialogo.findViewById(R.id.lblUniMedida);
        TextView lblUniCaja = (TextView) pDialogo.findViewById(R.id.lblUniCaja);
        vStrUnidades.setText(getResources().getString(R.string.unidadcp) + " " + vStrUniMedida);
        lblUniCaja.setText(String.valueOf(unicaja) + " " + getResources().getString(R.string.unidadescaja));

        //EditText
        EditText TxtModCajas = (EditText) pDialogo.findViewById(R.id.txtCajas);
        //comprobamos si el elemento ya tiene cantidad o está a 0
        //si no tiene cantidad (o es 0), por defecto pondremos a 0
        String vStrValorInicialCaja = String.valueOf(vArrLineaAlbaran.get(pos).getCajastemp());
        if (vStrValorInicialCaja.equals("0") || vStrValorInicialCaja.equals("0.0") || vStrValorInicialCaja.equals("0.00"))
            vStrValorInicialCaja = "0";
        EditText TxtModUnidades = (EditText) pDialogo.findViewById(R.id.txtUnidades);
        //comprobamos si el elemento ya tiene cantidad o está a 0
        //si no tiene cantidad (o es 0), por defecto pondremos a 0
        String vStrValorInicialUni = String.valueOf(vArrLineaAlbaran.get(pos).getUnidadestemp());
        if (vStrValorInicialUni.equals("0") || vStrValorInicialUni.equals("0.0") || vStrValorInicialUni.equals("0.00"))
            vStrValorInicialUni = "0";
        // When the stored split does not add up to the line total, the total is shown as loose units.
        if (vArrLineaAlbaran.get(pos).getCajastemp() * unicaja + vArrLineaAlbaran.get(pos).getUnidadestemp() != vArrLineaAlbaran.get(pos).getCantidadintroducida()) {
            // unicaja 12 with a stored split of 2 boxes and 3 units is 27, but a line holding 54
            // after two additions shows 0 boxes and 54.0 units.
            vStrValorInicialCaja = "0";
            vStrValorInicialUni = String.valueOf(vArrLineaAlbaran.get(pos).getCantidadintroducida());
        }

        TxtModCajas.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirValoresNumericos(TxtModCajas, false);
            }
        });
        //ajustamos el valor inicial
        TxtModCajas.setText(vStrValorInicialCaja);

        TxtModUnidades.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                soloPermitirValoresNumericos(TxtModUnidades, false);
            }
        });
        //ponemos el valor inicial
        TxtModUnidades.setText(vStrValorInicialUni);

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                Double vDblCantRecibida = vArrLineaAlbaran.get(pos).getCantidadrecibida();
                Double vDblModCajas = lFnParseCantidad(TxtModCajas.getText().toString());
                Double vDblModUnidades = lFnParseCantidad(TxtModUnidades.getText().toString());

                // 1 box of 12 plus 5 units gives 17, which replaces whatever the line held.
                Double vDblModCantidad = (vDblModCajas * unicaja) + vDblModUnidades;
                Double vDblSuma = vArrLineaAlbaran.get(pos).getCantidadintroducida();

                if (vDblModCantidad > 0) {
                    if (lFnValidar(vArrLineaAlbaran.get(pos).getArticulo(), vDblModCantidad, vDblSuma, vDblCantRecibida, pos)) {
                        vArrLineaAlbaran.get(pos).setCantidadintroducida(vDblModCantidad);
                        vArrLineaAlbaran.get(pos).setCajastemp(vDblModCajas);
                        vArrLineaAlbaran.get(pos).setUnidadestemp(vDblModUnidades);
                        InicializarRV();
                        pDialogo.cancel();
                    } else {
                        util.gFnShowToast(getResources().getString(R.string.cantmayor), layout, contexto, "L");
                    }
                } else {
                    util.gFnShowToast(getResources().getString(R.string.introcant), layout, contexto, "L");
                }
            }
        });
        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                if (vArrLineaAlbaran.get(pos).getAccion().equalsIgnoreCase("addTemp")) {
                    vArrLineaAlbaran.remove(vIntLineaAlbaranSelect);
                    InicializarRV();
                }

                pDialogo.cancel();
            }
        });

        pDialogo.show();
    }

    // Text that does not parse as a number, such as "-" or ".", counts as 0.
    private double lFnParseCantidad(String texto) {
        // Empty text also gives 0, which the dialogs then reject.
        try {
            return Double.parseDouble(texto);
        } catch (NumberFormatException ex) {
            return 0.0;
        }
    }

    //método que valida si al sumar (o restar) el valor, la cantidad del albarán excede las unidades pedidas
    private boolean lFnValidarCantidad(Double dbl1, Double dbl2) {
        // True when dbl1 equals or exceeds dbl2 by Double.compare: (10.0, 10.0) and (10.0, 4.0)
        // pass, (4.0, 10.0) fails.
        int vIntValida = Double.compare(dbl1, dbl2);

        if (vIntValida == 0)
            //son iguales
            return true;
        else if (vIntValida > 0)
            //solicitado es mayor - OK!
            return true;
        else
            //solicitado es menor - ERROR!
            return false;
    }

    /**
     * Checks one article over all lines: sums every line's introduced quantity for it, leaves out
     * line posicion when it holds that article, adds the new amount and the received quantity
     * passed in, and compares with the requested quantity. Requested comes from the article's last
     * line in list order; an article on no line has 0 requested, so any positive amount fails.
     */
    private boolean lFnValidar(String articulo, double vDblAñadir, double vDblValor, double vDblCantidadRecibida, int posicion) {
        //búsqueda global para asegurar que no superamos las unidades solicitadas
        HashMap<String, Double> articulosIntroducidos = new HashMap<>();
        HashMap<String, Double> articulosSolicitados = new HashMap<>();

        // Recorremos el ArrayList una sola vez
        for (int i = 0; i < vArrLineaAlbaran.size(); i++) {
            Albcpln linea = vArrLineaAlbaran.get(i);
            String articuloId = linea.getArticulo();

            if (articuloId != null) {
                double cantidadIntroducida = linea.getCantidadintroducida();

                // La línea que se está modificando no cuenta en la suma
                if (i == posicion && articuloId.equals(articulo))
                    cantidadIntroducida = 0.0;

                // Añadir/sumar la cantidad introducida al mapa
                articulosIntroducidos.put(articuloId, articulosIntroducidos.getOrDefault(articuloId, 0.0) + cantidadIntroducida);
                articulosSolicitados.put(articuloId, linea.getCantidadsolicitada());
            }
        }

        // Verificar si la suma total excede la solicitada para el artículo especificado
        double totalIntroducida = articulosIntroducidos.getOrDefault(articulo, 0.0);
        double totalSolicitada = articulosSolicitados.getOrDefault(articulo, 0.0);
        // Agregamos vDblAñadir y la cantidad recibida al total del artículo especificado
        totalIntroducida += vDblAñadir;
        // The received quantity is the one passed in for the line being edited, added once rather
        // than summed over lines.
        totalIntroducida += vDblCantidadRecibida;
        return totalIntroducida <= totalSolicitada;
    }

    // Método para verificar si hay algún artículo donde la suma de cantidadrecibida + cantidadintroducida es menor que cantinic
    private boolean lFnHayPendientes() {
        // Mapas para acumular los totales
        HashMap<String, Double> totalRecibidasPorArticulo = new HashMap<>();
        // Compares, per ordered article, its cantinic with received plus introduced quantity
        // summed over the note's lines; an ordered article with no line counts as 0 and is
        // pending. Ordered 10 with one line of 3 received and 5 introduced gives 8 < 10, so true.
        HashMap<String, Double> totalPedidasPorArticulo = new HashMap<>();

        // Obtener las cantidades iniciales (solicitadas) de cada artículo desde la base de datos
        String articuloPedcpln;
        Double cantidadPedida;

        SqlCursor("SELECT articulo, cantinic FROM pedcpln WHERE pedcpcb = ?", new String[]{String.valueOf(vStrCdgPedido)});
        if (cursor.moveToFirst()) {
            do {
                articuloPedcpln = cursor.getString(0);
                cantidadPedida = cursor.getDouble(1);

                // When the order has several lines for one article, the last row read overwrites
                // the earlier quantity rather than adding to it.
                totalPedidasPorArticulo.put(articuloPedcpln, cantidadPedida);
            } while (cursor.moveToNext());
        }

        // Recorremos la lista de líneas de albarán (ArrayList)
        for (Albcpln linea : vArrLineaAlbaran) {
            String articuloId = linea.getArticulo();

            if (articuloId == null)
                continue;

            double cantidadIntroducida = linea.getCantidadintroducida();
            double cantidadRecibida = linea.getCantidadrecibida();
            double pendienteCalculada = cantidadIntroducida + cantidadRecibida;

            totalRecibidasPorArticulo.put(articuloId, totalRecibidasPorArticulo.getOrDefault(articuloId, 0.0) + pendienteCalculada);
        }

        // Verificar si alguna suma de cantidadrecibida + cantidadintroducida para algún artículo es menor que cantinic
        for (String cdgArticulo : totalPedidasPorArticulo.keySet()) {
            double cantidadPedidaTotal = totalPedidasPorArticulo.get(cdgArticulo);
            double cantidadRecibidaTotal = totalRecibidasPorArticulo.getOrDefault(cdgArticulo, 0.0);

            // The first article below its ordered quantity ends the scan.
            if (cantidadRecibidaTotal < cantidadPedidaTotal) {
                // Si encontramos un artículo donde la suma de cantidadrecibida + cantidadintroducida es menor que cantinic,
                // podemos devolver true y salir del método inmediatamente.
                return true;
            }
        }

        // Si ningún artículo cumple la condición
        return false;
    }

    /**
     * Lists the ordered articles whose received quantity summed over the note's lines reaches
     * cantinic; unlike lFnHayPendientes, quantities typed on this note are not counted. Ordered 10
     * with 10 received is listed; 6 received plus 4 introduced is not.
     */
    private ArrayList<String> lFnArrCompletados() {
        // Mapas para acumular los totales
        HashMap<String, Double> totalPedidasPorArticulo = new HashMap<>();
        HashMap<String, Double> totalRecibidasPorArticulo = new HashMap<>();
        ArrayList<String> vArrArticulosCompletos = new ArrayList<>();

        // Obtener las cantidades iniciales (solicitadas) de cada artículo desde la base de datos
        String articuloPedcpln;
        Double cantidadPedida;

        SqlCursor("SELECT articulo, cantinic FROM pedcpln WHERE pedcpcb = ?", new String[]{String.valueOf(vStrCdgPedido)});
        if (cursor.moveToFirst()) {
            do {
                articuloPedcpln = cursor.getString(0);  // Obtener el código del artículo
                cantidadPedida = cursor.getDouble(1);    // Obtener la cantidad solicitada (cantinic)

                // Guardar la cantidad solicitada en el HashMap
                totalPedidasPorArticulo.put(articuloPedcpln, cantidadPedida);
            } while (cursor.moveToNext());
        }

        // Recorremos la lista de líneas de albarán (ArrayList)
        for (Albcpln linea : vArrLineaAlbaran) {
            String articuloId = linea.getArticulo();

            if (articuloId == null)
                continue;

            // Sumar la cantidad recibida por artículo
            double cantidadRecibida = linea.getCantidadrecibida();

            totalRecibidasPorArticulo.put(articuloId, totalRecibidasPorArticulo.getOrDefault(articuloId, 0.0) + cantidadRecibida);
        }

        // Verificar si las cantidades recibidas son mayores o iguales a las cantidades solicitadas
        for (String cdgArticulo : totalPedidasPorArticulo.keySet()) {
            double cantidadSolicitada = totalPedidasPorArticulo.get(cdgArticulo);
            double cantidadRecibida = totalRecibidasPorArticulo.getOrDefault(cdgArticulo, 0.0);

            // Si la cantidad recibida es mayor o igual a la cantidad solicitada, añadir a la lista
            if (cantidadRecibida >= cantidadSolicitada) {
                vArrArticulosCompletos.add(cdgArticulo);
            }
        }

        // Devolver el array de artículos completos
        return vArrArticulosCompletos;
    }



    /**
     * Rewrites the text to uppercase letters A–Z and digits only, after trimming: "ab-1 " becomes
     * "AB1". Letters outside A–Z after uppercasing, such as accented ones, are dropped.
     */
    private void soloPermitirMayusculoasYNumeros(EditText editText) {
        String cadena = editText.getText().toString().trim().toUpperCase();
        String nuevaCadena = "";
        char caracter;

        for (int i = 0; i < cadena.length(); i++) {
            caracter = cadena.substring(i, i + 1).charAt(0);
            nuevaCadena += ("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".indexOf(caracter) >= 0) ? String.valueOf(caracter) : "";
        }

        // setText fires the watcher again. Comparing first stops the loop once the text is already
        // clean. The cursor is then put at the end, so the next letter is added after it.
        if (!nuevaCadena.equals(editText.getText().toString())) {
            editText.setText(nuevaCadena);
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Keeps digits and dots after turning commas into dots, then needs a whole number from 0 to
     * 100: "42" stays, while "150" or "1.5", which parseInt rejects, becomes "0". After a change
     * the whole text is selected, so the next key replaces it.
     */
    private void soloPermitirValoresNumericosEntreCeroYCien(EditText editText) {
        String cadena = editText.getText().toString().trim().toUpperCase().replace(",", ".");
        String nuevaCadena = "";
        int numero;
        char caracter;

        for (int i = 0; i < cadena.length(); i++) {
            caracter = cadena.substring(i, i + 1).charAt(0);
            nuevaCadena += ("1234567890.".indexOf(caracter) >= 0) ? String.valueOf(caracter) : "";
        }

        try {
            numero = Integer.parseInt(nuevaCadena);
        } catch (Exception ex) {
            numero = -1;
        }

        if ((numero < 0) || (numero > 100)) {
            //Valor no válido
            editText.setText("0");
            editText.requestFocus();
            editText.setSelection(0, editText.getText().length());
        } else if (!nuevaCadena.equals(editText.getText().toString())) {
            editText.setText(nuevaCadena);
            editText.requestFocus();
            editText.setSelection(0, editText.getText().length());
        }
    }

    /**
     * Cleans a quantity field: commas become dots and only digits, dot and, unless
     * bolSoloPositivos, minus are kept. Text that still fails to parse becomes "0", except a lone
     * "-" or ".", kept so a number can be started: "1,5" gives "1.5", "1.2.3" gives "0".
     */
    private void soloPermitirValoresNumericos(EditText editText, boolean bolSoloPositivos) {
        String stringPermitidoIni = "1234567890.";
        String stringPermitidoAll = "1234567890.-";

        String stringPermitido = bolSoloPositivos ? stringPermitidoIni : stringPermitidoAll;

        String cadenaAValidar = editText.getText().toString().trim().toUpperCase();
        //reemplazamos la coma por un punto
        cadenaAValidar = cadenaAValidar.replace(",", ".");

        String nuevaCadena = "";
        double numero;
        char caracter;

        for (int i = 0; i < cadenaAValidar.length(); i++) {
            caracter = cadenaAValidar.substring(i, i + 1).charAt(0);
            nuevaCadena += (stringPermitido.indexOf(caracter) >= 0) ? String.valueOf(caracter) : "";
        }

        try {
            numero = Double.parseDouble(nuevaCadena);
        } catch (Exception ex) {
            if (!nuevaCadena.equals("-") && !nuevaCadena.equals(".")) {
                nuevaCadena = "0";
            }
        }

        // setText fires the watcher again, so it is only called when the text changed; the whole
        // text is then selected and the next key replaces it.
        if (!nuevaCadena.equals(editText.getText().toString())) {
            editText.setText(nuevaCadena);
            editText.requestFocus();
            editText.setSelection(0, editText.getText().length());
        }
    }

    //método para modificar fecha albarán
    private void lFnDialogoFecha(){
        // Habilitamos el dialogo
        pDialogo = new Dialog(contexto);
        // Shows the order's date for reference and lets the user pick a new note date, which
        // changes memory and screen only and reaches the database when the note is saved.
        pDialogo.setContentView(R.layout.dialogo_fecha);
        pDialogo.setCanceledOnTouchOutside(false);
        //Elementos del diálogo
        TextView TxtModFecha = (TextView) pDialogo.findViewById(R.id.txtFecha);
        TextView lblFechaPedido = (TextView) pDialogo.findViewById(R.id.lblFechaPedido);

        SqlCursor("SELECT fechapedido FROM pedcpcb WHERE cdg = ?;", new String[]{String.valueOf(vStrCdgPedido)});
        // With no order row a placeholder date is shown.
        if (cursor.moveToFirst())
            lblFechaPedido.setText(getResources().getString(R.string.fecha3) + "  " + UtilDates.convertirFecha(cursor.getString(0)));
        else
            lblFechaPedido.setText("00/00/0000");

        TxtModFecha.setText(vStrFecha);

        // The picker always opens at today, not at the current note date.
        ano = LocalDate.now().getYear();
        mes = LocalDate.now().getMonthValue() - 1;
        dia = LocalDate.now().getDayOfMonth();

        TxtModFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilDatePicker.showDialog(contexto, ano, mes, dia, new UtilDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int dayOfMonth) {
                        // The picker's month is 0-based. The text is built without zero padding,
                        // and the accept button only checks that it is not empty.
                        TxtModFecha.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
                    }
                });
            }
        });

        //Botón aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);

                String vStrNuevaFecha = TxtModFecha.getText().toString();
                // Any non-empty text is accepted; the field starts with the current date, so
                // accepting unchanged keeps it.
                if (vStrNuevaFecha.length() > 0) {
                    //actualizar fecha
                    vStrFecha = vStrNuevaFecha;
                    TxtFecha.setText(vStrFecha);
                    pDialogo.cancel();
                } else
                    util.gFnShowToast(getResources().getString(R.string.introfecha), layout, contexto, "L");
            }
        });
        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnOcultarTeclado(contexto, activity);
                pDialogo.cancel();
            }
        });
        pDialogo.show();
    }

    /**
     * Exit dialog shown by back when a line holds quantity: accept saves through AceptarGuardar;
     * cancel leaves without saving, going to EsperaInicio on tab 1 for a new note and simply
     * finishing for an edited one.
     */
    public void lFnDialogoSalir() {
        // Habilitamos el dialogo
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);

        //Mensaje
        TextView TxtMensaje = (TextView) pDialogo.findViewById(R.id.lblMensaje);
        TxtMensaje.setText(getResources().getString(R.string.guardaralbaran));

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AceptarGuardar();
            }
        });

        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogo.cancel();
                if (vStrModificarAlbaran == null) {
                    Intent intent = new Intent(contexto, EsperaInicio.class);
                    intent.putExtra("ACTIVIDAD", "COMPRASNUEVO");
                    intent.putExtra("TAB", 1);
                    startActivity(intent);
                }
                finish();
            }
        });
        pDialogo.show();
    }

    /**
     * Offered after saving: accept hands the note to Actualizar for sending; cancel returns to
     * EsperaInicio on tab 1, with the note saved and unsent.
     */
    public void lFnDialogoEnviar() {
        // Habilitamos el dialogo
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);

        //Mensaje
        TextView TxtMensaje = (TextView) pDialogo.findViewById(R.id.lblMensaje);
        TxtMensaje.setText(getResources().getString(R.string.enviaralbaran));

        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnviarAlbaran();
            }
        });

        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogo.cancel();
                Intent intent = new Intent(contexto, EsperaInicio.class);
                intent.putExtra("ACTIVIDAD", "COMPRASNUEVO");
                intent.putExtra("TAB", 1);
                startActivity(intent);
                finish();
            }
        });
        pDialogo.show();
    }

    //diálogo que pregunta si borrar el albarán que se está modificando
    private void lFnDialogoBorrar() {
        // Habilitamos el diálogo
        pDialogo = new Dialog(contexto);
        // Shown by back when an edited note has no line with quantity: accept deletes its lines
        // and header, may step the counter back and frees the order; both buttons go to
        // ComprasModificar.
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);

        //Mensaje
        TextView TxtMensaje = (TextView) pDialogo.findViewById(R.id.lblMensaje);
        TxtMensaje.setText(getResources().getString(R.string.borraralbaranmsj));



        //Botón Aceptar
        Button BtnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        BtnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lines are deleted before their header.
                db.delete("albcpln", "albcpcb = ?", new String[]{vStrCdgAlbaran});
                db.delete("albcpcb", "cdg = ?", new String[]{vStrCdgAlbaran});

                // The counter goes back to the deleted number when it was the last one issued, and
                // the purchase order is offered again.
                int vIntNumero = Integer.parseInt(vStrCdgAlbaran.split("/")[1]);
                // Deleting ABC/0000042 while numcompra is 43 sets it to 42; if later notes raised
                // the counter further, it is left alone.
                SqlCursor("SELECT numcompra FROM confpocket WHERE cdg = ? AND numcompra = ?;", new String[]{String.valueOf(utilPrefs.LeerTerminal()), String.valueOf(vIntNumero + 1)});

                if (cursor.moveToFirst()) {
                    ContentValues registroEdit = new ContentValues();
                    registroEdit.put("numcompra", vIntNumero);
                    db.update("confpocket", registroEdit, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
                }

                ContentValues Actualizar = new ContentValues();
                Actualizar.put("albaranado", "N");
                // albaranado back to 'N', so the order counts as not delivered again.
                db.update("pedcpcb", Actualizar, "cdg = ?", new String[]{vStrCdgPedido});

                pDialogo.cancel();

                Intent intent = new Intent(contexto, ComprasModificar.class);
                intent.putExtra("ACTIVIDAD", "COMPRASNUEVO");
                startActivity(intent);
                finish();
            }
        });

        //Botón Cancelar
        Button BtnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        BtnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogo.cancel();

                Intent intent = new Intent(contexto, ComprasModificar.class);
                intent.putExtra("ACTIVIDAD", "COMPRASNUEVO");
                startActivity(intent);
                finish();
            }
        });
        pDialogo.show();
    }

    /**
     * True as soon as one line has a quantity other than 0.0; the flag only flips from false, so
     * it ends true. An empty list or all-zero lines give false and a toast naming the note code.
     */
    private boolean TieneLineasNoNulas() {
        boolean bolResultado = false;
        int i = 0, vIntSize = vArrLineaAlbaran.size();

        while ((i < vIntSize) && !bolResultado) {
            if (vArrLineaAlbaran.get(i).getCantidadintroducida() != 0.0)
                bolResultado = !bolResultado;
            i++;
        }
        if (!bolResultado)
            util.gFnShowToast(getResources().getString(R.string.albeliminado) + " " + vStrCdgAlbaran + "\n" + getResources().getString(R.string.nolinimputables), layout, contexto, "L");

        return bolResultado;

    }

    //mensaje que saldrá en Toast al informar de que el albarán ya existe en BBDD
    private void lFnDialogPedidoExistente() {
        // Shown by calculaNumAlbaran when the computed code already exists.
        util.gFnShowToast(getResources().getString(R.string.yaexistealb) + "\n" + getResources().getString(R.string.reviseenerp) + "\n" + getResources().getString(R.string.contalbinco), layout, contexto, "L");
    }

    /**
     * Replaces the shared cursor; startManagingCursor ties the new cursor to the activity, which
     * closes managed cursors when it is destroyed, so the previous one is not closed here.
     */
    private void SqlCursor(String query) {
        cursor = db.rawQuery(query, null);
        startManagingCursor(cursor);
    }

    /**
     * Same with bound arguments, used by most queries in the class.
     */
    private void SqlCursor(String query, String[] args) {
        cursor = db.rawQuery(query, args);
        startManagingCursor(cursor);
    }

    // method to override physical back button behavior
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly while lines hold quantities: it opens the exit dialog; an
        // edited note with none opens the delete dialog; a new empty note just finishes. Returning
        // true consumes the key, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(TieneLineasNoNulas())
                lFnDialogoSalir();
            else if(vStrModificarAlbaran != null)
                lFnDialogoBorrar();
            else
                finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner created in onCreate.
        scanner.release();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus goes back to the scanner field on every resume, including the return from the
        // selection screen.
        scanner.requestFocus();
    }

    /**
     * Tapping a line opens an edit dialog that replaces its quantity, in boxes when the article's
     * cajas flag is "S"; no dialog opens when the article has no articulo row.
     */
    @Override
    public void onItemClick(int pos) {
        String articulo = vArrLineaAlbaran.get(pos).getArticulo();

        Cursor cursor = db.rawQuery("SELECT cajas, unicaja FROM articulo WHERE cdg = ?", new String[]{articulo});
        if (cursor != null && cursor.moveToFirst()) {
            boolean cajas = "S".equalsIgnoreCase(cursor.getString(0));
            if (cajas) {
                lFnDialogoCantidadCajas(pos, cursor.getDouble(1), util.gFnUnidades(articulo));
            }
            else{
                lFnDialogoCantidad(pos, util.gFnUnidades(articulo));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
    }

    @Override
    public void onItemClickSinEnviar(int pos) {
        // The options dialog closes first; position 0 is the only option onItemLongClick lists,
        // delete line.
        pDialogo.cancel();
        if (pos == 0) {
            //---------BORRAR LINEA---------//
            lFnBorrarLineaAlbaran();
        }
    }

    @Override
    public boolean onItemLongClick(int pos) {
        // COMPRASCONSULTAR mode gets no options. Otherwise the line is remembered in
        // vIntLineaAlbaranSelect for lFnBorrarLineaAlbaran and a dialog lists the options through
        // RVAdapterOpciones. The result is false in every case.
        if(!Actividad.equals("COMPRASCONSULTAR")) {
            vIntLineaAlbaranSelect = pos;

            // Habilitamos el dialogo
            pDialogo = new Dialog(contexto);
            pDialogo.setContentView(R.layout.dialogo_opciones);
            pDialogo.setCanceledOnTouchOutside(false);

            //Inicializar componentes
            ArrayList<String> vOp = new ArrayList<>(Arrays.asList(
                    getResources().getString(R.string.op_borrarlinea)
            ));
            RecyclerView Opciones = pDialogo.findViewById(R.id.rvOpciones);
            Opciones.setLayoutManager(new LinearLayoutManager(contexto));
            RVAdapterOpciones adapter = new RVAdapterOpciones(contexto, vOp, interf);
            Opciones.setAdapter(adapter);

            //Botón Cancelar
            Button BtnCancelar = pDialogo.findViewById(R.id.btnCancelar);
            BtnCancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pDialogo.cancel();
                }
            });
            pDialogo.show();
        }
        return false;
    }

    /**
     * Part of RVInterface with no work in this screen.
     */
    @Override
    public void onItemClickEnviados(int pos) {
    }

    @Override
    public boolean onItemLongClickEnviados(int pos) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int pos) {
        return false;
    }
}
