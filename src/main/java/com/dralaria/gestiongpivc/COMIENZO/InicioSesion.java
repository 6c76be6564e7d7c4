/*
 * Runs the login screen, which fills a spinner with users from the local SQLite database and
 * checks the typed password against the usuario table. After a successful check it stores the user
 * code and a registered flag, then opens EsperaInicio. When it is created, it either writes the
 * first-run default preferences and offers a data download, or, if the registered flag is already
 * set, goes straight to EsperaInicio and finishes. A background thread reads the POP3 inbox, and
 * if any message carries an attachment or inline part it posts a prompt to download through
 * Actualizar. The db and cursor fields are shared state: each query sets db, then calls SqlCursor,
 * then closes both.
 */
package com.dralaria.gestiongpivc.COMIENZO;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Actualizar;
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
import java.util.concurrent.Executors;

public class InicioSesion extends AppCompatActivity {

	//********************************************************************************************************************
	//*                                                OBJETOS DE CLASE                                              INICIO
	//********************************************************************************************************************

	private Context contexto;
	/**
	 * Toast view inflated once in onCreate and passed to every gFnShowToast call, so the
	 * validation messages all use the same custom layout.
	 */
	private View layout;
	private UtilidadesPreferencias utilPrefs;
	private Utilidades util;
	private UtilidadesBBDD utilBBDD;
	/**
	 * Set only by SqlCursor and read by the caller right after it, so each query must finish with
	 * its cursor before the next one replaces this field.
	 */
	private Cursor cursor;
	private SQLiteDatabase db;
	private Spinner SpUsuarios;
	private Button BtnAcceder;
	private FloatingActionButton BtnDescargar, BtnPreferencias;
	private EditText TxtPassword;
	private Activity actividad;
	/**
	 * Description of the chosen spinner entry, upper-cased by lFnValidar before the query; it
	 * stays null until the spinner or the first database row sets it.
	 */
	private String vStrUsuario;
	/**
	 * Starts as an empty string, so the equals check in onCreate still works when the launching
	 * intent carries no extras.
	 */
	private String vStrActividad = "";
	public SharedPreferences prefs;
	/**
	 * Client codes used as the switch labels in lFnSetDefaultPrefs; the value 0 means no client
	 * matched.
	 */
	private static final int CEMAT = 1, IMPERCANAL = 2;


	//********************************************************************************************************************
	//*                                                OBJETOS DE CLASE                                                FIN
	//********************************************************************************************************************

