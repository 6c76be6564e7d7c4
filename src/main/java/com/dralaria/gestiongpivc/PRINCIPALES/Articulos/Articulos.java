package com.dralaria.gestiongpivc.PRINCIPALES.Articulos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

/**
 * Start tab for articles; only "seleccionar" opens a screen, and it first checks that the
 * configured terminal code exists in confpocket.
 */
public class Articulos extends Fragment {

    // D E C L A R A C I O N   D E   V A R I A B L E S   G L O B A L E S.
    private Context contexto;
    private Cursor cursor;
    private SQLiteDatabase db;
    public SharedPreferences prefs;
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private View layout, vwHelper;

    // C O N T R O L E S   D E   L A  V E N T A N A.
    private LinearLayout BtnSeleccionar, BtnModificar, BtnEstadisticos;

    // M É T O D O   P R I N C I P A L   D E   L A  C L A S E.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        this.vwHelper = inflater.inflate(R.layout.articulos, container, false);

        this.contexto = getContext();
        this.util = new Utilidades(contexto);

        utilPrefs = new UtilidadesPreferencias(this.contexto);
        // Database name and version come from preferences, so this opens the same database that
        // UtilidadesBBDD manages elsewhere.
        utilBBDD = new UtilidadesBBDD(this.contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();
        // Default preference file name for this package, so these are the same values the settings
        // screens write.
        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        this.layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) this.vwHelper.findViewById(R.id.lytLayout));

        this.BtnSeleccionar = (LinearLayout) this.vwHelper.findViewById(R.id.lytSeleccionar);
        this.BtnSeleccionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ------------------------------------------------------------------------------------------
                // Comentario:
                //              >> _ Comprobar antes de nada que el terminal existe, ya que si no, no dejar entrar.
                // ------------------------------------------------------------------------------------------
                SqlCursor("SELECT cdg FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());

                // Any row means the terminal exists; with no row the selector stays closed.
                if(cursor.moveToFirst()){
                    // ------------------------------------------------------------------------------------------
                    // Comentario:
                    //              >> _ Código del Terminal correcto, por lo que dejar entrar.
                    // ------------------------------------------------------------------------------------------
                    Intent iSigActividad = new Intent(contexto, SelArticulo.class);
                    iSigActividad.putExtra("QuienLlama", "Articulos");
                    startActivity(iSigActividad);
                } else {
                    // Si el terminal no existe, informar al usuario.
                    util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto, "L");
                    util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto, "L");
                }

            }
        });

        this.BtnEstadisticos = (LinearLayout) this.vwHelper.findViewById(R.id.lytEstadisticos);
        this.BtnEstadisticos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnShowToast(getResources().getString(R.string.desarrollo), layout, contexto, "S");
            }
        });

        this.BtnModificar = (LinearLayout) this.vwHelper.findViewById(R.id.lytModificar);
        this.BtnModificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.gFnShowToast(getResources().getString(R.string.desarrollo), layout, contexto, "S");
            }
        });

        return this.vwHelper;
    }

    // M É T O D O   D E   C O N S U L T A   A   L A   B B D D.
    private void SqlCursor(String vQuery) {

        this.cursor = db.rawQuery(vQuery, null);
        // The cursor is handed to the host activity so it is closed along with it; each call
        // replaces this.cursor, leaving the earlier one managed by the activity.
        getActivity().startManagingCursor(this.cursor);
    }

}
