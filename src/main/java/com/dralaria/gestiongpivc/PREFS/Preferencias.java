package com.dralaria.gestiongpivc.PREFS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.dralaria.gestiongpivc.COMIENZO.InicioSesion;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

/**
 * Settings screen hosting MisPreferencias; pressing back always returns to InicioSesion and
 * carries the "primeravez" flag back unchanged.
 */
public class Preferencias extends AppCompatActivity {

    // D E C L A R A C I O N   D E   V A R I A B L E S   G L O B A L E S.
    private Context contexto;
    private String vStrActividad = "", vStrPrimeraVez = "";
    private Utilidades util;
    private UtilidadesPreferencias utilPrefs;
    private View layout;

    // M É T O D O   D E   I N I C I O   D E   L A   C L A S E   C O N   S U   L A Y O U T   A S O C I A D O..
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.contexto = this;

        // Only add the fragment on a fresh start; after recreation the fragment manager restores
        // it, and replacing again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MisPreferencias()).commit();
        }

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Recuperación de los extras que han sido enviados desde la activity que avoca a esta.
        // ------------------------------------------------------------------------------------------
        Bundle extras = getIntent().getExtras();
        // Both fields keep "" when no extras arrive, but getString returns null for a missing key,
        // so a Bundle without "primeravez" leaves vStrPrimeraVez null and the equals call below
        // throws.
        if (extras != null) {
            this.vStrActividad = extras.getString("ACTIVIDAD");
            this.vStrPrimeraVez = extras.getString("primeravez");
        }

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Crear el control de Toast para poder hacer llamadas posteriores.
        // ------------------------------------------------------------------------------------------
        this.util = new Utilidades(this.contexto);
        // Toast view used by gFnShowToast; the root is looked up in this activity's own view tree.
        this.layout = this.getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Si es la primera vez que se entra en la aplicación mostrar un Toast informativo.
        // ------------------------------------------------------------------------------------------
        if (vStrPrimeraVez.equals("TRUE")) {
            this.util.gFnShowToast(getResources().getString(R.string.primeraejecucion), layout, this.contexto, "L");
        }

    }

    /**
     * Must stay public static so the fragment manager can re-create it by reflection after a
     * configuration change.
     */
    public static class MisPreferencias extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferencias, rootKey);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){

            // ------------------------------------------------------------------------------------------
            // Comentario:
            //              >> _ Se pulsa retorno, irse a Inicio.
            // ------------------------------------------------------------------------------------------
            Intent intent = new Intent(this.contexto, InicioSesion.class);
            intent.putExtra("ACTIVIDAD", "PREFERENCIAS");
            // Sends the received flag straight back, possibly "" or null, so InicioSesion sees the
            // same first-run state it sent.
            intent.putExtra("primeravez", this.vStrPrimeraVez);
            startActivity(intent);
            finish();

            return true;
        } else return super.onKeyDown(keyCode, event);
    }
}
