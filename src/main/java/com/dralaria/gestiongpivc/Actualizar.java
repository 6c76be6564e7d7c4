/*
 * Runs a mail-based data exchange, chosen by the ACCION extra. ENVIAR exports the selected rows
 * into pipe-delimited .unl files, zips them and mails the zip. RECIBIR downloads datos.zip by
 * mail, and DATOSAUTOMATICOS copies it from a bundled raw resource; both then unpack it and
 * replace local SQLite tables with its contents. onCreate chooses a layout, shows a non-cancelable
 * progress dialog and calls Start, which sends work to plain threads that report to the UI through
 * progressHandler. Shared fields (db, cursor, vBolSeguir, Tabla, incremento, vStrTablaError) carry
 * state between steps, and every finished path starts EsperaInicio with ACTIVIDAD=ACTUALIZAR and a
 * result extra.
 */
package com.dralaria.gestiongpivc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Utilidades.UtilDates;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesData;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesFicheros;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesMail;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class Actualizar extends AppCompatActivity {

	/**
	 * These values match the msg.what codes that progressHandler tests as literals: 1 carries an
	 * Integer progress value and 2 carries a table name.
	 */
	public static final int SEND_PROGRESS = 1;
	public static final int SEND_TABLE = 2;

	private Context contexto;

	private SQLiteDatabase db;
	private Cursor cursor;

	private Utilidades util;
	private UtilidadesPreferencias utilPrefs;
	private UtilidadesData utilData;
	private UtilidadesBBDD utilBBDD;
	private View layout;
	/**
	 * Worker threads set this before posting. The handler re-shows the dialog once on the main
	 * thread and then clears the flag.
	 */
	private boolean mostrarBarraProgreso;
	private ProgressBar progressBar;
	private TextView LbLMensaje;
	private AlertDialog pDialogo;
	private Activity activity;
	/**
	 * Holds the cdg of each header row written by ExportarVentas or ExportarCompras. Its size goes
	 * to enviarSSL, and Salir marks these rows as sent.
	 */
	private ArrayList<String> vArrCabeceras;
	ArrayList<String> vArrParametros;
	private UtilidadesFicheros utilFicheros;
	private Integer Tiempoespera;
	private UtilidadesMail utilMail;

	private String UsuarioPOP3 = "";
	private String PasswordPOP3 = "";
	private String HostPOP3 = "";
	private String HostSMTP = "";
	private int PuertoPOP3 = 110;
	private int PuertoSMTP = 25;
	private boolean Borrar = false;
	/**
	 * A shared success flag reused by every step in turn: export, zip, send or receive, unpack,
	 * and the import gate in Continuar.
	 */
	private boolean vBolSeguir = false;
	/**
	 * SQLSentenceInsert empties its table only while this flag is false, and then sets it to true.
	 */
	private boolean vBolBorrarlo = true;
	private String albarandirecto = "";
	private String resultado;
	private String vAccion = "";
	private String vActividad = "";
	/**
	 * SQLdelete sets these flags when it empties the albaran, historico or historicoant tables.
	 */
	boolean vBolBorradoTablaAlbaran;
	boolean vBolBorradoTablaHistorico;
	boolean vBolBorradoTablaHistoricoAnt;
	int maxProgreso = 0;
	private String vTabla = "";
	private UtilDates utilDates;
	private String[] Marcados;
	private String Tabla;

	/**
	 * Only the first failure is recorded: each writer checks for null first. Continuar turns them
	 * into the "N|table|message" result.
	 */
	String vStrTablaError, vStrMsgError;
	/**
	 * The value shown by the handler's default branch. Insertar adds up the characters it imports,
	 * and the exporters bump it for each row.
	 */
	private int incremento;
	int increment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without extras these fields keep their empty defaults, so no branch here or in Start
		// matches and no work is started.
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			vAccion = extras.getString("ACCION");
			vActividad = extras.getString("ACTIVIDAD");
			vTabla = extras.getString("TABLA");
		}

		this.contexto = this;
		activity = this;

		// RECIBIR from registration and DATOSAUTOMATICOS share the login layout with a white
		// status bar. ESPERAINICIO only recolours the navigation bar.
		if (vAccion.equals("RECIBIR") && vActividad.equals("REGISTRARSE")) {
			setContentView(R.layout.iniciosesion);

			// Coloring the system bars needs API 21 or later.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(contexto.getColor(R.color.white));
				window.setNavigationBarColor(contexto.getColor(R.color.azul_gpi));
			}

			// The light-status-bar flag (API 23) switches the status bar icons to dark so they
			// stay visible on the white bar.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}

		} else if (vAccion.equals("RECIBIR") && vActividad.equals("ESPERAINICIO")) {
			setContentView(R.layout.esperainicio);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setNavigationBarColor(contexto.getColor(R.color.azul_gpi));
			}

		} else if (vAccion.equals("ENVIAR")) {
			setContentView(R.layout.vt_cp_enviar);
			// Marcados holds the codes the user picked. The exporters bind them as the parameters
			// of their IN (...) lists.
			Marcados = extras.getStringArray("Marcados");

		} else if (vAccion.equals("DATOSAUTOMATICOS")) {
			setContentView(R.layout.iniciosesion);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Window window = getWindow();
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.setStatusBarColor(contexto.getColor(R.color.white));
				window.setNavigationBarColor(contexto.getColor(R.color.azul_gpi));
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
		}

		util = new Utilidades(contexto);
		utilPrefs = new UtilidadesPreferencias(contexto);
		utilData = new UtilidadesData();
		utilDates = new UtilDates();
		// The database name and version come from preferences. Several methods rebuild this helper
		// the same way before they open db.
		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());

		layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

		Tabla = "";

		// The dialog cannot be cancelled, and onKeyDown swallows BACK, so the user stays on this
		// screen until a path calls finish.
		try {
			AlertDialog.Builder dialogo = new AlertDialog.Builder(contexto);
			LayoutInflater inflater = LayoutInflater.from(contexto);

			final View view = inflater.inflate(R.layout.dialogo_progreso, null);

			dialogo.setView(view);
			dialogo.setCancelable(false);

			progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			LbLMensaje = (TextView) view.findViewById(R.id.lblMensaje);
			LbLMensaje.setText(getResources().getString(R.string.conectando_central));

			pDialogo = dialogo.create();
			pDialogo.show();
		} catch (Exception e) {
			try {
				pDialogo.dismiss();
			} catch (Exception ex) {}
		}

		// MOSTRAMOS MENSAJE en el DIALOGO

		if (vAccion.equals("ENVIAR")) {

			LbLMensaje.setText(getResources().getString(R.string.enviando));
			progressBar.setProgress(0);

		} else if (vAccion.equals("RECIBIR")) {

			LbLMensaje.setText(getResources().getString(R.string.recibiendo));
			progressBar.setProgress(0);

		} else if (vAccion.equals("DATOSAUTOMATICOS")) {

			LbLMensaje.setText(getResources().getString(R.string.recibiendo));
			progressBar.setProgress(0);

		}

		// Start runs on the main thread. For ENVIAR the export and zip happen here synchronously,
		// and only the mail send goes to a thread.
		Start();
	}

	/**
	 * This Handler is created without a Looper while the activity is being constructed, so it is
	 * bound to the main thread. That lets worker threads update the dialog views through it.
	 */
	Handler progressHandler = new Handler() {
		public void handleMessage(Message msg) {

			if (mostrarBarraProgreso) {
				pDialogo.show();
				mostrarBarraProgreso = false;
			}

			// A bare obtainMessage() has what 0 and falls to the last branch, which shows Tabla
			// and incremento. For example, with Tabla "pedvtcb" the label reads the tratando_datos
			// text followed by " pedvtcb".
			if (msg.what == 1) {
				progressBar.setProgress((Integer) msg.obj);
			} else if (msg.what == 2) {
				LbLMensaje.setText(contexto.getResources().getString(R.string.tratando_datos) + " " + (String) msg.obj);
			} else {
				LbLMensaje.setText(contexto.getResources().getString(R.string.tratando_datos) + " " + Tabla);
				progressBar.setProgress(incremento);
			}
		}
	};

	public void Start() {

		if (vAccion.equals("ENVIAR")) {

			// Sending takes the account from EMAIL_PPAL. Receiving below uses USUARIO_EMAIL
			// instead.
			UsuarioPOP3 = utilPrefs.getStrPref(UtilidadesPreferencias.EMAIL_PPAL, "").trim();
			PasswordPOP3 = utilPrefs.getStrPref(UtilidadesPreferencias.PASS_EMAIL, "").trim();
			HostSMTP = utilPrefs.getStrPref(UtilidadesPreferencias.HOSTSMTP, "").trim();

			utilMail = new UtilidadesMail(UsuarioPOP3, PasswordPOP3);
			utilMail.set_host(HostSMTP);
			utilMail.setTo(utilPrefs.getStrPref(UtilidadesPreferencias.CUENTA_ADMIN, "").trim().toLowerCase());
			utilMail.set_portSMTP(utilPrefs.getStrPref(UtilidadesPreferencias.PUERTOSMTP, "587").trim());
			utilMail.setFrom(utilPrefs.getStrPref(UtilidadesPreferencias.EMAIL_PPAL, "").trim().toLowerCase());
			// The subject is ASUNTO in upper case plus ": " and the terminal number. For example,
			// "datos" on terminal 3 gives "DATOS: 3".
			utilMail.setSubject(utilPrefs.getStrPref(UtilidadesPreferencias.ASUNTO, "").trim().toUpperCase() + ": " + utilPrefs.LeerTerminal());
			utilMail.setBody("d");
			utilMail.set_ruta(utilPrefs.LeerRutaAplicacion());

			try {

				// Comprimir returns false when there is nothing to export or packing fails. That
				// leads to the pedidosinnlineas result below.
				vBolSeguir = Comprimir();

				if (vBolSeguir) {

					File file = new File(utilPrefs.LeerRutaAplicacion() + "files", "datos.zip");

					if (file.exists()) {

						utilMail.addAttachment(utilPrefs.LeerRutaAplicacion() + "files/datos.zip",
								"datos.zip");
						// The flag is reset before the thread starts. HiloEnviar then overwrites
						// it with the send result that Salir reads.
						vBolSeguir = false;
						HiloEnviar();
					}
				} else {
					// The TAB extra is 1 for albcpcb and 0 otherwise, the same rule Salir and the
					// error path below use.
					pDialogo.dismiss();

					Intent ADato = new Intent(contexto, EsperaInicio.class);
					ADato.putExtra("ACTIVIDAD", "ACTUALIZAR");
					ADato.putExtra("EXITO", getResources().getString(R.string.pedidosinnlineas));

					if (vTabla.equals("albcpcb")) {
						ADato.putExtra("TAB", 1);
					} else {
						ADato.putExtra("TAB", 0);
					}

					startActivity(ADato);
					finish();
				}

			} catch (Exception e) {
				e.printStackTrace();

				pDialogo.dismiss();

				Intent ADato = new Intent(contexto, EsperaInicio.class);
				ADato.putExtra("ACTIVIDAD", "ACTUALIZAR");
				ADato.putExtra("EXITO", getResources().getString(R.string.err_enviar_mail));

				if (vTabla.equals("albcpcb")) {
					ADato.putExtra("TAB", 1);
				} else {
					ADato.putExtra("TAB", 0);
				}

				startActivity(ADato);
				finish();
			}

		} else if (vAccion.equals("RECIBIR")) {

			// A stored POP3 port that is not a number makes parseInt throw NumberFormatException
			// here, and the exception leaves onCreate.
			UsuarioPOP3 = utilPrefs.getStrPref(UtilidadesPreferencias.USUARIO_EMAIL, "").trim();
			PasswordPOP3 = utilPrefs.getStrPref(UtilidadesPreferencias.PASS_EMAIL, "").trim();
			HostPOP3 = utilPrefs.getStrPref(UtilidadesPreferencias.HOSTPOP3, "").trim();
			PuertoPOP3 = Integer.parseInt(utilPrefs.getStrPref(UtilidadesPreferencias.PUERTOPOP3, "110").trim());
			Borrar = utilPrefs.getbolPref(UtilidadesPreferencias.BORRAR, true);

			utilMail = new UtilidadesMail(UsuarioPOP3, PasswordPOP3);
			utilMail.set_host(HostPOP3);
			utilMail.set_portPOP3(PuertoPOP3);
			utilMail.setvChDesde(utilPrefs.getStrPref(UtilidadesPreferencias.EMAIL_ORIGEN, "").trim().toLowerCase());
			utilMail.setSubject(utilPrefs.getStrPref(UtilidadesPreferencias.ASUNTO, "").trim().toUpperCase());
			utilMail.set_borrar(Borrar);
			utilMail.set_ruta(utilPrefs.LeerRutaAplicacion());

			// The wait time is read in minutes and scaled by 60, so the default "5" becomes 300.
			Tiempoespera = Integer.parseInt(utilPrefs.getStrPref(UtilidadesPreferencias.TIEMPO_ESPERA, "5").trim());
			Tiempoespera = Tiempoespera * 60;

			HiloRecibir();


		} else if (vAccion.equals("DATOSAUTOMATICOS")) {

			// Demo data comes from the app's raw resources, so no mail account is needed.
			HiloDescomprimir();

		}
	}

	/**
	 * Mail is sent on a separate thread because Android rejects network access on the main thread.
	 * Salir then runs on this same worker thread.
	 */
	protected void HiloEnviar() {
		new Thread() {

			public void run() {
				// vArrCabeceras is not null here, because Comprimir only returns true after an
				// exporter has filled it.
				vBolSeguir = utilMail.enviarSSL(vArrCabeceras.size());
				mostrarBarraProgreso = true;
				progressHandler.sendMessage(progressHandler.obtainMessage());
				Salir();
			}
		}.start();
	}

	/**
	 * Download, unpack and database import all run in sequence on this one worker thread.
	 */
	protected void HiloRecibir() {
		new Thread() {
			public void run() {
				vBolSeguir = utilMail.Recibir();
				mostrarBarraProgreso = true;
				progressHandler.sendMessage(progressHandler.obtainMessage());
				// Descomprimir reads the vBolSeguir value that Recibir has just set.
				Descomprimir();
			}
		}.start();
	}

	/**
	 * A bare message makes the handler re-show the dialog before the bundled zip is imported on
	 * this thread.
	 */
	protected void HiloDescomprimir() {
		new Thread() {
			public void run() {
				mostrarBarraProgreso = true;
				progressHandler.sendMessage(progressHandler.obtainMessage());
				lFnDatosAutomaticos();
			}
		}.start();
	}

	/**
	 * Builds the result Intent for EsperaInicio after a receive. The steps are: clear the files
	 * directory, unpack datos.zip, import it through Continuar, record the update time, and
	 * optionally delete the server messages.
	 */
	public void Descomprimir() {

		Intent ADato = new Intent(contexto, EsperaInicio.class);
		ADato.putExtra("ACTIVIDAD", "ACTUALIZAR");

		if (vBolSeguir) {

			utilFicheros = new UtilidadesFicheros();
			String ruta = contexto.getFilesDir().getPath();
			// Clears the files directory with BorrarFicheros (flag true) before datos.zip is
			// unpacked into the same directory.
			utilFicheros.BorrarFicheros(contexto, ruta, true);

			vBolSeguir = utilFicheros.unpackZip(ruta, "datos.zip");
			boolean okZip = utilFicheros.getvBolOkZIP();
			// putExtra replaces any value under the same key. This message therefore survives only
			// when the import returns an error, because on success desc_exito overwrites it.
			if (vBolSeguir && !okZip) {
				ADato.putExtra("EXITO", getResources().getString(R.string.err_formato_incomp));
			}

			// Continuar imports only when unpacking left vBolSeguir true. A null return means
			// there was no import error.
			String vStrError = Continuar(okZip);

			// A zip that could not be unpacked or an import that failed is not a success: the
			// error goes to EsperaInicio and the messages stay on the server.
			if (!vBolSeguir) {
				ADato.putExtra("EXITO", getResources().getString(R.string.err_formato_incomp));
			} else if (vStrError != null) {
				ADato.putExtra("sincronizacion", vStrError);
			} else {
				ADato.putExtra("EXITO", getResources().getString(R.string.desc_exito));

				// The current date is stored as the last update time only on this success branch.
				utilPrefs.setStrPref(UtilidadesPreferencias.ULTIMA_ACTUALIZACION, utilDates.lFnFormatearFechaDetail(utilDates.lFnGetCurrentDate()));

				// Messages are deleted from the server only after a successful import. If
				// deletion fails, the result message is replaced.
				if (Borrar) {
					if (!utilMail.lFnBorrarMensajes())
						ADato.putExtra("EXITO", getResources().getString(R.string.no_borrado));
				}
			}

		} else
			ADato.putExtra("EXITO", getResources().getString(R.string.no_email));

		// startActivity and finish are called from the worker thread that ran the download and
		// import.
		startActivity(ADato);
		finish();
	}

	/**
	 * Runs only when receiving or unzipping succeeded. okZip is not consulted here. Returns the
	 * import's error as "N|table|message", or null.
	 */
	public String Continuar(boolean okZip) {

		String OKKO = null;

		if (vBolSeguir) {

			// The terminal's confpocket row is saved before the import, because the import can
			// empty or replace that table. comprueboConfig puts the row back if it has gone.
			ContentValues config = salvoConfig();

			if (Insertar()) {
				// The row is restored only after a successful import. After a failure the
				// transaction is rolled back, so the table is unchanged anyway.
				comprueboConfig(config);

				db = utilBBDD.getWritableDatabase();
				util.adquirirlogo(db);
				db.close();
			} else {
				if (vStrTablaError != null) {

					// Pipes in the parts are replaced with spaces so that the result always splits
					// into exactly three fields. For example, table "cliente" with message "x|y"
					// gives "N|cliente|x y".
					OKKO = "N|" + vStrTablaError.replace("|", " ") + "|" + vStrMsgError.replace("|", " ");
				}
			}
		}
		return OKKO;
	}

	/**
	 * Demo import: copies R.raw.datos into the files directory as datos.zip, then unpacks and
	 * imports it the same way Descomprimir does, without any mail.
	 */
	private void lFnDatosAutomaticos() {
		Intent ADato = new Intent(contexto, EsperaInicio.class);
		ADato.putExtra("ACTIVIDAD", "ACTUALIZAR");

		utilFicheros = new UtilidadesFicheros();
		String ruta = contexto.getFilesDir().getPath();
		utilFicheros.BorrarFicheros(contexto, ruta, true);

		try {
			// Open the raw data resource using an InputStream
			InputStream inputStream = contexto.getResources().openRawResource(R.raw.datos);

			// Create a FileOutputStream to write the file
			FileOutputStream fos = new FileOutputStream(new File(ruta, "datos.zip"));

			// Buffer to store file data temporarily while copying
			byte[] buffer = new byte[1024];
			int length;

			// Read from the InputStream and write to the FileOutputStream
			while ((length = inputStream.read(buffer)) > 0) {
				fos.write(buffer, 0, length);
			}

			// Close streams after writing is done
			inputStream.close();
			fos.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		// If the copy failed, the IOException has only been printed, and unpackZip works on
		// whatever datos.zip is present.
		vBolSeguir = utilFicheros.unpackZip(ruta, "datos.zip");
		boolean okZip = utilFicheros.getvBolOkZIP();
		if (vBolSeguir && !okZip) {
			ADato.putExtra("EXITO", getResources().getString(R.string.err_formato_incomp));
		}

		String vStrError = Continuar(okZip);

		// Only an import error changes the outcome here. When unpacking fails, Continuar skips the
		// import and returns null, so desc_exito is set.
		if (vStrError != null) {
			ADato.putExtra("sincronizacion", vStrError);
		} else {
			ADato.putExtra("EXITO", getResources().getString(R.string.desc_exito));
		}

		// The literal "demo" replaces the date stamp whatever the import result.
		utilPrefs.setStrPref(UtilidadesPreferencias.ULTIMA_ACTUALIZACION, "demo");

		startActivity(ADato);
		finish();
	}

	/**
	 * Drops the blank lines from a received file. The non-empty lines are copied to <name>.txt in
	 * the same directory, and then the copy is renamed over the original name.
	 */
	private void ConvertirFicherosRecibidos(String destino, String nombreFichero) {
		File file = new File(destino, nombreFichero + ".txt");
		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(file));
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		FileInputStream fIn = null;
		try {
			// A trailing slash is added because the input path and the rename paths below are
			// built by string concatenation.
			destino = destino.trim();
			if (!destino.endsWith("/")) {
				destino = destino + "/";
			}
			fIn = new FileInputStream(destino + nombreFichero);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		InputStreamReader archivo = new InputStreamReader(fIn);
		BufferedReader br = new BufferedReader(archivo);

		String line;

		try {
			while ((line = br.readLine()) != null) {
				// A line made only of whitespace is dropped. Kept lines are written untrimmed.
				if (!line.trim().equals("")) {
					bw.write(line);
					bw.newLine();
				}

			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try {
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}


		File file1 = new File(destino + nombreFichero + ".txt");

		// The rename result is ignored. If the rename fails, the .txt copy stays beside the
		// original.
		boolean b = file1.renameTo(new File(destino + nombreFichero));
	}

	/**
	 * Imports every file listed in R.raw.ficheros (one name per line) that exists in the files
	 * directory, inside one transaction. Any exception rolls back all tables and returns false
	 * with the error recorded. The progress dialog is dismissed either way.
	 */
	public boolean Insertar() {

		boolean resultado = true;

		String ruta = contexto.getFilesDir().getPath() + "/";

		// The helper is rebuilt from the current name and version preferences so that db opens the
		// database being imported into.
		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());

		try {
			InputStream inputStream = getResources().openRawResource(R.raw.ficheros);
			BufferedReader fIn1 = new BufferedReader(new InputStreamReader(inputStream));

			// One transaction for all files makes the import all-or-nothing. It also avoids a
			// commit for every inserted row.
			db = utilBBDD.getWritableDatabase();

			db.beginTransaction();

			String vTab = null;

			while ((vTab = fIn1.readLine()) != null) {

				if (vTab.trim().isEmpty()) {
					continue;
				}

				// Tabla keeps the raw file name, such as "cliente.unl". It is used in error
				// reports and in the handler's default label.
				Tabla = vTab;

				File archivo = new File(ruta, vTab);

				// A listed file that was not received is skipped, so that table keeps its current
				// rows.
				if (!archivo.exists()) {
					continue;
				}

				// EN SUECIA EN EL FICHERO CLIENTE.UNL HAY QUE AÑADIR UN PIPE (|) AL FINAL DE
				// CADA LINEA
				if (vTab.equals("cliente.unl") && (utilPrefs.LeerCliente()).trim().equals("SUECIA")) {
					lFnModificarFichero(archivo);
				}

				// The table name is the file name in lower case without ".unl". For example,
				// "CLIENTE.UNL" becomes "cliente".
				vTab = vTab.toLowerCase(Locale.getDefault()).replace(".unl", "").trim();

				// Notificar progreso antes de iniciar la importación de la tabla
				progressHandler.sendMessage(progressHandler.obtainMessage(2, vTab));

				//Obtener columnas reales de la tabla
				Cursor cInfo = db.rawQuery("PRAGMA table_info(" + vTab + ")", null);
				List<String> columns = new ArrayList<>();
				while (cInfo.moveToNext()) {
					columns.add(cInfo.getString(1));
				}
				cInfo.close();

				int columnsDB = columns.size();

				StringBuilder colsSql = new StringBuilder();
				StringBuilder phSql = new StringBuilder();

				// The file's fields map to the table's columns by position. For columns cdg and
				// nombre this builds "cdg,nombre" and "?,?".
				for (int i = 0; i < columnsDB; i++) {
					if (i > 0) {
						colsSql.append(",");
						phSql.append(",");
					}
					colsSql.append(columns.get(i));
					phSql.append("?");
				}

				// INSERT OR REPLACE means a row whose key already exists overwrites the stored
				// one, so a repeated key in the file keeps the last occurrence.
				String insertSql = "INSERT OR REPLACE INTO " + vTab +
						" (" + colsSql + ") VALUES (" + phSql + ")";

				// The statement is compiled once per table and reused for each line, with its
				// bindings cleared before each one.
				SQLiteStatement stmt = db.compileStatement(insertSql);

				// The received file replaces the table's rows: it is emptied first, inside the
				// same transaction.
				SQLdelete(vTab);

				// .unl files are read as Cp1252 through a 64 KiB buffer.
				BufferedReader br =
						new BufferedReader(
								new InputStreamReader(new FileInputStream(archivo), "Cp1252"),
								65536
						);

				String linea;
				int lineNumber = 0;

				while ((linea = br.readLine()) != null) {

					lineNumber++;

					// The whole line is trimmed before splitting. This only strips spaces from the
					// outer edges of the first and last fields.
					linea = linea.trim();

					if (linea.isEmpty()) {
						continue;
					}

					// The -1 limit keeps trailing empty fields. For example, "7|Ana|" splits into
					// "7", "Ana" and "", so the trailing pipe written by the exporters gives an
					// empty last field.
					String[] cols = linea.split("\\|", -1);

					// saltar lineas vacias
					boolean vacio = true;
					// A line made only of separators, such as "||", has no content and is skipped.
					for (String s : cols) {
						if (s != null && s.trim().length() > 0) {
							vacio = false;
							break;
						}
					}

					if (vacio) {
						continue;
					}

					try {
						stmt.clearBindings();

						for (int c = 0; c < columnsDB; c++) {

							// Missing trailing fields and blank fields become NULL, and fields
							// beyond the table's column count are ignored. For a 3-column table,
							// "7|Ana" binds "7", "Ana" and NULL.
							String val = (c < cols.length) ? cols[c] : null;

							if (val == null || val.trim().isEmpty()) {
								stmt.bindNull(c + 1);
							} else {
								stmt.bindString(c + 1, val);
							}
						}

						stmt.executeInsert();

					} catch (Exception ex) {

						// The line is logged with its counts for diagnosis, then rethrown so the
						// outer catch records the table and rolls everything back.
						Log.e("IMPORT",
								"Error tabla=" + vTab +
										" linea=" + lineNumber +
										" colsFile=" + cols.length +
										" colsDB=" + columnsDB +
										" contenido=" + linea);

						throw ex;
					}

					// incremento is never reset in this method, so the progress value adds up
					// across all tables.
					incremento += linea.length();
					progressHandler.sendMessage(progressHandler.obtainMessage(1, incremento));
				}

				br.close();

				// corrección específica
				if (vTab.equals("pedcpcb")) {
					// A received pedcpcb row with a NULL or empty albaranado is normalized to 'N'
					// after its table is loaded.
					db.execSQL("UPDATE pedcpcb SET albaranado='N' " +
							"WHERE albaranado IS NULL OR albaranado=''");
				}
			}

			fIn1.close();

			// The commit is reached only after every listed file has been processed without an
			// exception.
			db.setTransactionSuccessful();
			db.endTransaction();

		} catch (Exception e) {

			e.printStackTrace();

			// An error already recorded by SQLdelete is kept in preference to the one that ended
			// the import.
			if (vStrTablaError == null) {
				vStrTablaError = Tabla;
				vStrMsgError = e.toString();
			}

			resultado = false;

		} finally {
			try {
				if (db != null) {
					// Ending a transaction that was not marked successful rolls it back. This
					// restores every table emptied by SQLdelete.
					if (db.inTransaction()) {
						db.endTransaction();
					}
					db.close();
				}
			} catch (Exception ignored) {
			}
			db = null;
		}

		// The dialog is dismissed whether or not the import succeeded.
		pDialogo.dismiss();
		return resultado;
	}

	/**
	 * Appends "|" to every line of the file, for example "7|Ana" becomes "7|Ana|". The new text is
	 * written to a .tmp sibling, the original is deleted and the temp file is renamed into its
	 * place. Insertar calls it only for cliente.unl when LeerCliente() is "SUECIA".
	 */
	private void lFnModificarFichero(File ficheroOriginal) {
		BufferedReader reader = null;
		OutputStreamWriter writer = null;
		File ficheroTemporal = null;

		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(ficheroOriginal), "Cp1252"));
			ficheroTemporal = new File(ficheroOriginal.getAbsolutePath() + ".tmp");
			writer = new OutputStreamWriter(new FileOutputStream(ficheroTemporal), "Cp1252");

			String linea;

			// Each line gets the platform line separator, whatever separator the input used.
			while ((linea = reader.readLine()) != null) {
				// Añadir el símbolo "|" al final de cada línea
				writer.write(linea + "|");
				writer.write(System.lineSeparator()); // Añadir un salto de línea
			}

			// Cerrar los objetos de lectura y escritura
			reader.close();
			writer.close();

			// Eliminar el fichero original
			if (ficheroOriginal.delete()) {
				// Renombrar el fichero temporal al nombre del original
				if (ficheroTemporal.renameTo(ficheroOriginal)) {
					System.out.println("El archivo ha sido modificado correctamente.");
				} else {
					System.out.println("Error al renombrar el archivo temporal.");
				}
			} else {
				System.out.println("Error al eliminar el archivo original.");
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Asegurarse de cerrar los recursos si no se han cerrado ya
			try {
				if (reader != null) {
					reader.close();
				}
				if (writer != null) {
					writer.close();
				}
				// After a successful rename the temp path no longer exists, so this only removes a
				// temp file left by a failure.
				if (ficheroTemporal != null && ficheroTemporal.exists()) {
					ficheroTemporal.delete();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Empties the table on the current db, which is inside Insertar's transaction when called from
	 * there. On failure it records the first error and returns false instead of throwing, so the
	 * caller carries on.
	 */
	private boolean SQLdelete(String tabla) {

		boolean resultado = false;

		try {
			String query = "DELETE FROM " + tabla;
			db.execSQL(query);

			// The table name is compared in upper case, so any letter case of these three names
			// sets its flag.
			switch (tabla.toUpperCase().trim()) {
				case "ALBARAN":
					vBolBorradoTablaAlbaran = true;
					break;
				case "HISTORICO":
					vBolBorradoTablaHistorico = true;
					break;
				case "HISTORICOANT":
					vBolBorradoTablaHistoricoAnt = true;
					break;
			}

			resultado = true;

		} catch (Exception e) {

			if (vStrTablaError == null) {
				vStrTablaError = tabla;
				vStrMsgError = e.toString();
			}

			e.printStackTrace();
		}

		return resultado;
	}

	/**
	 * Adds one record to a multi-row VALUES list and binds its fields into vStmt, with the
	 * record's position in the list given by vBldCount. It returns the field count, or 0 for a
	 * skipped record. A record of zero length makes substring throw.
	 */
	private int SQLSentenceAdd(StringBuilder SQL, String vReg, int vBldCount, SQLiteStatement vStmt, Boolean CIFRADO) {
		String vRt = "";
		boolean primero = true;

		// Se descarta el último carácter del registro
		String ss = vReg.substring(0, vReg.length() - 1);

		// The last character, the trailing separator, is removed before splitting. For example,
		// "7|Ana|" gives the two fields "7" and "Ana".
		String[] vSplReg = ss.split(Pattern.quote("|"), -1);

		// Si la 1ª columna viene vacía no se añade el registro
		if (vSplReg[0].trim().equals("") || vSplReg[0].trim().equals(" ")) {
			return 0;
		}

		// If CIFRADO is set, each field is first passed through complexInvRemplace. Each field
		// adds one "(?)" to the group and one parameter to vArrParametros.
		for (int i = 0; i < vSplReg.length; i++) {

			if (CIFRADO)
				vSplReg[i] = utilData.complexInvRemplace(vSplReg[i]);

			if (primero) {
				vRt = vRt + "(?)";
				primero = false;
			} else {
				vRt = vRt + ", (?)";
			}

			if (vSplReg[i].length() > 0) {
				vArrParametros.add(vSplReg[i]);
			} else {
				vArrParametros.add("");
			}

			// The bind index assumes every record has the same number of fields. For record 1 with
			// 2 fields, the indexes are 3 and 4.
			if (vStmt != null) {
				if (vSplReg[i].length() > 0)
					vStmt.bindString((vSplReg.length * vBldCount) + i + 1, vSplReg[i]);
				else
					vStmt.bindString((vSplReg.length * vBldCount) + i + 1, "");

			}
		}

		// The first record opens the list with " (", and later records are joined with ", (".
		if (vBldCount == 0) {
			SQL.append(" (" + vRt + ")");
		} else {
			SQL.append(", (" + vRt + ")");
		}



		return vSplReg.length;
	}

	/**
	 * Executes the prepared statement, recording the first error and returning false if it fails.
	 */
	private boolean SQLSentenceInsert(String tabla, SQLiteStatement vStmt) {

		boolean resultado = true;

		// Antes de la primera inserción se vacía la tabla
		if (!vBolBorrarlo) {
			// The table is emptied before the first insertion, and only when the flag is false.
			resultado = SQLdelete(tabla);
			vBolBorrarlo = true;
		}

		try {
			vStmt.executeInsert();
		} catch (Exception e) {
			resultado = false;
			e.printStackTrace();

			if (vStrTablaError == null) {
				vStrTablaError = tabla;
				vStrMsgError = e.toString();
			}

		} finally {
			try {
				// Bindings are cleared in finally so the statement can be reused for the next
				// record even after a failed insert.
				vStmt.clearBindings();
			} catch (Exception e) {
				resultado = false;
				e.printStackTrace();

				if (vStrTablaError == null) {
					vStrTablaError = tabla;
					vStrMsgError = e.toString();
				}
			}
		}

		return resultado;
	}

	/**
	 * Builds datos.zip for sending. It clears the files directory (flag false), removes the
	 * previous zip, exports by vTabla, and packs the zip with flag true for albcpcb and false for
	 * pedvtcb. When the setting is on, it also keeps a dated backup copy.
	 */
	public boolean Comprimir() {

		vBolSeguir = true;

		utilFicheros = new UtilidadesFicheros();

		// The old datos.zip is deleted so that a failed export cannot leave a previous zip to be
		// attached.
		utilFicheros.BorrarFicheros(contexto, utilPrefs.LeerRutaAplicacion() + "files/", false);

		File fil = new File(utilPrefs.LeerRutaAplicacion() + "files/datos.zip");
		fil.delete();

		try {

			if (vTabla.equals("albcpcb")) {
				vBolSeguir = ExportarCompras();
			} else if (vTabla.equals("pedvtcb")) {
				vBolSeguir = ExportarVentas();
			}

		} catch (IOException e) {
			vBolSeguir = false;
			e.printStackTrace();
		}

		if (vBolSeguir) {
			if (vTabla.equals("albcpcb")) {
				vBolSeguir = utilFicheros.packZip(utilPrefs.LeerRutaAplicacion() + "files/", "datos.zip", true);
			} else if (vTabla.equals("pedvtcb")) {
				vBolSeguir = utilFicheros.packZip(utilPrefs.LeerRutaAplicacion() + "files/", "datos.zip", false);
			}
		}

		// The dated backup copies the datos.zip that packZip has just built.
		if (utilPrefs.oConfigCopiaEnMemoria()) {

			try {

				// Backup names follow datos_<yyyyMMdd>.zip. If that file exists the loop tries _1,
				// _2 and so on until it finds a name that is not yet used on that day.
				String sRuta = utilPrefs.LeerRutaAplicacion() + "files/datos_" + utilDates.obtenerFecha("yyyyMMdd");

				int iGrabo = 0;

				File fZip = new File(sRuta + ".zip");

				// Controlar que haya mas de 1 ZIP en el mismo
				// día
				int iNumero = 0;

				while (iGrabo == 0) {
					if (!fZip.exists()) {
						iGrabo++;
					} else {
						iNumero += 1;
						fZip = new File(sRuta + "_" + String.valueOf(iNumero) + ".zip");
					}
				}

				utilFicheros.copyFile(fil, fZip);

			} catch (IOException e) {
				Log.e("enviar", e.getMessage());
			}

		}


		return vBolSeguir;

	}

	/**
	 * Writes pedvtcb.unl with the selected headers, then pedvtln.unl with their lines. Both files
	 * use pipe-delimited fields and CRLF line ends in Cp1252. It returns false when there is no
	 * unsent header, no selected header is found, or there are no lines.
	 */
	public boolean ExportarVentas() throws IOException {

		boolean vBolExportarv = true;

		vArrCabeceras = new ArrayList<String>();

		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());

		OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(
				new File(utilPrefs.LeerRutaAplicacion() + "files/",
						"pedvtcb.unl")), "Cp1252");
		Tabla = "pedvtcb";
		db = utilBBDD.getReadableDatabase();

		// The count covers every header with enviado 'N', not just the selected ones. It only
		// decides whether to continue.
		cursor = SqlCursor("SELECT count(cdg) FROM pedvtcb WHERE enviado ='N';");
		if (cursor.moveToFirst() && cursor.getInt(0) > 0) {

			// One placeholder per selected code, with the last comma dropped. For 3 codes this
			// gives "?,?,?". An empty Marcados makes substring throw, and Start reports that as
			// err_enviar_mail.
			int vMarcas = Marcados.length;
			String vChProy = "";

			for (int i = 0; i < vMarcas; i++)
				vChProy = vChProy + "?,";

			String sSQL = "SELECT pedvtcb.cdg, pedvtcb.cliente, pedvtcb.usuario, pedvtcb.fechapedido, pedvtcb.notas, pedvtcb.clidir "
					+ "FROM pedvtcb INNER JOIN cliente ON pedvtcb.cliente = cliente.cdg "
					+ "WHERE pedvtcb.cdg IN ("
					+ vChProy.substring(0, vChProy.length() - 1) + ") ORDER BY pedvtcb.cdg;";
			Cursor c = SqlCursor(sSQL, Marcados);

			if (c.moveToFirst()) {

				progressBar.setProgress(0);
				maxProgreso = cursor.getInt(0);
				progressBar.setMax(cursor.getCount());

				do {

					incremento = incremento + 1;
					progressHandler.sendMessage(progressHandler.obtainMessage());

					// Each header line is cdg|cliente|usuario|fecha|notas|clidir|, with each field
					// passed through complexRemplace and the date converted with "/".
					fout.write(utilData.complexRemplace(c.getString(0)) + "|"
							+ utilData.complexRemplace(c.getString(1)) + "|"
							+ utilData.complexRemplace(c.getString(2)) + "|"
							+ utilData.complexRemplace(util.convertirFecha(
							c.getString(3), "/")) + "|"
							+ utilData.complexRemplace(c.getString(4)) + "|"
							+ utilData.complexRemplace(c.getString(5)) + "|");
					fout.append("\r\n");
					fout.flush();

					// The header codes are collected for Salir, which marks exactly these rows as
					// sent.
					vArrCabeceras.add(c.getString(0));

				} while (c.moveToNext());
				fout.close();
			} else {
				vBolExportarv = false;
			}
		} else {
			vBolExportarv = false;
		}

		if (vBolExportarv) {
			fout = new OutputStreamWriter(new FileOutputStream(new File(utilPrefs.LeerRutaAplicacion() + "files/",
					"pedvtln.unl")), "Cp1252");
			Tabla = "pedvtln";
			cursor = SqlCursor("SELECT count(ident) FROM pedvtln INNER JOIN pedvtcb ON pedvtln.pedvtcb = pedvtcb.cdg WHERE pedvtcb.enviado = 'N';");

			if (cursor.moveToFirst() && cursor.getInt(0) > 0) {

				int vMarcas = Marcados.length;
				String vChProy = "";

				for (int i = 0; i < vMarcas; i++)
					vChProy = vChProy + "?,";

				String sSQL = "SELECT pedvtln.pedvtcb, pedvtln.linea, pedvtln.articulo, pedvtln.descripcion, pedvtln.cantidad "
						+ "FROM pedvtln "
						+ "WHERE pedvtln.pedvtcb IN("
						+ vChProy.substring(0, vChProy.length() - 1) + ") ORDER BY pedvtln.linea;";
				Cursor c = SqlCursor(sSQL, Marcados);

				if (c.moveToFirst()) {

					progressBar.setProgress(0);
					maxProgreso = cursor.getInt(0);
					progressBar.setMax(cursor.getCount());

					do {

						incremento = 1;
						progressHandler.sendMessage(progressHandler.obtainMessage());

						// A decimal comma in cantidad becomes a dot, so "2,5" is written as "2.5".
						fout.write(utilData.complexRemplace(c.getString(0)) + "|"
								+ utilData.complexRemplace(c.getString(1)) + "|"
								+ utilData.complexRemplace(c.getString(2)) + "|"
								+ utilData.complexRemplace(c.getString(3)) + "|"
								+ utilData.complexRemplace(c.getString(4).replace(",", ".")) + "|");
						fout.append("\r\n");
						fout.flush();
					} while (c.moveToNext());
					fout.close();
				} else {
					vBolExportarv = false;
				}
			} else {
				vBolExportarv = false;
			}
		}
		db.close();

		return vBolExportarv;
	}

	/**
	 * The same export as ExportarVentas, for purchase delivery notes: albcpcb.unl holds
	 * cdg|pedcpcb|usuario|fecha| and albcpln.unl holds the lines of the selected notes.
	 */
	public boolean ExportarCompras() throws IOException {

		boolean vBolExportarv = true;

		vArrCabeceras = new ArrayList<String>();

		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());

		OutputStreamWriter fout = new OutputStreamWriter(new FileOutputStream(
				new File(utilPrefs.LeerRutaAplicacion() + "files/",
						"albcpcb.unl")), "Cp1252");
		Tabla = "albcpcb";
		db = utilBBDD.getReadableDatabase();

		cursor = SqlCursor("SELECT count(cdg) FROM albcpcb WHERE enviado ='N';");
		if (cursor.moveToFirst() && cursor.getInt(0) > 0) {

			int vMarcas = Marcados.length;
			String vChProy = "";

			for (int i = 0; i < vMarcas; i++)
				vChProy = vChProy + "?,";

			// The header query reads only albcpcb, with no join.
			String sSQL = "SELECT cdg, pedcpcb, usuario, fechapedido "
					+ "FROM albcpcb "
					+ "WHERE cdg IN ("
					+ vChProy.substring(0, vChProy.length() - 1) + ") ORDER BY cdg;";
			Cursor c = SqlCursor(sSQL, Marcados);

			if (c.moveToFirst()) {

				progressBar.setProgress(0);
				maxProgreso = cursor.getInt(0);
				progressBar.setMax(cursor.getCount());

				do {

					incremento = incremento + 1;
					progressHandler.sendMessage(progressHandler.obtainMessage());

					// The date field is converted with convertirFecha and "/", as in the sales
					// export.
					fout.write(utilData.complexRemplace(c.getString(0)) + "|"
							+ utilData.complexRemplace(c.getString(1)) + "|"
							+ utilData.complexRemplace(c.getString(2)) + "|"
							+ utilData.complexRemplace(util.convertirFecha(
							c.getString(3), "/")) + "|");
					fout.append("\r\n");
					fout.flush();

					vArrCabeceras.add(c.getString(0));

				} while (c.moveToNext());
				fout.close();
			} else {
				vBolExportarv = false;
			}
		} else {
			vBolExportarv = false;
		}

		if (vBolExportarv) {
			fout = new OutputStreamWriter(new FileOutputStream(new File(utilPrefs.LeerRutaAplicacion() + "files/",
					"albcpln.unl")), "Cp1252");
			Tabla = "albcpln";
			cursor = SqlCursor("SELECT count(albcpln.cdg) FROM albcpln INNER JOIN albcpcb ON albcpln.albcpcb = albcpcb.cdg WHERE albcpcb.enviado = 'N';");

			if (cursor.moveToFirst() && cursor.getInt(0) > 0) {

				int vMarcas = Marcados.length;
				String vChProy = "";

				for (int i = 0; i < vMarcas; i++)
					vChProy = vChProy + "?,";

				String sSQL =
						"SELECT albcpcb.cdg, albcpcb.pedcpcb, albcpln.pedcpln, albcpln.cantidadintroducida "
								+ "FROM albcpln INNER JOIN albcpcb ON albcpln.albcpcb = albcpcb.cdg "
								+ "WHERE albcpln.albcpcb IN("
								+ vChProy.substring(0, vChProy.length() - 1) + ") ORDER BY albcpln.linea;";
				Cursor c = SqlCursor(sSQL, Marcados);

				if (c.moveToFirst()) {

					progressBar.setProgress(0);
					maxProgreso = cursor.getInt(0);
					progressBar.setMax(cursor.getCount());

					do {

						incremento = 1;
						progressHandler.sendMessage(progressHandler.obtainMessage());

						// The line file starts with albcpcb.pedcpcb rather than the note's cdg,
						// followed by pedcpln and the quantity with a dot as the decimal
						// separator.
						fout.write(utilData.complexRemplace(c.getString(1)) + "|"
								+ utilData.complexRemplace(c.getString(2)) + "|"
								+ utilData.complexRemplace(c.getString(3).replace(",", ".")) + "|");
						fout.append("\r\n");
						fout.flush();
					} while (c.moveToNext());
					fout.close();
				} else {
					vBolExportarv = false;
				}
			} else {
				vBolExportarv = false;
			}
		}
		db.close();

		return vBolExportarv;
	}

	/**
	 * Copies the terminal's confpocket row into ContentValues by column position 0 to 16, so it
	 * depends on the table's column order. It returns null when there is no row or its cdg is not
	 * above 0.
	 */
	private ContentValues salvoConfig() {

		int terminal = utilPrefs.LeerTerminal();
		ContentValues config = null;

		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null,
				utilPrefs.LeerVersion());
		db = utilBBDD.getWritableDatabase();

		// The int terminal is formatted into the SQL, so terminal 4 gives "SELECT * FROM
		// confpocket WHERE cdg = 4 ;".
		cursor = SqlCursor(String.format("SELECT * FROM confpocket WHERE cdg = %s ;", terminal));

		// getInt(0) > 0 checks the first column, cdg, as a number.
		if (cursor.moveToFirst() && cursor.getInt(0) > 0) {

			config = new ContentValues();
			config.put("cdg", cursor.getString(0));

			config.put("descripcion", cursor.getString(1));
			config.put("subalm", cursor.getString(2));

			config.put("numeroped", cursor.getInt(3));
			config.put("spedvt", cursor.getString(4));

			config.put("orden1", cursor.getString(5));
			config.put("orden2", cursor.getString(6));
			config.put("orden3", cursor.getString(7));
			config.put("razon", cursor.getString(8));

			config.put("titular", cursor.getString(9));
			config.put("cuenta", cursor.getString(10));
			config.put("pop3", cursor.getString(11));
			config.put("smtp", cursor.getString(12));
			config.put("pass", cursor.getString(13));
			config.put("cuentao", cursor.getString(14));

			config.put("numcompra", cursor.getInt(15));
			config.put("spedcp", cursor.getString(16));
		}

		cursor.close();

		db.close();

		return config;
	}

	/**
	 * After an import, makes sure confpocket has a row for this terminal. It reinserts the saved
	 * row, or a default one when none was saved, and logs any exception instead of throwing it.
	 */
	private void comprueboConfig(ContentValues config) {

		int terminal = utilPrefs.LeerTerminal();

		try {

			utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null,
					utilPrefs.LeerVersion());
			db = utilBBDD.getWritableDatabase();

			cursor = SqlCursor(String.format("SELECT count(cdg) FROM confpocket WHERE cdg = %s ;", terminal));

			// A count of 0 means the received data has no row for this terminal.
			boolean vExiste = (cursor.moveToFirst() && cursor.getInt(0) > 0);

			if (!vExiste) {

				Log.i("comprueboConfig", "La tabla config no se ha actualizado");

				// Defaults start both counters at 7000, and the series codes are built from the
				// terminal number. For terminal 4 they are "PT4" and "PC4".
				if (config == null) {
					config = new ContentValues();
					config.put("cdg", terminal);
					config.put("descripcion", "");
					config.put("subalm", "");
					config.put("numeroped", 7000);
					config.put("spedvt", "PT" + terminal);

					config.put("orden1", "");
					config.put("orden2", "");
					config.put("orden3", "");
					config.put("razon", "");

					config.put("titular", "");
					config.put("cuenta", "");
					config.put("pop3", "");
					config.put("smtp", "");
					config.put("pass", "");
					config.put("cuentao", "");

					config.put("numcompra", 7000);
					config.put("spedcp", "PC" + terminal);
				}

				db.insert("confpocket", null, config);
				db.close();
			}
		} catch (Exception e) {
			Log.e("comprueboConfig", "Error en tabla config");
		}
	}

	/**
	 * Runs the query on the current db, registers the cursor with startManagingCursor, and keeps
	 * it in the cursor field that onPause closes. The helper overwrites the field, so only the
	 * last cursor is held there.
	 */
	private Cursor SqlCursor(String consulta) {
		cursor = db.rawQuery(consulta, null);
		startManagingCursor(cursor);
		return cursor;
	}

	private Cursor SqlCursor(String consulta, String[] argumentos) {
		cursor = db.rawQuery(consulta, argumentos);
		startManagingCursor(cursor);
		return cursor;
	}

	/**
	 * Finishes a send on the worker thread: dismisses the dialog and builds the EsperaInicio
	 * result from vBolSeguir.
	 */
	public void Salir() {
		pDialogo.dismiss();
		Intent ADato;
		ADato = new Intent(contexto, EsperaInicio.class);

		// db is reopened here because the exporter closed it after reading.
		if (vBolSeguir) {

			ADato.putExtra("sincronizacion", "S");

			db = utilBBDD.getWritableDatabase();
			ContentValues ultimacompra = new ContentValues();
			ultimacompra.put("enviado", "S");
			// Each exported header is marked enviado 'S' in the vTabla table by cdg, so it drops
			// out of the next unsent count.
			for (int i = 0; i < vArrCabeceras.size(); i++) {
				db.update(vTabla, ultimacompra, "cdg=?", new String[]{vArrCabeceras.get(i)});
			}

			// After a successful send, every client's visitado flag is reset to 'N'.
			db.execSQL("UPDATE cliente set visitado = 'N';");

			db.close();

			File fil = new File(utilPrefs.LeerRutaAplicacion() + "files/datos.zip");

			if (fil.exists()) {
				boolean deleted = fil.delete();
				if (!deleted) {
					System.out.println("No se pudo borrar el ZIP");
				}
			}

		} else {
			// On failure no row is marked, so the same rows stay unsent and can be sent again.
			ADato.putExtra("sincronizacion", "N");
		}

		ADato.putExtra("ACTIVIDAD", "ACTUALIZAR");

		if (vTabla.equals("albcpcb")) {
			ADato.putExtra("TAB", 1);
		} else {
			ADato.putExtra("TAB", 0);
		}

		startActivity(ADato);
		finish();

	}

	/**
	 * BACK is consumed so the user cannot leave while a thread is still using db and the dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * db may still hold an open connection if a path ended before its own close. Insertar sets it
	 * to null after closing.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (db != null)
			db.close();
	}

	/**
	 * Only the last cursor stored by SqlCursor is closed here.
	 */
	@Override
	public void onPause() {

		super.onPause();
		if (cursor != null)
			cursor.close();
	}
}
