package com.dralaria.gestiongpivc.Utilidades;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one SharedPreferences file, PREFERENCES_NAME, and reads and writes entries by a numeric
 * index into preferencias or by a raw key string.
 */
public class UtilidadesPreferencias {
    
    /**
     * Nombre de las preferencias donde almacenar la informacion del usuario.
     */
    public static final String PREFERENCES_NAME = "com.dralaria.gestiongpivc_preferences";

    /**
     * Valor que se almacena cuando no hay dato.
     */
    public static final String NO_DATA = "#EANF#";

    /**
     * Parametros, del 0 al n, guardados en las SharedPreferences PREFERENCES_NAME, con el nombre
     * incluido en el String[] "preferencias[]" en esa posicion.
     */
    public static final int PRIMERA_EJECUCION = 0;                                                      //Nombre de la variable de preferencias

	/**
	 * public static final String[] preferencias
	 * Este String[] contiene los nombres de las variables mostradas arriba y su funcion, para facilitar el acceso a las mismas desde este mismo objeto.
	 */
	public static final String[] preferencias = {					//Listado de valores que se utilizaran en el programa

		"PRIMERA_EJECUCION",	//0
		"NUMERO_TERMINAL",		//1
		"ID",					//2
		"VERSION",				//3
		"RELEASE",				//4
		"FIRST_LAUNCH",			//5
		"RUTA_APP",				//6
		"FECHA",				//7
		"DURACION",				//8
		"USUARIO",				//9
		"TRAZABILIDAD",			//10
		"MODIFICAR_SERIE",		//11
		"EMAIL_PPAL",			//12
		"HostSMTP",				//13
		"PuertoSMTP",			//14
		"USUARIO_EMAIL",		//15
		"PASS_EMAIL",			//16
        "HostPOP3",             //17
        "PuertoPOP3",           //18
		"EMAIL_ORIGEN",			//19
        "TIEMPO_ESPERA",        //20
		"ASUNTO",				//21
		"BORRAR",				//22
		"CONEXION",				//23
		"CUENTA_ADMIN",			//24
		"NOMBRE_BBDD",			//25
		"VERSION_BBDD",			//26
		"RUTA_BBDD",			//27
		"ENTORNO",				//28
		"CLIENTE",				//29
        "LOGUEAR",				//30
		"ACTIVIDAD",			//31
        "MODIFICAR_CONEXION",   //32
        "REGISTRADO",           //33
        "MOSTRAR_MENUS_AVANZADOS", //34
        "OJOS_GRANDES",         //35
		"ULTIMA_ACTUALIZACION",   //36
		"SCANNER_CAMARA",        //37

	};
	
	public static final int NUMERO_TERMINAL = 1;	//Nombre de la variable de preferencias

    public static final int ID = 2;	//Nombre de la variable de preferencias
	
	public static final int VERSION = 3;			//Nombre de la variable de preferencias

    public static final int RELEASE = 4;				//Nombre de la variable de preferencias

	public static final int FIRST_LAUNCH = 5;

	public static final int RUTA_APP = 6;			//Nombre de la variable de preferencias

	public static final int FECHA = 7;				//Nombre de la variable de preferencias

    public static final int DURACION = 8;			//Nombre de la variable de preferencias

    public static final int USUARIO = 9;			//Nombre de la variable de preferencias

    public static final int TRAZABILIDAD = 10;		//Nombre de la variable de preferencias

	public static final int MODIFICAR_SERIE = 11;	//Nombre de la variable de preferencias

    public static final int EMAIL_PPAL = 12;		//Nombre de la variable de preferencias

	public static final int HOSTSMTP = 13;			//Nombre de la variable de preferencias

    public static final int PUERTOSMTP = 14;			//Nombre de la variable de preferencias

    public static final int USUARIO_EMAIL = 15;		//Nombre de la variable de preferencias

    public static final int PASS_EMAIL = 16;			//Nombre de la variable de preferencias

    public static final int HOSTPOP3 = 17; 			//Nombre de la variable de preferencias

