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
 * Same rule as the client filter screen, for the four supplier order filter fields in
 * preferencias_selpedcp.
 */
public class PreferenciasSelPedcp extends PreferenceActivity {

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
        addPreferencesFromResource(R.xml.preferencias_selpedcp);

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
        // These keys must be CheckBoxPreference entries in preferencias_selpedcp; a missing one
        // adds null and breaks the listener loop.
        vArrPreferences.add((CheckBoxPreference) findPreference("SELPEDIDOCP_FILTRO_CODIGO"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELPEDIDOCP_FILTRO_FECHA_PEDIDO"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELPEDIDOCP_FILTRO_CODIGO_PROVEEDOR"));
        vArrPreferences.add((CheckBoxPreference) findPreference("SELPEDIDOCP_FILTRO_DESCRIP_PROVEEDOR"));

        // ------------------------------------------------------------------------------------------
        // Comentario:
        //              >> _ Para cada uno de los elementos del array se asigna el evento "onPreferenceChange".
        //              >> _ Cuando se produce algunos en una de las preferencia se ejecuta el método "onPreferenceChange".
        // ------------------------------------------------------------------------------------------
        for (CheckBoxPreference vArrPreference : vArrPreferences) {
            vArrPreference.setOnPreferenceChangeListener(onPreferenceChange);
        }

    }

    // —— opciones de filtrado posibles en el campo desplegable de selección de pedido a proveedor. ——
    private Preference.OnPreferenceChangeListener onPreferenceChange = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {

            // ------------------------------------------------------------------------------------------
            // Comentario:
            //              >> _ Si no hay filtros activos en la lista de filtrados, no permitir desactivar.
            // ------------------------------------------------------------------------------------------
            Boolean hayActivas = false;
            // hayActivas latches true. For the box being changed, value is the proposed state; for
            // the others, isChecked is the state already saved. Unchecking the last checked box
            // gives false for all four and is refused.
            for (CheckBoxPreference vArrPreference: vArrPreferences){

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

            // Reject and warn so at least one filter field always stays active.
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
