/*
 * Exercises the Clientes tab of the main screen over the demo data. Each button opens the client
 * selector, and a search plus a tap on the first row leads to the client card, the last delivery
 * note, statistics (through the article selector) or due dates. Back from those returns to the
 * main screen on tab 2. clientes() moves every historico date forward by DIAS so that the 90-day
 * lists hold the same rows on whatever day the tests run. The last test changes the selector's
 * search fields through its settings screen.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.PREFS.PreferenciasSelCliente;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesEstadisticos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVencimientos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVentas;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Seleccionar.SelCliente;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

/** The Clientes tab: client card, last delivery note, statistics, charges and gifts, due dates. */
@RunWith(RobolectricTestRunner.class)
public class ClientesTest {

    /** Days since the demo data was made: its history moves by them to stay within 90 days. */
    private static final long DIAS = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 15), LocalDate.now());

    /** The main screen on its Clientes tab, in the demo state. */
    private static Activity clientes() throws Exception {
        demo();
        // fecha is yyyyMMdd text. The substr calls rebuild it as yyyy-MM-dd, and the modifier
        // built from the parameter (for example "30 days" when DIAS is 30) shifts it before
        // strftime writes it back without dashes.
        db().execSQL("UPDATE historico SET fecha = strftime('%Y%m%d', substr(fecha, 1, 4) || '-' || "
                + "substr(fecha, 5, 2) || '-' || substr(fecha, 7, 2), ? || ' days')", new Object[]{DIAS});
        Activity main = start(EsperaInicio.class, new Intent(app(), EsperaInicio.class).putExtra("ACTIVIDAD", "REGISTRARSE"));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Runs the looper so the tab that was just selected is laid out before its buttons are
        // clicked.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks a button of the Clientes tab and searches the client selector that opens. */
    private static Activity selector(Activity main, int button, String search) throws Exception {
        // The screen that the click starts must be the client selector, which is then searched.
        click(main.findViewById(button));
        Activity sel = follow(main);
        assertTrue(sel instanceof SelCliente);
        type(sel, R.id.TxtBusquedaCliente, search);
        return sel;
    }

    /** Picks the first client the search found and follows to the screen it opens. */
    private static Activity pick(Activity main, int button, String search) throws Exception {
        Activity sel = selector(main, button, search);
        click(row(sel, R.id.RvCliente, 0));
        return follow(sel);
    }

    private static int rows(Activity activity, int id) {
        // Counts the adapter's items, not the rows on screen.
        return list(activity, id).getAdapter().getItemCount();
    }

    private static void assertBackToTheClientsTab(Activity activity) {
        // Back must finish the screen and start EsperaInicio with TAB 2; because the default is 0,
        // a missing extra fails the check.
        Intent next = back(activity);
        assertTrue(activity.isFinishing());
        assertEquals(EsperaInicio.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("TAB", 0));
    }

    @Test
    public void theClientCardShowsTheClientsDataFollowUpsSpecialPricesAndFamilyDiscounts() throws Exception {
        Activity card = pick(clientes(), R.id.lytSeleccionar, "palmeral");

        assertTrue(card instanceof ClientesConsultar);
        assertEquals("1001", shown(card, R.id.txtCdgCliente));
        assertEquals("SUPER EL PALMERAL", shown(card, R.id.txtTitular));
        assertEquals("RECIBO A 30 DIAS", shown(card, R.id.txtFormaPago));
        assertEquals("TARIFA GENERAL", shown(card, R.id.txtTarifa));
        assertEquals("ANA", shown(card, R.id.txtAgente));
        assertEquals("LUIS", shown(card, R.id.txtAgente2));
        assertEquals("RUTA CAPITAL", shown(card, R.id.txtRuta));
        // Follow-up dates are shown as dd-MM-yyyy, while the special price below shows its end
        // date as dd/MM/yyyy.
        assertEquals(3, rows(card, R.id.rvSeguimientos));
        assertEquals("20-11-2026", shown(row(card, R.id.rvSeguimientos, 0), R.id.TxtSegFecha));
        assertEquals(3, rows(card, R.id.rvPreciosEsp));
        View precio = row(card, R.id.rvPreciosEsp, 2);
        assertEquals("0.55", shown(precio, R.id.TxtPromoArtiPrecio));
        assertEquals("96", shown(precio, R.id.TxtPromoArtiCantidad));
        assertEquals("28/02/2027", shown(precio, R.id.TxtPromoArtiHasta));
        assertEquals(2, rows(card, R.id.rvDescEspeciales));
        View familia = row(card, R.id.rvDescEspeciales, 1);
        assertEquals("401", shown(familia, R.id.TxtPromoFamiSubfam));
        assertEquals("5", shown(familia, R.id.TxtPromoFamiDto));
        assertEquals("12", shown(familia, R.id.TxtPromoFamiCantidad));
        assertBackToTheClientsTab(card);
    }

    @Test
    public void theLastDeliveryNoteListsItsLinesWithTheirNetsAndTotal() throws Exception {
        Activity albaran = pick(clientes(), R.id.lytUltimoAlbaran, "palmeral");

        assertTrue(albaran instanceof ClientesVentas);
        assertEquals("SUPERMERCADOS EL PALMERAL S.L.", shown(albaran, R.id.txtDescripcion));
        assertEquals("14/12/2026", shown(albaran, R.id.txtFechaAlb));
        // The note's total is 284.60 across five lines; the third line, the cola, has a net of
        // 53.76.
        assertEquals("284.60", shown(albaran, R.id.txtImporte));
        assertEquals(5, rows(albaran, R.id.rvAlbaranes));
        View refresco = row(albaran, R.id.rvAlbaranes, 2);
        assertEquals("REFRESCO DE COLA LATA 33CL", shown(refresco, R.id.lblArticuloLinPed));
        assertEquals("53.76", shown(refresco, R.id.lblImpLinPed));
        assertBackToTheClientsTab(albaran);
    }

    /** Follows Ventas or Cargos to the statistics of client 1001 and the article searched. */
    private static Activity estadisticas(int button, String articulo) throws Exception {
        Activity arti = pick(clientes(), button, "palmeral");
        assertTrue(arti instanceof SelArticulo);
        type(arti, R.id.TxtBusquedaArticulo, articulo);
        // An empty search takes the first article, and a non-empty one takes the second row of its
        // results.
        click(row(arti, R.id.RvArticulo, articulo.isEmpty() ? 0 : 1));
        Activity estadi = follow(arti);
        assertTrue(estadi instanceof ClientesEstadisticos);
        assertEquals("1001", shown(estadi, R.id.txtCodigo));
        return estadi;
    }

    @Test
    public void theStatisticsOfAClientAndArticleShowItsHistoryWithTheNetAfterBothDiscounts() throws Exception {
        Activity estadi = estadisticas(R.id.lytVentas, "refresco");

        // A003: 96 units at 0.58 less 0.02 a unit; last year 120 at 0.55 less 0.02
        assertEquals(4, rows(estadi, R.id.rvHist90));
        View venta = row(estadi, R.id.rvHist90, 0);
        assertEquals("REFRESCO DE COLA LATA 33CL", shown(venta, R.id.TxtArticuloLinPed));
        // 96 × (0.58 − 0.02) = 96 × 0.56 = 53.76.
        assertEquals("53.76", shown(venta, R.id.TxtImporteLinPed));
        assertEquals(1, rows(estadi, R.id.rvHistAnt));
        // 120 × (0.55 − 0.02) = 120 × 0.53 = 63.60.
        assertEquals("63.60", shown(row(estadi, R.id.rvHistAnt, 0), R.id.TxtImporteLinPed));
    }

    @Test
    public void chargesAndGiftsListTheCarAndRegRowsOfTheLast90Days() throws Exception {
        Activity estadi = estadisticas(R.id.lytCargos, "");

        assertEquals(text(R.string.CLI_cargos), shown(estadi, R.id.lblTitulo));
        assertEquals(2, rows(estadi, R.id.rvHist90));
        View cargo = row(estadi, R.id.rvHist90, 0);
        assertEquals("CAR", shown(cargo, R.id.TxtCantidadCto));
        // The expected date is moved by the same DIAS as the data, so the check holds on any run
        // day.
        assertEquals(LocalDate.of(2026, 12, 10).plusDays(DIAS).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                shown(cargo, R.id.TxtFechaLinPed));
        assertEquals("13.92", shown(cargo, R.id.TxtImporteLinPed));
        assertEquals(2, rows(estadi, R.id.rvHistAnt));
        View regalo = row(estadi, R.id.rvHistAnt, 1);
        assertEquals("REG", shown(regalo, R.id.TxtCantidadCto));
        assertEquals("ATUN CLARO EN ACEITE PACK 3X80G", shown(regalo, R.id.TxtArticuloLinPed));
    }

    @Test
    public void backFromTheStatisticsReturnsToTheClientsTabOrClosesOverTheOrder() throws Exception {
        // reached through the Clientes tab, SelArticulo passes no ACTIVIDAD
        assertBackToTheClientsTab(estadisticas(R.id.lytVentas, "refresco"));

        // from the new order's line menu
        Activity estadi = start(ClientesEstadisticos.class, new Intent(app(), ClientesEstadisticos.class)
                .putExtra("Articulo", "A003").putExtra("QuienLlama", "CargoRegalo")
                .putExtra("ClienteData", "1001").putExtra("ACTIVIDAD", "PEDIDOSNUEVO"));
        // Opened over a new order, back only finishes the screen and starts nothing.
        Intent next = back(estadi);
        assertTrue(estadi.isFinishing());
        assertNull(next);
    }

    @Test
    public void dueDatesListTheClientsWithDueItemsAndShowTheCountAndThePendingSum() throws Exception {
        Activity main = clientes();
        // An empty search from the due-dates button lists only the two clients that have due
        // items.
        assertEquals(2, rows(selector(main, R.id.lytVencimientos, ""), R.id.RvCliente));
        Activity vtos = pick(main, R.id.lytVencimientos, "palmeral");

        assertTrue(vtos instanceof ClientesVencimientos);
        assertEquals(4, rows(vtos, R.id.rvVencimientos));
        assertEquals("4", shown(vtos, R.id.txtNumVtos));
        // The four pending amounts add up to 1400.99; a tapped row shows its own document and
        // pending amount, here printed as 615.3 without a trailing zero.
        assertEquals("1400.99", shown(vtos, R.id.txtAcumVtos));
        click(row(vtos, R.id.rvVencimientos, 1));
        assertEquals("FV26/001398", shown(vtos, R.id.txtDocumento));
        assertEquals("615.3", shown(vtos, R.id.txtImportePend));
        assertBackToTheClientsTab(vtos);
    }

    /** Ticks or unticks a search field in the selector's settings, as a tap on its row. */
    private static void tap(PreferenceActivity settings, String key) {
        // Finds the list row whose adapter item is this exact Preference object and clicks it,
        // which toggles that checkbox.
        ListView list = settings.getListView();
        Preference preference = settings.findPreference(key);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theSelectorFindsAClientByNameAndItsSettingsKeepOneSearchField() throws Exception {
        Activity sel = selector(clientes(), R.id.lytSeleccionar, "sosa");
        assertEquals(1, rows(sel, R.id.RvCliente));
        assertEquals("1002", shown(row(sel, R.id.RvCliente, 0), R.id.TxtCdg));

        // the settings button shows with MOSTRAR_MENUS_AVANZADOS, on by default
        assertEquals(View.VISIBLE, sel.findViewById(R.id.btnPreferencias).getVisibility());
        click(sel.findViewById(R.id.btnPreferencias));
        PreferenceActivity settings = (PreferenceActivity) follow(sel);
        assertTrue(settings instanceof PreferenciasSelCliente);
        tap(settings, "SELCLIENTE_FILTRO_NOMBRE_FISCAL");
        tap(settings, "SELCLIENTE_FILTRO_NOMBRE_COMERCIAL");
        tap(settings, "SELCLIENTE_FILTRO_POBLACION");
        // After the three taps, only POBLACION is still ticked and the almenos notice has been
        // shown, so the screen keeps at least one search field.
        assertEquals(text(R.string.almenos), notice());
        assertTrue(prefs().getRandomPref("SELCLIENTE_FILTRO_POBLACION", false));
        assertFalse(prefs().getRandomPref("SELCLIENTE_FILTRO_NOMBRE_FISCAL", true));

        // back in the selector, the search goes by the one field left
        shadowOf(sel).receiveResult(new Intent(sel, PreferenciasSelCliente.class), Activity.RESULT_CANCELED, null);
        sel = follow(sel);
        // The search button now names the one remaining field, in capitals.
        assertEquals(text(R.string.buscapor) + " " + text(R.string.poblacion).toUpperCase(),
                ((Button) sel.findViewById(R.id.BtnMostrarPor)).getText().toString());
        type(sel, R.id.TxtBusquedaCliente, "telde");
        assertEquals(1, rows(sel, R.id.RvCliente));
        assertEquals("1002", shown(row(sel, R.id.RvCliente, 0), R.id.TxtCdg));

        // the province filter fixes the one town that matches, which the text then leaves alone
        ((Spinner) sel.findViewById(R.id.SpFiltrar)).setSelection(1); // Cualquiera, LAS PALMAS, SANTA CRUZ DE TENERIFE
        ShadowLooper.idleMainLooper();
        // Choosing the province still leaves only the client found by the town search.
        assertEquals(1, rows(sel, R.id.RvCliente));
        assertEquals("1002", shown(row(sel, R.id.RvCliente, 0), R.id.TxtCdg));
    }
}
