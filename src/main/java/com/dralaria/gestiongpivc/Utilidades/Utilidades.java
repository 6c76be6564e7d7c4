/*
 * Collects helper routines used across the app: hiding the soft keyboard and showing a custom
 * toast, two network checks, a rotating text log in the app's external files directory, small
 * date-text conversions, lookups that turn SQLite tables into string arrays, importing the company
 * logo file, and moving price columns out to _AUX tables and back. The constructor opens the
 * preferences and the preference helper that most methods read. Every database method except
 * gFnUnidades takes an open SQLiteDatabase from the caller and closes only its own cursors. The
 * log counter and rotate flag are static, so all instances in the process share one log cycle.
 * moverPreciosATablasAuxiliares fills the _AUX tables that moverPreciosATablasPrincipales later
 * restores from.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.dralaria.gestiongpivc.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/******************************************************************
 * Clase para funciones basicas de aplicaciones. *
 ******************************************************************/
public class Utilidades {
    /**
     * Name of the private SharedPreferences file the constructor opens into prefs; gFnEscribirLog
     * reads its LOGUEAR key from there. It is static and not final, so a change is seen by every
     * instance created afterwards.
     */
    public  static String PREFERENCES_NAME = "com.dralaria.gestiongpivc_preferences";
    private SharedPreferences prefs;
    private UtilDates utilDates;
    /**
     * Preference helper built on the same context; it supplies the database name and version, the
     * terminal code, the app folder path and the e-mail and connection settings read by the other
     * methods.
     */
    private UtilidadesPreferencias utilPrefs;

    /**
     * Lines appended to log.txt since the last rotation. Being static, the count is shared by all
     * instances in the process and returns to 0 only on rotation or a process restart.
     */
    private static Integer cuenta = 0;
    /**
     * True at class load, so the first gFnEscribirLog call in a process rotates log.txt; set true
     * again when cuenta reaches 1500.
     */
    private static boolean renombrar = true;
    Context contexto;
    /**
     * Only gFnUnidades assigns this field; the other database methods receive their own
     * SQLiteDatabase parameter, which shadows it.
     */
    private SQLiteDatabase db;

    /**
     * The context is kept for the object's lifetime and serves system services, resources, the
     * external files directory and database access; prefs must be opened here because
     * gFnEscribirLog reads it without checking for null.
     */
    public Utilidades(Context contexto) {
        this.contexto = contexto;
        this.utilDates = new UtilDates();
        this.utilPrefs = new UtilidadesPreferencias(this.contexto);
        this.prefs = this.contexto.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /*Funcion para ocultar el teclado por pantalla*/
    public void gFnOcultarTeclado(Context context, Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard is hidden through the window token of the focused view; with no focused
        // view there is no token to pass, so nothing is done.
        View v = activity.getCurrentFocus();
        if (v != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * vistaToast must contain a TextView with id txtMensaje, which receives the message. A
     * duration of "L" or "S", in any case, picks the long or short length; any other value leaves
     * the Toast's own default length, and a null duration throws.
     */
    public void gFnShowToast(String Mensaje, View vistaToast, Context context, String duration){
        Toast toastMostrar = new Toast(context);

        TextView txtMensaje = (TextView) vistaToast.findViewById(R.id.txtMensaje);
        txtMensaje.setText(Mensaje);

        if(duration.equalsIgnoreCase("L"))
            toastMostrar.setDuration(Toast.LENGTH_LONG);
        else if(duration.equalsIgnoreCase("S"))
            toastMostrar.setDuration(Toast.LENGTH_SHORT);

        toastMostrar.setView(vistaToast);
        toastMostrar.show();
    }
    /* Funcion para verificar conexion de la tablet */
    public boolean gFnCheckearConexion(Context context) {
        // Returns true only when the active network reports a cellular, Wi-Fi or Ethernet
        // transport; a missing connectivity service, null capabilities or any other transport give
        // false. Unlike tengo_conexion, it runs no reachability test and changes no settings.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {

            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // Conectado por celular
                    return true;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // Conectado por wifi
                    return true;
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    // Conectado por ethernet
                    return true;
                }
            }
        }

        return false;
    }