    public static final int PUERTOPOP3 = 18;			//Nombre de la variable de preferencias

    public static final int EMAIL_ORIGEN = 19;		//Nombre de la variable de preferencias

    public static final int TIEMPO_ESPERA = 20;		//Nombre de la variable de preferencias

    public static final int ASUNTO = 21;				//Nombre de la variable de preferencias

    public static final int BORRAR = 22;				//Nombre de la variable de preferencias

    public static final int CONEXION = 23;			//Nombre de la variable de preferencias

    public static final int CUENTA_ADMIN = 24;		//Nombre de la variable de preferencias

    public static final int NOMBRE_BBDD = 25;		//Nombre de la variable de preferencias

	public static final int VERSION_BBDD = 26;		//Nombre de la variable de preferencias

	public static final int RUTA_BBDD = 27;			//Nombre de la variable de preferencias

	public static final int ENTORNO = 28;			//Nombre de la variable de preferencias

	public static final int CLIENTE = 29;			//Nombre de la variable de preferencias

    public static final int LOGUEAR = 30;			//Nombre de la variable de preferencias

    public static final int ACTIVIDAD = 31;

    public static final int MODIFICAR_CONEXION = 32;//Nombre de la variable de preferencias

    public static final int REGISTRADO = 33;        //Nombre de la variable de preferencias

    public static final int MOSTRAR_MENUS_AVANZADOS = 34;        //Nombre de la variable de preferencias

    /**
     * Resolves to preferencias[35], so it reads and writes whatever key name sits at position 35.
     */
    public static final int MODIFICAR_SERIE_COMPRAS = 35;        //Nombre de la variable de preferencias

	public static final int ULTIMA_ACTUALIZACION = 36;        //Nombre de la variable de preferencias

	public static final int SCANNER_CAMARA = 37;        //Nombre de la variable de preferencias


    /**
     * private SharedPreferences prefs
     */
	private SharedPreferences prefs;

	/**
	 * Context compartido
	 */
	private Context contexto;

	/**
	 * Never assigned in this class. The constructor stores its argument in contexto, not here.
	 */
	public Context context;

