/*
 * Exercises the article screens in Robolectric over the demo data: the selector reached from the
 * main screen's tab, the article card, picking an article into a new sales order or a purchase
 * receipt, and barcode reads. A keyboard-wedge read is simulated as key events dispatched to the
 * activity, ending with Enter. A camera read is simulated by reaching the Detector's private
 * processor field and handing it one detection. The picked result goes back to the order by
 * feeding the selector's result code and intent to the order's shadow, as the framework would.
 * Each test starts from demoState.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.PRINCIPALES.Articulos.ArticulosConsultar;
import com.dralaria.gestiongpivc.PRINCIPALES.Compras.ComprasNuevo;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVtNuevo;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Seleccionar.SelLnPedidoCompra;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Articles: the selector, the article card, and barcode scans by a keyboard-wedge reader and by camera. */
@RunWith(RobolectricTestRunner.class)
public class ArticulosTest {

    /** The demo data, on a phone in touch mode, as a user who taps it has it. */
    @Before
    public void demoState() throws Exception {
        demo();
        // Touch mode changes how focus is given, and the focus test relies on edtScanner holding
        // it when the screen opens.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    /** The article selector as the Articulos tab of the main screen opens it. */
    private static Activity selectorFromTheTab() throws Exception {
        // Index 3 of the view pager is the tab with the article selector button.
        Activity main = start(EsperaInicio.class, new Intent(app(), EsperaInicio.class).putExtra("ACTIVIDAD", "REGISTRARSE"));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        click(main.findViewById(R.id.lytSeleccionar));
        return follow(main);
    }

    /** A new order for client 1004, as SelDireccion opens it. */
    private static Activity order() {
        // The extras are those SelDireccion passes: the client, its address code and the address
        // description.
        return start(PedidosVtNuevo.class, new Intent(app(), PedidosVtNuevo.class).putExtra("ACTIVIDAD", "SELDIRECCION")
                .putExtra("CdgCliente", "1004").putExtra("DescCliente", "AUTOSERVICIO MARTIN")
                .putExtra("CdgDireccion", "01").putExtra("CdgDescDireccion", "AUTOSERVICIO MARTIN"));
    }

    /** A new receipt of purchase order PC26-0102, as SelPedidoCompra opens it. */
    private static Activity receipt() {
        return start(ComprasNuevo.class, new Intent(app(), ComprasNuevo.class)
                .putExtra("ACTIVIDAD", "SELPEDIDOCOMPRA").putExtra("PEDIDO", "PC26-0102"));
    }

    /** The texts of one view of each row, top to bottom. */
    private static List<String> column(Activity activity, int listId, int viewId) {
        // Every row must have a bound view holder; a position that has not been laid out yields
        // null and fails.
        RecyclerView rv = list(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    private static List<String> articles(Activity selector) {
        return column(selector, R.id.RvArticulo, R.id.TxtCdgArticulo);
    }

    /** A keyboard-wedge reader types the code into the focused field as keys, then Enter. */
    private static void scan(Activity activity, String code) {
        // The virtual keyboard map turns each character into its down and up key events, and an
        // Enter press and release follows to end the read.
        List<KeyEvent> keys = new ArrayList<>(List.of(KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(code.toCharArray())));
        keys.add(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        keys.add(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        for (KeyEvent key : keys) {
            activity.dispatchKeyEvent(key);
        }
        // Advances the main looper 200 ms so that handling which the scan posts with a delay also
        // runs.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The camera's detector reports one barcode to the processor that BarcodeScanner set on it. */
    @SuppressWarnings("unchecked")
    private static void detect(Activity camera, String code) throws Exception {
        Field processor = null;
        // Takes the Detector field whose declared type is Detector.Processor, which is where
        // BarcodeScanner's processor is held; if several match, the last one wins.
        for (Field field : Detector.class.getDeclaredFields()) {
            if (field.getType() == Detector.Processor.class) {
                processor = field;
            }
        }
        processor.setAccessible(true);
        Barcode barcode = new Barcode();
        // Both rawValue and displayValue carry the code, so it is found whichever one the
        // processor reads.
        barcode.rawValue = barcode.displayValue = code;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, barcode);
        ((Detector.Processor<Barcode>) processor.get(((BarcodeScanner) camera).barcodeDetector))
                .receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    @Test
    public void theSelectorSearchesByDescriptionFiltersByFamilyAndSortsBothWays() throws Exception {
        Activity selector = selectorFromTheTab();
        // This is the default order; after BtnOrden the same six articles come in reverse.
        assertEquals(List.of("A001", "A004", "A005", "A002", "A006", "A003"), articles(selector));

        // "cafe" matches only A002's description.
        type(selector, R.id.TxtBusquedaArticulo, "cafe");
        assertEquals(List.of("A002"), articles(selector));

        type(selector, R.id.TxtBusquedaArticulo, "");
        Spinner familia = selector.findViewById(R.id.SpFamiliaArticulo);
        familia.setSelection(5); // Cualquiera, ACEITES, AGUAS, CAFES E INFUSIONES, CONSERVAS, LIMPIEZA, REFRESCOS
        ShadowLooper.idleMainLooper();
        assertEquals("LIMPIEZA", familia.getSelectedItem());
        assertEquals(List.of("A006"), articles(selector));

        // The family filter is reset to any family so that the reversed order covers all six
        // articles.
        familia.setSelection(0);
        ShadowLooper.idleMainLooper();
        click(selector.findViewById(R.id.BtnOrden));
        assertEquals(List.of("A003", "A006", "A002", "A005", "A004", "A001"), articles(selector));
    }

    @Test
    public void theCardShowsTheArticleItsPendingQuantitiesAndItsStock() throws Exception {
        Activity selector = selectorFromTheTab();
        click(row(selector, R.id.RvArticulo, 0));
        Activity card = follow(selector);

        assertTrue(card instanceof ArticulosConsultar);
        assertEquals("A001", shown(card, R.id.txtCdgArticulo));
        assertEquals("ACEITE DE OLIVA VIRGEN EXTRA 5L", shown(card, R.id.txtDescripcionArti));
        assertEquals("ACEITES", shown(card, R.id.txtFamiliaArti));
        // artideta: stockideal 60, ptopedido 24, stockminimo 12, pteservir 9, pterecibir 30
        assertEquals("9", shown(card, R.id.txtPdteServArti));
        assertEquals("30", shown(card, R.id.txtPdtReciArti));
        // The two stock rows are the sub-warehouses FURG and PRAL, in that order, with 6 and 84
        // units.
        assertEquals(List.of("FURG", "PRAL"), column(card, R.id.rvStock, R.id.txtSubalm));
        assertEquals(List.of("6", "84"), column(card, R.id.rvStock, R.id.txtCant));
    }

    @Test
    public void anArticlePickedForAnOrderBecomesItsNewLine() throws Exception {
        Activity order = order();
        click(order.findViewById(R.id.btnNuevaLinea));
        // The pending request is captured before follow consumes it, because its intent is needed
        // to deliver the selector's result later.
        IntentForResult request = shadowOf(order).peekNextStartedActivityForResult();
        Activity selector = follow(order);
        type(selector, R.id.TxtBusquedaArticulo, "cola");
        click(row(selector, R.id.RvArticulo, 0));

        assertTrue(selector.isFinishing());
        // Hands the finished selector's result code and intent to the order, as the framework does
        // when the selector closes.
        shadowOf(order).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("A003"), column(order, R.id.rvPedidoNuevo, R.id.lblReferencia));
    }

    @Test
    public void wedgeScansInARowInASelectorPickTheArticleOfAKnownBarcode() throws Exception {
        Activity selector = selectorFromTheTab();
        // An unknown barcode shows articulonobbdd and starts nothing; the following known barcode
        // opens A002's card directly.
        scan(selector, "2100000000099");
        assertEquals(text(R.string.articulonobbdd), notice());
        assertNull(started(selector));
        scan(selector, "2100000000029");
        Activity card = follow(selector);
        assertEquals("A002", shown(card, R.id.txtCdgArticulo));

        Activity order = order();
        click(order.findViewById(R.id.btnNuevaLinea));
        selector = follow(order);
        // In a selector opened from an order, a known barcode picks the article and finishes with
        // cdgArticulo in the result.
        scan(selector, "2100000000036");
        assertTrue(selector.isFinishing());
        assertEquals("A003", shadowOf(selector).getResultIntent().getStringExtra("cdgArticulo"));

        Activity receipt = receipt();
        click(receipt.findViewById(R.id.btnNuevaLinea));
        Activity lines = follow(receipt);
        scan(lines, "2100000000099");
        assertEquals(text(R.string.articulonobbdd), notice());
        scan(lines, "2100000000050");
        assertTrue(lines.isFinishing());
        assertEquals("A005", shadowOf(lines).getResultIntent().getStringExtra("cdgArticulo"));
        // The lines screen also returns lineapedido, the line of the purchase order that the
        // scanned article matched.
        assertEquals(3, shadowOf(lines).getResultIntent().getIntExtra("lineapedido", 0));
    }

    @Test
    public void aWedgeScanOnAnOrderAddsTheLine() throws Exception {
        Activity order = order();
        scan(order, "A004"); // the order reads article codes
        assertEquals(List.of("A004"), column(order, R.id.rvPedidoNuevo, R.id.lblReferencia));
        // The barcode that the selectors resolve to A004 counts as unknown here.
        scan(order, "2100000000043");
        assertEquals(text(R.string.articulonobbdd), notice());
    }

    @Test
    public void theSearchBoxesKeepTheFocusWhileTheUserTypes() throws Exception {
        Activity selector = selectorFromTheTab();
        View search = selector.findViewById(R.id.TxtBusquedaArticulo);
        // When the screen opens, the scanner field holds the focus, so wedge reads go into it.
        assertTrue(selector.findViewById(R.id.edtScanner).isFocused());
        search.requestFocus(); // the user taps the search box
        ShadowLooper.idleMainLooper();
        assertTrue(search.isFocused());
        type(selector, R.id.TxtBusquedaArticulo, "agua");
        assertTrue(search.isFocused());
        assertEquals(List.of("A004"), articles(selector));
        // 10 s after the last keystroke the scanner field has the focus again
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(selector.findViewById(R.id.edtScanner).isFocused());

        Activity receipt = receipt();
        click(receipt.findViewById(R.id.btnNuevaLinea));
        Activity lines = follow(receipt);
        search = lines.findViewById(R.id.TxtBusquedaArticulo);
        search.requestFocus();
        ShadowLooper.idleMainLooper();
        assertTrue(search.isFocused());
        type(lines, R.id.TxtBusquedaArticulo, "atun");
        // The lines screen filters the purchase order's lines by description.
        assertEquals(List.of("A005"), column(lines, R.id.RvLineas, R.id.TxtCdgArticulo));
    }

    @Test
    public void aCameraScanOpensTheAskingSelectorWithItsContextAndPicksThatCode() throws Exception {
        // With SCANNER_CAMARA on, btnCodigoBarras opens the camera.
        prefs().setbolPref(UtilidadesPreferencias.SCANNER_CAMARA, true);
        Activity order = order();
        click(order.findViewById(R.id.btnNuevaLinea));
        IntentForResult request = shadowOf(order).peekNextStartedActivityForResult();
        Activity selector = follow(order);
        click(selector.findViewById(R.id.btnCodigoBarras));
        // The intent to the camera is kept so its flags can be compared with those of the intent
        // the camera sends on.
        Intent toCamera = started(selector);
        Activity camera = start(BarcodeScanner.class, toCamera);
        detect(camera, "2100000000036");

        assertTrue(camera.isFinishing());
        Intent next = started(camera);
        assertEquals(SelArticulo.class.getName(), next.getComponent().getClassName());
        assertEquals("RealizarPedidos", next.getStringExtra("QuienLlama"));
        // the selector gives way and, with the camera, hands the order's reply on to the new one
        assertTrue(selector.isFinishing());
        // The AND is non-zero only if both intents carry FLAG_ACTIVITY_FORWARD_RESULT, so the new
        // selector's reply reaches the order that asked.
        assertNotEquals(0, toCamera.getFlags() & next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        Activity scanned = start(SelArticulo.class, next);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(scanned.isFinishing());
        // The reply is delivered with the original request code, since the forwarded result
        // answers the order's first request.
        shadowOf(order).callOnActivityResult(request.requestCode, shadowOf(scanned).getResultCode(), shadowOf(scanned).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("A003"), column(order, R.id.rvPedidoNuevo, R.id.lblReferencia));

        Activity receipt = receipt();
        click(receipt.findViewById(R.id.btnNuevaLinea));
        Activity lines = follow(receipt);
        click(lines.findViewById(R.id.btnCodigoBarras));
        camera = follow(lines);
        detect(camera, "2100000000043");
        Activity scannedLine = follow(camera);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // For a receipt, the camera also replaces the lines screen with a new SelLnPedidoCompra
        // that picks the scanned line.
        assertTrue(lines.isFinishing());
        assertTrue(scannedLine instanceof SelLnPedidoCompra);
        assertTrue(scannedLine.isFinishing());
        assertEquals("A004", shadowOf(scannedLine).getResultIntent().getStringExtra("cdgArticulo"));
        assertEquals(2, shadowOf(scannedLine).getResultIntent().getIntExtra("lineapedido", 0));
    }
}
