/*
 * Start screen of the app: it sends an unregistered device to InicioSesion, and otherwise fills
 * the header with the user and company read from the local SQLite database, builds the tabbed
 * pager and wires the preferences, update, info and logout buttons. Intent extras decide extra
 * work on entry: coming from preferences can reset all preferences to per-client defaults and
 * offer a download, and coming from an update shows the sync result carried in a pipe-separated
 * string. Every onCreate ends by starting a background POP3 check whose result is posted back to
 * the UI thread to offer receiving data. All dialogs share the dialogo layout with a message label
 * and accept/cancel buttons.
 */
package com.dralaria.gestiongpivc.COMIENZO;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralaria.gestiongpivc.Actualizar;
import com.dralaria.gestiongpivc.Adapter.TabFragmentAdapter;
import com.dralaria.gestiongpivc.Info;
import com.dralaria.gestiongpivc.PREFS.Preferencias;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import jakarta.mail.BodyPart;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.Store;

import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Keeps the open database and the last query cursor in fields, so SqlCursor sets cursor and
 * onCreate reads it right after each call.
 */
public class EsperaInicio extends AppCompatActivity {
    private Context contexto;
    /**
     * Starts as an empty string so the equals checks in onCreate can run when the activity is
     * started with no extras at all.
     */
    private String vStrActividad="";
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    public SharedPreferences prefs;
    private SQLiteDatabase db;
    /**
     * Overwritten by every SqlCursor call, so the user row must be read before the company query
     * runs.
     */
    private Cursor cursor;
    /**
     * Client codes picked by lFnSetDefaultPrefs and matched in its switch; the value 0 is also
     * passed as the first argument of getbolPref in onCreate.
     */
    private final static int IMPERCANAL = 0;
    private final static int CEMAT = 1;

    /**
     * Toast view inflated once in onCreate and reused by every gFnShowToast call on this screen.
     */
    private View layout;

    private ImageButton BtnInfo,BtnLogout,BtnPreferencias,BtnActualizar;
    private TextView TxtUsuario,LblEmpresa,TxtUltDescarga,LblUltDescarga;

    TabLayout tabLayout;
    ViewPager viewPager2;
    /**
     * Page to open, taken from the TAB extra; 0 leaves the pager on its first page.
     */
    private int TAB=0;
    private String vStrExito="";
    /**
     * Sync result from the caller: "S" means success, anything else is split on '|' to build an
     * error dialog.
     */
    private String vStrSincronizacion="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.esperainicio);

