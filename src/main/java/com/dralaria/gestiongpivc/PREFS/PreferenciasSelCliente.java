package com.dralaria.gestiongpivc.PREFS;

import android.content.Context;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

/**
 * Lets the user pick which fields the client selector filters on; at least one checkbox must stay
 * checked at all times.
 */
public class PreferenciasSelCliente extends PreferenceActivity {

    // A R R A Y   D E   O B J E T O S.
    private ArrayList<CheckBoxPreference> vArrPreferences;

    // D E C L A R A C I O N   D E   V A R I A B L E S   G L O B A L E S.
    private Context contexto;
    private UtilidadesPreferencias utilPrefs;
    private Utilidades util;
    private View layout;

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferencias_selcliente);

        this.contexto = this;

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Crear el control de Toast para poder hacer llamadas posteriores.
        // ------------------------------------------------------------------------------------------
        this.util = new Utilidades(this.contexto);
        this.layout = this.getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Obtener cada uno de las preferencias, la cual será el array de campos de filtrado.
        // ------------------------------------------------------------------------------------------
        vArrPreferences = new ArrayList<>();
        // Each key must exist in preferencias_selcliente as a CheckBoxPreference; a missing key
        // adds null and the listener loop below throws, and a different type fails the cast.
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_CODIGO"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_ALIAS"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_CODIGO_POSTAL"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_DIRECCION"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_NOMBRE_COMERCIAL"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_NOMBRE_FISCAL"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_POBLACION"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELCLIENTE_FILTRO_PROVINCIA"));

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Para cada uno de los elementos del array se asigna el evento "onPreferenceChange".
        //              >> _ Cuando se produce algunos en una de las preferencia se ejecuta el método "onPreferenceChange".
        // ------------------------------------------------------------------------------------------
        for (CheckBoxPreference vArrPreference : vArrPreferences) {
            // One shared listener for all eight boxes, so the at-least-one rule covers each of
            // them.
            vArrPreference.setOnPreferenceChangeListener(onPreferenceChange);
        }

    }

    // —— opciones de filtrado posibles en el campo desplegable de selección de cliente. ——
    private Preference.OnPreferenceChangeListener onPreferenceChange = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {

            // ------------------------------------------------------------------------------------------
            // Comentario:
            //              >> _ Si no hay filtros activos en la lista de filtrados, no permitir desactivar.
            // ------------------------------------------------------------------------------------------
            Boolean hayActivas = false;
            // Once hayActivas turns true it stays true. For the box being changed the proposed
            // value counts, because isChecked still holds the old one; for the others their
            // current state counts. Example: only CODIGO checked and the user unchecks it, so
            // every entry gives false and the change is refused.
            for (CheckBoxPreference vArrPreference: vArrPreferences){

                // Keys are compared without case, so two keys differing only in case would both be
                // treated as the one being changed.
                if(vArrPreference.getKey().equalsIgnoreCase(preference.getKey())){
                    if (!(hayActivas) && !((Boolean) value)){
                        hayActivas = false;
                    } else {
                        hayActivas = true;
                    }
                } else {
                    if(!hayActivas && !vArrPreference.isChecked()){
                        hayActivas = false;
                    } else {
                        hayActivas = true;
                    }
                }

            }

            // Refuse the change and warn when the change would leave no box checked.
            if (!hayActivas) {

                // ------------------------------------------------------------------------------------------
                // Comentario:
                //              >> _ Necesario tener al menos un filtro activo en la opciones de filtrado.
                // ------------------------------------------------------------------------------------------
                util.gFnShowToast(getResources().getString(R.string.almenos), layout, contexto, "L");
                return false;
            } else {
                return true;
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // ------------------------------------------------------------------------------------------
            // Comentario:
            //              >> _ Como se pulsó retorno, terminar esta actividad.
            // ------------------------------------------------------------------------------------------
            finish();
            return true;

        } else return super.onKeyDown(keyCode, event);
    }
}
