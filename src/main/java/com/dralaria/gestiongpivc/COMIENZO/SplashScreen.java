package com.dralaria.gestiongpivc.COMIENZO;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dralaria.gestiongpivc.PREFS.Preferencias;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

public class SplashScreen extends AppCompatActivity{
    //Atributos de la clase
    /**
     * vBolConectado    Manejar la conectividad de la red WiFi
     * context      Manejar los contextos de las clases
     * prefs        Manejar las preferencias de la app
     * lBolPrimeraEjecucion  Manejar la primera ejecución de la app
     * layout       Inflar el layout del Toast
     */
    private boolean vBolConectado = false;
    public static Context context;
    public SharedPreferences prefs;
    public boolean lBolPrimeraEjecucion;
    private View layout;
    private static String vStrId;

    // Objetos propios
    private Utilidades util;
    private UtilidadesPreferencias utilidadesPreferencias;

    protected void onCreate (final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        //Instanciar objetos propios
        //Coger el contexto
        context = this;

        util = new Utilidades(context);
        utilidadesPreferencias = new UtilidadesPreferencias(context);
        //Asignar el shared preferences
        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        //Obtener el ID del dispositivo
        vStrId =  Settings.Secure.getString(getBaseContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        //Inflar el layout de Toast
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));
        // The 2000 ms delay keeps the splash visible before the next screen is chosen. The
        // Runnable holds this activity until it runs.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run(){

                // Runs once the 2000 ms delay set below has passed, on the thread that created the
                // Handler. First run leads to Preferencias only when there is a connection.
                // Without one it shows a toast and closes the screen, so the app cannot be entered
                // until a later launch finds a connection. Later runs go straight to InicioSesion.
                if (lFnPrimeraEjecucion()){
                    //Si es la 1ª ejecución comprobar la conexión
                    if(!util.gFnCheckearConexion(context)){
                        //Si no está conectado sacar mensaje de error y
                        //hasta que no se conecte no entrar en la app
                        util.gFnShowToast(getResources().getString(R.string.no_conectado), layout, context, "L");
                        //Cerrar la ejecución, por eso el finish
                        finish();
                    }else{
                        //Si se ha conectado en primera ejecución continuar
                        Intent intent = new Intent(context, Preferencias.class);
                        intent.putExtra("primeravez", "TRUE");
                        startActivity(intent);
                    }
                }else {
                    // Si no es la 1ª ejecución pasar directamente
                    Intent intent = new Intent(context, InicioSesion.class);
                    startActivity(intent);
                }

            }
        }, 2000);
    }
    /**
     * Returns the stored PRIMERA_EJECUCION flag, which is true when the key has never been
     * written. Only when the stored flag is already false does it write the device ID read in
     * onCreate and write false again, so vStrId must be set before this runs.
     */
    private boolean lFnPrimeraEjecucion(){
        //Coger la shared preference del ejecutable
        //Si es la primera vez que se ha ejecutado lanza true sino false;
        lBolPrimeraEjecucion = prefs.getBoolean("PRIMERA_EJECUCION", true);

        //Modificar la shared preference y guardarla
        if (!lBolPrimeraEjecucion){
            //Si no es primera vez obtenemos id para guardarla en prefs
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ID", vStrId);
            //Editar la shared preference
            editor.putBoolean("PRIMERA_EJECUCION", false);
            //Aplicar los cambios
            editor.commit();

        }
        return lBolPrimeraEjecucion;
    }
}