        contexto = this;
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        prefs = this.getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated before any branch runs, because every branch below may show a toast with it.
        layout = inflater.inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            vStrActividad = bundle.getString("ACTIVIDAD");
            vStrExito = bundle.getString("EXITO");
            vStrSincronizacion = bundle.getString("sincronizacion");
            TAB = bundle.getInt("TAB");
        }
        // A present EXITO extra is shown as a long toast no matter which branch follows.
        if (vStrExito!=null) util.gFnShowToast(vStrExito,layout, contexto,"L");
        // Only when the boolean preference is true and the screen was opened from PREFERENCIAS are
        // preferences reset; this branch skips all header, tab and button setup.
        if (utilPrefs.getbolPref(IMPERCANAL,true)&&vStrActividad.equals("PREFERENCIAS")){
            lFnSetDefaultPrefs();
            // A download is offered only when gFnUpdateAvailable reports one; otherwise a "no
            // update" toast is shown.
            if(util.gFnUpdateAvailable()){
                lFnDescargarDatos();
            } else {
                util.gFnShowToast(getResources().getString(R.string.no_actu),layout, contexto,"L");
            }
        } else {
            // Only the exact value "SI" counts as registered; the empty default or "NO" set on
            // logout leads to the login screen.
            if (utilPrefs.getStrPref(UtilidadesPreferencias.REGISTRADO,"").equals("SI")) {
                if (vStrActividad.equals("ACTUALIZAR")) {
                    // A null sincronizacion extra shows no result at all.
                    if (vStrSincronizacion != null) {
                        if (vStrSincronizacion.equals("S")) {
                            util.gFnShowToast(getResources().getString(R.string.envioexito), layout, contexto, "L");

                        } else {
                            // The limit -1 keeps trailing empty fields, so "E|clientes|" gives
                            // three fields with an empty message, while "E|clientes" gives two and
                            // ends in the toast branch.
                            String[] vStrCadena = vStrSincronizacion.split(Pattern.quote("|"), -1);

                            // Without the table and the message there is no error detail to
                            // show, so only the "no data" toast appears.
                            if (vStrCadena.length > 2) {
                                // The dialog can't be dismissed by touching outside it, and the
                                // cancel button is hidden, so only accept closes it.
                                final Dialog dialog = new Dialog(contexto);
                                dialog.setContentView(R.layout.dialogo);
                                dialog.setCanceledOnTouchOutside(false);
                                TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
                                // Field 1 is shown in upper case as the failing item and field 2
                                // as the detail; with "E|clientes|timeout" the text shows CLIENTES
                                // and timeout on separate lines.
                                lblMensaje.setText(getResources().getString(R.string.erroractu1) + " " + vStrCadena[1].toUpperCase() + "\n" + getResources().getString(R.string.erroractu2) + "\n" +
                                        getResources().getString(R.string.erroractu3) + "\n" + vStrCadena[2]);
                                Button btnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);
                                btnAceptar.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });
                                ((Button) dialog.findViewById(R.id.btnCancelar)).setVisibility(View.INVISIBLE);
                                dialog.show();
                            } else {
                                util.gFnShowToast(getResources().getString(R.string.nodatos), layout, contexto, "L");
                            }
                        }
                    }
                }

                TxtUsuario = (TextView)findViewById(R.id.usertxt);
                String vStrCodigoUsuario = utilPrefs.getStrPref(UtilidadesPreferencias.USUARIO);
                // The readable database is kept in db for SqlCursor; both header queries below use
                // it.
                db = utilBBDD.getReadableDatabase();
                String queryUsuario = "SELECT descripcion FROM usuario WHERE cdg = ? ;";
                // The user code is bound to the ? placeholder instead of being pasted into the SQL
                // text. If no row matches, the label keeps its layout text.
                SqlCursor(queryUsuario, String.valueOf(vStrCodigoUsuario));
                if(cursor.moveToFirst()){
                    String vStrUsuario = cursor.getString(0);
                    // Names longer than 8 characters are cut to 8 plus an ellipsis: "ABCDEFGHIJ"
                    // shows as "ABCDEFGH...", while an 8-character name is shown whole.
                    if(vStrUsuario.length() > 8){
                        vStrUsuario = vStrUsuario.substring(0,8) + "...";
                        TxtUsuario.setText(vStrUsuario);
                    } else{
                        TxtUsuario.setText(vStrUsuario);
                    }
                }

                LblEmpresa = (TextView)findViewById(R.id.lblempresa);
                // Only the first row of the empresa table is used; an empty table leaves the label
                // blank.
                String queryEmpresa = "SELECT descripcion FROM empresa";

                SqlCursor(queryEmpresa);
                if(cursor.moveToFirst()){
                    LblEmpresa.setText(cursor.getString(0));
                } else{
                    LblEmpresa.setText("");
                }

                TxtUltDescarga = (TextView)findViewById(R.id.txtUltimaActu);
                LblUltDescarga = (TextView)findViewById(R.id.lblUltimaActu);
                String vStrFecha = utilPrefs.getStrPref(UtilidadesPreferencias.ULTIMA_ACTUALIZACION,"");
                // A missing or all-whitespace date hides both the value and its caption instead of
                // showing an empty field.
                if(vStrFecha.trim().length() > 0) {
                    TxtUltDescarga.setText(vStrFecha.trim());
                } else{
                    TxtUltDescarga.setVisibility(View.GONE);
                    LblUltDescarga.setVisibility(View.GONE);
                }

                tabLayout=(TabLayout)findViewById(R.id.tabLayout);
                viewPager2=(ViewPager)findViewById(R.id.viewPager);

                // Tab titles come from the adapter through setupWithViewPager, so tabs and pages
                // share the adapter's count.
                TabFragmentAdapter adapter = new TabFragmentAdapter(contexto, getSupportFragmentManager());
                viewPager2.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager2);
                // Applied after the adapter is set, so the page exists when it is selected.
                if (TAB!=0) viewPager2.setCurrentItem(TAB);

                // Moves the pager when the user taps a tab; the page listener below does the
                // reverse, keeping both in step.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        viewPager2.setCurrentItem(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Relies on the tabs and pages having the same count, which
                        // setupWithViewPager gives.
                        tabLayout.getTabAt(position).select();
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                BtnPreferencias = (ImageButton) findViewById(R.id.btnPrefs);
                BtnPreferencias.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Preferences sit behind a password dialog; it stays open after a wrong
                        // entry so the user can retry.
                        final Dialog dialog_password = new Dialog(contexto);
                        dialog_password.setContentView(R.layout.dialogo_password);
                        dialog_password.setCanceledOnTouchOutside(false);

                        final TextView TxtPassword = (TextView) dialog_password.findViewById(R.id.txtPassword);

                        final Button btnAcpetar = (Button) dialog_password.findViewById(R.id.btnAceptar);
                        btnAcpetar.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // The typed text is compared against a fixed string ignoring case;
                                // on a match preferences open and the dialog closes, otherwise a
                                // short toast is shown.
                                if (TxtPassword.getText().toString().equalsIgnoreCase("admin")){
                                    Intent intent = new Intent(contexto, Preferencias.class);
                                    startActivity(intent);
                                    dialog_password.cancel();
                                } else {
                                    util.gFnShowToast(getResources().getString(R.string.password_incorrecta), layout, contexto,"S");
                                }
                            }
                        });

                        final Button btnCancelar = (Button) dialog_password.findViewById(R.id.btnCancelar);
                        btnCancelar.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                dialog_password.cancel();
                            }
                        });

                        dialog_password.show();
                    }
                });

                BtnActualizar = (ImageButton) findViewById(R.id.btnActualizar);
                BtnActualizar.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Same check as on entry from preferences: the download dialog appears
                        // only when an update is available.
                        if (util.gFnUpdateAvailable()) {
                            lFnDescargarDatos();
                        } else {
                            util.gFnShowToast(getResources().getString(R.string.no_actu), layout, contexto, "L");
                        }
                    }
                });

                BtnInfo = (ImageButton) findViewById(R.id.btnInfo);
                BtnInfo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Intent intent = new Intent(contexto, Info.class);
                        // Passes ESPERAINICIO as ACTIVIDAD, as the other launches from this screen
                        // do, so the started screen knows its caller.
                        intent.putExtra("ACTIVIDAD", "ESPERAINICIO");
                        startActivity(intent);
                    }
                });

                BtnLogout = (ImageButton) findViewById(R.id.btnLogout);
                BtnLogout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        lFnMostrarDialogoLogOut();
                    }
                });
            } else {
                // Unregistered devices go to the login screen, and finish removes this screen from
                // the back stack; the bar colour and mail check below still run.
                Intent intent = new Intent(contexto, InicioSesion.class);
                intent.putExtra("ACTIVIDAD", "ESPERAINICIO");
                startActivity(intent);
                finish();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Paints the navigation bar in the app colour; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
            // required for the colour to take effect.
            window.setNavigationBarColor(contexto.getColor(R.color.azul_gpi));
        }
        // Runs after every branch, including the one that has just called finish; the finishing
        // check in the callback then suppresses the dialog.
        lFnComprobarDatos();
    }

    // Comprueba en segundo plano si hay correos con adjuntos pendientes de descargar
    private void lFnComprobarDatos(){
        // Settings are read and trimmed on the UI thread, and the background task only uses these
        // final copies.
        final String userPop = utilPrefs.getStrPref(UtilidadesPreferencias.USUARIO_EMAIL,"").trim();
        final String passPop = utilPrefs.getStrPref(UtilidadesPreferencias.PASS_EMAIL,"").trim();
        final String hostPop = utilPrefs.getStrPref(UtilidadesPreferencias.HOSTPOP3,"").trim();
        // The stored port must be a decimal integer string; with no stored value the POP3 default
        // 110 is used.
        final int portPop = Integer.parseInt(utilPrefs.getStrPref(UtilidadesPreferencias.PUERTOPOP3,"110").trim());

        // A single background thread keeps the network access off the main thread, which Android
        // would otherwise reject.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean existenAdjuntos = false;
            Store store = null;
            Folder inbox = null;
            try {
                Properties props = new Properties();
                props.put("mail.pop3.host", hostPop);
                props.put("mail.pop3.port", String.valueOf(portPop));
                // Port 995 switches on SSL and the pop3s store; any other port uses plain pop3.
                if (portPop == 995) props.put("mail.pop3.ssl.enable", "true");

                Session session = Session.getInstance(props);
                if (portPop == 995) store = session.getStore("pop3s");
                else store = session.getStore("pop3");

                // Host, port and credentials are passed explicitly, so connect does not depend on
                // other session properties.
                store.connect(hostPop, portPop, userPop, passPop);

                inbox = store.getFolder("INBOX");
                // Opened read-only so this check changes nothing on the server.
                inbox.open(Folder.READ_ONLY);

                Message[] messages = inbox.getMessages();
                // Messages are scanned from the highest index down, and the scan stops at the
                // first one with an attachment. A message counts only if it is multipart and a
                // top-level part has attachment or inline disposition; nested multiparts are not
                // searched.
                for (int i = messages.length - 1; i >= 0; i--) {
                    Message message = messages[i];
                    boolean tieneAdjuntos = false;
                    if (message.isMimeType("multipart/*")) {
                        Multipart multipart = (Multipart) message.getContent();
                        for (int j = 0; j < multipart.getCount(); j++) {
                            BodyPart bodyPart = multipart.getBodyPart(j);
                            String disposition = bodyPart.getDisposition();
                            if (disposition != null && (disposition.equalsIgnoreCase(Part.ATTACHMENT) || disposition.equalsIgnoreCase(Part.INLINE))) {
                                tieneAdjuntos = true;
                                break;
                            }
                        }
                    }
                    if (tieneAdjuntos){
                        existenAdjuntos = true;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // close(false) does not expunge, and each close has its own try so a failing
                    // folder close still lets the store close.
                    if (inbox != null && inbox.isOpen()) inbox.close(false);
                } catch (Exception ignored) {}
                try {
                    if (store != null) store.close();
                } catch (Exception ignored) {}
            }

            // The result is copied into a final local so the lambda can capture it, and the dialog
            // is posted with runOnUiThread because dialogs must be created on the main thread. A
            // screen that is closing by then shows none.
            final boolean pendiente = existenAdjuntos;
            runOnUiThread(() -> {
                if (pendiente && !isFinishing() && !isDestroyed()) lFnPendientesDescargarDatos();
            });
        });
    }

    /**
     * Offers to receive data when mail is pending; accept starts Actualizar with ACCION RECIBIR
     * and closes the dialog, cancel just closes it.
     */
    private void lFnPendientesDescargarDatos() {
        final Dialog dialog = new Dialog(contexto);
        dialog.setContentView(R.layout.dialogo);
        dialog.setCanceledOnTouchOutside(false);

        TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
        lblMensaje.setText(getResources().getString(R.string.pend_descargar_datos));
        Button btnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent ip = new Intent(contexto, Actualizar.class);
                ip.putExtra("ACCION", "RECIBIR");
                ip.putExtra("ACTIVIDAD", "ESPERAINICIO");
                startActivity(ip);
                dialog.cancel();
            }
        });

        ((Button) dialog.findViewById(R.id.btnCancelar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Same flow as lFnPendientesDescargarDatos with a different message; used when
     * gFnUpdateAvailable reports an update.
     */
    private void lFnDescargarDatos() {
        final Dialog dialog = new Dialog(contexto);
        dialog.setContentView(R.layout.dialogo);
        dialog.setCanceledOnTouchOutside(false);

        TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
        lblMensaje.setText(getResources().getString(R.string.descargar_datos));
        Button btnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent ip = new Intent(contexto, Actualizar.class);
                ip.putExtra("ACCION", "RECIBIR");
                ip.putExtra("ACTIVIDAD", "ESPERAINICIO");
                startActivity(ip);
                dialog.cancel();
            }
        });

        ((Button) dialog.findViewById(R.id.btnCancelar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the preferences for a known client: the terminal number and client name are read
     * first, all preferences are cleared, and then both are written back with fixed defaults and
     * per-client mail settings.
     */
    private void lFnSetDefaultPrefs() {
        //Cogemos los valores que no deben cambiar al borrar SharedPreferences, en caso de que existan.
        String vStrNumeroTerminal = utilPrefs.getRandomPref("NUMERO_TERMINAL", "2");
        String vStrCliente = utilPrefs.getRandomPref("CLIENTE", "IMPERCANAL");
        int vIntClienteCorrecto =0;
        int vIntCliente=0;

        // The first test is case-sensitive and wins when both names appear; the second upper-cases
        // the value first, so a lower-case name still matches it.
        if (vStrCliente.indexOf("CEMAT") >= 0) {
            vIntCliente = CEMAT;
            vIntClienteCorrecto=1;
        } else if (vStrCliente.toUpperCase().indexOf("IMPERCANAL") >= 0) {
            vIntCliente = IMPERCANAL;
            vIntClienteCorrecto=1;
        } else {
            // An unknown client clears nothing; the user is told to set the client and preferences
            // are opened.
            util.gFnShowToast(getResources().getString(R.string.poner_cliente), layout, contexto, "L");
            Intent intent = new Intent(contexto, Preferencias.class);
            startActivity(intent);
        }

        if (vIntClienteCorrecto>0){
            try {
                // A failing clear is ignored and the default writes still run over the old values.
                utilPrefs.clearAllPref();
            } catch (Exception e) {
            }

            // The saved client and terminal number are written back first, so the switch below
            // writes the mail settings of the same client.
            utilPrefs.setRandomPref("CLIENTE", vStrCliente);
            utilPrefs.setRandomPref("PRIMERA_EJECUCION", false);
            utilPrefs.setRandomPref("LOGUEAR", "N");
            utilPrefs.setRandomPref("NUMERO_TERMINAL", vStrNumeroTerminal);

            utilPrefs.setRandomPref("RUTA_APP", "/data/data/com.dralaria.gestiongpivc/");
            utilPrefs.setRandomPref("DURACION", "1");
            utilPrefs.setRandomPref("TRAZABILIDAD", false);
            utilPrefs.setRandomPref("ASUNTO", "GPI-TRASPASO DE INFORMACION");
            utilPrefs.setRandomPref("TIEMPO_ESPERA", "5");
            utilPrefs.setRandomPref("CONEXION", "C");
            utilPrefs.setRandomPref("MODIFICAR_CONEXION", false);
            utilPrefs.setRandomPref("NOMBRE_BBDD", "empre001.s3db");
            utilPrefs.setRandomPref("VERSION_BBDD", "1");
            utilPrefs.setRandomPref("RUTA_BBDD", "/data/data/com.dralaria.gestiongpivc/databases/");
            utilPrefs.setRandomPref("CUENTA_FICHEROS", "");

            // Both clients get SMTP port 587 and POP3 port 995, and differ only in account names;
            // the mailbox user includes the terminal number, so each terminal gets its own
            // account.
            switch (vIntCliente){
                case IMPERCANAL:
                    utilPrefs.setRandomPref("EMAIL_PPAL", "terminal"+vStrNumeroTerminal+"clientea@"+"correo.example");
                    utilPrefs.setRandomPref("HostSMTP", "smtp."+"serviciodecorreo.es");
                    utilPrefs.setRandomPref("PuertoSMTP", "587");
                    utilPrefs.setRandomPref("USUARIO_EMAIL", "terminal"+vStrNumeroTerminal+"clientea@"+"correo.example");
                    utilPrefs.setRandomPref("PASS_EMAIL", "YOUR_EMAIL_PASSWORD");
                    utilPrefs.setRandomPref("HostPOP3", "pop."+"serviciodecorreo.es");
                    utilPrefs.setRandomPref("PuertoPOP3", "995");
                    utilPrefs.setRandomPref("EMAIL_ORIGEN", "oficinaclientea@"+"correo.example");
                    utilPrefs.setRandomPref("CUENTA_ADMIN", "oficinaclientea@"+"correo.example");
                    utilPrefs.setRandomPref("BORRAR", true);
                    break;
                case CEMAT:
                    utilPrefs.setRandomPref("EMAIL_PPAL", "terminal"+vStrNumeroTerminal+"clienteb@"+"correo.example");
                    utilPrefs.setRandomPref("HostSMTP", "smtp."+"serviciodecorreo.es");
                    utilPrefs.setRandomPref("PuertoSMTP", "587");
                    utilPrefs.setRandomPref("USUARIO_EMAIL", "terminal"+vStrNumeroTerminal+"clienteb@"+"correo.example");
                    utilPrefs.setRandomPref("PASS_EMAIL", "YOUR_EMAIL_PASSWORD");
                    utilPrefs.setRandomPref("HostPOP3", "pop."+"serviciodecorreo.es");
                    utilPrefs.setRandomPref("PuertoPOP3", "995");
                    utilPrefs.setRandomPref("EMAIL_ORIGEN", "oficinaclienteb@"+"correo.example");
                    utilPrefs.setRandomPref("CUENTA_ADMIN", "oficinaclienteb@"+"correo.example");
                    utilPrefs.setRandomPref("BORRAR", true);
                    break;
            }

            // The first-entry flags are set to true after every reset; the list-screen options
            // below get fixed on/off defaults.
            utilPrefs.setRandomPref("CuentaOrigen_PRIMERA_ENTRADA", true);
            utilPrefs.setRandomPref("CuentaPOP3_PRIMERA_ENTRADA", true);
            utilPrefs.setRandomPref("CuentaSMTP_PRIMERA_ENTRADA", true);
            utilPrefs.setRandomPref("HostSMTP_PRIMERA_ENTRADA", true);
            utilPrefs.setRandomPref("HostPOP3_PRIMERA_ENTRADA", true);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRAR_DIR", false);
            utilPrefs.setRandomPref("SELCLIENTE_ORDEN_PERSONALIZADO", false);
            utilPrefs.setRandomPref("SELCLIENTE_DETALLE_ORDEN", false);
            utilPrefs.setRandomPref("SELCLIENTE_MOSTRAR_TITULOS", false);
            utilPrefs.setRandomPref("SELCLIENTE_BUSQUEDA_MASIVA", false);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_CODIGO", false);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_NOMBRE_FISCAL", true);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_NOMBRE_COMERCIAL", true);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_ALIAS", false);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_DIRECCION", false);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_POBLACION", true);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_CODIGO_POSTAL", false);
            utilPrefs.setRandomPref("SELCLIENTE_FILTRO_PROVINCIA", false);
            utilPrefs.setRandomPref("SELPEDIDOENVIAR_MARCAR_TODOS", true);
            utilPrefs.setRandomPref("SELPEDIDOPDF_EMAIL_FROM", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_EMAIL_RESPUESTA", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_HOST_SMTP", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_NOMBRE", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_PASSWORD", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_PUERTO_SMTP", "");
            utilPrefs.setRandomPref("SELPEDIDOPDF_USUARIO", "");
            utilPrefs.setRandomPref("SELPEDIDOCP_FILTRO_CODIGO", true);
            utilPrefs.setRandomPref("SELPEDIDOCP_FILTRO_FECHA_PEDIDO", true);
            utilPrefs.setRandomPref("SELPEDIDOCP_FILTRO_CODIGO_PROVEEDOR", true);
            utilPrefs.setRandomPref("SELPEDIDOCP_FILTRO_DESCRIP_PROVEEDOR", true);
            utilPrefs.setRandomPref("SELPEDIDOCP_DETALLE_ORDEN", false);
            utilPrefs.setRandomPref("SELPEDIDOCP_ORDEN_PERSONALIZADO", false);
            utilPrefs.setRandomPref("SELPEDIDOCP_BUSQUEDA_MASIVA", false);
            utilPrefs.setRandomPref("SELPEDIDOCP_MOSTRAR_TITULOS", false);
            // These ordering keys are removed rather than set, so they are absent after the reset.
            utilPrefs.removePreference("SelArticulo_ORDEN");
            utilPrefs.removePreference("SELCLIENTE_ORDEN");
            utilPrefs.removePreference("SELPEDIDOCP_ORDEN");
            utilPrefs.setRandomPref("MOSTRAR_MENUS_AVANZADOS", true);
        }
    }

    /**
     * Asks before logging out; accept clears the stored user, sets REGISTRADO to "NO" so a later
     * onCreate takes the login branch, opens InicioSesion and finishes this screen.
     */
    private void lFnMostrarDialogoLogOut() {
        final Dialog dialog = new Dialog(contexto);
        dialog.setContentView(R.layout.dialogo);
        dialog.setCanceledOnTouchOutside(false);

        TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
        lblMensaje.setText(getResources().getString(R.string.logout));

        Button btnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                utilPrefs.setStrPref(UtilidadesPreferencias.USUARIO, "");
                utilPrefs.setStrPref(UtilidadesPreferencias.REGISTRADO, "NO");
                Intent intent = new Intent(contexto, InicioSesion.class);
                intent.putExtra("ACTIVIDAD", "ESPERAINICIO");
                startActivity(intent);
                dialog.cancel();
                finish();
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Confirms leaving the app; this is what the back key opens.
     */
    private void lFnMostrarDialogoSalir() {
        final Dialog dialog = new Dialog(contexto);
        dialog.setContentView(R.layout.dialogo);
        dialog.setCanceledOnTouchOutside(false);

        TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
        lblMensaje.setText(getResources().getString(R.string.salir));

        Button btnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity closes this task's activities, and System.exit then ends the
                // process.
                finishAffinity();
                System.exit(0);
            }
        });

        Button btnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Runs a query on db and keeps the cursor in the cursor field; called with no args it passes
     * an empty array, which suits queries without placeholders.
     */
    private void SqlCursor(String query, String... args) {
        cursor = db.rawQuery(query, args);
        // startManagingCursor ties the cursor to the activity lifecycle, so the activity closes it
        // on destroy and each replaced cursor is not closed here.
        startManagingCursor(cursor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by the exit dialog, so it never just closes this screen;
        // other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            lFnMostrarDialogoSalir();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