	//********************************************************************************************************************
	//*                                                     ACTIVIDAD                                                 INICIO
	//********************************************************************************************************************

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.iniciosesion );

		//**************************************************************************************************************
		//*                                                     INICIO                                          INICIO
		//**************************************************************************************************************

		//Instanciamos el contexto y el activity
		contexto = this;
		actividad = this;

		//Inicializamos los objetos de clase
		util = new Utilidades( contexto );
		utilPrefs = new UtilidadesPreferencias( contexto );
		// Database name and version are read from preferences, so the helper opens whichever
		// database the current settings point to.
		utilBBDD = new UtilidadesBBDD( contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion() );
		// Opens the package's default preferences file directly; onCreate reads the registered
		// flag from it to decide whether to skip the login.
		prefs = contexto.getSharedPreferences( "com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE );

		//Inflamos el layout para que se muestre el mensaje de las validaciones
		layout = getLayoutInflater().inflate( R.layout.toast, ( ViewGroup ) findViewById( R.id.lytLayout ) );

		//Instanciamos los controles
		TxtPassword = findViewById( R.id.txtPassword );
		SpUsuarios = findViewById( R.id.spAgente );
		// Only reacts to the spinner it is attached to, and hides the keyboard so the password
		// field does not cover the screen after a choice.
		SpUsuarios.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
			public void onItemSelected( AdapterView<?> parent, View view, int position, long id ) {
				if ( parent.getId() == R.id.spAgente ) {
					vStrUsuario = ( String ) parent.getItemAtPosition( position );

					//Ocultamos el teclado si estaba visible
					util.gFnOcultarTeclado( contexto, actividad );
				}
			}
			public void onNothingSelected( AdapterView<?> parent ) {
			}

		} );

		// Must run after SpUsuarios is assigned, because lFnLlenarSpinner sets the adapter on it.
		lFnLlenarSpinner();

		BtnDescargar = findViewById( R.id.btnDescargar );
		BtnDescargar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// Asks for confirmation first; the download only starts from the accept button,
				// and the dialog cannot be dismissed by tapping outside it.
				final Dialog dialog = new Dialog( contexto );
				dialog.setContentView( R.layout.dialogo );
				dialog.setCanceledOnTouchOutside( false );

				//Instanciamos los controles
				TextView TxtMensaje = dialog.findViewById( R.id.lblMensaje );

				//Damos valor a los controles y objetos de la clase
				TxtMensaje.setText( getResources().getString( R.string.descargar_datos ) );

				Button BtnAceptar = dialog.findViewById( R.id.btnAceptar );
				BtnAceptar.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						// When gFnUpdateAvailable allows it, Actualizar is opened in receive mode
						// and tagged as coming from registration, and this screen is finished.
						// Otherwise only a toast is shown and the dialog stays open.
						if (util.gFnUpdateAvailable()){
							Intent intent = new Intent( contexto, Actualizar.class );
							intent.putExtra( "ACTIVIDAD", "REGISTRARSE" );
							intent.putExtra( "ACCION", "RECIBIR" );
							startActivity( intent );
							dialog.cancel();
							finish();
						}else{
							util.gFnShowToast( getResources().getString( R.string.no_actu ), layout, contexto, "L" );
						}
					}
				} );

				Button BtnCancelar = dialog.findViewById( R.id.btnCancelar );
				BtnCancelar.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						dialog.cancel();
					}
				} );

				dialog.show();
			}
		} );

		BtnAcceder = findViewById( R.id.btnAcceder );
		BtnAcceder.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				//Validacion del password
				if (lFnValidar()){
					// EsperaInicio is opened without finishing this activity, so pressing back
					// there returns to the login screen.
					Intent intent = new Intent( contexto, EsperaInicio.class );
					intent.putExtra( "ACTIVIDAD", "REGISTRARSE" );
					startActivity( intent );
				}else{
					//Mostramos mensaje de error
					util.gFnShowToast( getResources().getString( R.string.usuario_incorrecto ), layout, contexto, "S" );
				}
			}
		} );

		BtnPreferencias = findViewById( R.id.btnPreferencias );
		BtnPreferencias.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// Access to settings is gated by a second password dialog. Its local TxtPassword
				// hides the activity field of the same name, so only the dialog's text is checked
				// here.
				final Dialog dialog = new Dialog( contexto );
				dialog.setContentView( R.layout.dialogo_password );
				dialog.setCanceledOnTouchOutside( false );

				//Instanciamos los controles
				final TextView TxtPassword = dialog.findViewById( R.id.txtPassword );

				// Two fixed texts are accepted, compared without regard to case: one opens
				// Preferencias, the other opens Actualizar with the DATOSAUTOMATICOS action. Any
				// other text shows an error, and the dialog stays open for another try.
				Button BtnAceptar = dialog.findViewById( R.id.btnAceptar );
				BtnAceptar.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						//Validación del password
						if (TxtPassword.getText().toString().equalsIgnoreCase( "admin" ) ){
							Intent intent = new Intent( contexto, Preferencias.class );
							startActivity( intent );
							dialog.cancel();
						}else if (TxtPassword.getText().toString().equalsIgnoreCase( "demo" ) ){
							Intent intent = new Intent( contexto, Actualizar.class );
							intent.putExtra( "ACCION", "DATOSAUTOMATICOS" );
							startActivity( intent );
							util.gFnOcultarTeclado( contexto, actividad );
							dialog.cancel();
						}else{
							//Mostramos mensaje de error
							util.gFnShowToast( getResources().getString( R.string.password_incorrecta ), layout, contexto, "S" );
						}
					}
				} );

				Button BtnCancelar = dialog.findViewById( R.id.btnCancelar );
				BtnCancelar.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						dialog.cancel();
					}
				} );

				dialog.show();
			}
		} );

		//Recupero la clave de la actividad enviada
		final Bundle extras = getIntent().getExtras();
		// The ACTIVIDAD extra tells the code how it was launched. The defaults branch below runs
		// only when it equals PREFERENCIAS and the first-run flag is still true.
		if( extras != null ){
			vStrActividad = extras.getString( "ACTIVIDAD" );
		}

		//Damos valores por defecto a las Preferencias de la apliación al iniciar la aplicación
		if ( utilPrefs.getbolPref( UtilidadesPreferencias.PRIMERA_EJECUCION, true ) && ( vStrActividad.equals( "PREFERENCIAS" ) ) ){
			//Ponemos las preferencias por defecto
			lFnSetDefaultPrefs();

			// After the defaults are written, the download prompt appears only if
			// gFnUpdateAvailable allows it. Otherwise the user only gets a toast.
			if (util.gFnUpdateAvailable()){
				//Preguntamos si desea descargar los datos
				lFnDescargarDatos();
			}else{
				util.gFnShowToast( getResources().getString( R.string.no_actu ), layout, contexto, "L" );
			}
		}else{
			// A user who already logged in is sent straight to EsperaInicio. The activity
			// finishes, so the login screen does not stay in the back stack.
			if (prefs.getString( "REGISTRADO", "" ).equals( "SI" ) ) {
				Intent intent = new Intent( contexto, EsperaInicio.class );
				intent.putExtra( "ACTIVIDAD", "REGISTRARSE" );
				startActivity( intent );
				finish();
			}
		}

		//LISTENER PARA QUE EL LAYOUT SE QUITE DE EN MEDIO DESPUÉS DE ESCRIBIR EN EL EDITTEXT **************************************
		final ConstraintLayout LayoutPrincipal = ( ConstraintLayout ) findViewById( R.id.fondo_lyt );
		// Tapping the background hides the keyboard, because the keyboard otherwise stays over the
		// form after typing the password.
		LayoutPrincipal.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				//Ocultamos el teclado
				util.gFnOcultarTeclado( contexto, actividad );

			}
		} );

		// setStatusBarColor and setNavigationBarColor exist only from API 21 on, hence the version
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(contexto.getColor(R.color.white));
			window.setNavigationBarColor( contexto.getColor(R.color.azul_gpi));
		}

		// The light status bar flag, available from API 23, draws dark icons so they stay visible
		// on the white bar set above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}

		//La consulta al servidor de correo se hace fuera del hilo de la interfaz
		Executors.newSingleThreadExecutor().execute( this::lFnComprobarDatos );

		//**************************************************************************************************************
		//*                                                        FIN                                          FIN
		//**************************************************************************************************************

	}
	//********************************************************************************************************************
	//*                                                    ACTIVIDAD                                                FIN
	//********************************************************************************************************************

	private void lFnComprobarDatos() {
		// Runs on the single-thread executor started at the end of onCreate, so the network calls
		// below never block the UI thread. The result reaches the screen only through
		// runOnUiThread. Its only output is the vBolHayFicheros flag, which becomes true when any
		// multipart message in the inbox has a part whose disposition is attachment or inline.
		String vStrUserEmail = "", vStrPwdyEmail = "", vStrHostSMTP = "", vStrPuertoSMTP;
		int vIntPuertoSMTP;
		boolean vBolHayFicheros = false;	//Indica si hay algún correo con ficheros adjuntos pendientes

		//Obtenemos el email, password, host y puerto de la cuenta de correo
		vStrUserEmail = utilPrefs.getStrPref( UtilidadesPreferencias.USUARIO_EMAIL, "" ).trim();
		vStrPwdyEmail = utilPrefs.getStrPref( UtilidadesPreferencias.PASS_EMAIL, "" ).trim();
		vStrHostSMTP = utilPrefs.getStrPref( UtilidadesPreferencias.HOSTPOP3, "" ).trim();
		// The port defaults to 110 when none is stored. The first-run defaults write 995 instead,
		// which selects the pop3s store below.
		vStrPuertoSMTP = utilPrefs.getStrPref( UtilidadesPreferencias.PUERTOPOP3, "110" ).trim();
		vIntPuertoSMTP = Integer.parseInt( vStrPuertoSMTP );

		// Any failure in connecting, reading or closing lands in the single catch. It is printed
		// and not shown to the user, and the prompt depends only on whether the flag was set
		// before that point.
		try {

			// CONEXION CON EL SERVIDOR DE CORREO ************************************************************************************
			Properties currProperties = new Properties();
			// The smtp keys only affect SMTP transports. The POP3 store opened below reads the
			// pop3 keys, and the host, user and password are passed to connect directly.
			currProperties.setProperty( "mail.smtp.host", vStrHostSMTP);
			currProperties.setProperty( "mail.smtp.starttls.enable",  "true");
			currProperties.setProperty( "mail.smtp.ssl.enable", "true");
			currProperties.setProperty( "mail.smtp.port", "465");
			currProperties.setProperty( "mail.smtp.user", vStrUserEmail);
			currProperties.setProperty( "mail.smtp.auth", "true");
			currProperties.setProperty("mail.smtp.ssl.protocols","TLSv1.2");
			currProperties.setProperty( "mail.pop3.starttls.enable", "true");
			currProperties.setProperty( "mail.pop3.starttls.required", "true");

			// Session.getInstance builds a new session each call, so the properties set above
			// belong to this session only.
			Session currSession = Session.getInstance(currProperties);

			Store store;
			// Port 995 picks the pop3s protocol, which is POP3 over SSL. Any other value, for
			// example the default 110, picks plain pop3, which the starttls properties above apply
			// to.
			if (vIntPuertoSMTP == 995){
				store = currSession.getStore( "pop3s" );
			}else{
				store = currSession.getStore( "pop3" );
			}
			store.connect(vStrHostSMTP, vStrUserEmail, vStrPwdyEmail);
			Folder inbox = store.getFolder("INBOX");
			// The folder is opened read-only, so checking the messages never marks or deletes them
			// on the server.
			inbox.open(Folder.READ_ONLY);
			
			//RECUPERAR LOS CORREOS ELECTRONICOS (MENSAJES)
			Message messages[]=inbox.getMessages();
			// Walks from the last message to the first, which is newest first in a POP3 inbox.
			for(int i=messages.length-1;i>=0;i--){
				Message message = messages[i];
				// Only multipart messages can hold attachments, so single-part messages are
				// skipped without reading their content.
				if(message.isMimeType("multipart/*")) {	//Si el mensaje de correo es multiparte...
					//Obtener el contenido del mensaje
					Multipart mp = (Multipart)message.getContent();
					for(int j = 0; j < mp.getCount(); j++) {
						//Comprobamos si la parte es un fichero adjunto
						BodyPart bodyPart = mp.getBodyPart(j);
						String disposition = bodyPart.getDisposition();
						// Parts without a Content-Disposition header return null and are not
						// counted; the disposition is compared ignoring case.
						if (disposition != null && ( disposition.equalsIgnoreCase(Part.ATTACHMENT) || disposition.equalsIgnoreCase(Part.INLINE) ) ) {
							//INDICAMOS QUE HAY DATOS PENDIENTES DE DESCARGAR
							inbox.close(false);
							store.close();
							vBolHayFicheros = true;
						} 
					}
				}
			}
			inbox.close(false);
			store.close();
		}catch (Exception e) {
			e.printStackTrace();
		}

		if (vBolHayFicheros){
			runOnUiThread( () -> {
				// The activity may have finished, for example by the registered redirect in
				// onCreate, before the mail check ends. The dialog is only built while the
				// activity is still alive.
				if ( !isFinishing() && !isDestroyed() ) lFnPendientesDescargarDatos();
			} );
		}
	}

	/**
	 * Prompt shown when the inbox check found pending files. Accepting opens Actualizar in receive
	 * mode, but unlike the download button it does not finish this activity.
	 */
	private void lFnPendientesDescargarDatos(){
		final Dialog dialog = new Dialog( contexto );
		dialog.setContentView( R.layout.dialogo );
		dialog.setCanceledOnTouchOutside( false );

		//Instanciamos los controles
		TextView TxtMensaje = dialog.findViewById( R.id.lblMensaje );

		//Damos valor a los controles y objetos de la clase
		TxtMensaje.setText( getResources().getString( R.string.pend_descargar_datos ) );

		Button BtnAceptar = dialog.findViewById( R.id.btnAceptar );
		BtnAceptar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				Intent intent = new Intent( contexto, Actualizar.class );
				intent.putExtra( "ACCION", "RECIBIR" );
				intent.putExtra( "ACTIVIDAD", "REGISTRARSE" );
				startActivity( intent );
				dialog.cancel();
			}
		} );

		Button BtnCancelar = dialog.findViewById( R.id.btnCancelar );
		BtnCancelar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				dialog.cancel();
			}
		} );

		dialog.show();
	}

	/**
	 * First-run prompt called from onCreate after the defaults are written. It uses the same
	 * dialog layout and the same Actualizar extras as the pending-data prompt, with a different
	 * message.
	 */
	private void lFnDescargarDatos(){
		final Dialog dialog = new Dialog( contexto );
		dialog.setContentView( R.layout.dialogo );
		dialog.setCanceledOnTouchOutside( false );

		//Instanciamos los controles
		TextView TxtMensaje = dialog.findViewById( R.id.lblMensaje );

		//Damos valor a los controles y objetos de la clase
		TxtMensaje.setText( getResources().getString( R.string.descargar_datos ) );

		Button BtnAceptar = dialog.findViewById( R.id.btnAceptar );
		BtnAceptar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				Intent intent = new Intent( contexto, Actualizar.class );
				intent.putExtra( "ACCION", "RECIBIR" );
				intent.putExtra( "ACTIVIDAD", "REGISTRARSE" );
				startActivity( intent );
				dialog.cancel();
			}
		} );

		Button BtnCancelar = dialog.findViewById( R.id.btnCancelar );
		BtnCancelar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				dialog.cancel();
			}
		} );

		dialog.show();
	}

    private void lFnSetDefaultPrefs() {
		// The terminal number and the client are read before clearAllPref wipes the store, and are
		// written back afterwards. If none are stored, the defaults are terminal 2 and the text
		// that matches the second client check.
		String versionName = utilPrefs.getRandomPref( "NUMERO_TERMINAL", "2" );
		String vStrPartNumber = utilPrefs.getRandomPref( "CLIENTE", "IMPERCANAL" );
		boolean vbolValido = false;
		// The first client check is case-sensitive; the second upper-cases the text first. With a
		// stored client that matches neither, only the toast and the Preferencias screen run, and
		// no preference is written here.
		int vIntCliente = 0;

		//Vemos que part_number tiene el dispositivo
		if( vStrPartNumber.indexOf( "CEMAT" ) >= 0 ){
			vIntCliente = CEMAT;
			vbolValido = true;
		}else if( vStrPartNumber.toUpperCase().indexOf( "IMPERCANAL" ) >= 0 ){
			vIntCliente = IMPERCANAL;
			vbolValido = true;
		}else{
			//El cliente no está correctamente definido.
			util.gFnShowToast( getResources().getString( R.string.poner_cliente ), layout, contexto, "L" );
			Intent intent = new Intent( contexto, Preferencias.class );
			startActivity( intent );
		}

		// Defaults are written only for a recognised client, after all existing preferences are
		// cleared. Any exception from clearAllPref is ignored, and the writes still go ahead.
		if (vbolValido){
			//Eliminamos todas las preferencias existentes
			try {
				utilPrefs.clearAllPref();
			}catch (Exception e){

			}

			//Comenzamos a asignar las preferencias por defecto

			utilPrefs.setRandomPref( "CLIENTE", vStrPartNumber );
			// Writing false here is what turns off the first-run branch in onCreate on later
			// starts.
			utilPrefs.setRandomPref( "PRIMERA_EJECUCION", false  );
			utilPrefs.setRandomPref( "LOGUEAR", "N" );
			utilPrefs.setRandomPref( "NUMERO_TERMINAL", versionName );
			utilPrefs.setRandomPref( "RUTA_APP", "/data/data/com.dralaria.gestiongpivc/" );
			utilPrefs.setRandomPref( "DURACION", "1" );
			utilPrefs.setRandomPref( "TRAZABILIDAD", false  );
			utilPrefs.setRandomPref( "ASUNTO", "GPI-TRASPASO DE INFORMACION" );
			utilPrefs.setRandomPref( "TIEMPO_ESPERA", "5" );
			utilPrefs.setRandomPref( "CONEXION", "C" );
			utilPrefs.setRandomPref( "MODIFICAR_CONEXION", false  );
			utilPrefs.setRandomPref( "NOMBRE_BBDD", "empre001.s3db" );
			utilPrefs.setRandomPref( "VERSION_BBDD", "1" );
			utilPrefs.setRandomPref( "RUTA_BBDD", "/data/data/com.dralaria.gestiongpivc/databases/" );
			utilPrefs.setRandomPref( "CUENTA_FICHEROS", "" );

			// The two client cases write the same hosts, ports and flags and differ only in the
			// account addresses. Each address is built from the terminal number, so terminal 2
			// gives a mailbox name starting with terminal2.
			switch( vIntCliente ){
				//         ********** SI ES EL CLIENTE CEMAT  ********                  CEMAT ******************************
				case CEMAT:
					//Ponemos los parametros del email para el cliente CEMAT
					utilPrefs.setRandomPref( "EMAIL_PPAL", "terminal" + versionName + "clientea@empresa.example" );
					utilPrefs.setRandomPref( "HostSMTP", "smtp." + "serviciodecorreo.es" );
					utilPrefs.setRandomPref( "PuertoSMTP", "587" );
					utilPrefs.setRandomPref( "USUARIO_EMAIL", "terminal" + versionName + "clientea@empresa.example" );
					utilPrefs.setRandomPref( "PASS_EMAIL", "YOUR_EMAIL_PASSWORD" );
					utilPrefs.setRandomPref( "HostPOP3", "pop." + "serviciodecorreo.es" );
					utilPrefs.setRandomPref( "PuertoPOP3", "995" );
					utilPrefs.setRandomPref( "EMAIL_ORIGEN", "oficinaclientea@" + "empresa.example" );
					utilPrefs.setRandomPref( "CUENTA_ADMIN", "oficinaclientea@" + "empresa.example" );
					utilPrefs.setRandomPref( "BORRAR", true  );

					break;

				//         ********** SI ES EL CLIENTE IMPERCANAL  ********                  IMPERCANAL ******************************
				case IMPERCANAL:
					//Ponemos los parametros del email para el cliente IMPERCANAL
					utilPrefs.setRandomPref( "EMAIL_PPAL", "terminal" + versionName + "clienteb@empresa.example" );
					utilPrefs.setRandomPref( "HostSMTP", "smtp." + "serviciodecorreo.es" );
					utilPrefs.setRandomPref( "PuertoSMTP", "587" );
					utilPrefs.setRandomPref( "USUARIO_EMAIL", "terminal" + versionName + "clienteb@empresa.example" );
					utilPrefs.setRandomPref( "PASS_EMAIL", "YOUR_EMAIL_PASSWORD" );
					utilPrefs.setRandomPref( "HostPOP3", "pop." + "serviciodecorreo.es" );
					utilPrefs.setRandomPref( "PuertoPOP3", "995" );
					utilPrefs.setRandomPref( "EMAIL_ORIGEN", "oficinaclienteb@" + "empresa.example" );
					utilPrefs.setRandomPref( "CUENTA_ADMIN", "oficinaclienteb@" + "empresa.example" );
					utilPrefs.setRandomPref( "BORRAR", true  );
					break;
			}

			//Cargamos las preferencias que se necesitan para el trabajo con el Host
			utilPrefs.setRandomPref( "CuentaOrigen_PRIMERA_ENTRADA", true  );
			// The PRIMERA_ENTRADA flags for the mail accounts and hosts are set to true, and the
			// client, order-list and PDF mail settings get fixed starting values.
			utilPrefs.setRandomPref( "CuentaPOP3_PRIMERA_ENTRADA", true  );
			utilPrefs.setRandomPref( "CuentaSMTP_PRIMERA_ENTRADA", true  );
			utilPrefs.setRandomPref( "HostSMTP_PRIMERA_ENTRADA", true  );
			utilPrefs.setRandomPref( "HostPOP3_PRIMERA_ENTRADA", true  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRAR_DIR", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_ORDEN_PERSONALIZADO", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_DETALLE_ORDEN", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_MOSTRAR_TITULOS", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_BUSQUEDA_MASIVA", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_CODIGO", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_NOMBRE_FISCAL", true  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_NOMBRE_COMERCIAL", true  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_ALIAS", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_DIRECCION", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_POBLACION", true  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_CODIGO_POSTAL", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_PROVINCIA", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_RUTA", false  );
			utilPrefs.setRandomPref( "SELCLIENTE_FILTRO_POSICION", false  );
			utilPrefs.setRandomPref( "SELPEDIDOENVIAR_MARCAR_TODOS", true  );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_EMAIL_FROM", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_EMAIL_RESPUESTA", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_HOST_SMTP", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_NOMBRE", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_PASSWORD", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_PUERTO_SMTP", "" );
			utilPrefs.setRandomPref( "SELPEDIDOPDF_USUARIO", "" );
			utilPrefs.setRandomPref( "SELPEDIDOCP_FILTRO_CODIGO", true  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_FILTRO_FECHA_PEDIDO", true  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_FILTRO_CODIGO_PROVEEDOR", true  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_FILTRO_DESCRIP_PROVEEDOR", true  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_DETALLE_ORDEN", false  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_ORDEN_PERSONALIZADO", false  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_BUSQUEDA_MASIVA", false  );
			utilPrefs.setRandomPref( "SELPEDIDOCP_MOSTRAR_TITULOS", false  );
			// The three saved sort orders are removed rather than set, so the screens that read
			// them fall back to their own defaults.
			utilPrefs.removePreference("SelArticulo_ORDEN");
			utilPrefs.removePreference("SELCLIENTE_ORDEN");
			utilPrefs.removePreference("SELPEDIDOCP_ORDEN");
			utilPrefs.setRandomPref( "MOSTRAR_MENUS_AVANZADOS", true  );
		}
	}

    //PARA VALIDAR LOS CAMPOS DE TEXTO *************************************************************************
    private boolean lFnValidar() {
		// Returns true only when a row in usuario matches both the upper-cased spinner description
		// and the password exactly as typed. On a match it saves the row's cdg as the current user
		// and sets the registered flag to SI, which makes onCreate skip this screen next time.
		Boolean valido = false;
		String vStrCodUsuario;

		// An empty password never reaches the database; only the no-password toast is shown.
		if( !TxtPassword.getText().toString().isEmpty() ){
			// SqlCursor reads the db field, so db must be opened before calling it.
			db = utilBBDD.getReadableDatabase();
			//Se realiza la consulta para comprobar si existe o no
			SqlCursor("SELECT cdg " +
					"FROM usuario " +
					"WHERE descripcion = ? " +
					"AND clave = ? " +
					";", new String[]{ vStrUsuario.toUpperCase(), TxtPassword.getText().toString() });
			// Only the first matching row is used. If several users share a description and
			// password, the first row returned decides the stored user code.
			if (cursor.moveToFirst()) {
				valido = true;
				vStrCodUsuario = cursor.getString(0);
				utilPrefs.setStrPref(UtilidadesPreferencias.USUARIO, vStrCodUsuario);
				utilPrefs.setStrPref(UtilidadesPreferencias.REGISTRADO, "SI");
			}else{
				//No existe usuario
				util.gFnShowToast( getResources().getString( R.string.user_no ), layout, contexto, "S" );
			}
			// The cursor is released from activity management before closing, so the activity does
			// not try to requery it later; then the database is closed.
			stopManagingCursor( cursor );
			cursor.close();
			db.close();
		}else{
			valido = false;
			//No has introducido la clave
			util.gFnShowToast( getResources().getString( R.string.no_pass ), layout, contexto, "S" );
		}

		return valido;

	}

	//LLENAR EL SPINNER *****************************************************************************************
	private void lFnLlenarSpinner(){
		// The placeholder entry is added first, so spinner position 0 is always that text and
		// database users start at position 1.
		final ArrayAdapter<String> spinneradapter = new ArrayAdapter<String>( contexto, R.layout.spinner );
		spinneradapter.setDropDownViewResource( R.layout.spinner_dropdown );

		//Añadimos por defecto por si no se elige ninguno
		spinneradapter.add( getResources().getString( R.string.sp_default ) );

		db = utilBBDD.getReadableDatabase();

		// Users whose clave is empty or equal to 1 are left out of the list. The rest are shown in
		// ascending order of cdg.
		SqlCursor("SELECT descripcion, cdg " +
				"FROM usuario " +
				"WHERE clave != '' AND clave != '1' " +
				"ORDER BY cdg ASC" +
				";", null);


		// vStrUsuario is preset to the first listed user's description, so a value exists before
		// any selection event. With no rows it keeps its previous value.
		boolean vBolPrimera = true;
		while (cursor.moveToNext()) {

			if (vBolPrimera){
				vStrUsuario = cursor.getString(0);
				vBolPrimera = false;
			}

			spinneradapter.add( cursor.getString(0));

		}
		// Same release order as in lFnValidar: stop managing, close the cursor, then close the
		// database before the adapter is attached.
		stopManagingCursor( cursor );
		cursor.close();
		db.close();

		SpUsuarios.setAdapter( spinneradapter );

	}

	//********************************************************************************************************************
	//*                                       PARA LISTAR LOS DATOS DE LA BASE DE DATOS                         INICIO
	//********************************************************************************************************************
	private void SqlCursor( String vStrSQL, String[] vStrArgs ) {
   	 	// SE UTILIZA PARA RELLENAR EL CURSOR Y ADEMAS DEBE DE LLAMARSE SIEMPRE DESPUES DE LA INICIALIZACION DEL CURSOR
		cursor = db.rawQuery( vStrSQL, vStrArgs );
		// Hands the new cursor to the activity's lifecycle management. Callers must call
		// stopManagingCursor before closing it, as both queries in this class do.
		startManagingCursor( cursor );
	}
	//********************************************************************************************************************
	//*                                         PARA LISTAR LOS DATOS DE LA BASE DE DATOS                             FIN
	//********************************************************************************************************************

	//Para mostrar el dialog para salir *****************************************************************************************************************
	private void lFnMostrarDialogoSalir() {
		// Built when the back key is pressed. Accepting ends the whole app, and cancelling keeps
		// this screen.
		final Dialog dialog = new Dialog( contexto );
		dialog.setContentView( R.layout.dialogo );
		dialog.setCanceledOnTouchOutside( false );

		//Instanciamos los controles
		TextView TxtMensaje = dialog.findViewById( R.id.lblMensaje );

		//Damos valor a los controles y objetos de la clase
		TxtMensaje.setText( getResources().getString( R.string.salir ) );

		Button BtnAceptar = dialog.findViewById( R.id.btnAceptar );
		BtnAceptar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// finishAffinity closes this activity and those below it in the task, and
				// System.exit then stops the process.
				finishAffinity();
				System.exit( 0 );
			}
		} );

		Button BtnCancelar = dialog.findViewById( R.id.btnCancelar );
		BtnCancelar.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				dialog.cancel();
			}
		} );

		dialog.show();
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event ) {

		// Only the back key is handled, and returning true consumes it so the activity is not
		// closed directly. All other keys go to the default handling.
		switch( keyCode ){
			case KeyEvent.KEYCODE_BACK:
				lFnMostrarDialogoSalir();
				return true;
		}

		return super.onKeyDown( keyCode, event );
	}
}
