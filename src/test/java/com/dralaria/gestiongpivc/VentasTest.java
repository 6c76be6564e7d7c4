/*
 * Tests sales orders end to end. Each test drives the screens through TestApp and checks both what
 * is shown and the SQLite tables: pedvtcb for orders, pedvtln for their lines (linked by the
 * pedvtcb column) and the numeroped counter in confpocket. Every test starts from demo(). It then
 * builds an order through the UI (nuevoPedido, nuevaLinea, cantidad) or inserts rows directly with
 * pedidos and opens a list screen through pantalla. The article picker is never run: its result is
 * fed back with receiveResult. filas renders query results as text so an assertion can compare
 * whole rows at once.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.PRINCIPALES.Articulos.ArticulosConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesEstadisticos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVencimientos;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVentas;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVtEnviar;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVtModificar;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVtNuevo;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Seleccionar.SelCliente;
import com.dralaria.gestiongpivc.Seleccionar.SelDireccion;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/** Sales orders: new order, modify and delete, line options, the send list. */
@RunWith(RobolectricTestRunner.class)
public class VentasTest {

    /**
     * Computed once when the class loads, in local time and in the same yyyyMMdd form as
     * fechapedido, so inserted rows and saved orders both fall on the current date.
     */
    static final String HOY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    /** The rows of a query, one "a|b|c" line each. */
    static String filas(String sql) {
        // A fresh connection per call, closed at the end, so the query sees what the app has
        // already written through its own connections.
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++) {
                // Columns are joined with "|" and each row ends in a newline. For example, the
                // rows (A001, 2) and (A003, 4) give "A001|2\nA003|4\n". A SQL NULL reads back as
                // null from getString and is appended as "null". Callers trim single-value results
                // such as a count.
                s.append(i == 0 ? "" : "|").append(c.getString(i));
            }
            s.append("\n");
        }
        c.close();
        db.close();
        return s.toString();
    }

    /** The last dialog shown that holds the given view. */
    static Dialog dialogo(int id) {
        // Searches newest first. When several dialogs have used the same layout, for example
        // successive quantity dialogs, the most recent one is returned.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Main screen, Ventas tab: Nuevo → client found by typing → first address → order screen. */
    static PedidosVtNuevo nuevoPedido() throws Exception {
        Activity main = start(EsperaInicio.class);
        click(main.findViewById(R.id.lytNuevo));
        Activity selCliente = follow(main);
        assertTrue(selCliente instanceof SelCliente);
        ((EditText) selCliente.findViewById(R.id.TxtBusquedaCliente)).setText("palmeral");
        assertEquals(1, list(selCliente, R.id.RvCliente).getAdapter().getItemCount());
        click(row(selCliente, R.id.RvCliente, 0));
        Activity selDireccion = follow(selCliente);
        assertTrue(selDireccion instanceof SelDireccion);
        click(row(selDireccion, R.id.RvDireccion, 0));
        // The cast fails with ClassCastException if the address tap starts any other screen.
        return (PedidosVtNuevo) follow(selDireccion);
    }

    /** "Nueva línea": SelArticulo returns the article and the quantity dialog opens. */
    static Dialog nuevaLinea(PedidosVtNuevo pedido, String articulo) {
        click(pedido.findViewById(R.id.btnNuevaLinea));
        Intent sel = started(pedido);
        assertEquals(SelArticulo.class.getName(), sel.getComponent().getClassName());
        // receiveResult hands the started intent back with RESULT_OK and the article code, so the
        // order screen's result handling runs as if SelArticulo had returned. Idling then lets the
        // quantity dialog appear.
        shadowOf(pedido).receiveResult(sel, Activity.RESULT_OK, new Intent().putExtra("cdgArticulo", articulo));
        ShadowLooper.idleMainLooper();
        return dialogo(R.id.txtCantidad);
    }

    static void cantidad(Dialog d, String cantidad) {
        ((EditText) d.findViewById(R.id.txtCantidad)).setText(cantidad);
        click(d.findViewById(R.id.btnAceptar));
    }

    static String lineas(PedidosVtNuevo pedido) {
        StringBuilder s = new StringBuilder();
        // The list is laid out again on every pass. Each row's lblReferencia is read and the codes
        // are joined with spaces, giving for example "A001 A002".
        for (int i = 0; i < list(pedido, R.id.rvPedidoNuevo).getAdapter().getItemCount(); i++) {
            s.append(((TextView) row(pedido, R.id.rvPedidoNuevo, i).findViewById(R.id.lblReferencia)).getText()).append(" ");
        }
        return s.toString().trim();
    }

    /** Client 1001's new order PT2/0007000 of A001 x 2 and A002 x 3, saved; the send is declined. */
    static void pedidoGuardado() throws Exception {
        PedidosVtNuevo pedido = nuevoPedido();
        cantidad(nuevaLinea(pedido, "A001"), "2");
        cantidad(nuevaLinea(pedido, "A002"), "3");
        // Back on an order with lines asks to save it (guardarpedido). Accepting saves the order,
        // and a second dialog then offers to send it (enviaralbaran). Cancelling that dialog
        // leaves the order unsent.
        back(pedido);
        click(dialog().findViewById(R.id.btnAceptar));
        click(dialog().findViewById(R.id.btnCancelar));
    }

    /** Today's orders PT2/0007001..n (odd ones client 1001, even ones 1002), one line each. */
    static void pedidos(int n, String enviado) {
        SQLiteDatabase db = db();
        for (int i = 1; i <= n; i++) {
            // For i = 1 this gives "PT2/0007001", number 7001, client 1001, and one A004 line
            // "PT2/0007001/1" with quantity 1. The numbers start after 7000, the number the UI
            // gives first on the demo data.
            String cdg = String.format("PT2/%07d", 7000 + i);
            db.execSQL("INSERT INTO pedvtcb (cdg, serie, numero, cliente, usuario, fechapedido, notas, clidir, enviado) "
                    + "VALUES (?, 'PT2', ?, ?, 1, ?, '', '01', ?)", new Object[]{cdg, 7000 + i, i % 2 == 0 ? 1002 : 1001, HOY, enviado});
            db.execSQL("INSERT INTO pedvtln (cdg, linea, pedvtcb, articulo, descripcion, cantidad) VALUES (?, 1, ?, 'A004', 'AGUA', ?)",
                    new Object[]{cdg + "/1", cdg, i});
        }
        db.close();
    }

    static Activity pantalla(int boton) throws Exception {
        Activity main = start(EsperaInicio.class);
        click(main.findViewById(boton));
        // Clicks a button on the main screen and returns the screen that it starts.
        return follow(main);
    }

    static void fechaDesde(Activity a, int year, int month, int day) {
        click(a.findViewById(R.id.btnDesde));
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // The month is zero-based, as in Calendar, so the tests' call with 11 picks the twelfth
        // month, the month of the '20261201' rows they write.
        picker.updateDate(year, month, day);
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
    }

    @Test
    public void aNewOrderWithTwoLinesIsSavedAdvancesTheCounterAndIsOfferedForSending() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        // Series PT2 and counter 7000 from the demo data, padded to seven digits.
        assertEquals("PT2/0007000", shown(pedido, R.id.txtNumPedido));
        assertEquals("TIENDA LOS ALMENDROS", shown(pedido, R.id.txtEnvio));
        cantidad(nuevaLinea(pedido, "A001"), "2");
        cantidad(nuevaLinea(pedido, "A002"), "3");
        assertEquals("A001 A002", lineas(pedido));
        back(pedido);
        assertEquals(text(R.string.guardarpedido), ((TextView) dialog().findViewById(R.id.lblMensaje)).getText().toString());
        click(dialog().findViewById(R.id.btnAceptar));

        assertEquals(text(R.string.guardadoexito), notice());
        // The order is saved with enviado 'N' and the first address, '01'.
        assertEquals("PT2/0007000|PT2|7000|1001|1|" + HOY + "|01|N\n",
                filas("SELECT cdg, serie, numero, cliente, usuario, fechapedido, clidir, enviado FROM pedvtcb"));
        assertEquals("PT2/0007000/1|1|A001|2\nPT2/0007000/2|2|A002|3\n",
                filas("SELECT cdg, linea, articulo, cantidad FROM pedvtln WHERE pedvtcb = 'PT2/0007000' ORDER BY linea"));
        // The counter moves to 7001 only once the order has been saved.
        assertEquals("7001", filas("SELECT numeroped FROM confpocket WHERE cdg = 2").trim());

        assertEquals(text(R.string.enviaralbaran), ((TextView) dialog().findViewById(R.id.lblMensaje)).getText().toString());
        // A network is faked before the send is accepted. The accepted send must then start
        // Actualizar with the ENVIAR action, the table name and the codes to send.
        network();
        click(dialog().findViewById(R.id.btnAceptar));
        Intent envio = started(pedido);
        assertEquals(Actualizar.class.getName(), envio.getComponent().getClassName());
        assertEquals("ENVIAR", envio.getStringExtra("ACCION"));
        assertEquals("pedvtcb", envio.getStringExtra("TABLA"));
        assertArrayEquals(new String[]{"PT2/0007000"}, envio.getStringArrayExtra("Marcados"));
    }

    @Test
    public void theSeriesAndTheClientNotesCloseOnTheirOwnButtonsAndANoteIsSaved() throws Exception {
        demo();
        // Set before the order screen opens, so the series dialog appears when it does.
        prefs().setbolPref(UtilidadesPreferencias.MODIFICAR_SERIE, true); // ask for the series
        PedidosVtNuevo pedido = nuevoPedido();
        // When the order opens, the client's notes dialog is shown first. Each of its rows opens a
        // detail dialog with the note's text.
        Dialog notas = dialogo(R.id.rvInfoNotas);
        RecyclerView rvNotas = notas.findViewById(R.id.rvInfoNotas);
        assertEquals(3, rvNotas.getAdapter().getItemCount()); // client 1001's cliseg rows
        click(row(notas.getWindow().getDecorView(), R.id.rvInfoNotas, 0));
        Dialog nota = dialogo(R.id.txtNota);
        assertTrue(((TextView) nota.findViewById(R.id.txtNota)).getText().toString().startsWith("Quieren la promoción 48+4"));
        click(nota.findViewById(R.id.btnCancelar));
        // Each dialog must close on its own Cancel, the list of notes included.
        click(notas.findViewById(R.id.btnCancelar));
        assertFalse(notas.isShowing());

        Dialog serie = dialogo(R.id.txtSerie);
        EditText campoSerie = serie.findViewById(R.id.txtSerie);
        campoSerie.setText("");
        // Each key replaces the current selection, as a keyboard commit does. The expected PTX
        // shows that lowercase input ends up as an uppercase series.
        for (char letra : "ptx".toCharArray()) { // typed in lowercase, as a keyboard commits each key
            campoSerie.getText().replace(campoSerie.getSelectionStart(), campoSerie.getSelectionEnd(), String.valueOf(letra));
        }
        click(serie.findViewById(R.id.btnAceptar));
        assertFalse(serie.isShowing());
        // Only the series changes; the number keeps 0007000.
        assertEquals("PTX/0007000", shown(pedido, R.id.txtNumPedido));

        click(pedido.findViewById(R.id.btnNotas));
        ((EditText) dialog().findViewById(R.id.txtNota)).setText("Entregar por la tarde");
        click(dialog().findViewById(R.id.btnAceptar));
        cantidad(nuevaLinea(pedido, "A001"), "2");
        back(pedido);
        click(dialog().findViewById(R.id.btnAceptar));
        // The header stores the new series both in cdg and in serie, along with the note typed
        // through btnNotas.
        assertEquals("PTX/0007000|PTX|Entregar por la tarde\n", filas("SELECT cdg, serie, notas FROM pedvtcb"));
    }

    @Test
    public void theAddressDialogTakesATappedRowAndKeepsTheAddressOnCancel() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        cantidad(nuevaLinea(pedido, "A001"), "2");

        click(pedido.findViewById(R.id.btnDireccion));
        Dialog direcciones = dialogo(R.id.rvDirecciones);
        RecyclerView rv = direcciones.findViewById(R.id.rvDirecciones);
        // Client 1001 has two addresses.
        assertEquals(2, rv.getAdapter().getItemCount());
        click(row(direcciones.getWindow().getDecorView(), R.id.rvDirecciones, 1));
        // The row tap only selects the address. No other dialog may open, such as the quantity
        // dialog of the order line underneath.
        assertSame(direcciones, dialog()); // no quantity dialog of an order line
        click(direcciones.findViewById(R.id.btnAceptar));
        assertEquals("TIENDA LA ISLETA, LAS PALMAS DE GRAN CANARIA", shown(pedido, R.id.txtEnvio));

        click(pedido.findViewById(R.id.btnDireccion));
        // Cancel must leave the address chosen earlier in place.
        click(dialogo(R.id.rvDirecciones).findViewById(R.id.btnCancelar));
        assertEquals("TIENDA LA ISLETA, LAS PALMAS DE GRAN CANARIA", shown(pedido, R.id.txtEnvio));
        back(pedido);
        click(dialog().findViewById(R.id.btnAceptar));
        // The second address is stored as clidir '02'.
        assertEquals("02", filas("SELECT clidir FROM pedvtcb").trim());
    }

    @Test
    public void theOrderScreenWarnsOfLowStockAndOpensTheClientsDueDates() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        // Asking for more than the stock brings up a warning whose text is in android.R.id.message
        // and starts with mensajestock2. The test dismisses it directly.
        cantidad(nuevaLinea(pedido, "A001"), "100"); // 90 in stock
        TextView aviso = dialog().findViewById(android.R.id.message);
        assertTrue(aviso.getText().toString().startsWith(text(R.string.mensajestock2)));
        dialog().dismiss();

        assertTrue(pedido.findViewById(R.id.btnVtos).isEnabled());
        click(pedido.findViewById(R.id.btnVtos));
        Intent vtos = started(pedido);
        assertEquals(ClientesVencimientos.class.getName(), vtos.getComponent().getClassName());
        // The due-dates screen receives the client code as a string extra.
        assertEquals("1001", vtos.getStringExtra("ClienteData"));
    }

    @Test
    public void theLineOptionsOpenTheArticleItsHistoryAndTheChargesAndGifts() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        cantidad(nuevaLinea(pedido, "A003"), "4");
        // Parallel arrays indexed by option minus one. Option 1 opens the article, option 2 its
        // history and option 3 the charges and gifts; option 1 sends no QuienLlama, so null is
        // expected. Option 0 is Borrar línea, used in a later test.
        Class<?>[] pantallas = {ArticulosConsultar.class, ClientesEstadisticos.class, ClientesEstadisticos.class};
        String[] quien = {null, "EstadisClientes", "CargoRegalo"};
        for (int opcion = 1; opcion <= 3; opcion++) {
            row(pedido, R.id.rvPedidoNuevo, 0).performLongClick();
            Dialog opciones = dialogo(R.id.rvOpciones);
            click(row(opciones.getWindow().getDecorView(), R.id.rvOpciones, opcion));
            assertFalse(opciones.isShowing());
            Intent next = started(pedido);
            assertEquals(pantallas[opcion - 1].getName(), next.getComponent().getClassName());
            assertEquals("A003", next.getStringExtra("Articulo"));
            assertEquals(quien[opcion - 1], next.getStringExtra("QuienLlama"));
            // Each target is started with the intent it was given and must not finish straight
            // away, so it accepts those extras.
            assertFalse(start(pantallas[opcion - 1].asSubclass(Activity.class), next).isFinishing());
        }
    }

    @Test
    public void editingAnOrderSavesTheAddedTheChangedAndTheDeletedLines() throws Exception {
        demo();
        pedidoGuardado();
        Activity modificar = pantalla(R.id.lytModificar);
        assertTrue(modificar instanceof PedidosVtModificar);
        // Row 0 of the unsent list is the order saved by pedidoGuardado.
        click(row(modificar, R.id.lvModPedidoSinEnviar, 0));
        PedidosVtNuevo pedido = (PedidosVtNuevo) follow(modificar);
        assertEquals("A001 A002", lineas(pedido));

        cantidad(nuevaLinea(pedido, "A003"), "4");
        click(row(pedido, R.id.rvPedidoNuevo, 0));
        cantidad(dialogo(R.id.txtCantidad), "5");
        // Row 1 is A002. Its long-press options dialog then offers Borrar línea at row 0.
        row(pedido, R.id.rvPedidoNuevo, 1).performLongClick();
        click(row(dialogo(R.id.rvOpciones).getWindow().getDecorView(), R.id.rvOpciones, 0)); // Borrar línea
        assertEquals("A001 A003", lineas(pedido));
        back(pedido);
        click(dialog().findViewById(R.id.btnAceptar));

        assertEquals("A001|5\nA003|4\n", filas("SELECT articulo, cantidad FROM pedvtln ORDER BY articulo"));
        assertEquals("1", filas("SELECT count(*) FROM pedvtcb").trim());
        // Editing an order never takes a new number; the counter stays at 7001.
        assertEquals("7001", filas("SELECT numeroped FROM confpocket WHERE cdg = 2").trim());

        // emptied and left with Back, the order is deleted and its number is given out again
        click(row(modificar, R.id.lvModPedidoSinEnviar, 0));
        pedido = (PedidosVtNuevo) follow(modificar);
        // After each delete the remaining line moves up to row 0, so row 0 is deleted twice.
        for (int i = 0; i < 2; i++) {
            row(pedido, R.id.rvPedidoNuevo, 0).performLongClick();
            click(row(dialogo(R.id.rvOpciones).getWindow().getDecorView(), R.id.rvOpciones, 0));
        }
        back(pedido);
        // An emptied order asks to be deleted (borrarpedidomsj) rather than saved.
        assertEquals(text(R.string.borrarpedidomsj), ((TextView) dialog().findViewById(R.id.lblMensaje)).getText().toString());
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals("0|0", filas("SELECT (SELECT count(*) FROM pedvtcb), (SELECT count(*) FROM pedvtln)").trim());
        // Deleting the order gives its number back: the counter returns to 7000.
        assertEquals("7000", filas("SELECT numeroped FROM confpocket WHERE cdg = 2").trim());
    }

    @Test
    public void aStoredLineWhoseQuantityIsClearedIsDeletedOnSave() throws Exception {
        demo();
        pedidoGuardado();
        Activity modificar = pantalla(R.id.lytModificar);
        click(row(modificar, R.id.lvModPedidoSinEnviar, 0));
        PedidosVtNuevo pedido = (PedidosVtNuevo) follow(modificar);
        click(row(pedido, R.id.rvPedidoNuevo, 1));
        // An empty quantity turns into 0 in the field, as the empty-quantity test shows. Accepting
        // it marks the stored line, A002, for deletion on save.
        cantidad(dialogo(R.id.txtCantidad), "");
        back(pedido);
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals("A001|2\n", filas("SELECT articulo, cantidad FROM pedvtln"));
    }

    @Test
    public void cancelInTheQuantityDialogRemovesOnlyTheUnconfirmedLineItWasOpenedFor() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        cantidad(nuevaLinea(pedido, "A001"), "2");
        cantidad(nuevaLinea(pedido, "A002"), "3");

        click(row(pedido, R.id.rvPedidoNuevo, 0));
        // Cancel on a line that is already confirmed keeps it.
        click(dialogo(R.id.txtCantidad).findViewById(R.id.btnCancelar));
        assertEquals("A001 A002", lineas(pedido));

        // a new line whose quantity dialog was left with Back shows up at the next change
        nuevaLinea(pedido, "A003").cancel();
        click(row(pedido, R.id.rvPedidoNuevo, 0));
        cantidad(dialogo(R.id.txtCantidad), "2");
        assertEquals("A001 A002 A003", lineas(pedido));
        row(pedido, R.id.rvPedidoNuevo, 0).performLongClick();
        // Cancel in the options dialog closes it without acting on the line.
        click(dialogo(R.id.rvOpciones).findViewById(R.id.btnCancelar));
        click(row(pedido, R.id.rvPedidoNuevo, 2));
        // Row 2 is the unconfirmed A003. Cancelling its quantity dialog removes it, while the
        // confirmed lines stay.
        click(dialogo(R.id.txtCantidad).findViewById(R.id.btnCancelar));
        assertEquals("A001 A002", lineas(pedido));
    }

    @Test
    public void anEmptyQuantityAndAnOrderWithoutLinesAreRefused() throws Exception {
        demo();
        PedidosVtNuevo pedido = nuevoPedido();
        Dialog d = nuevaLinea(pedido, "A001");
        EditText campo = d.findViewById(R.id.txtCantidad);
        // "." is not a number: a toast (introcant) appears and the dialog stays open.
        cantidad(d, ".");
        assertEquals(text(R.string.introcant), notice());
        assertTrue(d.isShowing());
        campo.setText("");
        assertEquals("0", campo.getText().toString());
        click(d.findViewById(R.id.btnAceptar));
        // The accepted zero is shown with two decimals.
        assertEquals("0.00", ((TextView) row(pedido, R.id.rvPedidoNuevo, 0).findViewById(R.id.lblCantidad)).getText().toString());

        back(pedido);
        // An order whose lines are all zero is deleted on Back rather than saved, with a message
        // naming its code. The screen finishes, nothing is stored and the counter stays at 7000.
        assertEquals(text(R.string.pedeliminado) + " PT2/0007000\n" + text(R.string.nolinimputables), notice());
        assertTrue(pedido.isFinishing());
        assertEquals("0", filas("SELECT count(*) FROM pedvtcb").trim());
        assertEquals("7000", filas("SELECT numeroped FROM confpocket WHERE cdg = 2").trim());
    }

    @Test
    public void theModifyListsFilterByDateAndClientDeleteAnOrderAndMarkASentOneUnsent() throws Exception {
        demo();
        pedidos(2, "S");
        SQLiteDatabase db = db();
        // PT2/0007001 (client 1001) stays sent and dated today. PT2/0007002 (client 1002) becomes
        // unsent with a later date, outside the list's starting range, so the unsent list is empty
        // until the start date is set.
        db.execSQL("UPDATE pedvtcb SET enviado = 'N', fechapedido = '20261201' WHERE cdg = 'PT2/0007002'");
        db.close();
        Activity modificar = pantalla(R.id.lytModificar);
        RecyclerView enviados = list(modificar, R.id.lvModPedidoEnviado);
        assertEquals(1, enviados.getAdapter().getItemCount());
        assertEquals(0, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());
        fechaDesde(modificar, 2026, 11, 1);
        assertEquals(1, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());
        ((EditText) modificar.findViewById(R.id.TxtBusquedaModPedidos)).setText("sosa");
        assertEquals(0, list(modificar, R.id.lvModPedidoEnviado).getAdapter().getItemCount());
        assertEquals(1, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());
        ((EditText) modificar.findViewById(R.id.TxtBusquedaModPedidos)).setText("");

        row(modificar, R.id.lvModPedidoEnviado, 0).performLongClick();
        // A long press on a sent order opens a dialog whose checkbox marks it unsent again.
        Dialog d = dialogo(R.id.cbMarcarNoEnviado);
        ((CheckBox) d.findViewById(R.id.cbMarcarNoEnviado)).setChecked(true);
        click(d.findViewById(R.id.btnAceptar));
        assertEquals("PT2/0007001|N\nPT2/0007002|N\n", filas("SELECT cdg, enviado FROM pedvtcb ORDER BY cdg"));
        // The list refreshes, and both orders now show as unsent.
        assertEquals(2, list(modificar, R.id.lvModPedidoSinEnviar).getAdapter().getItemCount());

        row(modificar, R.id.lvModPedidoSinEnviar, 0).performLongClick(); // the oldest, PT2/0007002
        click(dialog().findViewById(R.id.btnAceptar));
        assertEquals(text(R.string.pedidoborrado), notice());
        assertEquals("PT2/0007001\n", filas("SELECT cdg FROM pedvtcb"));
        // Deleting an order deletes its lines too.
        assertEquals("PT2/0007001\n", filas("SELECT pedvtcb FROM pedvtln"));
    }

    @Test
    public void tappingASentOrderShowsItsLines() throws Exception {
        demo();
        pedidos(1, "S");
        Activity modificar = pantalla(R.id.lytModificar);
        click(row(modificar, R.id.lvModPedidoEnviado, 0));
        Activity ventas = follow(modificar);
        assertTrue(ventas instanceof ClientesVentas);
        RecyclerView rv = list(ventas, R.id.rvAlbaranes);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The screen shows the article's full name, not the line's stored description 'AGUA'. The
        // quantity is pedidos' i = 1, shown with two decimals.
        assertEquals("AGUA MINERAL NATURAL 1,5L", ((TextView) row(ventas, R.id.rvAlbaranes, 0).findViewById(R.id.lblArticuloLinPed)).getText().toString());
        assertEquals("1.00", ((TextView) row(ventas, R.id.rvAlbaranes, 0).findViewById(R.id.lblCantidadLinPed)).getText().toString());
    }

    @Test
    public void bulkDeleteRemovesOnlyTheMarkedOrders() throws Exception {
        demo();
        pedidos(12, "N");
        Activity modificar = pantalla(R.id.lytModificar);
        // The first click on btnEliminar turns on marking; the second, further down, deletes the
        // marked orders.
        click(modificar.findViewById(R.id.btnEliminar));
        click(modificar.findViewById(R.id.cbMarcarTodos));
        RecyclerView rv = list(modificar, R.id.lvModPedidoSinEnviar);
        ShadowLooper.idleMainLooper();
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbMarcado)); // unmark PT2/0007001
        // scrolling down and back recycles the rows
        for (int i = 0; i < 12; i++) {
            // Scrolling the 12 rows down and back makes the RecyclerView reuse its row views. The
            // marks must stay with their orders, not with the recycled views.
            rv.scrollBy(0, 100);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 12; i++) {
            rv.scrollBy(0, -100);
            ShadowLooper.idleMainLooper();
        }
        click(modificar.findViewById(R.id.btnEliminar));
        assertEquals(text(R.string.eliminadosexito), notice());
        // Only the one unmarked order remains, with its line.
        assertEquals("PT2/0007001\n", filas("SELECT cdg FROM pedvtcb"));
        assertEquals("PT2/0007001\n", filas("SELECT pedvtcb FROM pedvtln"));
    }

    @Test
    public void theSendListSendsTheMarkedUnsentOrdersOfTheRange() throws Exception {
        demo();
        pedidos(3, "N");
        SQLiteDatabase db = db();
        db.execSQL("UPDATE pedvtcb SET fechapedido = '20261201' WHERE cdg = 'PT2/0007003'");
        db.execSQL("UPDATE pedvtcb SET enviado = 'S' WHERE cdg = 'PT2/0007002'");
        db.close();
        Activity enviar = pantalla(R.id.lytEnviar);
        assertTrue(enviar instanceof PedidosVtEnviar);
        // By default only PT2/0007001 is listed: 7002 is sent and 7003 lies outside the starting
        // range.
        assertEquals(1, list(enviar, R.id.rvPedidosEnviar).getAdapter().getItemCount());
        fechaDesde(enviar, 2026, 11, 1);
        RecyclerView rv = list(enviar, R.id.rvPedidosEnviar);
        // With the start date moved, 7001 and 7003 are listed, and 7002 still is not because it is
        // sent.
        assertEquals(2, rv.getAdapter().getItemCount());

        network();
        click(enviar.findViewById(R.id.btnEnviar));
        // Sending with nothing marked shows nopedidoselenviar and starts no screen.
        assertEquals(text(R.string.nopedidoselenviar), notice());
        click(enviar.findViewById(R.id.cbMarcarTodos));
        click(row(enviar, R.id.rvPedidosEnviar, 1).findViewById(R.id.cbMarcado)); // unmark PT2/0007001
        click(enviar.findViewById(R.id.btnEnviar));
        Intent envio = started(enviar);
        assertEquals(Actualizar.class.getName(), envio.getComponent().getClassName());
        assertEquals("ENVIAR", envio.getStringExtra("ACCION"));
        assertEquals("pedvtcb", envio.getStringExtra("TABLA"));
        // Only the marked PT2/0007003 is passed to Actualizar.
        assertEquals("[PT2/0007003]", Arrays.toString(envio.getStringArrayExtra("Marcados")));
    }
}
