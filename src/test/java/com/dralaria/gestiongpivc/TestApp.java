/*
 * Gives Robolectric tests one place to reach the app, its preferences and its database, and to
 * drive screens the way a user would. Activities are built with start, and the intent a screen
 * fires is read by started, which follow then launches, so a test can walk from screen to screen.
 * Clicks, typing, Back and list reads each drain the main looper afterwards, so work the app posts
 * has run before the test looks at views, toasts or dialogs. demo chains these helpers to reach a
 * logged-in user on the demo data, and most tests begin there.
 */
package com.dralaria.gestiongpivc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.COMIENZO.InicioSesion;
import com.dralaria.gestiongpivc.PREFS.Preferencias;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the app, its settings and database, and what a user sees. */
public final class TestApp {

    /**
     * Only static helpers are meant to be used, so the class is never instantiated.
     */
    private TestApp() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static UtilidadesPreferencias prefs() {
        return new UtilidadesPreferencias(app());
    }

    public static SQLiteDatabase db() {
        UtilidadesPreferencias prefs = prefs();
        // The database name and version come from the preferences on every call. Each call opens a
        // new writable connection, which the caller closes, as VentasTest's filas and pedidos do.
        return new UtilidadesBBDD(app(), prefs.LeerNombre(), null, prefs.LeerVersion()).getWritableDatabase();
    }

    /** A Wi-Fi network is up, as gFnCheckearConexion reads it. */
    public static void network() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The Wi-Fi capabilities are attached to whatever network the shadow reports as active, so
        // code that asks for the active network's capabilities sees TRANSPORT_WIFI.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Idling afterwards
        // runs anything those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        // An explicit intent naming cls, as the system would build for a direct start.
        return start(cls, new Intent(app(), cls));
    }

    /** The activity that the given one started last, or null. */
    public static Intent started(Activity from) {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off the shadow's queue. A second call therefore
        // gives the next start or null, so each start can be read only once.
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen that the given activity asked for, the way the system would. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = started(from);
        if (next == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        // The intent must name a component, otherwise getComponent() is null and this throws.
        // asSubclass fails if the named class is not an Activity.
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Waits for a screen that works on a thread of its own (Actualizar) to start the next one. */
    public static Intent awaitStarted(Activity from) throws InterruptedException {
        Intent next = null;
        // Polls 400 times at 50 ms, about 20 seconds. Each started() call also idles the main
        // looper, so results that the background thread posts back get a chance to run.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(50);
            next = started(from);
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " never finished");
        }
        return next;
    }

    /**
     * The state a new user reaches on the demo data: the settings screen of the first run, the
     * defaults that the login screen applies on the way back from it, the "demo" load through
     * Actualizar, and ANA (1234) logged in.
     */
    public static void demo() throws Exception {
        Activity settings = start(Preferencias.class);
        // Back from the first-run settings screen makes it start the login screen. follow then
        // runs that screen so it can apply its defaults.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        follow(settings);
        awaitStarted(start(Actualizar.class, new Intent(app(), Actualizar.class).putExtra("ACCION", "DATOSAUTOMATICOS")));
        Activity login = start(InicioSesion.class);
        ((Spinner) login.findViewById(R.id.spAgente)).setSelection(1);
        // Idling lets the spinner's selection reach its listener before the password is filled in.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.txtPassword)).setText("1234");
        click(login.findViewById(R.id.btnAcceder));
        // Success is judged only by the login screen starting another one; this check consumes
        // that start.
        if (started(login) == null) {
            throw new AssertionError("login failed");
        }
    }

    public static void click(View view) {
        view.performClick();
        // performClick runs the listener at once; idling then runs what the listener posted, such
        // as a dialog or a toast.
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Presses Back; returns the screen that it started, or null. */
    public static Intent back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return started(activity);
    }

    /** A list laid out tall enough to hold all its rows. */
    public static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        ShadowLooper.idleMainLooper();
        // measure(0, 0) passes an UNSPECIFIED spec. The fixed 1000 by 3000 pixel layout then lets
        // the RecyclerView bind as many rows as fit.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    public static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    public static View row(View root, int id, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and then
        // this throws NullPointerException.
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    public static View row(Activity activity, int id, int position) {
        return row(activity.getWindow().getDecorView(), id, position);
    }

    public static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** The text of the last notice (the app's toasts carry it in txtMensaje). */
    public static String notice() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Expects a toast with a custom view holding txtMensaje. The latest toast stays in place
        // until another is shown, so it may come from an earlier step.
        return ((TextView) toast.getView().findViewById(R.id.txtMensaje)).getText().toString();
    }

    public static Dialog dialog() {
        // The latest dialog shown, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    public static String text(int stringId) {
        return app().getString(stringId);
    }
}
