/*
 * Drives the Compras tab through its real screens under Robolectric and then checks the outcome by
 * reading the SQLite tables albcpcb, albcpln, pedcpcb and confpocket directly with filas. The
 * @Before method opens the main screen on that tab and keeps the tab's view, which abrir uses to
 * open the Nuevo, Modificar and Enviar screens. Steps must run in the order a user would take
 * them, because dialog() and notice() read whatever was shown last. A child screen that returns a
 * result needs the hand-back that linea does, since Robolectric does not deliver activity results
 * on its own.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.PREFS.PreferenciasSelPedcp;
import com.dralaria.gestiongpivc.PRINCIPALES.Compras.Compras;
import com.dralaria.gestiongpivc.Seleccionar.SelPedidoCompra;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Purchase receipts from the Compras tab: a new receipt from a purchase order, editing and
 * deleting receipts, the send list and the order selector's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ComprasTest {

    // PC26-0102 (supplier 502) is the second order listed; its lines, by description, are
    // A004 (boxes of 12; 120 asked), A005 (units; 60 asked) and A003 (boxes of 24; 240 asked, 48 in)
    static final int PC26_0102 = 1;
    /**
     * Barcodes that escanear types. A005 is a line of PC26-0102; A001 is on PC26-0101, as the line
     * stored in the bulk-delete test shows.
     */
    static final String A005 = "2100000000050", A001 = "2100000000012";

    /**
     * The main screen. Every screen that abrir opens is followed from it.
     */
    private FragmentActivity main;
    /**
     * Root view of the Compras fragment. It stays null if no Compras fragment is found, and then
     * every abrir fails.
     */
    private View tab;

    /** The main screen on the Compras tab, as ANA sees it after the demo load. */
    @Before
    public void compras() throws Exception {
        // Runs before the activity starts, so the screen is built from the loaded data.
        demo();
        main = (FragmentActivity) start(EsperaInicio.class,
                new Intent(app(), EsperaInicio.class).putExtra("ACTIVIDAD", "REGISTRARSE"));
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the tab switch and the fragment creation finish; without this the fragment list
        // below could still lack Compras.
        ShadowLooper.idleMainLooper();
        // All attached fragments are scanned because the pager can keep other tabs alive; if
        // several were Compras, the last one found would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Compras) {
                tab = f.getView();
            }
        }
    }

    /**
     * Taps a button of the Compras tab and returns the screen that the main activity started in
     * response.
     */
    private Activity abrir(int boton) throws Exception {
        click(tab.findViewById(boton));
        return follow(main);
    }

    static void escribir(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** What a hardware scanner types into the screen's hidden field. */
    static void escanear(Activity activity, String barcode) {
        ((EditText) activity.findViewById(R.id.edtScanner)).setText(barcode);
        // Advances the clock by 200 ms so that work the screen posts with a delay of up to that
        // long has run before the test checks the result.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** Nuevo, then the order at the given position of SelPedidoCompra. */
    private Activity nuevo(int pedido) throws Exception {
        // The order selector. The order row tapped below starts the new-receipt screen from it.
        Activity sel = abrir(R.id.lytNuevo);
        click(row(sel, R.id.RvPedido, pedido));
        return follow(sel);
    }

    /** "Nueva línea": the order line at the given position of SelLnPedidoCompra. */
    static void linea(Activity nuevo, int posicion) throws Exception {
        // The request intent is peeked, not consumed, before follow, because receiveResult needs
        // that exact intent to match the pending request.
        click(nuevo.findViewById(R.id.btnNuevaLinea));
        Intent pedida = shadowOf(nuevo).peekNextStartedActivityForResult().intent;
        Activity sel = follow(nuevo);
        click(row(sel, R.id.RvLineas, posicion));
        // Picking a row must end the line selector; the result it set is then handed back by hand
        // to the receipt screen.
        assertTrue(sel.isFinishing());
        shadowOf(nuevo).receiveResult(pedida, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        // Lets the receipt screen handle the result, which opens the quantity dialog that callers
        // read through dialog().
        ShadowLooper.idleMainLooper();
    }

    /** Back, and yes to saving. */
    static void guardar(Activity nuevo) {
        // Leaving with Back prompts to save; btnAceptar answers yes. The send offer that follows
        // is left for the caller.
        back(nuevo);
        click(dialog().findViewById(R.id.btnAceptar));
    }

    /** A receipt of the first lines of an order, each with the quantity its dialog proposes. */
    private void recibir(int pedido, int lineas) throws Exception {
        // Each line is accepted with the quantity its dialog opens with. For PC26-0102 these come
        // to A004 13 and A005 1, as the editing test notes.
        Activity nuevo = nuevo(pedido);
        for (int i = 0; i < lineas; i++) {
            linea(nuevo, i);
            click(dialog().findViewById(R.id.btnAceptar));
        }
        guardar(nuevo);
        // Declines the send offer, so the receipt stays unsent (enviado N).
        click(dialog().findViewById(R.id.btnCancelar)); // not sent now
    }

    /**
     * Returns each row as its column values joined by single spaces, e.g. "PC26-0102 S". A NULL
     * column comes out as the text "null", because String.join writes it that way.
     */
    static List<String> filas(String sql) {
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = db();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                String[] values = new String[c.getColumnCount()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = c.getString(i);
                }
                rows.add(String.join(" ", values));
            }
        }
        // Each call closes the handle it got from db(), so the next call opens its own.
        db.close();
        return rows;
    }

    /**
     * Ordered by code, so assertions can rely on the order of the line numbers.
     */
    static final String LINEAS = "SELECT cdg, articulo, cantidadintroducida FROM albcpln ORDER BY cdg";

    @Test
    public void aReceiptOfTwoLinesIsSavedAndMarksItsOrder() throws Exception {
        // Opens the receipt for the second order listed, whose supplier name is checked below.
        Activity nuevo = nuevo(PC26_0102);
        assertEquals("BEBIDAS ATLANTICO S.L.", shown(nuevo, R.id.txtDescripProveedor));

        // A004 comes in boxes of 12, so 2 boxes and 3 loose units give 2 × 12 + 3 = 27.
        linea(nuevo, 0); // A004, sold in boxes of 12
        Dialog cajas = dialog();
        escribir(cajas, R.id.txtCajas, "2");
        escribir(cajas, R.id.txtUnidades, "3");
        click(cajas.findViewById(R.id.btnAceptar));
        // Scanning an article of the order opens its quantity dialog directly, without the line
        // selector.
        escanear(nuevo, A005);
        escribir(dialog(), R.id.txtCantidad, "5");
        click(dialog().findViewById(R.id.btnAceptar));
        // A003 is added but its dialog is cancelled, so the list holds a third line with nothing
        // entered.
        linea(nuevo, 2); // A003, left at 0
        click(dialog().findViewById(R.id.btnCancelar));
        assertEquals(3, list(nuevo, R.id.rvAlbaranNuevo).getAdapter().getItemCount());
        // Only A004 and A005 are saved below, so the line at position 0 was the A003 one.
        click(nuevo.findViewById(R.id.btnBorrarLinea)); // drops the line at 0
        assertEquals(2, list(nuevo, R.id.rvAlbaranNuevo).getAdapter().getItemCount());
        guardar(nuevo);

        assertEquals(text(R.string.guardadoexito), notice());
        assertEquals(text(R.string.enviaralbaran), shown(dialog().getWindow().getDecorView(), R.id.lblMensaje));
        // BASIC_ISO_DATE gives yyyyMMdd, the format in which fechapedido is stored.
        String hoy = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // The code is the series and the number padded to seven digits: PC2 and 7000 give
        // PC2/0007000. User 1 and supplier 502 come from the login and the order, and the receipt
        // starts unsent (N).
        assertEquals(List.of("PC2/0007000 PC2 7000 PC26-0102 1 " + hoy + " 502 N"),
                filas("SELECT cdg, serie, numero, pedcpcb, usuario, fechapedido, proveedo, enviado FROM albcpcb"));
        // Line codes are the receipt code plus a running number. The dropped A003 line leaves no
        // gap, so A005 is /2.
        assertEquals(List.of("PC2/0007000/1 A004 27 2 PC2/0007000", "PC2/0007000/2 A005 5 3 PC2/0007000"),
                filas("SELECT cdg, articulo, cantidadintroducida, pedcpln, albcpcb FROM albcpln ORDER BY cdg"));
        // Only the order that now has a receipt is marked S.
        assertEquals(List.of("PC26-0101 N", "PC26-0102 S", "PC26-0103 N"), filas("SELECT cdg, albaranado FROM pedcpcb ORDER BY cdg"));
        // The counter moves from 7000 to 7001, the number the next receipt gets.
        assertEquals(List.of("7001"), filas("SELECT numcompra FROM confpocket WHERE cdg = 2"));

        // The network is brought up before yes is answered to the send offer.
        network();
        click(dialog().findViewById(R.id.btnAceptar)); // send it now
        Intent envio = started(nuevo);
        assertEquals(Actualizar.class.getName(), envio.getComponent().getClassName());
        // The send screen receives only this receipt's code in its Marcados array.
        assertEquals(List.of("PC2/0007000"), Arrays.asList(envio.getStringArrayExtra("Marcados")));
    }

    @Test
    public void aQuantityAboveWhatIsPendingOrACodeNotOnTheOrderIsRefused() throws Exception {
        Activity nuevo = nuevo(PC26_0102);
        // 60 asked and none received yet, so 60 is the most this line accepts.
        linea(nuevo, 1); // A005: 60 asked, none in
        escribir(dialog(), R.id.txtCantidad, "61");
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals(text(R.string.cantmayor), notice());
        // A refused quantity keeps the dialog open so it can be corrected; 60, the exact amount
        // pending, is then accepted.
        assertTrue(dialog().isShowing());
        escribir(dialog(), R.id.txtCantidad, "60");
        click(dialog().findViewById(R.id.btnAceptar));
        assertFalse(dialog().isShowing());

        // the line selector, scanning an article of another order
        click(nuevo.findViewById(R.id.btnNuevaLinea));
        Activity sel = follow(nuevo);
        // A001 is not on PC26-0102. The selector shows the notice and stays open instead of
        // returning a line.
        escanear(sel, A001);
        assertEquals(text(R.string.articulonovalido), notice());
        assertFalse(sel.isFinishing());
    }

    @Test
    public void theSeriesAndThePickedDateAreStoredAsEntered() throws Exception {
        // This setting makes the new receipt ask for its series first.
        prefs().setbolPref(UtilidadesPreferencias.MODIFICAR_SERIE_COMPRAS, true);
        Activity nuevo = nuevo(PC26_0102);
        // Two letters are refused with serieinvalida and the dialog stays; three are accepted.
        escribir(dialog(), R.id.txtSerie, "AB");
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals(text(R.string.serieinvalida), notice());
        escribir(dialog(), R.id.txtSerie, "ABC");
        click(dialog().findViewById(R.id.btnAceptar));

        click(nuevo.findViewById(R.id.btnModFecha));
        Dialog fecha = dialog();
        click(fecha.findViewById(R.id.txtFecha));
        // Tapping the date field opens the platform date picker on top of the date dialog.
        DatePickerDialog picker = (DatePickerDialog) dialog();
        LocalDate hoy = LocalDate.now();
        // DatePicker months count from 0, so the month it shows is one less than LocalDate's.
        assertEquals(hoy.getMonthValue() - 1, picker.getDatePicker().getMonth()); // opens on today
        // With months counted from 0, month 10 is November.
        picker.updateDate(2026, 10, 20); // 20 November 2026
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The date is shown as dd/MM/yyyy and stored below as yyyyMMdd: 20261120.
        assertEquals("20/11/2026", shown(fecha.getWindow().getDecorView(), R.id.txtFecha));
        click(fecha.findViewById(R.id.btnAceptar));

        linea(nuevo, 1);
        click(dialog().findViewById(R.id.btnAceptar));
        guardar(nuevo);
        // The chosen series replaces PC2 in the code but the counter is the same, so the number is
        // still 0007000.
        assertEquals(List.of("ABC/0007000 ABC 20261120"), filas("SELECT cdg, serie, fechapedido FROM albcpcb"));
        assertEquals(List.of("ABC/0007000/1 A005 1"), filas(LINEAS));
    }

    @Test
    public void editingAReceiptStoresTheAddedChangedAndDeletedLines() throws Exception {
        // Two lines accepted as proposed: A004 13 and A005 1.
        recibir(PC26_0102, 2); // A004 13, A005 1
        Activity modificar = abrir(R.id.lytModificar);
        // Opening the unsent receipt shows its two stored lines.
        click(row(modificar, R.id.lvModPedidoSinEnviar, 0));
        Activity editar = follow(modificar);
        assertEquals(2, list(editar, R.id.rvAlbaranNuevo).getAdapter().getItemCount());

        // 1 box of 12 and no loose units make 12.
        click(row(editar, R.id.rvAlbaranNuevo, 0)); // A004: 1 box, no loose units
        escribir(dialog(), R.id.txtCajas, "1");
        escribir(dialog(), R.id.txtUnidades, "0");
        click(dialog().findViewById(R.id.btnAceptar));
        row(editar, R.id.rvAlbaranNuevo, 1).performLongClick(); // A005: delete the line
        // The first option in the long-press menu deletes the line.
        click(list(dialog().getWindow().getDecorView(), R.id.rvOpciones).findViewHolderForAdapterPosition(0).itemView);
        // A003 comes in boxes of 24; its dialog here proposes 1 box and 1 unit, so 24 + 1 = 25.
        linea(editar, 2); // A003: 1 box and 1 unit
        click(dialog().findViewById(R.id.btnAceptar));
        guardar(editar);

        // The new A003 line takes number /2, the one A005 left free, and the deleted line is gone
        // from the table.
        assertEquals(List.of("PC2/0007000/1 A004 12", "PC2/0007000/2 A003 25"), filas(LINEAS));
    }

    @Test
    public void boxesAddedTwiceStayWhenTheLineIsReopenedAndALoneDotIsNoQuantity() throws Exception {
        Activity nuevo = nuevo(PC26_0102);
        // 1 box of 12 and 1 unit make 13.
        linea(nuevo, 0); // A004, boxes of 12: 1 box and 1 unit, then 2 more boxes
        escribir(dialog(), R.id.txtCajas, "1");
        escribir(dialog(), R.id.txtUnidades, "1");
        click(dialog().findViewById(R.id.btnAceptar));
        // Picking A004 again adds to the existing line: 2 more boxes add 24, so 13 + 24 = 37.
        linea(nuevo, 0);
        escribir(dialog(), R.id.txtCajas, "2");
        escribir(dialog(), R.id.txtUnidades, "0");
        click(dialog().findViewById(R.id.btnAceptar));
        // Accepting the reopened dialog unchanged keeps 37 and does not add it a third time.
        click(row(nuevo, R.id.rvAlbaranNuevo, 0)); // reopened and accepted as it opens
        click(dialog().findViewById(R.id.btnAceptar));

        linea(nuevo, 1); // A005
        // A lone dot is refused with introcant, as if nothing had been typed.
        escribir(dialog(), R.id.txtCantidad, ".");
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals(text(R.string.introcant), notice());
        click(dialog().findViewById(R.id.btnCancelar));
        guardar(nuevo);
        // The cancelled A005 line is not saved, so only A004 with 37 remains.
        assertEquals(List.of("PC2/0007000/1 A004 37"), filas(LINEAS));
    }

    @Test
    public void deletingAReceiptFreesItsOrderAndTheCounter() throws Exception {
        // from the modify list, then from the edit screen left with Back after its line is removed
        for (boolean desdeEdicion : new boolean[]{false, true}) {
            recibir(PC26_0102, 1);
            // While it has a receipt, PC26-0102 is left out of the order selector, so two of the
            // three orders are listed.
            assertEquals(2, list(abrir(R.id.lytNuevo), R.id.RvPedido).getAdapter().getItemCount());
            Activity modificar = abrir(R.id.lytModificar);
            if (desdeEdicion) {
                click(row(modificar, R.id.lvModPedidoSinEnviar, 0));
                Activity editar = follow(modificar);
                row(editar, R.id.rvAlbaranNuevo, 0).performLongClick();
                click(row(dialog().getWindow().getDecorView(), R.id.rvOpciones, 0));
                // Leaving the edit screen with no lines left asks whether to delete the whole
                // receipt.
                back(editar);
                assertEquals(text(R.string.borraralbaranmsj), shown(dialog().getWindow().getDecorView(), R.id.lblMensaje));
                click(dialog().findViewById(R.id.btnAceptar));
            } else {
                row(modificar, R.id.lvModPedidoSinEnviar, 0).performLongClick();
                click(dialog().findViewById(R.id.btnAceptar));
                assertEquals(text(R.string.albaranborrado), notice());
            }

            // Both the header and its lines are removed.
            assertEquals(List.of(), filas("SELECT cdg FROM albcpcb UNION ALL SELECT cdg FROM albcpln"));
            assertEquals(List.of("N"), filas("SELECT albaranado FROM pedcpcb WHERE cdg = 'PC26-0102'"));
            // The counter goes back to 7000, so the deleted receipt's number is handed out again.
            assertEquals(List.of("7000"), filas("SELECT numcompra FROM confpocket WHERE cdg = 2"));
            assertEquals(3, list(abrir(R.id.lytNuevo), R.id.RvPedido).getAdapter().getItemCount());
        }
    }

    @Test
    public void bulkDeleteRemovesOnlyTheMarkedReceipts() throws Exception {
        // After PC26-0101 gets a receipt it drops out of the selector, so position 0 is then
        // PC26-0102 and the second receipt gets 7001.
        recibir(0, 1); // PC2/0007000 from PC26-0101
        recibir(0, 1); // PC2/0007001 from PC26-0102, now the first order listed
        Activity modificar = abrir(R.id.lytModificar);
        // The first press switches the list to selection mode and the second press, below, deletes
        // what is marked.
        click(modificar.findViewById(R.id.btnEliminar)); // selection mode
        RecyclerView lista = list(modificar, R.id.lvModPedidoSinEnviar);
        // Rows are matched by their code rather than by position, so the test does not depend on
        // the order of the list.
        for (int i = 0; i < 2; i++) {
            View fila = lista.findViewHolderForAdapterPosition(i).itemView;
            if (shown(fila, R.id.TxtCdg).equals("PC2/0007001")) {
                click(fila.findViewById(R.id.cbMarcado));
            }
        }
        click(modificar.findViewById(R.id.btnEliminar));

        assertEquals(text(R.string.eliminadosexito), notice());
        assertEquals(List.of("PC2/0007000"), filas("SELECT cdg FROM albcpcb"));
        // The receipt that is kept still has its line, A001 with the quantity 4 that its dialog
        // proposed.
        assertEquals(List.of("PC2/0007000/1 A001 4"), filas(LINEAS));
        // Only the order of the deleted receipt goes back to N.
        assertEquals(List.of("PC26-0101 S", "PC26-0102 N", "PC26-0103 N"), filas("SELECT cdg, albaranado FROM pedcpcb ORDER BY cdg"));
    }

    @Test
    public void theModifyListFiltersAndMarksASentReceiptNotSent() throws Exception {
        recibir(PC26_0102, 1);
        SQLiteDatabase db = db();
        // Marks the receipt as sent directly in the table, so it moves from the unsent list to the
        // sent list.
        db.execSQL("UPDATE albcpcb SET enviado = 'S'"); // as the send leaves it
        db.close();
        Activity modificar = abrir(R.id.lytModificar);
        assertEquals(0, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());
        ((EditText) modificar.findViewById(R.id.TxtBusquedaModPedidos)).setText("drog");
        assertEquals(0, list(modificar, R.id.lvModPedidoEnviado).getAdapter().getItemCount());
        ((EditText) modificar.findViewById(R.id.TxtBusquedaModPedidos)).setText("atlant");
        assertEquals(1, list(modificar, R.id.lvModPedidoEnviado).getAdapter().getItemCount());
        click(modificar.findViewById(R.id.btnDesde)); // from tomorrow on
        DatePickerDialog picker = (DatePickerDialog) dialog();
        LocalDate manana = LocalDate.now().plusDays(1);
        // The receipt is dated today, so a lower limit of tomorrow hides it.
        picker.updateDate(manana.getYear(), manana.getMonthValue() - 1, manana.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, list(modificar, R.id.lvModPedidoEnviado).getAdapter().getItemCount());
        // Clears the lower date limit, so the receipt is listed again.
        click(modificar.findViewById(R.id.BtnEliminarDesde)); // from today again

        row(modificar, R.id.lvModPedidoEnviado, 0).performLongClick();
        // Ticking "not sent" in the long-press dialog and accepting sets enviado back to N, and
        // the receipt moves back to the unsent list.
        click(dialog().findViewById(R.id.cbMarcarNoEnviado));
        click(dialog().findViewById(R.id.btnAceptar));

        assertEquals(List.of("N"), filas("SELECT enviado FROM albcpcb"));
        assertEquals(1, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());
        assertEquals(0, list(modificar, R.id.lvModPedidoEnviado).getAdapter().getItemCount());
    }

    @Test
    public void theSendListShowsTheUnsentReceiptsAndSendsTheMarkedOnes() throws Exception {
        recibir(PC26_0102, 1);
        network();
        Activity enviar = abrir(R.id.lytEnviar);
        View fila = row(enviar, R.id.rvPedidosEnviar, 0);
        assertEquals("PC2/0007000", shown(fila, R.id.txtCdg));
        // Each row shows the receipt code and the supplier code, not the supplier name.
        assertEquals("502", shown(fila, R.id.txtProveedor));

        click(enviar.findViewById(R.id.btnEnviar));
        // Sending with nothing marked shows a notice and starts no send screen.
        assertEquals(text(R.string.nocompraselenviar), notice());
        click(fila.findViewById(R.id.cbMarcado));
        click(enviar.findViewById(R.id.btnEnviar));
        Intent envio = started(enviar);
        assertEquals(Actualizar.class.getName(), envio.getComponent().getClassName());
        // The send screen is told which table the marked codes belong to.
        assertEquals("albcpcb", envio.getStringExtra("TABLA"));
        assertEquals(List.of("PC2/0007000"), Arrays.asList(envio.getStringArrayExtra("Marcados")));
    }

    @Test
    public void theOrderSelectorSearchesAndKeepsAtLeastOneSearchField() throws Exception {
        // Set before the selector opens, because the screen reads its settings when it starts.
        prefs().setbolPref(UtilidadesPreferencias.MOSTRAR_MENUS_AVANZADOS, true);
        Activity sel = abrir(R.id.lytNuevo);
        RecyclerView pedidos = list(sel, R.id.RvPedido);
        // Orders are listed by code, so PC26-0103 is third.
        assertEquals("PC26-0103", shown(pedidos.findViewHolderForAdapterPosition(2).itemView, R.id.TxtCdg));
        ((EditText) sel.findViewById(R.id.TxtBusquedaCliente)).setText("atlant");
        pedidos = list(sel, R.id.RvPedido);
        assertEquals(1, pedidos.getAdapter().getItemCount());
        // The search matches the supplier name, so only PC26-0102 remains.
        assertEquals("PC26-0102", shown(pedidos.findViewHolderForAdapterPosition(0).itemView, R.id.TxtCdg));

        // the settings: every search field but the last can be switched off
        click(sel.findViewById(R.id.btnPreferencias));
        // The request is peeked here so that the cancelled result can be handed back below.
        Intent pedida = shadowOf(sel).peekNextStartedActivityForResult().intent;
        PreferenceActivity ajustes = (PreferenceActivity) follow(sel);
        assertTrue(ajustes instanceof PreferenciasSelPedcp);
        ListView campos = ajustes.getListView();
        // Positions 4, 1 and 2 switch off supplier name, code and date. Position 3, supplier code,
        // would then be the last field still on, so it is refused.
        for (int i : new int[]{4, 1, 2, 3}) { // supplier name, code, date, then supplier code
            campos.performItemClick(null, i, i);
        }
        assertEquals(text(R.string.almenos), notice());
        // The refused switch leaves supplier code on.
        assertTrue(prefs().getRandomPref("SELPEDIDOCP_FILTRO_CODIGO_PROVEEDOR", false));
        back(ajustes);
        shadowOf(sel).receiveResult(pedida, Activity.RESULT_CANCELED, null);
        // After the settings screen returns, the selector starts a fresh SelPedidoCompra, which
        // reads the search field that is left.
        Activity otra = follow(sel);
        assertTrue(otra instanceof SelPedidoCompra);
        // With only supplier code enabled, the search button names that field in capitals.
        assertEquals(text(R.string.buscapor) + " " + text(R.string.codigoproveedor).toUpperCase(),
                ((TextView) otra.findViewById(R.id.BtnMostrarPor)).getText().toString());
    }
}
