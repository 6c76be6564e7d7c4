/*
 * Checks how the app starts, under Robolectric: the splash screen with and without a network, the
 * first-run settings and the defaults they apply on Back, login with good and bad passwords, the
 * password check in front of settings, the main screen's tabs and logout. Each test sets up its
 * own preferences and users, then follows the started activities with the TestApp helpers and
 * asserts on screens, notices, dialogs and stored preferences. users() must run before any login,
 * because login() picks an agent from the spinner, which is filled from that table.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.COMIENZO.InicioSesion;
import com.dralaria.gestiongpivc.COMIENZO.SplashScreen;
import com.dralaria.gestiongpivc.PREFS.Preferencias;

import com.google.android.material.tabs.TabLayout;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The start: splash, first-run settings, login, the main screen and logout. */
@RunWith(RobolectricTestRunner.class)
public class InicioTest {

    /**
     * Starts the splash screen and moves the clock 2 s ahead, so whatever it schedules after its
     * wait has run before the test looks at what it started.
     */
    private Activity splash() {
        Activity splash = start(SplashScreen.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void firstRunWithNetworkOpensSettingsWithTheFirstRunNotice() throws Exception {
        network();
        // A network is up and no run has happened yet, so the splash screen goes to the settings
        // screen.
        Activity settings = follow(splash());
        assertTrue(settings instanceof Preferencias);
        assertEquals(text(R.string.primeraejecucion), notice());
    }

    @Test
    public void firstRunWithoutNetworkShowsNoConnectionAndCloses() {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // With no capabilities on the active network, it counts as offline. The splash screen then
        // closes with a notice and starts nothing.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
        Activity splash = splash();
        assertEquals(text(R.string.no_conectado), notice());
        assertTrue(splash.isFinishing());
        assertNull(started(splash));
    }

    @Test
    public void backFromSettingsAppliesTheClientDefaultsAndShowsLogin() throws Exception {
        // The client preference is set first; the Back below applies that client's mail defaults.
        prefs().setRandomPref("CLIENTE", "IMPERCANAL");
        Activity settings = start(Preferencias.class);
        // The Back key is sent straight to onKeyDown, so the settings screen's own Back handling
        // runs.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Activity login = follow(settings);

        assertTrue(login instanceof InicioSesion);
        assertFalse(login.isFinishing());
        assertEquals("GPI-TRASPASO DE INFORMACION", prefs().getRandomPref("ASUNTO", ""));
        assertEquals("995", prefs().getRandomPref("PuertoPOP3", ""));
        // The first-run flag is cleared, so the next start goes to login instead of settings.
        assertFalse(prefs().getbolPref(UtilidadesPreferencias.PRIMERA_EJECUCION, true));
        // the mail settings are complete, so the download is offered
        assertEquals(text(R.string.descargar_datos),
                ((TextView) dialog().findViewById(R.id.lblMensaje)).getText().toString());
    }

    private static void users() {
        SQLiteDatabase db = db();
        // Two users with their passwords; the tests below log in as ANA.
        db.execSQL("INSERT INTO usuario (cdg, descripcion, clave) VALUES (1, 'ANA', '1234'), (2, 'LUIS', '5678')");
        db.close();
    }

    private static Activity login(String password) {
        Activity login = start(InicioSesion.class);
        ((Spinner) login.findViewById(R.id.spAgente)).setSelection(1);
        // Lets the selection listener run before the password is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        click(login.findViewById(R.id.btnAcceder));
        return login;
    }

    @Test
    public void theRightPasswordOpensTheMainScreenWithItsFourTabs() throws Exception {
        users();
        Activity main = follow(login("1234"));

        assertTrue(main instanceof EsperaInicio);
        assertEquals("ANA", ((TextView) main.findViewById(R.id.usertxt)).getText().toString());
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(text(R.string.btn_clientes), tabs.getTabAt(2).getText().toString());
        assertEquals(text(R.string.btn_articulos), tabs.getTabAt(3).getText().toString());
        // The tab bar and the pager must agree on four pages.
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void aWrongOrEmptyPasswordIsRefused() {
        users();
        // A refused login starts no activity and shows usuario_incorrecto; an empty password is
        // treated the same way.
        assertNull(started(login("9999")));
        assertEquals(text(R.string.usuario_incorrecto), notice());
        assertNull(started(login("")));
        assertEquals(text(R.string.usuario_incorrecto), notice());
    }

    @Test
    public void theSettingsPasswordOpensSettingsOnlyWithAdmin() {
        Activity login = start(InicioSesion.class);
        click(login.findViewById(R.id.btnPreferencias));
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.txtPassword)).setText("otra");
        click(dialog.findViewById(R.id.btnAceptar));
        assertEquals(text(R.string.password_incorrecta), notice());
        assertNull(started(login));

        ((EditText) dialog.findViewById(R.id.txtPassword)).setText("admin");
        click(dialog.findViewById(R.id.btnAceptar));
        Intent next = started(login);
        assertEquals(Preferencias.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        users();
        Activity main = follow(login("1234"));
        click(main.findViewById(R.id.btnLogout));
        click(dialog().findViewById(R.id.btnAceptar));

        assertTrue(main.isFinishing());
        // Logout clears the logged-in flag (REGISTRADO becomes "NO"), finishes the main screen and
        // starts the login screen.
        assertEquals("NO", prefs().getStrPref(UtilidadesPreferencias.REGISTRADO));
        assertTrue(follow(main) instanceof InicioSesion);
    }
}
