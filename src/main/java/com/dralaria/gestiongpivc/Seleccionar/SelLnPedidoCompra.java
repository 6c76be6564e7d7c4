/*
 * Shows the lines of one purchase order from the local SQLite table pedcpln and returns the line
 * the user picks to the calling screen as an activity result. Every list refresh goes through
 * busqueda, which filters by order code, typed text and already completed articles, sorts by the
 * ORDER BY text in vStrSqlOrden and rebuilds the RecyclerView from the shared cursor. The sort
 * button, the column spinner and the show-by button rewrite that text and rerun the current
 * search. A line can also be picked by barcode, from the hardware scanner or from a code handed
 * back by the camera screen.
 */
package com.dralaria.gestiongpivc.Seleccionar;

import android.app.Activity;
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
import com.dralaria.gestiongpivc.Adapter.RVAdapterPedcpln;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.BarcodeScanner;
import com.dralaria.gestiongpivc.Objetos.Pedcpln;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Scanner.ScannerListener;
import com.dralaria.gestiongpivc.Scanner.ScannerManager;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class SelLnPedidoCompra extends Activity implements TextWatcher, RVInterface {
    // Elementos de la actividad
    private AutoCompleteTextView TxtBusquedaArticulo;
    private ImageButton BtnOrden;
    private TextView TxtTitulo;
    private Button BtnMostrarPor;
    private Spinner SpColumnaOrden;
    private RecyclerView RvLineas;
    private FloatingActionButton BtnCodigoBarras;
    private EditText edtScanner; // Escáner por hardware

    // Variables de la actividad
    private Context contexto;
    /**
     * Value of the "ACTIVIDAD" extra; when it says the screen was opened from the camera scanner,
     * onCreate feeds the "TOKEN" extra into the scanner field.
     */
    private String vStrActividad;
    private String QuienLlama;
    private SQLiteDatabase db;
    /**
     * Cursor of the last query run through SqlCursor; busqueda, rellenarRecyclerView and the
     * barcode listener all read it, so a query must run before its rows are read.
     */
    private Cursor cursor;
    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private View layout;
    /**
     * ORDER BY text such as "descripcion ASC, articulo ASC"; the column before the first comma is
     * the primary sort and also the column the search text is matched against, so the text must
     * always hold a comma.
     */
    private String vStrSqlOrden;
    private ArrayList<String> ArrOpcionesColumna = new ArrayList<String>();
    /**
     * Guard flag: true while no sort handler is running; the spinner and sort-button handlers
     * clear it on entry and set it back at the end, and they skip their work when it is false.
     */
    private boolean vBolCalculo;
    private UtilidadesPreferencias utilPrefs;
    private String vStrToken;
    private String cdgPedido = "";

    //Lista completos
    private ArrayList<String> vArrArticulosCompletos = new ArrayList<String>();

    // RecyclerView
    private RVAdapterPedcpln adapter;
    /**
     * Rows shown in the list, in display order; onItemClick reads its result from this list by the
     * adapter position.
     */
    private ArrayList<Pedcpln> vArrLineas;
    /**
     * Set to this activity, which receives the adapter's item clicks.
     */
    private RVInterface interf;

    // Escáner por hardware
    private ScannerManager scanner;
    private static final int KEYCODE_SCAN = 138;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps below run in order: the database, sort text and order code must be ready
        // before the first busqueda call loads the list.
        super.onCreate(savedInstanceState);

        contexto = this;
        vBolCalculo = true;
        interf = this;

        // Cargo datos del layout
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selec_pedcpln);
        // Inflated once and reused for every toast this screen shows.
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));
        util = new Utilidades(this.contexto);
        utilPrefs = new UtilidadesPreferencias(this.contexto);

        // Abrimos la base de datos en modo escritura
        utilBBDD = new UtilidadesBBDD(this.contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        // A database handle that stays open for the whole activity and is closed in onDestroy.
        db = utilBBDD.getWritableDatabase();

        SpColumnaOrden = (Spinner) findViewById(R.id.SpColumnaOrden);
        TxtTitulo = (TextView) findViewById(R.id.lblTitulo);
        TxtBusquedaArticulo = (AutoCompleteTextView) findViewById(R.id.TxtBusquedaArticulo);
        BtnMostrarPor = (Button) findViewById(R.id.BtnMostrarPor);
        BtnOrden = (ImageButton) findViewById(R.id.BtnOrden);
        BtnCodigoBarras = (FloatingActionButton) findViewById(R.id.btnCodigoBarras);
        edtScanner = (EditText) findViewById(R.id.edtScanner);

        // Configurar RecyclerView
        RvLineas = (RecyclerView) findViewById(R.id.RvLineas);
        RvLineas.setLayoutManager(new LinearLayoutManager(this.contexto));

        // Recibir datos del Intent
        Bundle extras = getIntent().getExtras();
        // With no extras the order code stays empty, the exclusion list stays empty and
        // vStrActividad stays null, so the camera-token branch at the end of onCreate is skipped.
        if (extras != null) {
            QuienLlama = extras.getString("QuienLlama");
            cdgPedido = extras.getString("CodigoPedido");
            vStrActividad = extras.getString("ACTIVIDAD");
            vArrArticulosCompletos = extras.getStringArrayList("articulosCompletos");
        }

        // Configurar orden inicial, por defecto
        rellenaArrSpinnerColumnas();
        ArrayAdapter adaptadorColumna = new ArrayAdapter(this.contexto, R.layout.spinnerazul, ArrOpcionesColumna);
        adaptadorColumna.setDropDownViewResource(R.layout.spinner_dropdown);
        SpColumnaOrden.setAdapter(adaptadorColumna);
        // Falls back to description then code, both ascending, when no order has been saved yet.
        vStrSqlOrden = utilPrefs.getRandomPref("SelLineas_ORDEN", "descripcion ASC, articulo ASC");
        // Takes the primary column by cutting at the first comma and stripping the direction
        // words, for example "articulo DESC, descripcion ASC" gives "articulo".
        String vStrOrdenActual = vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim();
        switch (vStrOrdenActual) {
            case "articulo" -> {
                TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                BtnMostrarPor.setText(getResources().getString(R.string.searchbycdg));
            }
            case "descripcion" -> {
                TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                BtnMostrarPor.setText(getResources().getString(R.string.searchbydesc));
            }
        }

        // Every change to the search text reruns the query through onTextChanged.
        TxtBusquedaArticulo.addTextChangedListener(this);

        //Cambiamos la imagen de BtnOrden según el criterio de ordenación
        ActualizarImagenBtnOrden();

        // Cambiamos el criterio de ordenación
        BtnOrden.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (vBolCalculo) {
                    vBolCalculo = false;

                    // The first "ASC" or "DESC" in the text belongs to the primary column, so only
                    // that column's direction is toggled; matching is case-sensitive, so the
                    // lower-case "desc" in "descripcion" never counts.
                    int vIntIndexAsc = vStrSqlOrden.indexOf("ASC");
                    int vIntIndexDesc = vStrSqlOrden.indexOf("DESC");

                    // Example: "descripcion ASC, articulo ASC" has ASC at 12 and no DESC, so it
                    // becomes "descripcion DESC, articulo ASC"; clicked again, DESC at 12 comes
                    // before ASC at 27 and it turns back to ASC. An index of 0 is never tested
                    // because a column name always comes first.
                    if ((vIntIndexAsc < vIntIndexDesc && vIntIndexAsc > 0) || (vIntIndexAsc > 0 && vIntIndexDesc < 0)) { // ASC
                        vStrSqlOrden = vStrSqlOrden.substring(0, vIntIndexAsc) + "DESC" + vStrSqlOrden.substring(vIntIndexAsc + 3, vStrSqlOrden.length());
                        BtnOrden.setBackgroundResource(R.drawable.ic_sort_za);
                    } else if ((vIntIndexDesc < vIntIndexAsc && vIntIndexDesc > 0) || (vIntIndexDesc > 0 && vIntIndexAsc < 0)) { // DESC
                        vStrSqlOrden = vStrSqlOrden.substring(0, vIntIndexDesc) + "ASC" + vStrSqlOrden.substring(vIntIndexDesc + 4, vStrSqlOrden.length());
                        BtnOrden.setBackgroundResource(R.drawable.ic_sort_az);
                    }

                    // Reruns the query with the text already typed so the new order shows at once,
                    // then saves the order for the next time the screen opens.
                    busqueda(TxtBusquedaArticulo.getText().toString());
                    utilPrefs.setRandomPref("SelLineas_ORDEN", vStrSqlOrden);
                    vBolCalculo = true;
                }
            }
        });

        // Cambiamos el criterio de ordenación desde el Spinner
        ActualizarSpColumnaOrden();
        SpColumnaOrden.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (vBolCalculo) {
                    vBolCalculo = false;

                    // Maps the spinner label to its column; the labels must match the strings
                    // added in rellenaArrSpinnerColumnas.
                    String vStrColumna = ArrOpcionesColumna.get(arg2);
                    String vStrOrdenColumna = "";
                    switch (vStrColumna) {
                        case "Código" -> {
                            vStrOrdenColumna = "articulo";
                            TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                        }
                        case "Descripción" -> {
                            vStrOrdenColumna = "descripcion";
                            TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                        }
                    }

                    // Moves the chosen column to the front and keeps its direction: "descripcion
                    // ASC, articulo DESC" with "articulo" chosen drops ", articulo DESC" and
                    // becomes "articulo DESC, descripcion ASC". Both replace forms are tried
                    // because the column may be first or last.
                    if (vStrSqlOrden.contains(vStrOrdenColumna + " DESC")) {
                        vStrSqlOrden = vStrSqlOrden.replace(", " + vStrOrdenColumna + " DESC", "");
                        vStrSqlOrden = vStrSqlOrden.replace(vStrOrdenColumna + " DESC, ", "");
                        vStrSqlOrden = vStrOrdenColumna + " DESC, " + vStrSqlOrden;
                    } else if (vStrSqlOrden.contains(vStrOrdenColumna + " ASC")) {
                        vStrSqlOrden = vStrSqlOrden.replace(", " + vStrOrdenColumna + " ASC", "");
                        vStrSqlOrden = vStrSqlOrden.replace(vStrOrdenColumna + " ASC, ", "");
                        vStrSqlOrden = vStrOrdenColumna + " ASC, " + vStrSqlOrden;
                    }

                    busqueda(TxtBusquedaArticulo.getText().toString());
                    utilPrefs.setRandomPref("SelLineas_ORDEN", vStrSqlOrden);

                    vBolCalculo = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Ordenación con el criterio principal
        BtnMostrarPor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Swaps the primary column for the other one and updates the title and button text
                // to match, then moves it to the front with the same remove-and-prepend steps as
                // the spinner handler.
                String vStrOrdenColumna = vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim();
                switch (vStrOrdenColumna) {
                    case "articulo" -> {
                        TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
                        BtnMostrarPor.setText(getResources().getString(R.string.searchbydesc));
                        vStrOrdenColumna = "descripcion";
                    }
                    case "descripcion" -> {
                        TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
                        BtnMostrarPor.setText(getResources().getString(R.string.searchbycdg));
                        vStrOrdenColumna = "articulo";
                    }
                }

                if (vStrSqlOrden.contains(vStrOrdenColumna + " DESC")) {
                    vStrSqlOrden = vStrSqlOrden.replace(", " + vStrOrdenColumna + " DESC", "");
                    vStrSqlOrden = vStrSqlOrden.replace(vStrOrdenColumna + " DESC, ", "");
                    vStrSqlOrden = vStrOrdenColumna + " DESC, " + vStrSqlOrden;
                } else if (vStrSqlOrden.contains(vStrOrdenColumna + " ASC")) {
                    vStrSqlOrden = vStrSqlOrden.replace(", " + vStrOrdenColumna + " ASC", "");
                    vStrSqlOrden = vStrSqlOrden.replace(vStrOrdenColumna + " ASC, ", "");
                    vStrSqlOrden = vStrOrdenColumna + " ASC, " + vStrSqlOrden;
                }

                // Unlike the spinner and sort-button handlers, this one neither uses the guard
                // flag nor writes the order to preferences.
                busqueda(TxtBusquedaArticulo.getText().toString());
            }
        });

        // Botón código de barras
        BtnCodigoBarras.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // La cámara se lleva los extras y el destino del resultado de esta pantalla, que se
                // cierra: la selección que abre la cámara ocupa su lugar
                Intent vIntBarcodeScanner = new Intent(contexto, BarcodeScanner.class);
                // Copies every extra this screen received and sets the "ACTIVIDAD" extra to this
                // screen's name so the camera screen knows where to send its code.
                vIntBarcodeScanner.putExtras(getIntent());
                // With the forward flag and the finish call, the camera screen's result goes
                // straight to this screen's caller instead of back here.
                vIntBarcodeScanner.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                vIntBarcodeScanner.putExtra("ACTIVIDAD", "SELLNPEDIDOCOMPRA");
                startActivity(vIntBarcodeScanner);
                finish();
            }
        });
        // Si la camara NO está activada
        if (!utilPrefs.getbolPref(UtilidadesPreferencias.SCANNER_CAMARA, false)) {
            // Ocultamos el botón código de barras y lo deshabilitamos
            BtnCodigoBarras.setVisibility(View.GONE);
            BtnCodigoBarras.setEnabled(false);
        }

        // Cargar líneas iniciales
        busqueda("");

        // Set only after the first load so any sort handler fired during setup finds the guard
        // ready.
        vBolCalculo = true;

        // Configurar escáner por hardware
        edtScanner.requestFocus();
        // Keeps the soft keyboard hidden even though the hidden scanner field has focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.scanner = new ScannerManager(this.edtScanner);
        scanner.setListener(new ScannerListener() {
            @Override
            public void onBarcodeRead(String barcode) {
                // Comprobamos si existe el artículo
                if (lFnComprobarExisteArticulo(barcode)) {
                    Intent intent = new Intent();

                    // Obtenemos los datos del artículo
                    String vStrQuery = "SELECT DISTINCT articulo, descripcion, codigobarras, cantinic, cantentr, linea " + "FROM pedcpln " + "WHERE pedcpcb = ? AND codigobarras = ?";
                    SqlCursor(vStrQuery, new String[]{String.valueOf(cdgPedido), String.valueOf(barcode)});

                    if (cursor.moveToFirst()) {
                        // Puts the same result keys as onItemClick so the caller can read both
                        // paths the same way; the barcode column is read but not returned.
                        intent.putExtra("cdgArticulo", cursor.getString(0));
                        intent.putExtra("descArticulo", cursor.getString(1));
                        intent.putExtra("cantidadsolicitada", cursor.getDouble(3));
                        intent.putExtra("cantidadrecibida", cursor.getDouble(4));
                        intent.putExtra("lineapedido", cursor.getInt(5));
                        setResult(RESULT_OK, intent);

                        finish();
                    } else {
                        // The article exists but no line of this order has that barcode.
                        util.gFnShowToast(getResources().getString(R.string.articulonovalido), layout, contexto, "L");
                    }
                } else {
                    util.gFnShowToast(getResources().getString(R.string.articulonobbdd), layout, contexto, "L");
                }
            }
        });

        // Si llamamos desde 'BarcodeScanner', el código leído se trata como una lectura del escáner
        // por hardware
        if (vStrActividad != null) {
            // vStrActividad can only be non-null when extras was non-null, so reading extras here
            // cannot meet a null bundle.
            if (vStrActividad.equals("BARCODESCANNER")) {
                vStrToken = extras.getString("TOKEN");

                // Puts the code from the camera into the field the ScannerManager was built on.
                edtScanner.setText(vStrToken);
            }
        }
    }

    /**
     * Compruebo si en ArtiDeta existe el artículo escaneado
     *
     * @param pStrCodigoBarras Código de barras del artículo
     * @return VERDADERO - Si existe, FALSO - Si NO existe
     */
    private boolean lFnComprobarExisteArticulo(String pStrCodigoBarras) {
        try {
            // Uses its own local cursor, closed on both paths, so the shared cursor field is left
            // untouched.
            Cursor cursor = db.rawQuery("SELECT * FROM articulo INNER JOIN artideta ON articulo.cdg = artideta.articulo WHERE artideta.codigobarras = ?", new String[]{String.valueOf(pStrCodigoBarras)});
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Mostramos un 'Toast' informando de que se ha producido un error
            util.gFnShowToast(getResources().getString(R.string.errorsql), layout, contexto, "L");

            return false;
        }
    }

    /**
     * Cambia la imagen de BtnOrden según el criterio de ordenación
     */
    private void ActualizarImagenBtnOrden() {
        // Uses the same index test as the sort button: whichever of "ASC" or "DESC" appears first
        // decides the icon; if neither appears, the icon is left as it is.
        int vIntIndexAsc = vStrSqlOrden.indexOf("ASC");
        int vIntIndexDesc = vStrSqlOrden.indexOf("DESC");
        if ((vIntIndexAsc < vIntIndexDesc && vIntIndexAsc > 0) || (vIntIndexAsc > 0 && vIntIndexDesc < 0)) { // ASC
            BtnOrden.setBackgroundResource(R.drawable.ic_sort_az);
        } else if ((vIntIndexDesc < vIntIndexAsc && vIntIndexDesc > 0) || (vIntIndexDesc > 0 && vIntIndexAsc < 0)) { // DESC
            BtnOrden.setBackgroundResource(R.drawable.ic_sort_za);
        }
    }

    /**
     * Actualizar el indicador del criterio de ordenación
     */
    private void ActualizarSpColumnaOrden() {
        // Whichever column name appears first in the order text is the primary one; position 0 in
        // the spinner is the code and 1 is the description.
        int vIntIndexCodigo = vStrSqlOrden.indexOf("articulo");
        int vIntIndexDescripcion = vStrSqlOrden.indexOf("descripcion");
        if (vIntIndexCodigo < vIntIndexDescripcion) {
            TxtTitulo.setText(getResources().getString(R.string.orderbycdg));
            SpColumnaOrden.setSelection(0);
        } else if ((vIntIndexDescripcion < vIntIndexCodigo)) {
            TxtTitulo.setText(getResources().getString(R.string.orderbydesc));
            SpColumnaOrden.setSelection(1);
        }
    }

    /**
     * @param pStrSql  Consulta SQL
     * @param pArrArgs Valores de los parámetros '?' de la consulta
     */
    private void SqlCursor(String pStrSql, String[] pArrArgs) {
        // Replaces the shared cursor field with the new query result.
        cursor = db.rawQuery(pStrSql, pArrArgs);

        // Hands the cursor to the activity so its lifecycle follows the screen's.
        startManagingCursor(cursor);
    }

    /**
     * Builds the order-lines query with parameters in the same order as their placeholders: the
     * order code, then the search pattern if any, then one value per excluded article.
     */
    public void busqueda(String texto) {
        String vStrValoresBusqueda = "";
        // Valores de los parámetros, en el orden en que aparecen en la consulta
        ArrayList<String> vArrParametros = new ArrayList<>();
        vArrParametros.add(String.valueOf(cdgPedido));

        // The typed text is matched with LIKE against the primary sort column only, so what the
        // user can search by follows the current order.
        if (texto != null && texto.length() > 0) {
            String vStrColumna = vStrSqlOrden.substring(0, vStrSqlOrden.indexOf(",")).replace("ASC", "").replace("DESC", "").trim();
            // Both sides are upper-cased and then lower ñ is turned into Ñ, because SQLite's UPPER
            // only folds ASCII letters; this makes "ñ" and "Ñ" match each other.
            vStrValoresBusqueda = "(REPLACE(UPPER(" + vStrColumna + "),'ñ','Ñ') LIKE REPLACE(UPPER(?),'ñ','Ñ'))";
            // Example: typing "tor" binds "%tor%", matching the text anywhere in the column.
            vArrParametros.add("%" + texto + "%");
        }

        String vStrQuery = "SELECT DISTINCT articulo, descripcion, codigobarras, cantinic, cantentr, linea FROM pedcpln WHERE pedcpcb = ?";
        if (vStrValoresBusqueda != null && vStrValoresBusqueda.length() > 0) {
            vStrQuery += " AND " + vStrValoresBusqueda;
        }
        if (vArrArticulosCompletos != null && vArrArticulosCompletos.size() > 0) {
            // With two excluded articles this adds "AND articulo NOT IN (?, ?)" and binds both
            // codes.
            vStrQuery += " AND articulo NOT IN (";
            for (int i = 0; i < vArrArticulosCompletos.size(); i++) {
                vStrQuery += "?";
                vArrParametros.add(String.valueOf(vArrArticulosCompletos.get(i)));
                if (i < vArrArticulosCompletos.size() - 1) {
                    vStrQuery += ", ";
                }
            }
            vStrQuery += ")";
        }
        // The order text is appended as it is, so it must be a valid ORDER BY list over pedcpln
        // columns.
        vStrQuery += " ORDER BY " + vStrSqlOrden;

        SqlCursor(vStrQuery, vArrParametros.toArray(new String[0]));

        rellenarRecyclerView();
    }

    private void rellenarRecyclerView() {
        // A new list and a new adapter are made on each search, so positions always refer to the
        // rows of the latest query.
        vArrLineas = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // Column positions follow the SELECT list in busqueda: code, description, barcode,
                // requested quantity, received quantity, line number.
                vArrLineas.add(new Pedcpln(cdgPedido, cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getDouble(3), cursor.getDouble(4), cursor.getInt(5)));
            } while (cursor.moveToNext());
        }

        adapter = new RVAdapterPedcpln(contexto, vArrLineas, interf);
        RvLineas.setAdapter(adapter);
    }

    /**
     * Rellena el array con los datos para mostrar en el Spinner
     */
    private void rellenaArrSpinnerColumnas() {
        // The spinner shows these two labels in this order; the index 0 and 1 used in
        // ActualizarSpColumnaOrden rely on it.
        ArrOpcionesColumna.add("Código");
        ArrOpcionesColumna.add("Descripción");
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        busqueda(s.toString());
    }

    @Override
    public void onItemClick(int pIntIndex) {
        // Returns the chosen line's number, code, description and requested and received
        // quantities, then closes the screen.
        Intent intent = new Intent();
        intent.putExtra("lineapedido", vArrLineas.get(pIntIndex).getLinea());
        intent.putExtra("cdgArticulo", vArrLineas.get(pIntIndex).getArticulo());
        intent.putExtra("descArticulo", vArrLineas.get(pIntIndex).getDescripcion());
        intent.putExtra("cantidadsolicitada", vArrLineas.get(pIntIndex).getCantinic());
        intent.putExtra("cantidadrecibida", vArrLineas.get(pIntIndex).getCantentr());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClickSinEnviar(int pIntIndex) {

    }

    @Override
    public void onItemClickEnviados(int pIntIndex) {

    }

    @Override
    public boolean onItemLongClick(int pIntIndex) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int pIntIndex) {
        return false;
    }

    @Override
    public boolean onItemLongClickEnviados(int pIntIndex) {
        return false;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Releases the scanner manager first, then closes the last shared cursor and the database
     * opened in onCreate.
     */
    public void onDestroy() {
        // Liberar el manager
        scanner.release();

        super.onDestroy();

        if (cursor != null) {
            cursor.close();
        }
        if (db != null) {
            db.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Solicitar foco explícitamente
        scanner.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result, so the caller receives RESULT_CANCELED.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