    /* Funcion que devuelve la descripcion de la unidad de compra del articulo ("" si no tiene) */
    public String gFnUnidades(String cdgArticulo) {
        String vStrUnidad = "";
        // Opens a fresh readable connection using the database name and version kept in
        // preferences and closes it before returning, so each call pays the cost of opening the
        // database.
        db = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion()).getReadableDatabase();
        // Joins the article's unidadcp code to unidad.cdg, with the article code bound as a
        // parameter; no matching row or a null description leaves the default empty string.
        Cursor c = db.rawQuery("SELECT unidad.descripcion FROM articulo, unidad " +
                "WHERE unidad.cdg = articulo.unidadcp AND articulo.cdg = ?", new String[]{cdgArticulo});
        if (c.moveToFirst() && c.getString(0) != null) {
            vStrUnidad = c.getString(0);
        }
        c.close();
        db.close();
        return vStrUnidad;
    }

    /* Funcion basica para validar si la actualizacion de Precios y Stocks no pediran parametros de los Emails */
    public boolean gFnUpdateAvailable (){
        // The && chain stops at the first empty value; all eight e-mail settings (main address,
        // SMTP host and port, user, password, POP3 host and port, origin address) must be
        // non-empty for true, and a key never saved counts as empty through the "" default.
        return  !utilPrefs.getRandomPref("EMAIL_PPAL", "").isEmpty() &&
                !utilPrefs.getRandomPref("HostSMTP", "").isEmpty() &&
                !utilPrefs.getRandomPref("PuertoSMTP", "").isEmpty() &&
                !utilPrefs.getRandomPref("USUARIO_EMAIL", "").isEmpty() &&
                !utilPrefs.getRandomPref("PASS_EMAIL", "").isEmpty() &&
                !utilPrefs.getRandomPref("HostPOP3", "").isEmpty() &&
                !utilPrefs.getRandomPref("PuertoPOP3", "").isEmpty() &&
                !utilPrefs.getRandomPref("EMAIL_ORIGEN", "").isEmpty();
    }

    /**
     * Appends a timestamped line to log.txt in the app's external files directory only when
     * preference LOGUEAR is "S"; "N", the default, or any other value writes nothing. The first
     * call in a process, and the call after each 1500 appended lines, moves the current file aside
     * to log_old.txt through gFnCopiarArchivo and resets the count. For example, after 1500
     * appends cuenta equals 1500, renombrar becomes true, and the following call performs the
     * rotation.
     */
    public void gFnEscribirLog(String string_mensaje) {
        String outputString;
        String logueo = prefs.getString("LOGUEAR", "N");
        if(!logueo.equals("N")){
            if(logueo.equals("S")) {
                if(renombrar) {
                    String ExternalPath = contexto.getExternalFilesDir(null).toString();
                    File nombre = new File(ExternalPath + "/log.txt");
                    gFnCopiarArchivo(nombre);
                    renombrar = false;
                    cuenta = 0;
                } else {
                    if(!renombrar) {
                        //definimos la fecha y hora actual
                        final Date target_date = new Date();
                        // Each line reads "dd-MM-yyyy HH:mm - message", formatted in the device's
                        // default time zone.
                        String myFormatString = "dd-MM-yyyy HH:mm";
                        SimpleDateFormat myFormat = new SimpleDateFormat(myFormatString);
                        outputString = myFormat.format(target_date);
                        String ExternalPath = contexto.getExternalFilesDir(null).toString();
                        File myFile = new File(ExternalPath + "/log.txt");
                        try {
                            // The FileWriter is opened in append mode so earlier lines stay; after
                            // a rotation the first write creates a new log.txt.
                            FileWriter writer = new FileWriter(myFile, true);
                            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                            bufferedWriter.write(outputString + " - " + string_mensaje);
                            bufferedWriter.newLine();
                            bufferedWriter.close();
                            writer.close();
                            // Counted only after a successful write; an IOException is printed and
                            // the line does not count toward the 1500.
                            cuenta += 1;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Exact equality is enough because cuenta rises by one per write and resets to 0
                // on rotation, so it hits 1500 exactly once per cycle.
                if(cuenta == 1500)
                    renombrar = true;

            }
        }
    }

    /**
     * Copies archivoOriginal byte for byte into log_old.txt in the same external files directory,
     * overwriting any previous copy, then deletes the original. A missing original does nothing,
     * and an IOException during the copy is printed and leaves the original in place because the
     * delete is skipped.
     */
    public void gFnCopiarArchivo(File archivoOriginal){
        String ExternalPath = contexto.getExternalFilesDir(null).toString();
        File newOldFile = new File(ExternalPath + "/log_old.txt");
        if(archivoOriginal.exists()) {
            try {
                InputStream in = new FileInputStream(archivoOriginal);
                OutputStream out = new FileOutputStream(newOldFile);
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, ending the loop; each pass writes only the len
                // bytes actually read into the 1024-byte buffer.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                in.close();
                out.close();
                // old file
                archivoOriginal.delete();
                // log.txt renombrado correctamente a log_old.txt;
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /* Metodo que recoge el Logo de su localizaciÃ³n original, y lo copia en la aplicacion para mostrarlo */
    public void adquirirlogo(SQLiteDatabase db) {
        // Reads the logo path from the first row of datosempresa, keeps only the file name after
        // the last separator, and looks for that name with its extension changed to .unl in the
        // app folder from preference RUTA_APP. For example, a stored path ending in
        // \image\LOGO_GPI.jpg gives LOGO_GPI.jpg and then LOGO_GPI.unl. If that file is missing,
        // logo.unl in the same folder is tried instead. The file found is copied into the img/
        // subfolder under the original name and flogo is set to that bare name. Any exception is
        // swallowed; only the cursor is closed.
        String sql;
        Cursor res = null;
        String RutaSistema = null;
        String RutaLogo = null;
        String nomFichero = null;
        String nomFicheroUNL = null;
        File Fichero;
        File FicheroDestino;
        int PosBarra;
        UtilidadesFicheros util = new UtilidadesFicheros();

        try {
            sql = "SELECT flogo FROM datosempresa;";
            res = db.rawQuery(sql, null);
            if (res.moveToFirst()) {
                RutaLogo = res.getString(0).trim();
                if (RutaLogo.length() > 0) {

                    // Ahora miramos a ver si existe el file (FAL_SDC_EXTERNA\\image\\fondo\\image\LOGO_GPI.jpg)
                    // tenemos como dato el nombre completo, extraemos el fichero sin el directorio y cambiamos la extension a UNL

                    //Extraemos del Directroio el fichero
                    PosBarra = RutaLogo.lastIndexOf("\\");
                    // Backslash separators are searched first and forward slashes only when no
                    // backslash is present.
                    if (PosBarra < 0) {
                        PosBarra = RutaLogo.lastIndexOf("/");
                    }
                    if (PosBarra >= 0) {
                        nomFichero = RutaLogo.substring(PosBarra + 1).trim();
                    } else {
                        nomFichero = RutaLogo.trim();
                    }

                    // Only the last dot is replaced, so a.b.jpg becomes a.b.unl; a name without a
                    // dot simply gets .unl appended.
                    PosBarra = nomFichero.lastIndexOf(".");
                    if (PosBarra >= 0) {
                        nomFicheroUNL = nomFichero.substring(0, PosBarra) + ".unl";
                    } else {
                        nomFicheroUNL = nomFichero + ".unl";
                    }

                    // File names are concatenated onto this path directly, so the stored value
                    // must end with a separator, as the default does.
                    RutaSistema =
                            utilPrefs.getStrPref(UtilidadesPreferencias.RUTA_APP,
                                    "/mnt/sdcard/Android/data/com.gestiongpivc/").
                                    trim();
                    Fichero = new File(RutaSistema + nomFicheroUNL);
                    if (Fichero.exists()) {
                        Fichero = new File(RutaSistema + nomFicheroUNL);
                        if (Fichero.exists()) {

                            File destDirect = new File (RutaSistema + "img/");
                            // mkdirs creates img/ and any missing parents and does nothing when
                            // the folder already exists.
                            destDirect.mkdirs();
                            Fichero = new File(RutaSistema + nomFicheroUNL);
                            FicheroDestino = new File(RutaSistema + "img/" + nomFichero);
                            // The old copy is deleted first so the destination holds only the
                            // newly copied file.
                            FicheroDestino.delete();
                            util.copiarFicheros (Fichero, FicheroDestino);
                            // With no WHERE clause every row of datosempresa is updated. Storing
                            // the bare name means a later call finds no separator and uses the
                            // stored value as the file name directly.
                            db.execSQL ("UPDATE datosempresa" +
                                    " SET flogo = ?", new Object[]{nomFichero});
                            }
                    } else {
                        Fichero = new File(RutaSistema + "logo" + ".unl");
                        if (Fichero.exists()) {
                            File destDirect = new File (RutaSistema + "img/");
                            destDirect.mkdirs();
                            Fichero = new File(RutaSistema + "logo" + ".unl");
                            FicheroDestino = new File(RutaSistema + "img/" + nomFichero);
                            FicheroDestino.delete();
                            util.copiarFicheros (Fichero, FicheroDestino);

                            db.execSQL ("UPDATE datosempresa" +
                                    " SET flogo = ?", new Object[]{nomFichero});
                        }
                    }
                }
            }
        } catch (Exception ex) {

        } finally {
            if (res != null) {
                res.close();
            }
        }
    }

    /**
     * Copia los datos de las tablas con precios a sus tablas _AUX
     * y pone a cero los precios en las tablas principales.
     **/
    public void moverPreciosATablasAuxiliares(SQLiteDatabase db) {

        // All twelve _AUX tables are emptied first so each ends up an exact copy of its main table
        // rather than an accumulation of earlier runs.
        db.execSQL("DELETE FROM albaran_AUX;");
        db.execSQL("DELETE FROM articulo_AUX;");
        db.execSQL("DELETE FROM artiprom_AUX;");
        db.execSQL("DELETE FROM artitari_AUX;");
        db.execSQL("DELETE FROM stock_AUX;");
        db.execSQL("DELETE FROM cliarti_AUX;");
        db.execSQL("DELETE FROM cliente_AUX;");
        db.execSQL("DELETE FROM clifami_AUX;");
        db.execSQL("DELETE FROM historicoant_AUX;");
        db.execSQL("DELETE FROM historico_AUX;");
        db.execSQL("DELETE FROM subfam_AUX;");
        db.execSQL("DELETE FROM vtos_AUX;");

        // These copies must run before the UPDATEs below; reversing the order would store zeros in
        // the _AUX tables and lose the real figures. Each column list here must match the
        // corresponding INSERT in moverPreciosATablasPrincipales.
        db.execSQL("INSERT INTO albaran_AUX (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha FROM albaran;");
        db.execSQL("INSERT INTO articulo_AUX (cdg, alias, descripcion, subfam, ivacb, costofijo1, costofijo2, tarifa_base, inventariar, descatalogado, baseimpiva, peso, cajas, unicaja, priprov, serializar) SELECT cdg, alias, descripcion, subfam, ivacb, costofijo1, costofijo2, tarifa_base, inventariar, descatalogado, baseimpiva, peso, cajas, unicaja, priprov, serializar FROM articulo;");
        db.execSQL("INSERT INTO artiprom_AUX (ident, articulo, detalle1, detalle2, descuento, cantidad, precio, desdefecha, hastafecha, cantregalo, comision, comision2) SELECT ident, articulo, detalle1, detalle2, descuento, cantidad, precio, desdefecha, hastafecha, cantregalo, comision, comision2 FROM artiprom;");
        db.execSQL("INSERT INTO artitari_AUX (articulo, tarifa, precio, precioiva, sobretarifa, porcentaje) SELECT articulo, tarifa, precio, precioiva, sobretarifa, porcentaje FROM artitari;");
        db.execSQL("INSERT INTO stock_AUX (articulo, detalle1, detalle2, subalm, cantidad, reservas, localizacion1, localizacion2, undcontrol, nuevo, usado, limpieza, reparacion, inservible, fechacierre, precioultcp, preciopromcp, preciocosto, preciocalcu, cantidadcierre, preciopromst) SELECT articulo, detalle1, detalle2, subalm, cantidad, reservas, localizacion1, localizacion2, undcontrol, nuevo, usado, limpieza, reparacion, inservible, fechacierre, precioultcp, preciopromcp, preciocosto, preciocalcu, cantidadcierre, preciopromst FROM stock;");
        db.execSQL("INSERT INTO cliarti_AUX (ident, cliente, precio, cantida, desdefecha, hastafecha, listar, dto, comision, comision2, desdeart, hastaart, importedto) SELECT ident, cliente, precio, cantida, desdefecha, hastafecha, listar, dto, comision, comision2, desdeart, hastaart, importedto FROM cliarti;");
        db.execSQL("INSERT INTO cliente_AUX (cdg, descripcion, alias, titular, nif, direccion, poblacion, telefono1, telefono2, fax, email, codpostal, provinci, rutas, dtofin, dtocom, rioesgomax, riesgoact, deuda, banco, ccc, dirbanco, agente, visitado, inactivo, tarifa, fpago, re, posicion, agente2) SELECT cdg, descripcion, alias, titular, nif, direccion, poblacion, telefono1, telefono2, fax, email, codpostal, provinci, rutas, dtofin, dtocom, rioesgomax, riesgoact, deuda, banco, ccc, dirbanco, agente, visitado, inactivo, tarifa, fpago, re, posicion, agente2 FROM cliente;");
        db.execSQL("INSERT INTO clifami_AUX (ident, cliente, subfam, dto, cantidad, desdefecha, hastafecha, comision, comision2, listar, desdeprov, hastaprov) SELECT ident, cliente, subfam, dto, cantidad, desdefecha, hastafecha, comision, comision2, listar, desdeprov, hastaprov FROM clifami;");
        db.execSQL("INSERT INTO historicoant_AUX (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident FROM historicoant;");
        db.execSQL("INSERT INTO historico_AUX (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident FROM historico;");
        db.execSQL("INSERT INTO subfam_AUX (cdg, familia, descripcion, descuento, beneficio, ecomerce) SELECT cdg, familia, descripcion, descuento, beneficio, ecomerce FROM subfam;");
        db.execSQL("INSERT INTO vtos_AUX (ident, documento, numvto, tipo, ejercicio, fecha, fechavto, fpago, importe, importepte, cliente) SELECT ident, documento, numvto, tipo, ejercicio, fecha, fechavto, fpago, importe, importepte, cliente FROM vtos;");

        // Only the columns listed in these UPDATEs are blanked; all other columns keep their values.
        db.execSQL("UPDATE albaran SET precio = '0', prevt = '0', dtovt = '0', importedtovt = '0'");
        // Zeros are written as text literals; articulo's baseimpiva alone gets '0.00' instead of
        // '0'.
        db.execSQL("UPDATE stock SET precioultcp = '0', preciopromcp = '0', preciocosto = '0', preciocalcu = '0', preciopromst = '0'");
        db.execSQL("UPDATE articulo SET costofijo1 = '0', costofijo2 = '0', tarifa_base = '0', baseimpiva = '0.00'");
        db.execSQL("UPDATE artiprom SET descuento = '0', precio = '0', cantregalo = '0', comision = '0', comision2 = '0'");
        db.execSQL("UPDATE artitari SET precio = '0', precioiva = '0', porcentaje = '0'");
        db.execSQL("UPDATE cliarti SET precio = '0', dto = '0', comision = '0', comision2 = '0', importedto = '0'");
        db.execSQL("UPDATE cliente SET dtofin = '0', dtocom = '0', rioesgomax = '0', riesgoact = '0', deuda = '0'");
        db.execSQL("UPDATE clifami SET dto = '0', comision = '0', comision2 = '0'");
        db.execSQL("UPDATE historico SET precio = '0', prevt = '0', dtovt = '0', importedtovt = '0'");
        db.execSQL("UPDATE historicoant SET precio = '0', prevt = '0', dtovt = '0', importedtovt = '0'");
        db.execSQL("UPDATE subfam SET descuento = '0', beneficio = '0'");
        db.execSQL("UPDATE vtos SET importe = '0', importepte = '0'");
    }


    /**
     * Restaura las tablas principales desde sus tablas _AUX,
     * solo si todas tienen el mismo numero de registros.
     **/
    public void moverPreciosATablasPrincipales(SQLiteDatabase db) {

        // Checks the twelve table pairs in turn; once a check fails Existe stays false and the
        // remaining checks are skipped. The main tables are replaced only when every pair has
        // equal row counts. For example, articulo with 120 rows against articulo_AUX with 118
        // stops at the second check and nothing is deleted or copied. Two empty tables count as
        // equal.
        boolean Existe = true;

        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "albaran");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "articulo");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "artiprom");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "artitari");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "stock");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "cliarti");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "cliente");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "clifami");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "historicoant");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "historico");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "subfam");
        }
        if (Existe == true) {
            Existe = comprobarCoherenciaTablas(db, "vtos");
        }

        if (Existe == true) {

            // Main tables are emptied before reinserting so the restored rows replace, rather than
            // join, the zeroed rows left by moverPreciosATablasAuxiliares.
            db.execSQL("DELETE FROM albaran;");
            db.execSQL("DELETE FROM articulo;");
            db.execSQL("DELETE FROM artiprom;");
            db.execSQL("DELETE FROM artitari;");
            db.execSQL("DELETE FROM stock;");
            db.execSQL("DELETE FROM cliarti;");
            db.execSQL("DELETE FROM cliente;");
            db.execSQL("DELETE FROM clifami;");
            db.execSQL("DELETE FROM historicoant;");
            db.execSQL("DELETE FROM historico;");
            db.execSQL("DELETE FROM subfam;");
            db.execSQL("DELETE FROM vtos;");

            // Each INSERT uses the same column list as the matching copy into _AUX, so a column
            // added to one method must be added to the other as well.
            db.execSQL("INSERT INTO albaran (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha FROM albaran_AUX;");
            db.execSQL("INSERT INTO articulo (cdg, alias, descripcion, subfam, ivacb, costofijo1, costofijo2, tarifa_base, inventariar, descatalogado, baseimpiva, peso, cajas, unicaja, priprov, serializar) SELECT cdg, alias, descripcion, subfam, ivacb, costofijo1, costofijo2, tarifa_base, inventariar, descatalogado, baseimpiva, peso, cajas, unicaja, priprov, serializar FROM articulo_AUX;");
            db.execSQL("INSERT INTO artiprom (ident, articulo, detalle1, detalle2, descuento, cantidad, precio, desdefecha, hastafecha, cantregalo, comision, comision2) SELECT ident, articulo, detalle1, detalle2, descuento, cantidad, precio, desdefecha, hastafecha, cantregalo, comision, comision2 FROM artiprom_AUX;");
            db.execSQL("INSERT INTO artitari (articulo, tarifa, precio, precioiva, sobretarifa, porcentaje) SELECT articulo, tarifa, precio, precioiva, sobretarifa, porcentaje FROM artitari_AUX;");
            db.execSQL("INSERT INTO stock (articulo, detalle1, detalle2, subalm, cantidad, reservas, localizacion1, localizacion2, undcontrol, nuevo, usado, limpieza, reparacion, inservible, fechacierre, precioultcp, preciopromcp, preciocosto, preciocalcu, cantidadcierre, preciopromst) SELECT articulo, detalle1, detalle2, subalm, cantidad, reservas, localizacion1, localizacion2, undcontrol, nuevo, usado, limpieza, reparacion, inservible, fechacierre, precioultcp, preciopromcp, preciocosto, preciocalcu, cantidadcierre, preciopromst FROM stock_AUX;");
            db.execSQL("INSERT INTO cliarti (ident, cliente, precio, cantida, desdefecha, hastafecha, listar, dto, comision, comision2, desdeart, hastaart, importedto) SELECT ident, cliente, precio, cantida, desdefecha, hastafecha, listar, dto, comision, comision2, desdeart, hastaart, importedto FROM cliarti_AUX;");
            db.execSQL("INSERT INTO cliente (cdg, descripcion, alias, titular, nif, direccion, poblacion, telefono1, telefono2, fax, email, codpostal, provinci, rutas, dtofin, dtocom, rioesgomax, riesgoact, deuda, banco, ccc, dirbanco, agente, visitado, inactivo, tarifa, fpago, re, posicion, agente2) SELECT cdg, descripcion, alias, titular, nif, direccion, poblacion, telefono1, telefono2, fax, email, codpostal, provinci, rutas, dtofin, dtocom, rioesgomax, riesgoact, deuda, banco, ccc, dirbanco, agente, visitado, inactivo, tarifa, fpago, re, posicion, agente2 FROM cliente_AUX;");
            db.execSQL("INSERT INTO clifami (ident, cliente, subfam, dto, cantidad, desdefecha, hastafecha, comision, comision2, listar, desdeprov, hastaprov) SELECT ident, cliente, subfam, dto, cantidad, desdefecha, hastafecha, comision, comision2, listar, desdeprov, hastaprov FROM clifami_AUX;");
            db.execSQL("INSERT INTO historicoant (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident FROM historicoant_AUX;");
            db.execSQL("INSERT INTO historico (cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident) SELECT cliente, articulo, concepto, cantidad, precio, prevt, dtovt, importedtovt, fecha, ident FROM historico_AUX;");
            db.execSQL("INSERT INTO subfam (cdg, familia, descripcion, descuento, beneficio, ecomerce) SELECT cdg, familia, descripcion, descuento, beneficio, ecomerce FROM subfam_AUX;");
            db.execSQL("INSERT INTO vtos (ident, documento, numvto, tipo, ejercicio, fecha, fechavto, fpago, importe, importepte, cliente) SELECT ident, documento, numvto, tipo, ejercicio, fecha, fechavto, fpago, importe, importepte, cliente FROM vtos_AUX;");

        }
    }


    /**
     * Compares count(*) of tabla_AUX with count(*) of tabla and returns true only when both
     * queries return a row and the two counts match. The table name is concatenated into the SQL,
     * so only the fixed names passed by moverPreciosATablasPrincipales are expected here.
     */
    private boolean comprobarCoherenciaTablas(SQLiteDatabase db, String tabla) {

        int CuentaTablaAux;
        Cursor res = null;
        String sql;
        boolean Resul = false;

        sql = "SELECT count(*) FROM " + tabla.trim() + "_AUX;";
        res = db.rawQuery(sql, null);
        if (res.moveToFirst()) {
            CuentaTablaAux = res.getInt(0);
            sql = "SELECT count(*) FROM " + tabla.trim() + ";";
            res = db.rawQuery(sql, null);
            if (res.moveToFirst()) {
                if (CuentaTablaAux == res.getInt(0)) {
                    Resul = true;
                }
            }
        }
        if (res != null) {
            res.close();
        }
        return Resul;
    }

    /**
     * Builds one label per distinct cdg in confpocket, trimmed and prefixed with "Terminal ", so "
     * 3" becomes "Terminal 3". An empty table gives the single label "Terminal 1". Exceptions are
     * swallowed: if the query fails the method returns null, and if a row fails mid-loop the array
     * comes back with its remaining slots null.
     */
    public String[] getDescripcionTerminales(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String NombreTerminal;

        String[] NombresTerminales = null;

        try {

            c = db.rawQuery("SELECT DISTINCT cdg FROM confpocket", null);
            if (c.moveToFirst()) {
                // getCount sizes the array before the loop, so iElemento never runs past its end.
                NombresTerminales = new String[c.getCount()];
                iElemento = 0;
                do {
                    NombreTerminal = "Terminal " + c.getString(0).trim();
                    NombresTerminales[iElemento++] = NombreTerminal;
                } while (c.moveToNext());
            } else {
                NombreTerminal = "Terminal 1";
                NombresTerminales = new String[]{NombreTerminal};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return NombresTerminales;
    }

    /**
     * Same query and error handling as getDescripcionTerminales, but returns the trimmed codes
     * without a prefix; an empty table gives the single code "1".
     */
    public String[] getCdgTerminales(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String CdgTerminal;

        String[] CdgTerminales = null;

        try {

            c = db.rawQuery("SELECT DISTINCT cdg FROM confpocket", null);
            if (c.moveToFirst()) {
                CdgTerminales = new String[c.getCount()];
                iElemento = 0;
                do {
                    CdgTerminal = "" + c.getString(0).trim();
                    CdgTerminales[iElemento++] = CdgTerminal;
                } while (c.moveToNext());
            } else {
                CdgTerminal = "" + 1;
                CdgTerminales = new String[]{CdgTerminal};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return CdgTerminales;
    }

    /**
     * Returns each usuario description trimmed; an empty table gives the single entry "Agente 1",
     * and a failed query returns null as in the terminal lists.
     */
    public String[] getDescripcionAgentes(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String NombreAgente;

        String[] NombresAgentes = null;

        try {

            c = db.rawQuery("SELECT descripcion FROM usuario", null);
            if (c.moveToFirst()) {
                NombresAgentes = new String[c.getCount()];
                iElemento = 0;
                do {
                    NombreAgente = c.getString(0).trim();
                    NombresAgentes[iElemento++] = NombreAgente;
                } while (c.moveToNext());
            } else {
                NombreAgente = "Agente 1";
                NombresAgentes = new String[]{NombreAgente};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return NombresAgentes;
    }

    /**
     * Returns usuario codes as stored, without trimming, unlike getDescripcionAgentes; an empty
     * table gives the single code "1".
     */
    public String[] getCdgAgentes(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String CdgAgente;

        String[] CdgsAgentes = null;

        try {

            c = db.rawQuery("SELECT cdg FROM usuario", null);
            if (c.moveToFirst()) {
                CdgsAgentes = new String[c.getCount()];
                iElemento = 0;
                do {
                    CdgAgente = c.getString(0);
                    CdgsAgentes[iElemento++] = CdgAgente;
                } while (c.moveToNext());
            } else {
                CdgAgente = "1";
                CdgsAgentes = new String[]{CdgAgente};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return CdgsAgentes;
    }

    /**
     * Returns rutas codes as stored; an empty table gives the single code "00001".
     */
    public String[] getCdgRutas(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String CdgRuta;

        String[] CdgsRutas = null;

        try {

            c = db.rawQuery("SELECT cdg FROM rutas", null);
            if (c.moveToFirst()) {
                CdgsRutas = new String[c.getCount()];
                iElemento = 0;
                do {
                    CdgRuta = c.getString(0);
                    CdgsRutas[iElemento++] = CdgRuta;
                } while (c.moveToNext());
            } else {
                CdgRuta = "00001";
                CdgsRutas = new String[]{CdgRuta};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return CdgsRutas;
    }

    /**
     * Returns rutas descriptions as stored, untrimmed; an empty table gives "Sin determinar".
     * Because no trim is applied, a NULL description is placed in the array as null instead of
     * throwing.
     */
    public String[] getDescripcionRutas(SQLiteDatabase db) {

        int iElemento;
        Cursor c = null;
        String DescripcionRuta;

        String[] DescripcionesRutas = null;

        try {

            c = db.rawQuery("SELECT descripcion FROM rutas", null);
            if (c.moveToFirst()) {
                DescripcionesRutas = new String[c.getCount()];
                iElemento = 0;
                do {
                    DescripcionRuta = c.getString(0);
                    DescripcionesRutas[iElemento++] = DescripcionRuta;
                } while (c.moveToNext());
            } else {
                DescripcionRuta = "Sin determinar";
                DescripcionesRutas = new String[]{DescripcionRuta};
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }
        return DescripcionesRutas;
    }

    /**
     * Renders the confpocket row for the terminal kept in preferences as INI-style text: the
     * header [confpocket] followed by one CRLF-separated name=value line per column. For instance,
     * columns cdg=2 and ruta=5 give "[confpocket]\r\ncdg=2\r\nruta=5". No matching row leaves only
     * the header.
     */
    public String getEntorno(SQLiteDatabase db) {

        Cursor c = null;
        String sql = "";
        String Resul = "[confpocket]";

        try {

            sql = "SELECT * FROM confpocket WHERE cdg = ?";
            c = db.rawQuery(sql, new String[]{String.valueOf(this.utilPrefs.LeerTerminal())});

            if (c.moveToFirst()) {
                String LineaTemp;
                for (int i = 0; i < c.getColumnCount(); i++) {
                    try {
                        LineaTemp = "" + c.getColumnName(i).trim();
                        LineaTemp += "=";
                        try {
                            // A NULL column value makes trim throw; this inner catch keeps the
                            // "name=" text already built, so the line still appears with an empty
                            // value.
                            LineaTemp += c.getString(i).trim();
                        } catch (Exception ex) {

                        }
                    } catch (Exception ex) {
                        // If even the column name fails, an empty line is appended so there is
                        // still one line per column.
                        LineaTemp = "";
                    }
                    Resul += "\r\n" + LineaTemp;
                }
            }
        } catch (Exception ex) {

        } finally {
            if (c != null) {
                c.close();
            }
        }

        return Resul;
    }

    /**
     * This method converts a yyyyMMdd date to dd, MM and yyyy joined by the separator
     *
     * @param strFecha
     * @param strSepFecha
     * @return String
     **/
    public String convertirFecha(String strFecha, String strSepFecha) {
        // Rearranges eight-character yyyyMMdd text as characters 6-7, then 4-5, then 0-3, joined
        // by strSepFecha, giving day, month and year. Text of any other length is returned
        // untouched and null becomes an empty string. No digit check is made, so any eight
        // characters are rearranged the same way.
        if (strFecha != null) {
            if (strFecha.length() == 8) {
                strFecha = strFecha.substring(6, 8) + strSepFecha + strFecha.substring(4, 6) + strSepFecha + strFecha.substring(0, 4);
            }
        } else {
            strFecha = "";
        }

        return strFecha;
    }

    /**
     * This function parses a date from text with the given format
     * @param fecha
     * @param formato
     * **/
    public Date StringToDate (String fecha, String formato) {

        // Returns null when the text does not match the pattern; the ParseException is only
        // printed. The pattern is applied with the device's default locale, and a null or
        // malformed pattern throws out of the method instead.
        Date fechaFinal = null;
        SimpleDateFormat formatofecha = new SimpleDateFormat(formato);

        try {
            fechaFinal = formatofecha.parse(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return  fechaFinal;
    }

    /**
     * This function returns the current date as dd/MM/yyyy
     * **/
    public String FechaActual () {
        // Uses the device clock and default time zone; the result always has two-digit day and
        // month and a four-digit year.
        Date fecha = Calendar.getInstance().getTime();
        SimpleDateFormat formatofecha = new SimpleDateFormat("dd/MM/yyyy");

        return  formatofecha.format(fecha);
    }

    /**
     * This function converts a d/m/yyyy date to yyyyMMdd
     * @param fecha
     * **/
    public String formatearFecha(String fecha) {

        // Splits on "/" and parses day and month as numbers only to decide padding: values below
        // 10 get a leading zero. For example day "5" and month "3" become "05" and "03", so the
        // result is the year text followed by 03 and 05. The year is parsed as a check but kept as
        // written. Fewer than three parts or non-numeric text throws out of the method.
        String[] auxFecha = fecha.split("/");

        Integer anio = Integer.parseInt(auxFecha[2]);
        Integer mes = Integer.parseInt(auxFecha[1]);
        Integer dia = Integer.parseInt(auxFecha[0]);

        if (mes < 10)
            auxFecha[1] = "0" + mes;

        if (dia < 10)
            auxFecha[0] = "0" + dia;

        return auxFecha[2] + auxFecha[1] + auxFecha[0];
    }



    /**
     * Pads 1 to 9 with a leading zero; 0, negatives and values of 10 or more come back unchanged,
     * so 7 gives "07" and 12 gives "12".
     */
    public String mesToString(int mes) {
        return (mes > 0 && mes <= 9) ? "0" + mes : String.valueOf(mes);
    }

    /**
     * Same padding rule as mesToString applied to days: 5 gives "05" and 0 gives "0".
     */
    public String diaToString(int dia) {
        return (dia > 0 && dia <= 9) ? "0" + dia : String.valueOf(dia);
    }

    /**
     * Reads the required connection type from preference CONEXION ("W" for Wi-Fi, "G" for mobile
     * data, anything else, including the default "C", accepts any network) and whether
     * MODIFICAR_CONEXION allows Wi-Fi to be toggled. A matching network is confirmed with
     * comprobar_conexion, which can block for about ten seconds. On a mismatch it either switches
     * Wi-Fi on or off and pings, or shows a message through falloconexion and returns false.
     */
    public boolean tengo_conexion(){

        String TipoCon = utilPrefs.getStrPref(UtilidadesPreferencias.CONEXION,"C");
        boolean AutoActivarCon = utilPrefs.getbolPref(UtilidadesPreferencias.MODIFICAR_CONEXION,false);

        WifiManager wifiManager;
        ConnectivityManager conMan;
        NetworkInfo netInfo;
        boolean hayConexion = false;

        //trae WifiManager del sistema
        wifiManager = (WifiManager)contexto.getSystemService(Context.WIFI_SERVICE);
        conMan = (ConnectivityManager)contexto.getSystemService(Context.CONNECTIVITY_SERVICE);
        netInfo=conMan.getActiveNetworkInfo();

        // isConnectedOrConnecting also accepts a network still coming up, so the ping that follows
        // is what confirms the network is actually reachable.
        if (netInfo != null && (netInfo.isConnectedOrConnecting()) )
            hayConexion=true;

        if(TipoCon.equals("W")){
            if(hayConexion){
                if(netInfo.getType()==ConnectivityManager.TYPE_WIFI){
                    if(comprobar_conexion()){
                        return true;
                    }else{
                        return false;
                    }
                }else{
                    if(AutoActivarCon){
                        // The ping that follows retries for up to ten seconds, which leaves time
                        // for the newly enabled Wi-Fi to connect.
                        wifiManager.setWifiEnabled(true);
                        if(comprobar_conexion()){
                            return true;
                        }else{return false;}
                    }else{
                        falloconexion("W");
                        return false;
                    }

                }
            }else{
                if(AutoActivarCon){
                    wifiManager.setWifiEnabled(true);
                    if(comprobar_conexion()){
                        return true;
                    }else{return false;}
                }else{
                    // Code "T" is used when no network is active at all, as opposed to "W", where
                    // some other network type is up.
                    falloconexion("T");
                    return false;
                }
            }
        }else if(TipoCon.equals("G")){

            if(hayConexion){
                if(netInfo.getType()==ConnectivityManager.TYPE_WIFI){
                    if(AutoActivarCon){
                        // Turning Wi-Fi off lets the device fall back to mobile data before the
                        // ping is tried.
                        wifiManager.setWifiEnabled(false);
                        if(comprobar_conexion()){
                            return true;
                        }else{return false;}
                    }else{
                        falloconexion("G");
                        return false;
                    }
                }else{
                    if(comprobar_conexion()){
                        return true;
                    }else{
                        return false;
                    }
                }
            }else{
                falloconexion("M");
                return false;
            }
        }else{
            if(hayConexion){
                if(comprobar_conexion()){
                    return true;
                }else{return false;}
            }else{
                falloconexion("N");
                return false;
            }

        }



    }

    /**
     * Maps a failure code to a long toast with the matching string resource for N, W, G, T or M;
     * any other code shows nothing.
     */
    private void falloconexion(String Tipo){
        switch (Tipo){
            case "N":
                Toast.makeText(this.contexto, this.contexto.getResources().getString(R.string.nocon), Toast.LENGTH_LONG).show();
                break;
            case "W":
                Toast.makeText(this.contexto, this.contexto.getResources().getString(R.string.wifinoactivo), Toast.LENGTH_LONG).show();
                break;
            case "G":
                Toast.makeText(this.contexto, this.contexto.getResources().getString(R.string.adotsnoactivo), Toast.LENGTH_LONG).show();
                break;
            case "T":
                Toast.makeText(this.contexto, this.contexto.getResources().getString(R.string.connoactiva), Toast.LENGTH_LONG).show();
                break;
            case "M":
                Toast.makeText(this.contexto, this.contexto.getResources().getString(R.string.condatosnoactiva), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Pings a fixed public host through isOnlineNet until one attempt succeeds or 10000 ms have
     * passed since the start. The time check comes after each attempt, so at least one ping always
     * runs and the total can exceed ten seconds by the length of the last ping.
     */
    public  boolean comprobar_conexion() {
        boolean hay = false;
        long startTime = 0;
        try{
            startTime = System.currentTimeMillis();
            // Reintenta el ping durante un maximo de 10 segundos
            do{

                if (isOnlineNet("www.google.es")) {
                    hay = true;
                    break;
                }
            } while ((System.currentTimeMillis() - startTime) < 10000);

        }catch (Exception er){
        }
        return hay;
    }

    /**
     * Runs the system ping command for a single packet and returns true only when the process
     * exits with status 0; any exception, including an interrupt while waiting, gives false. The
     * host is appended to the command text as given.
     */
    public   boolean isOnlineNet(String host) {

        boolean isDown = false;
        try {

            String cmd = "ping -c 1 " + host;
            isDown = (Runtime.getRuntime().exec(cmd).waitFor() == 0);

        } catch (Exception er) {
        }

        return isDown;
    }
}
