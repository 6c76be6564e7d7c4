/*
 * Exercises Actualizar's mail exchange end to end under Robolectric, against a GreenMail POP3 and
 * SMTP server on loopback that is created before each test and stopped after it, so mailboxes
 * never carry over. Setup stores the server's host, ports and accounts as the app's preferences.
 * Incoming data is a zip of pipe-separated, CRLF-ended .unl files in Cp1252, mailed from the
 * office account to the terminal account. Outgoing data is read back by picking the one mail
 * addressed to the office and unzipping its datos.zip attachment. Outcomes are checked through SQL
 * counts, preferences, the notice shown, dialogs and the terminal's remaining inbox.
 */
package com.dralaria.gestiongpivc;

import static com.dralaria.gestiongpivc.TestApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.COMIENZO.InicioSesion;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** Data exchange through Actualizar, against a GreenMail server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ActualizarTest {

    /**
     * Incoming rows are encoded and outgoing rows decoded with this one charset, so accented text
     * such as MUÑOZ keeps the same bytes in both directions.
     */
    static final Charset CP1252 = Charset.forName("Cp1252");
    /**
     * The terminal account receives the office's data, and the office account receives what the
     * terminal sends. Both use the password clave.
     */
    static final String TERMINAL = "terminal2@gpi.test", OFICINA = "oficina@gpi.test";
    /**
     * Incoming mails use this subject. Outgoing ones are expected to start with it, followed by ':
     * 2', the NUMERO_TERMINAL set in preferences.
     */
    static final String ASUNTO = "GPI-TRASPASO DE INFORMACION";
    /**
     * These host and port values are repeated in the settings written by mailServer, so a change
     * here must be made there too.
     */
    private final ServerSetup pop3 = new ServerSetup(110, "127.0.0.1", ServerSetup.PROTOCOL_POP3);
    private final ServerSetup smtp = new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP);
    private GreenMail mail;

    @Before
    public void mailServer() {
        // A new server per test means each test starts with empty mailboxes.
        mail = new GreenMail(new ServerSetup[]{pop3, smtp});
        mail.start();
        // The login is the address itself, matching the USUARIO_EMAIL preference.
        mail.setUser(TERMINAL, TERMINAL, "clave");
        mail.setUser(OFICINA, OFICINA, "clave");
        // the settings a user enters to use this server
        String[][] settings = {{"EMAIL_PPAL", TERMINAL}, {"USUARIO_EMAIL", TERMINAL}, {"PASS_EMAIL", "clave"},
                {"HostPOP3", "127.0.0.1"}, {"PuertoPOP3", "110"}, {"HostSMTP", "127.0.0.1"},
                {"PuertoSMTP", "3025"}, {"EMAIL_ORIGEN", OFICINA}, {"CUENTA_ADMIN", OFICINA},
                {"ASUNTO", ASUNTO}, {"NUMERO_TERMINAL", "2"}, {"REGISTRADO", "SI"},
                {"RUTA_APP", app().getFilesDir().getParent() + "/"}};
        for (String[] setting : settings) {
            prefs().setRandomPref(setting[0], setting[1]);
        }
        // BORRAR is a boolean preference, so it is set apart from the string settings above.
        prefs().setRandomPref("BORRAR", true);
        db().close(); // the login screen has opened (and created) the database
    }

    @After
    public void stop() {
        // Stopping frees ports 110 and 3025 so the next test's server can bind them again.
        mail.stop();
    }

    /** Starts Actualizar as a screen does and follows it to the screen it opens when done. */
    static Activity actualizar(Intent intent) throws Exception {
        // The intent Actualizar launches when done is replayed into a real EsperaInicio, so
        // callers get the screen the user would land on.
        return start(EsperaInicio.class, awaitStarted(start(Actualizar.class, intent)));
    }

    static Intent accion(String accion) {
        // ACTIVIDAD names ESPERAINICIO as the screen to return to after the exchange.
        return new Intent(app(), Actualizar.class).putExtra("ACCION", accion).putExtra("ACTIVIDAD", "ESPERAINICIO");
    }

    /**
     * Arguments alternate entry name and content, e.g. zip("usuario.unl", USUARIOS) gives one
     * entry. An odd count throws ArrayIndexOutOfBoundsException at the last name.
     */
    static byte[] zip(String... nameAndRows) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are read only after try-with-resources closes the stream, because closing
        // writes the archive's central directory.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < nameAndRows.length; i += 2) {
                zip.putNextEntry(new ZipEntry(nameAndRows[i]));
                zip.write(nameAndRows[i + 1].getBytes(CP1252));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    static Map<String, String> unzip(InputStream in) throws Exception {
        // A TreeMap keeps names sorted, so keySet prints alphabetically, as the pedvtcb/pedvtln
        // assertion relies on. A repeated name keeps its last entry.
        Map<String, String> files = new TreeMap<>();
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                files.put(e.getName(), new String(zip.readAllBytes(), CP1252));
            }
        }
        return files;
    }

    private void officeSends(byte[] datos) {
        // The zip goes through the SMTP setup as attachment datos.zip of type application/zip,
        // under ASUNTO, so the terminal can fetch it over POP3.
        GreenMailUtil.sendAttachmentEmail(TERMINAL, OFICINA, ASUNTO, "datos", datos,
                "application/zip", "datos.zip", "datos", smtp);
    }

    /**
     * Returns the first column of the first row, so the query must yield one numeric row. The
     * cursor and the database are both closed before returning.
     */
    static int count(String sql) {
        SQLiteDatabase db = db();
        Cursor c = db.rawQuery(sql, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    private int inbox() throws Exception {
        // GreenMail stores POP3 mailboxes in its IMAP host manager. This count shows whether the
        // app deleted the mail it processed.
        return mail.getManagers().getImapHostManager()
                .getInbox(mail.getManagers().getUserManager().getUser(TERMINAL)).getMessageCount();
    }

    static final String USUARIOS = "1|ANA|1234||||||\r\n2|LUIS|5678||||||\r\n";
    /**
     * The two A1 stock rows carry quantities 10 and 5, which gives the expected sum of 15.
     */
    static final String STOCK = "A1|||01|10||||||||||||||||\r\nA1|||02|5||||||||||||||||\r\n";

    @Test
    public void theDemoLoadFillsTheLoginListWithTheDemoUsers() throws Exception {
        // No ACTIVIDAD extra is given here, unlike accion().
        actualizar(new Intent(app(), Actualizar.class).putExtra("ACCION", "DATOSAUTOMATICOS"));
        assertEquals(text(R.string.desc_exito), notice());

        Spinner users = start(InicioSesion.class).findViewById(R.id.spAgente);
        assertTrue(users.getCount() >= 3);
        // The spinner must hold one entry per user whose clave is neither empty nor '1', plus one.
        // For example, 3 such users give 4 entries.
        assertEquals(count("SELECT count(*) FROM usuario WHERE clave NOT IN ('', '1')") + 1, users.getCount());
    }

    @Test
    public void aReceiveLoadsTheZipShowsTheTimeAndEmptiesTheMailbox() throws Exception {
        officeSends(zip("usuario.unl", USUARIOS, "stock.unl", STOCK));
        Activity main = actualizar(accion("RECIBIR"));

        assertEquals(text(R.string.desc_exito), notice());
        assertEquals(2, count("SELECT count(*) FROM usuario"));
        assertEquals(15, count("SELECT sum(cantidad) FROM stock WHERE articulo = 'A1'"));
        String time = ((TextView) main.findViewById(R.id.txtUltimaActu)).getText().toString();
        // The time on the main screen must equal the stored ULTIMA_ACTUALIZACION value.
        assertEquals(prefs().getStrPref(UtilidadesPreferencias.ULTIMA_ACTUALIZACION), time);
        assertFalse(time.isEmpty());
        // Zero messages means the processed mail was removed from the server.
        assertEquals(0, inbox());

        // the same data again replaces the rows instead of adding them
        officeSends(zip("usuario.unl", USUARIOS, "stock.unl", STOCK));
        actualizar(accion("RECIBIR"));
        assertEquals(2, count("SELECT count(*) FROM usuario"));
        // After the second receive, still 2 rows and a sum of 15 prove the tables were replaced.
        // Appending would give 4 rows and 30.
        assertEquals(2, count("SELECT count(*) FROM stock"));
        assertEquals(15, count("SELECT sum(cantidad) FROM stock WHERE articulo = 'A1'"));
    }

    @Test
    public void theSwedishClientFileGetsItsClosingPipeAndKeepsItsAccents() throws Exception {
        prefs().setRandomPref("CLIENTE", "SUECIA");
        // Unlike the other rows, this one has no trailing pipe. The stored description must still
        // match exactly, Ñ included.
        officeSends(zip("cliente.unl", "1|MUÑOZ Y PEÑA\r\n"));
        actualizar(accion("RECIBIR"));
        assertEquals(text(R.string.desc_exito), notice());
        assertEquals(1, count("SELECT count(*) FROM cliente WHERE cdg = 1 AND descripcion = 'MUÑOZ Y PEÑA'"));
    }

    @Test
    public void aMalformedFileShowsTheErrorAndLeavesTheMessage() throws Exception {
        // usuario.unl is valid and vtos.unl holds the malformed row, so the test can show that the
        // valid file is not kept either.
        officeSends(zip("usuario.unl", USUARIOS, "vtos.unl", "uno|FA1|1|||20261201|20270101||10|10|1|\r\n"));
        // Started in two steps, unlike actualizar(), so the intent Actualizar launched can be
        // checked at the end.
        Intent next = awaitStarted(start(Actualizar.class, accion("RECIBIR")));
        start(EsperaInicio.class, next);

        assertNotEquals(text(R.string.desc_exito), notice());
        boolean shown = false;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.lblMensaje);
            // A dialog matches if its message begins with the erroractu1 text followed by ' VTOS',
            // the failing file's name in upper case.
            shown |= message != null && message.getText().toString().startsWith(text(R.string.erroractu1) + " VTOS");
        }
        assertTrue(shown);
        assertEquals(0, count("SELECT count(*) FROM usuario")); // all or nothing
        // The mail is still on the server, and no update time was stored.
        assertEquals(1, inbox());
        assertTrue(prefs().getStrPref(UtilidadesPreferencias.ULTIMA_ACTUALIZACION, "").isEmpty());
        assertEquals(EsperaInicio.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMainScreenOffersTheDataWaitingOnTheServer() throws Exception {
        officeSends(zip("usuario.unl", USUARIOS));
        // logged out, the main screen sends the user to login and closes before its check answers
        prefs().setStrPref(UtilidadesPreferencias.REGISTRADO, "NO");
        Intent registrarse = new Intent(app(), EsperaInicio.class).putExtra("ACTIVIDAD", "REGISTRARSE");
        assertTrue(start(EsperaInicio.class, registrarse).isFinishing());
        // Waits up to 100 × 50 ms = 5 s for background work to post to the main looper, then runs
        // it. No dialog may appear, since the activity is already finishing.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertNull(dialog());
        prefs().setStrPref(UtilidadesPreferencias.REGISTRADO, "SI");
        Activity main = start(EsperaInicio.class, registrarse);
        TextView message = null;
        // Polls for up to 5 s for the dialog, running the main looper each round so posted
        // callbacks reach the screen.
        for (int i = 0; i < 100 && message == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            message = dialog() == null ? null : dialog().findViewById(R.id.lblMensaje);
        }
        assertEquals(text(R.string.pend_descargar_datos), message.getText().toString());
        click(dialog().findViewById(R.id.btnAceptar));
        // Accepting the dialog must open Actualizar with ACCION RECIBIR.
        assertEquals("RECIBIR", started(main).getStringExtra("ACCION"));
    }

    /**
     * Inserts two clients, three unsent orders and four lines: PT27001 has two lines, and PT27002
     * and PT27003 have one each.
     */
    private static void clientes() {
        SQLiteDatabase db = db();
        db.execSQL("INSERT INTO cliente (cdg, descripcion) VALUES (1, 'BAR SOL'), (2, 'CAFE LUNA')");
        db.execSQL("INSERT INTO pedvtcb (cdg, serie, numero, cliente, usuario, fechapedido, notas, clidir, enviado) VALUES "
                + "('PT27001', 'PT2', 7001, 1, 1, '20261210', 'n1', 1, 'N'), "
                + "('PT27002', 'PT2', 7002, 2, 1, '20261211', '', 2, 'N'), "
                + "('PT27003', 'PT2', 7003, 1, 1, '20261212', '', 1, 'N')");
        db.execSQL("INSERT INTO pedvtln (cdg, linea, pedvtcb, articulo, descripcion, cantidad) VALUES "
                + "('PT270011', 1, 'PT27001', 'A1', 'AGUA', 3), ('PT270012', 2, 'PT27001', 'A2', 'ZUMO', 2), "
                + "('PT270021', 1, 'PT27002', 'A1', 'AGUA', 1), ('PT270031', 1, 'PT27003', 'A2', 'ZUMO', 9)");
        db.close();
    }

    private Map<String, String> theMailToTheOffice() throws Exception {
        // Waits up to 5 s for at least one received mail, then keeps the only one addressed to the
        // office. A second such mail fails the test.
        assertTrue(mail.waitForIncomingEmail(5000, 1));
        MimeMessage sent = null;
        for (MimeMessage m : mail.getReceivedMessages()) {
            if (m.getAllRecipients()[0].toString().equals(OFICINA)) {
                assertNull("one mail only", sent);
                sent = m;
            }
        }
        // The 2 after the colon is the NUMERO_TERMINAL preference.
        assertTrue(sent.getSubject().startsWith(ASUNTO + ": 2"));
        Multipart parts = (Multipart) sent.getContent();
        for (int i = 0; i < parts.getCount(); i++) {
            if ("datos.zip".equals(parts.getBodyPart(i).getFileName())) {
                return unzip(parts.getBodyPart(i).getInputStream());
            }
        }
        throw new AssertionError("no datos.zip");
    }

    @Test
    public void sendingTwoMarkedOrdersMailsExactlyThoseAndMarksThemSent() throws Exception {
        clientes();
        actualizar(new Intent(app(), Actualizar.class).putExtra("ACCION", "ENVIAR").putExtra("ACTIVIDAD", "REGISTRARSE")
                .putExtra("TABLA", "pedvtcb").putExtra("Marcados", new String[]{"PT27001", "PT27002"}));

        Map<String, String> datos = theMailToTheOffice();
        assertEquals("[pedvtcb.unl, pedvtln.unl]", datos.keySet().toString());
        // Dates are exported as dd/MM/yyyy (20261210 becomes 10/12/2026). Each row reads
        // cdg|cliente|usuario|fecha|notas|clidir| with a closing pipe and CRLF.
        assertEquals("PT27001|1|1|10/12/2026|n1|1|\r\nPT27002|2|1|11/12/2026||2|\r\n", datos.get("pedvtcb.unl"));
        // Three lines: two from PT27001 and one from PT27002. split drops the empty string after
        // the final CRLF.
        assertEquals(3, datos.get("pedvtln.unl").split("\r\n").length);
        assertFalse(datos.get("pedvtln.unl").contains("PT27003"));
        // Only the two marked orders are flagged enviado = 'S'. The unmarked PT27003 keeps 'N'.
        assertEquals(2, count("SELECT count(*) FROM pedvtcb WHERE enviado = 'S'"));
        assertEquals(1, count("SELECT count(*) FROM pedvtcb WHERE cdg = 'PT27003' AND enviado = 'N'"));
        assertEquals(text(R.string.envioexito), notice());
    }

    @Test
    public void sendingAReceiptMailsItsHeaderAndLinesAndKeepsADatedCopy() throws Exception {
        // With CopiaEnMemoria on, a copy named datos_… is expected in the files directory.
        prefs().setRandomPref("CopiaEnMemoria", true);
        SQLiteDatabase db = db();
        db.execSQL("INSERT INTO albcpcb (cdg, serie, numero, pedcpcb, usuario, fechapedido, enviado) VALUES "
                + "('PC27001', 'PC2', 7001, 'P100', 1, '20261214', 'N'), ('PC27002', 'PC2', 7002, 'P101', 1, '20261214', 'N')");
        db.execSQL("INSERT INTO albcpln (cdg, albcpcb, pedcpln, articulo, cantidadintroducida, linea) VALUES "
                + "('PC270011', 'PC27001', 11, 'A1', 4, 1), ('PC270012', 'PC27001', 12, 'A2', 6, 2), "
                + "('PC270021', 'PC27002', 13, 'A1', 1, 1)");
        db.close();
        actualizar(new Intent(app(), Actualizar.class).putExtra("ACCION", "ENVIAR").putExtra("ACTIVIDAD", "REGISTRARSE")
                .putExtra("TABLA", "albcpcb").putExtra("Marcados", new String[]{"PC27001"}));

        Map<String, String> datos = theMailToTheOffice();
        // Only the marked PC27001 is exported, as cdg|pedcpcb|usuario|date with the date
        // reformatted.
        assertEquals("PC27001|P100|1|14/12/2026|\r\n", datos.get("albcpcb.unl"));
        // Each line starts with its header's pedcpcb (P100), then pedcpln and cantidadintroducida:
        // 11|4 and 12|6.
        assertEquals("P100|11|4|\r\nP100|12|6|\r\n", datos.get("albcpln.unl"));
        assertEquals(1, count("SELECT count(*) FROM albcpcb WHERE enviado = 'S' AND cdg = 'PC27001'"));
        // Exactly one file whose name starts with datos_ must exist.
        String[] copies = new java.io.File(app().getFilesDir().getParent(), "files").list((d, n) -> n.startsWith("datos_"));
        assertEquals(1, copies.length);
    }
}