	/**
	 * public UtilidadesPreferencias(Context contexto)
	 *
     * Constructor de la clase, recibe un contexto relativo a la clase desde donde se va
     * a utilizar y lo asigna a una variable de clase, contexto. Luego busca un objeto que
     * almacene valores, llamado prefs.
	 *
     * @param contexto
	 */
	public UtilidadesPreferencias(Context contexto){
		this.contexto = contexto;
		// MODE_PRIVATE keeps the file readable only by this app's UID.
		this.prefs = contexto.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE); //Sin MODE_WORLD_READABLE de forma que los terceros no puedan acceder a estos parametros.
	}


	/** Funcion publica void clearAllPref(), diseñada para borrar todas las preferencias almacenadas hasta el momento.
	 * Tomamos el objeto Preferences editor, que hemos utilizado en esta clase para acceder a ellas y procedemos a borrar todos sus campos,
	 * una vez vacio, se ha de hacer un commit, que las almacene en memoria y luego un apply, que las haga efectivas en memoria.
	 */
	public void clearAllPref(){

	    SharedPreferences.Editor editor;					//Objeto de conexion con las preferencias de esta app.

		editor = prefs.edit();					//Preferences editor, destinado a editar datos en la memoria.
		editor.clear();							//Función que vacía el editor.
		editor.commit();						//Almacenamos esta operación en las preferencias, para que queden registradas.
		editor.apply();							//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
	}

    /**
     * Takes a raw key, not an index into preferencias. Removing a key that does not exist leaves
     * the file unchanged.
     */
    public void removePreference(String clave){

        SharedPreferences.Editor editor;					//Objeto de conexion con las preferencias de esta app.

        editor = prefs.edit();					//Preferences editor, destinado a editar datos en la memoria.
        editor.remove(clave);							//Elimina la clave indicada.
        editor.commit();						//Almacenamos esta operación en las preferencias, para que queden registradas.
        editor.apply();							//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
    }


	/**
	 * public String getStrPref(int v, String defecto)
	 *
	 * Posteriormente creamos la función getStrPref(), cuyo proposito es devolver un objeto String cargado con el valor de un parametro previamente grabado.
	 *
	 * @param v
	 * @param defecto
	 *
	 * @return String
	 */
	public String getStrPref(int v, String defecto){

	    // v must be in 0..preferencias.length-1, or an ArrayIndexOutOfBoundsException is thrown. A
	    // value stored under the same key with another type makes getString throw
	    // ClassCastException.
	    return prefs.getString(preferencias[v], defecto);										//Devuelve el valor, string, de la clave indicada en preferencias, si no hay ninguno devuelve defecto.
	}

    /**
     * public String getStrPref(int v)
     *
     * Posteriormente creamos la función getStrPref(), cuyo proposito es devolver un objeto String cargado con el valor de un parametro previamente grabado.
     *
     * @param v
     *
     * @return String
     */
    public String getStrPref(int v){

        // Returns NO_DATA, not null, when the key has never been written.
        return prefs.getString(preferencias[v], NO_DATA);
    }

	/**
	 * public void setStrPrefRutaAplicacion()
	 *
     * Guarda en las preferencias la ruta de la aplicación y la ruta de la base de datos.
	 */
	public void setStrPrefRutaAplicacion(){

	    SharedPreferences.Editor editor = this.prefs.edit(); 	//SharedPreferences.Editor, destinado a editar datos en la memor.
	    Context contexto;
		String rutaBD;

		contexto = this.contexto;

		rutaBD = contexto.getFilesDir().getPath();

		//Quitamos el directorio files de la ruta para quedarnos con la carpeta de la aplicación.

		rutaBD = rutaBD.replace("/files/","/"); 					//Recogemos la ruta de la aplicación y corregimos el error de uso de enlace.
		rutaBD = rutaBD.replace("/files","/"); 						//Recogemos la ruta de la aplicación y corregimos el error de uso de enlace.
		rutaBD = rutaBD.replace("/file/","/"); 						//Recogemos la ruta de la aplicación y corregimos el error de uso de enlace.
		rutaBD = rutaBD.replace("/file","/"); 						//Recogemos la ruta de la aplicación y corregimos el error de uso de enlace.

		// Writes the literal names that sit at RUTA_APP (6) and RUTA_BBDD (27), so these keys must
		// stay in step with preferencias.
		editor.putString("RUTA_APP", rutaBD);					//Almacenamos el valor facilitado de la ruta de la app..
		editor.putString("RUTA_BBDD", rutaBD+"databases/"); 	//Almacenamos la ruta de la base de datos.
		editor.commit();										//Almacenamos esta operación en las preferencias, para que queden registradas.
		editor.apply();											//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
	}

	/**
	 * public void setStrPref(int v, String valor)
	 *
	 * Posteriormente creamos la función setStrPref(), cuyo proposito es dar valor a un parametro de la clave indicada en preferencias.
	 *
	 * @param v
	 * @param valor
	 */
	public void setStrPref(int v, String valor){
        SharedPreferences.Editor editor = prefs.edit(); 	    //Preferences editor, destinado a editar datos en la memor.

		try {
			if (valor != null) {
				editor.putString(preferencias[v], valor);	    //Almacenamos el valor indicado string.
			}else{
				editor.putString(preferencias[v], "#EANF#");	//Almacenamos el valor indicado string.
			}

		} catch (Exception e) {
            editor.putString(preferencias[v], "#EANF#");	//Almacenamos el valor indicado string.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}
	}

	/**
	 * public void setStrPref(int v, String valor, Editor editor)
	 *
	 * Posteriormente creamos la función setStrPref(), cuyo proposito es dar valor a un parametro de la clave indicada en preferencias.
	 *
	 * @param v
	 * @param valor
	 * @param editor
	 */
	public void setStrPref(int v, String valor, SharedPreferences.Editor editor){

		try {
			if (valor != null) {
				editor.putString(preferencias[v], valor);	    //Almacenamos el valor indicado string.
			}else{
				editor.putString(preferencias[v], "#EANF#");	//Almacenamos el valor indicado string.
			}

		} catch (Exception e) {
			editor.putString(preferencias[v], "#EANF#");	//Almacenamos el valor indicado string.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}
	}


	/**
	 * public String getRandomPref(String clave, String defecto)
	 *
	 * Posteriormente creamos la función getRandomPref(), cuyo proposito es devolver un objeto String cargado con el valor de un parametro previamente grabado.
	 *
	 * @param clave
	 * @param defecto
	 * @return String
	 */
	public String getRandomPref(String clave, String defecto){

		return prefs.getString(clave, defecto); //Devuelve el valor, string, de la clave indicada en preferencias, si no hay ninguno devuelve defecto.
	}

	/**
	 * public boolean getRandomPref(String clave, boolean defecto)
	 *
	 * Posteriormente creamos la función getRandomPref(), cuyo proposito es devolver un boolean cargado con el valor de un parametro previamente grabado.
	 *
	 * @param clave
	 * @param defecto
	 * @return boolean
	 */
	public boolean getRandomPref(String clave, boolean defecto){

		return prefs.getBoolean(clave, defecto); //Devuelve el valor, sino hay ninguno devuelve defecto.
	}

	/**
	 * public void setRandomPref(String clave, String valor)
	 *
	 * Posteriormente creamos la función setRandomPref(), cuyo proposito es dar valor a la clave indicada en preferencias.
	 *
	 * @param clave
	 * @param valor
	 */
	public void setRandomPref(String clave, String valor){
		SharedPreferences.Editor editor = prefs.edit(); 	    //Preferences editor, destinado a editar datos en la memor.

		try {
			if (valor != null) {
				editor.putString(clave, valor);						//Almacenamos el valor indicado string.
			}else{
				editor.putString(clave, "#EANF#");	//Almacenamos el valor indicado string.
			}

		} catch (Exception e) {
			editor.putString(clave, "#EANF#");			//Almacenamos el valor indicado string.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}
	}


	/**
	 * public void setRandomPref(String clave, String valor, Editor editor)
	 *
	 * Posteriormente creamos la función setRandomPref(), cuyo proposito es dar valor a la clave indicada en preferencias.
	 *
	 * @param clave
	 * @param valor
	 * @param editor
	 */
	public void setRandomPref(String clave, String valor, SharedPreferences.Editor editor){

		try {
			if (valor != null) {
				editor.putString(clave, valor);						//Almacenamos el valor indicado string.
			}else{
				editor.putString(clave, "#EANF#");	//Almacenamos el valor indicado string.
			}

		} catch (Exception e) {
			editor.putString(clave, "#EANF#");			//Almacenamos el valor indicado string.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}
	}


	/**
	 * public void setRandomPref(String clave, boolean valor)
	 *
	 * Posteriormente creamos la función setRandomPref(), cuyo proposito es dar valor booleano a la clave indicada en preferencias.
	 *
	 * @param clave
	 * @param valor
	 */
	public void setRandomPref(String clave, boolean valor){
		SharedPreferences.Editor editor = prefs.edit(); 	    //Preferences editor, destinado a editar datos en la memor.

		try {

			editor.putBoolean(clave, valor);						//Almacenamos el valor indicado booleano.

		} catch (Exception e) {

		}finally {
			editor.commit();							  			//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();											//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}
	}


	/**
	 * public boolean getbolPref(int v, boolean b)
	 *
	 * Posteriormente creamos la función getbolPref(), cuyo proposito es devolver un objeto boolean cargado con el valor de un parametro previamente grabado.
	 *
	 * @param v
	 * @param b
	 * @return boolean
	 */
	public boolean getbolPref(int v, boolean b){
		return prefs.getBoolean(preferencias[v], b);										//devuelve el valor booleano de la clave indicada en preferencias y si no hay ninguno se utiliza el valor indicada b.
	}

	/**
	 * public void setbolPref(int v, boolean valor)
	 *
	 * Posteriormente creamos la función setbolPref(), cuyo proposito es dar valor booleano a la clave indicada en preferencias.
	 *
	 * @param v
	 * @param valor
	 *
	 */
	public void setbolPref(int v, boolean valor){
		SharedPreferences.Editor editor = prefs.edit(); 	    //Preferences editor, destinado a editar datos en la memor.

		try {
			editor.putBoolean(preferencias[v], valor);		//Almacenamos el valor indicado booleano.
		} catch (Exception e) {
			editor.putBoolean(preferencias[v], true);		//Almacenamos el valor booleano por defecto.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}

	}

	/**
	 * public void setbolPref(int v, boolean valor, Editor editor)
	 *
	 * Posteriormente creamos la función setbolPref(), cuyo proposito es dar valor booleano a la clave indicada en preferencias.
	 *
	 * @param v
	 * @param valor
	 * @param editor
	 *
	 */
	public void setbolPref(int v, boolean valor, SharedPreferences.Editor editor){

		try {
			editor.putBoolean(preferencias[v], valor);		//Almacenamos el valor indicado booleano.
		} catch (Exception e) {
			editor.putBoolean(preferencias[v], true);		//Almacenamos el valor booleano por defecto.
		}finally {
			editor.commit();							  	//Almacenamos esta operación en las preferencias, para que queden registradas.
			editor.apply();									//Aplicamos estos cambios, hacemos que se reflejen en las preferencias.
		}

	}


    /**
     * Reads the literal key "Trazabilidad", which differs in case from preferencias[TRAZABILIDAD]
     * ("TRAZABILIDAD"). Preference keys are case-sensitive.
     */
    public Boolean LeerTrazabilidad() {

        return this.prefs.getBoolean("Trazabilidad", false);
    }
	
	public String LeerNombre() {

		// Index 25 is NOMBRE_BBDD. "datos.db" applies only when the key is absent.
		return this.getStrPref(NOMBRE_BBDD,"datos.db");
	}

	public String LeerCliente() {
        return this.getStrPref(CLIENTE,"CEMAT");
	}

	/**
	 * Index 26 is VERSION_BBDD. A stored non-numeric value, including "#EANF#", makes parseInt
	 * throw NumberFormatException.
	 */
	public int LeerVersion() {		
		
		return Integer.parseInt(this.getStrPref(VERSION_BBDD,"1"));
	}

    public String LeerFecha() {

		// Index 7 is FECHA. The default is the empty string, not NO_DATA.
		return this.getStrPref(FECHA,"");

    }

	public String oConfigRutaCopiaManual(){
		return prefs.getString("RUTA_COPIA_DATOS", "/sdcard/Download/PartesGPI/");
	}

	public Boolean oConfigCopiaEnMemoria() {
		return prefs.getBoolean("CopiaEnMemoria", false);
	}

	/**
	 * Key names used by oConfigRutaCopiaManual and oConfigCopiaEnMemoria. They are not part of
	 * preferencias, so they cannot be reached by index.
	 */
	public static final String RUTA_COPIA_DATOS = "RUTA_COPIA_DATOS";
	public static final String COPIA_EN_MEMORIA = "CopiaEnMemoria";

	public String LeerRutaAplicacion() {

		// Index 6 is RUTA_APP, normally filled by setStrPrefRutaAplicacion.
		return this.getStrPref(RUTA_APP,"/data/");

	}

	public int LeerTerminal() {

		// Index 1 is NUMERO_TERMINAL. A non-numeric stored value throws NumberFormatException.
		return Integer.parseInt(this.getStrPref(NUMERO_TERMINAL,"1"));

	}

	public String LeerAgente() { //USUARIO
		return this.getStrPref(USUARIO,"Sin Determinar");
	}
}
