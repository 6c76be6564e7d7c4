/*
 * Lets the user pick an article from the local SQLite catalogue, by typing, by scanning a barcode
 * with the hardware reader or, when the camera preference is on, through the camera screen. Every
 * change of text, family or ordering goes through busqueda, which rebuilds the query from three
 * shared fields: the ORDER BY text in vStrSqlOrden, whose first column is also the searched
 * column, the family filter in cdgFamilia and the typed text. busqueda then refills the list
 * through rellenarRecyclerView. A pick, by tap or scan, is handled by QuienLlama: it opens client
 * statistics or article details, or returns the article code as the result.
 */
package com.dralaria.gestiongpivc.Seleccionar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Adapter.RVAdapterArticulo;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.BarcodeScanner;
import com.dralaria.gestiongpivc.PRINCIPALES.Articulos.ArticulosConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesEstadisticos;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Scanner.ScannerListener;
import com.dralaria.gestiongpivc.Scanner.ScannerManager;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class SelArticulo extends Activity implements TextWatcher, RVInterface {

    /**
     * Delay in milliseconds (10 s) after the last keystroke or focus on the search box before
     * focus goes back to the hidden scanner field.
     */
    private static final long TIEMPO_FOCO_SCANNER = 10000L;
    private static final int KEYCODE_SCAN = 138;
    /**
     * Opened in onCreate with the database name and version read from preferences, and closed in
     * onDestroy.
     */
    private SQLiteDatabase db;
    private UtilidadesBBDD utilBBDD;
    private Spinner SpFamiliaArticulo, SpColumnaOrden;
    private View layout;
    /**
     * cursor holds the last article query and is what rellenarRecyclerView and the scan listener
     * read; cursorsubfam holds the last family query.
     */
    private Cursor cursor, cursorsubfam;
    private Context contexto;
    /**
     * cdgFamilia is null when no family filter applies; vStrSqlOrden is a comma-separated ORDER BY
     * list such as "articulo.cdg ASC, articulo.descripcion ASC, subfam.descripcion ASC".
     */
    private String cdgFamilia, vStrSqlOrden, cdgCliente;
    private int Cliente;
    /**
     * Cleared while a handler rebuilds the order or the list and set again afterwards, so a
     * handler that runs while it is false returns without doing anything.
     */
    private boolean vBolCalculo;
    /**
     * Parallel lists: index i of ArrListArticulos is the text shown for the row whose article code
     * is at index i of ArrListCdgArticulo.
     */
    private ArrayList<String> ArrListArticulos, ArrListCdgArticulo;
    private ArrayList<String> ArrOpcionesFamilia = new ArrayList<String>();
    private ArrayList<String> ArrOpcionesColumna = new ArrayList<String>();
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private EditText edtScanner;
    private AutoCompleteTextView TxtBusquedaArticulo;

    private TextView TxtTitulo;
    private Button BtnMostrarPor;
    private ImageButton BtnOrden;

    //RecyclerView
    private RecyclerView RvArticulos;
    private String QuienLlama;
    //Interface
    private RVInterface interf;
    private RVAdapterArticulo adapter;
    private String vStrActividad;
    private String vStrToken;
    private FloatingActionButton BtnCodigoBarras;
    /**
     * Runs on the main looper, so the focus runnable touches the views on the UI thread; the same
     * handler is used to cancel pending runs.
     */
    private final Handler handlerBusqueda = new Handler(Looper.getMainLooper());
    private ScannerManager scanner;

    /**
     * Moves focus back to edtScanner, the field the ScannerManager reads, so that a hardware scan
     * is captured again after the user stops typing.
     */
    private final Runnable recuperarFocoScanner = new Runnable() {
        @Override
        public void run() {
            if (edtScanner != null) {
                edtScanner.requestFocus();
            }
        }
    };
    // Método de inicio de la activity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so that the anonymous listeners below can pass this activity as a Context.
        contexto = SelArticulo.this;
        vBolCalculo = true;
        // The activity is its own RVInterface, so row taps from RVAdapterArticulo come back to
        // onItemClick.
        interf = this;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selec_articulo);

        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);

        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getWritableDatabase();

        // Inflate the layout for the toast
        LayoutInflater inflater = getLayoutInflater();
        // View passed to util.gFnShowToast for the "not found" and SQL error messages.
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        SpFamiliaArticulo = findViewById(R.id.SpFamiliaArticulo);
        SpColumnaOrden = findViewById(R.id.SpColumnaOrden);
        TxtTitulo = findViewById(R.id.lblTitulo);
        TxtBusquedaArticulo = findViewById(R.id.TxtBusquedaArticulo);
        BtnMostrarPor = findViewById(R.id.BtnMostrarPor);
        BtnOrden = findViewById(R.id.BtnOrden);
        BtnCodigoBarras = findViewById(R.id.btnCodigoBarras);
        edtScanner = findViewById(R.id.edtScanner);

        RvArticulos = findViewById(R.id.RvArticulo);
        RvArticulos.setLayoutManager(new LinearLayoutManager(contexto));

        // Recoges datos del bundle
        Bundle bundle = this.getIntent().getExtras();
        //recoges el nombre de la actividad origen
        QuienLlama = bundle.getString("QuienLlama");
        //recoges dato cliente
        cdgCliente = bundle.getString("ClienteData");
        vStrActividad = bundle.getString("ACTIVIDAD");

        // A client code such as "12" becomes Cliente = 12; a missing or empty code becomes 0 and
        // the string "0", so later extras never carry null.
        if (cdgCliente != null && cdgCliente.length() > 0) {
            Cliente = Integer.parseInt(cdgCliente);
        } else {
            Cliente = 0;
            cdgCliente = "0";
        }

        // aquí se rellena Spinner de Familias con datos
        rellenaArrSpinnerFamilias();
        // Position 0 of this spinner is always "Cualquiera", added first by
        // rellenaArrSpinnerFamilias, and means no family filter.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(contexto, R.layout.spinnerazul, ArrOpcionesFamilia);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        SpFamiliaArticulo.setAdapter(spinnerArrayAdapter);

        // aquí se rellena Spinner de Filtro a elegir con datos
        rellenaArrSpinnerColumnas();
        ArrayAdapter<String> spinnerArrayAdapterColumnas = new ArrayAdapter<String>(contexto, R.layout.spinnerazul, ArrOpcionesColumna);
        spinnerArrayAdapterColumnas.setDropDownViewResource(R.layout.spinner_dropdown);
        SpColumnaOrden.setAdapter(spinnerArrayAdapterColumnas);

        // The order survives between visits because it is saved under this preference key; the
        // default sorts by description, then code, then family.
        vStrSqlOrden = utilPrefs.getRandomPref("SelArticulo_ORDEN", "articulo.descripcion ASC, articulo.cdg ASC, subfam.descripcion ASC");
        // The leading column is the text before the first comma with ASC/DESC removed; for the
        // default it is "articulo.descripcion". The title and the button label are set to match.
        String vStrOpcionActual = vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim();
        switch (vStrOpcionActual) {
            case "articulo.descripcion":
                TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                BtnMostrarPor.setText(getResources().getString(R.string.searchbydesc));
                break;
            case "subfam.descripcion":
                TxtTitulo.setText(getResources().getString(R.string.orderbyfam));
                BtnMostrarPor.setText(getResources().getString(R.string.serachbyfam));
                break;
            case "articulo.cdg":
                TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                BtnMostrarPor.setText(getResources().getString(R.string.searchbycdg));
                break;
        }

        // Each keystroke calls onTextChanged, which searches again with the whole text.
        TxtBusquedaArticulo.addTextChangedListener(this);
        TxtBusquedaArticulo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Cuando el EditText gana el foco reinicio la cuenta atrás para que vuelva el foco a EdtScanner (EdtScanner para uso con pistola)
                    handlerBusqueda.removeCallbacks(recuperarFocoScanner);
                    handlerBusqueda.postDelayed(recuperarFocoScanner, TIEMPO_FOCO_SCANNER);
                }
            }
        });

        // Shows A-Z or Z-A on the order button according to the first ASC or DESC found in the
        // saved order.
        ActualizarImagenBtnOrden();

        BtnOrden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips only the first ASC/DESC keyword in the string, which belongs to the
                // leading column. Example: "articulo.descripcion ASC, articulo.cdg ASC, ..." has
                // ASC at index 21 and no DESC, so it becomes "articulo.descripcion DESC,
                // articulo.cdg ASC, ..."; pressing again finds DESC at 21 before ASC at 40 and
                // restores ASC.
                if (vBolCalculo) {
                    vBolCalculo = false;
                    int vIntAsc = vStrSqlOrden.indexOf("ASC");
                    int vIntDesc = vStrSqlOrden.indexOf("DESC");

                    // The "> 0" tests also rule out -1 (not found); neither keyword can sit at
                    // index 0 because a column name always comes first.
                    if (vIntAsc < vIntDesc && vIntAsc > 0 || vIntAsc > 0 && vIntDesc < 0) { // SI APARECE ANTES EL ASC o no esta el DESC
                        vStrSqlOrden = vStrSqlOrden.substring(0, vIntAsc) + "DESC" + vStrSqlOrden.substring(vIntAsc + 3, vStrSqlOrden.length());
                        BtnOrden.setBackgroundResource(R.drawable.ic_sort_za);
                    } else if (vIntDesc < vIntAsc && vIntDesc > 0 || vIntDesc > 0 && vIntAsc < 0) { // SI APARECE ANTES EL DESC o no esta el ASC
                        vStrSqlOrden = vStrSqlOrden.substring(0, vIntDesc) + "ASC" + vStrSqlOrden.substring(vIntDesc + 4, vStrSqlOrden.length());
                        BtnOrden.setBackgroundResource(R.drawable.ic_sort_az);
                    }

                    // The list is reloaded with the current text before the new order is saved, so
                    // the saved value is the one now on screen.
                    busqueda(TxtBusquedaArticulo.getText().toString());

                    utilPrefs.setRandomPref("SelArticulo_ORDEN", vStrSqlOrden);
                    vBolCalculo = true;
                }
            }
        });

        SpFamiliaArticulo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (vBolCalculo) {
                    vBolCalculo = false;
                    String item = ArrOpcionesFamilia.get(position);

                    // For a real family the description is looked up in subfam to get its code;
                    // quotes are doubled so a description such as O'Neil stays one SQL literal.
                    if (!item.equalsIgnoreCase("Cualquiera")) {
                        SqlCursorSubfam("SELECT cdg FROM subfam WHERE descripcion = '" + item.replace("'", "''") + "' ORDER BY descripcion;");

                        if (cursorsubfam.moveToFirst()) {
                            cdgFamilia = cursorsubfam.getString(0);
                        } else {
                            // A description with no matching row leaves no family filter, the same
                            // as "Cualquiera".
                            cdgFamilia = null;
                        }
                    } else {
                        cdgFamilia = null;
                    }

                    busqueda(TxtBusquedaArticulo.getText().toString());
                    vBolCalculo = true;
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Selects the spinner entry for the leading column of the saved order; indices 0, 1 and 2
        // match the order of the entries added by rellenaArrSpinnerColumnas.
        ActualizarSpColumnaOrden();

        SpColumnaOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                if (vBolCalculo) {
                    vBolCalculo = false;
                    String item = ArrOpcionesColumna.get(position);
                    String strOrden = "";

                    // The labels map to the column names used in vStrSqlOrden.
                    switch (item) {
                        case "Descripción":
                            TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                            strOrden = "articulo.descripcion";
                            break;
                        case "Código":
                            TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                            strOrden = "articulo.cdg";
                            break;
                        case "Familia":
                            TxtTitulo.setText(getResources().getString(R.string.orderbyfam));
                            strOrden = "subfam.descripcion";
                            break;
                    }

                    // Moves the chosen column to the front and keeps its direction. Example:
                    // choosing Código on the default order removes ", articulo.cdg ASC" and
                    // prepends it, giving "articulo.cdg ASC, articulo.descripcion ASC,
                    // subfam.descripcion ASC". The second replace covers the case where the column
                    // was already first.
                    if (vStrSqlOrden.contains(strOrden + " DESC")) {
                        vStrSqlOrden = vStrSqlOrden.replace(", " + strOrden + " DESC", "");
                        vStrSqlOrden = vStrSqlOrden.replace(strOrden + " DESC, ", "");
                        vStrSqlOrden = strOrden + " DESC, " + vStrSqlOrden;
                    } else if (vStrSqlOrden.contains(strOrden + " ASC")) {
                        vStrSqlOrden = vStrSqlOrden.replace(", " + strOrden + " ASC", "");
                        vStrSqlOrden = vStrSqlOrden.replace(strOrden + " ASC, ", "");
                        vStrSqlOrden = strOrden + " ASC, " + vStrSqlOrden;
                    }

                    busqueda(TxtBusquedaArticulo.getText().toString());
                    utilPrefs.setRandomPref("SelArticulo_ORDEN", vStrSqlOrden);
                    vBolCalculo = true;
                }
            }

            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        BtnMostrarPor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strOrden = "";
                // Same leading-column extraction as in onCreate; the button cycles the searched
                // column: code or family goes to description, and description goes to code.
                String vStrOpcionActual = vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim();

                switch (vStrOpcionActual) {
                    case "articulo.cdg":
                        TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                        BtnMostrarPor.setText(getResources().getString(R.string.searchbydesc));
                        strOrden = "articulo.descripcion";
                        break;

                    case "subfam.descripcion":
                        TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                        BtnMostrarPor.setText(getResources().getString(R.string.searchbydesc));
                        strOrden = "articulo.descripcion";
                        break;

                    case "articulo.descripcion":
                        TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                        BtnMostrarPor.setText(getResources().getString(R.string.searchbycdg));
                        strOrden = "articulo.cdg";
                        break;

                    // Any other leading column stays in front unchanged.
                    default:
                        strOrden = vStrOpcionActual;
                        break;
                }

                // Same front-moving rewrite as the column spinner, so the new search column is
                // also the first sort key.
                if (vStrSqlOrden.contains(strOrden + " DESC")) {
                    vStrSqlOrden = vStrSqlOrden.replace(", " + strOrden + " DESC", "");
                    vStrSqlOrden = vStrSqlOrden.replace(strOrden + " DESC, ", "");
                    vStrSqlOrden = strOrden + " DESC, " + vStrSqlOrden;
                } else if (vStrSqlOrden.contains(strOrden + " ASC")) {
                    vStrSqlOrden = vStrSqlOrden.replace(", " + strOrden + " ASC", "");
                    vStrSqlOrden = vStrSqlOrden.replace(strOrden + " ASC, ", "");
                    vStrSqlOrden = strOrden + " ASC, " + vStrSqlOrden;
                }
                busqueda(TxtBusquedaArticulo.getText().toString());
            }
        });

        BtnCodigoBarras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera screen takes this screen's extras and reply target with it, and this
                // screen closes: the selector that the camera opens takes its place.
                Intent icanner = new Intent(contexto, com.dralaria.gestiongpivc.BarcodeScanner.class);
                icanner.putExtras(getIntent());
                icanner.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                icanner.putExtra("ACTIVIDAD", "SELARTICULO");
                startActivity(icanner);
                finish();
            }
        });

        // The camera button is shown only when the camera-scanner preference is on.
        if (!utilPrefs.getbolPref(UtilidadesPreferencias.SCANNER_CAMARA, false)) {
            BtnCodigoBarras.setVisibility(View.GONE);
            BtnCodigoBarras.setEnabled(false);
        }

        // Starts with no text and no family filter, so the whole catalogue is listed in the saved
        // order.
        busqueda("");

        vBolCalculo = true;

        // Al abrir la pantalla el teclado queda oculto
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The scanner reads the barcodes that arrive in edtScanner; it gets focus so that a scan
        // made right after opening is captured.
        scanner = new ScannerManager(edtScanner);
        edtScanner.requestFocus();

        scanner.setListener(new ScannerListener() {
            @Override
            public void onBarcodeRead(String strBarcode) {
                // Existence is checked first with a join against articulo, so a barcode whose
                // article is missing from articulo shows the "not in database" toast.
                if (lFnComprobarExisteArticulo(strBarcode)) {
                    // A second query gets the article code for the barcode; if several detail rows
                    // share it, the first one is used.
                    SqlCursor("SELECT articulo FROM artideta WHERE codigobarras = '" + strBarcode.replace("'", "''") + "' ");
                    if (cursor.moveToFirst()) {
                        String vStrCdgArticulo = cursor.getString(0);
                        // Si QuienLlama es EstadisClientes se abre ClientesEstadisticos con el artículo leído
                        if (QuienLlama.equals("EstadisClientes")) {

                            Intent cliEstadisticos = new Intent(contexto, ClientesEstadisticos.class);
                            cliEstadisticos.putExtra("Articulo", vStrCdgArticulo);
                            cliEstadisticos.putExtra("QuienLlama", "EstadisClientes");
                            cliEstadisticos.putExtra("ClienteData", cdgCliente);
                            startActivity(cliEstadisticos);
                        } else if (QuienLlama.equals("CargoRegalo")) {
                            Intent cliCargoRegalo = new Intent(contexto, ClientesEstadisticos.class);
                            cliCargoRegalo.putExtra("Articulo", vStrCdgArticulo);
                            cliCargoRegalo.putExtra("QuienLlama", "CargoRegalo");
                            cliCargoRegalo.putExtra("ClienteData", cdgCliente);
                            startActivity(cliCargoRegalo);

                        } else if (QuienLlama.equals("Articulos")) {
                            Intent ArtDatos = new Intent(contexto, ArticulosConsultar.class);
                            ArtDatos.putExtra("ACTIVIDAD", "SELARTICULO");
                            ArtDatos.putExtra("Articulo", vStrCdgArticulo);
                            startActivity(ArtDatos);
                        } else {
                            // Default case: the scanned article code goes back to the calling
                            // screen as the result under "cdgArticulo", and this screen closes.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("cdgArticulo", vStrCdgArticulo);
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    }
                } else {
                    // Muestro mensaje de que no existe
                    util.gFnShowToast(getResources().getString(R.string.articulonobbdd), layout, contexto, "L");
                }
            }
        });

        // When this screen is reopened from BarcodeScanner, the scanned token is read as a scan
        // from the hardware reader: the listener above looks it up and acts on it.
        if (vStrActividad != null && vStrActividad.equals("BARCODESCANNER")) {
            vStrToken = bundle.getString("TOKEN");
            edtScanner.setText(vStrToken);
        }
    }

    // Comprueba si existe algún artículo con el código de barras indicado
    private boolean lFnComprobarExisteArticulo(String vStrCdgArticulo) {
        boolean vBolExiste = false;
        try {
            // True when at least one article row joins a detail row with this barcode; the cursor
            // is closed on both branches.
            String sql = "SELECT * FROM articulo INNER JOIN artideta ON articulo.cdg = artideta.articulo WHERE artideta.codigobarras = '" + vStrCdgArticulo.replace("'", "''") + "'";
            Cursor c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                vBolExiste = true;
                c.close();
            } else {
                c.close();
                vBolExiste = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            util.gFnShowToast(getResources().getString(R.string.errorsql), layout, contexto, "L");
        }
        return vBolExiste;
    }

    /**
     * Runs once at start-up; the order button click updates the icon itself when it flips the
     * direction.
     */
    private void ActualizarImagenBtnOrden() {
        int vIntAsc = vStrSqlOrden.indexOf("ASC");
        int vIntDesc = vStrSqlOrden.indexOf("DESC");

        if (vIntAsc < vIntDesc && vIntAsc > 0 || vIntAsc > 0 && vIntDesc < 0) { // SI APARECE ANTES EL ASC o no esta el DESC
            BtnOrden.setBackgroundResource(R.drawable.ic_sort_az);
        } else if (vIntDesc < vIntAsc && vIntDesc > 0 || vIntDesc > 0 && vIntAsc < 0) { // SI APARECE ANTES EL DESC o no esta el ASC
            BtnOrden.setBackgroundResource(R.drawable.ic_sort_za);
        }
    }

    /**
     * The column that appears earliest in vStrSqlOrden is the leading one; all three always
     * appear, so exactly one branch matches.
     */
    private void ActualizarSpColumnaOrden() {
        int vIntCodigo = vStrSqlOrden.indexOf("articulo.cdg");
        int vIntDescripcion = vStrSqlOrden.indexOf("articulo.descripcion");
        int vIntFamilia = vStrSqlOrden.indexOf("subfam.descripcion");

        if (vIntCodigo < vIntDescripcion && vIntCodigo < vIntFamilia) { // SI APARECE ANTES EL COD y es el menor
            TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
            SpColumnaOrden.setSelection(0);
        } else if (vIntDescripcion < vIntCodigo && vIntDescripcion < vIntFamilia) { // SI APARECE ANTES LA DES y es el menor
            TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
            SpColumnaOrden.setSelection(1);
        } else if (vIntFamilia < vIntDescripcion && vIntFamilia < vIntCodigo) { // SI APARECE ANTES LA FAM y es el menor
            TxtTitulo.setText(getResources().getString(R.string.orderbyfam));
            SpColumnaOrden.setSelection(2);
        }
    }

    // Método SqlCursor(String StrSql)
    private void SqlCursor(String StrSql) {
        // startManagingCursor lets the activity manage the cursor over its lifecycle; it is a
        // deprecated API, hence the warning suppression on the class.
        cursor = db.rawQuery(StrSql, null);
        startManagingCursor(cursor);
    }

    // Método SqlCursorSubfam(String StrSql)
    private void SqlCursorSubfam(String StrSql) {
        // Family cursors are not managed; the last one is closed in onDestroy.
        cursorsubfam = db.rawQuery(StrSql, null);
    }

    /**
     * Public entry point for every refresh: builds the query from the text, cdgFamilia and
     * vStrSqlOrden, runs it into cursor and redraws the list.
     */
    public void busqueda(String strBusqueda) {
        String sql = "", sqlWhere = "";

        if (strBusqueda != null && strBusqueda.length() > 0) {
            // Case-insensitive "contains" on the leading sort column. SQLite's UPPER only folds
            // ASCII letters, so ñ is mapped to Ñ by hand on both sides. Example: "caña" on
            // description gives REPLACE(UPPER(articulo.descripcion),'ñ','Ñ') LIKE '%CAÑA%'.
            sqlWhere = "(REPLACE(UPPER(" + vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim() + "),'ñ','Ñ') LIKE REPLACE(UPPER('%" + strBusqueda.replace("'", "''") + "%'),'ñ','Ñ'))";
        }

        // The family filter is ANDed with the text filter when both are set, or used alone.
        if (cdgFamilia != null && cdgFamilia.length() > 0) {
            if (sqlWhere.trim().length() > 0) {
                sqlWhere += " AND ";
            }

            sqlWhere += "articulo.subfam = '" + cdgFamilia + "'";
        }

        if (sqlWhere != null && sqlWhere.length() > 0) {
            // LEFT JOIN keeps articles without a family and makes subfam.descripcion available for
            // sorting.
            sql = "SELECT articulo.cdg, articulo.descripcion FROM articulo LEFT JOIN subfam ON articulo.subfam = subfam.cdg WHERE " + sqlWhere;
        } else {
            sql = "SELECT articulo.cdg, articulo.descripcion FROM articulo LEFT JOIN subfam ON articulo.subfam = subfam.cdg";
        }
        // Appended in every case, so the list always follows the current order.
        sql += " ORDER BY " + vStrSqlOrden;
        SqlCursor(sql);
        rellenarRecyclerView();
    }

    /**
     * Rebuilds both lists and a new adapter from cursor on every search, so nothing from the
     * previous results is kept.
     */
    private void rellenarRecyclerView() {
        ArrListArticulos = new ArrayList<>();
        ArrListCdgArticulo = new ArrayList<>();
        if (QuienLlama != null) {
            if (QuienLlama.equals("EstadisClientes") || QuienLlama.equals("CargoRegalo")) {
                String vStrTodos = "Todos";
                ArrListArticulos.add(vStrTodos);
                String vStrTodosCodigo = "0";
                ArrListCdgArticulo.add(vStrTodosCodigo);
            }
        }
        if (cursor.moveToFirst()) {
            do {
                String vStrArticulo = cursor.getString(1).trim();
                String vStrCdgArticulo = cursor.getString(0).trim();
                ArrListArticulos.add(vStrArticulo);
                ArrListCdgArticulo.add(vStrCdgArticulo);

            } while (cursor.moveToNext());
        }
        //llamada a nuestro RecyclerView Adapter
        adapter = new RVAdapterArticulo(contexto, ArrListArticulos, ArrListCdgArticulo, interf);
        //asociamos el adaptador al recyclerview
        RvArticulos.setAdapter(adapter);
    }

    /**
     * Builds the family spinner entries: "Cualquiera" first, then every family description in
     * alphabetical order.
     */
    private void rellenaArrSpinnerFamilias() {
        SqlCursorSubfam("SELECT cdg, descripcion FROM subfam ORDER BY descripcion;");
        String Todas = "Cualquiera";
        ArrOpcionesFamilia.add(Todas);

        if (cursorsubfam.moveToFirst()) {
            do {
                String Fam = (cursorsubfam.getString(1));
                ArrOpcionesFamilia.add(new String(Fam));
            } while (cursorsubfam.moveToNext());

        }
    }

    /**
     * The order of these labels fixes the spinner indices used by ActualizarSpColumnaOrden: 0
     * code, 1 description, 2 family.
     */
    private void rellenaArrSpinnerColumnas() {
        ArrOpcionesColumna.add("Código");
        ArrOpcionesColumna.add("Descripción");
        ArrOpcionesColumna.add("Familia");
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searches again on every change, including deletions; the 10 s countdown is restarted so
        // focus returns to the scanner only after typing stops.
        busqueda(s.toString());
        // Cuando se atrase o adelante con las letras, volverá el foco a EdtScanner (En caso de usar pistola)
        handlerBusqueda.removeCallbacks(recuperarFocoScanner);
        handlerBusqueda.postDelayed(recuperarFocoScanner, TIEMPO_FOCO_SCANNER);
    }

    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onItemClick(int position) {
        // Abro la pantalla correspondiente o devuelvo el artículo pulsado
        if (QuienLlama.equals("EstadisClientes")) {
            Intent cliEstadisticos = new Intent(contexto, ClientesEstadisticos.class);
            cliEstadisticos.putExtra("Articulo", ArrListCdgArticulo.get(position));
            cliEstadisticos.putExtra("QuienLlama", "EstadisClientes");
            cliEstadisticos.putExtra("ClienteData", cdgCliente);
            startActivity(cliEstadisticos);
        } else if (QuienLlama.equals("CargoRegalo")) {
            Intent cliCargoRegalo = new Intent(contexto, ClientesEstadisticos.class);
            cliCargoRegalo.putExtra("Articulo", ArrListCdgArticulo.get(position));
            cliCargoRegalo.putExtra("QuienLlama", "CargoRegalo");
            cliCargoRegalo.putExtra("ClienteData", cdgCliente);
            startActivity(cliCargoRegalo);
        } else if (QuienLlama.equals("Articulos")) {
            Intent ArtDatos = new Intent(contexto, ArticulosConsultar.class);
            ArtDatos.putExtra("ACTIVIDAD", "SELARTICULO");
            ArtDatos.putExtra("Articulo", ArrListCdgArticulo.get(position));
            startActivity(ArtDatos);
        } else {
            // Only this branch sets a result and closes; the other branches open a new screen and
            // keep this one underneath.
            Intent returnIntent = new Intent();
            returnIntent.putExtra("cdgArticulo", ArrListCdgArticulo.get(position));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * This screen uses only plain item clicks; this callback and the ones below do nothing, and
     * the long-press ones return false.
     */
    @Override
    public void onItemClickSinEnviar(int position) {

    }

    @Override
    public void onItemClickEnviados(int position) {

    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClickEnviados(int position) {
        return false;
    }

    @Override
    public void onDestroy() {
        // The scanner is released first, then the cursors and the database are closed after the
        // superclass tear-down.
        scanner.release();
        super.onDestroy();
        if (cursor != null) {
            cursor.close();
        }
        if (cursorsubfam != null) {
            cursorsubfam.close();
        }
        if (db != null) {
            db.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result, so a caller that started it for a
        // result gets RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
