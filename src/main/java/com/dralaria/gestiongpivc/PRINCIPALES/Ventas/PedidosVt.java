/*
 * A fragment with three buttons for sales orders: new, modify and send. New and modify first look
 * up the terminal code from preferences in the confpocket table. If no row matches, they show two
 * toasts; otherwise they open customer selection or the modify screen. New also stores today's
 * date as a preference before that check. Send opens the sending screen only when
 * util.gFnUpdateAvailable() returns true, and shows a toast otherwise. The database is opened once
 * in onCreateView, and each query reuses the single cursor field.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Ventas;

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
import com.dralaria.gestiongpivc.Seleccionar.SelCliente;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PedidosVt extends Fragment {

    private SQLiteDatabase db;
    private Cursor cursor;
    private Utilidades util;
    private UtilidadesBBDD utilBBDD;
    private UtilidadesPreferencias utilPrefs;
    private Context contexto;
    private View layout;
    private View vwHelper;
    private LinearLayout BtnNuevo;
    private LinearLayout BtnModificar;
    private LinearLayout BtnEnviar;
    public SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is returned at the end and is used to find every button. Passing false
        // keeps the container only for layout parameters, because the framework attaches the view
        // itself.
        vwHelper=inflater.inflate(R.layout.pedidosvt, container, false);

        contexto=getContext();
        util=new Utilidades(contexto);
        utilPrefs=new UtilidadesPreferencias(contexto);
        utilBBDD=new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        // Database name and version both come from preferences, so the same file is opened as
        // elsewhere in the app.
        db = utilBBDD.getReadableDatabase();

        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE); // Carga Preferencias.

        // The toast layout is inflated once here and reused by every gFnShowToast call in this
        // fragment.
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) vwHelper.findViewById(R.id.lytLayout));

        BtnNuevo = vwHelper.findViewById(R.id.lytNuevo);
        BtnNuevo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is saved before the terminal check, so it is updated even when the
                // check fails and no customer screen opens.
                lFnEstablecerFecha();
                lFnNuevo();
            }
        });

        BtnModificar = vwHelper.findViewById(R.id.lytModificar);
        BtnModificar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lFnModificar();
            }
        });

        BtnEnviar = vwHelper.findViewById(R.id.lytEnviar);
        BtnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (util.gFnUpdateAvailable()){
                    Intent intent = new Intent(contexto, PedidosVtEnviar.class);
                    intent.putExtra("ACTIVIDAD", "PEDIDOS");
                    startActivity(intent);
                }else{
                    util.gFnShowToast(getResources().getString(R.string.no_enviar), layout, contexto, "L");
                }
            }
        });

        return vwHelper;
    }

    /**
     * The query result replaces the cursor field, and the host activity manages its lifecycle.
     * This needs the fragment to be attached, or getActivity() returns null.
     */
    private void SqlCursor(String sql){
        cursor = db.rawQuery(sql, null);
        getActivity().startManagingCursor(cursor);
    }

    private void lFnEstablecerFecha() {
        Date date = Calendar.getInstance().getTime();
        // Day and month are zero-padded: day 5 of month 3 becomes "05/03/" followed by the
        // four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String strFecha = sdf.format(date);

        utilPrefs.setStrPref(UtilidadesPreferencias.FECHA, strFecha);
    }

    private void lFnNuevo() {
        SqlCursor("SELECT * FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());

        // An empty result means the configured terminal has no confpocket row. The first toast
        // includes the terminal code between two resource strings.
        if (!cursor.moveToFirst()) {
            util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto, "L");
            util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto, "L");
        }else {
            Intent intent = new Intent(contexto, SelCliente.class);
            // Ruta is sent empty and QuienLlama marks the caller, so customer selection knows
            // which flow started it.
            intent.putExtra("Ruta", "");
            intent.putExtra("QuienLlama", "Pedidos");
            startActivity(intent);
        }
    }

    /**
     * Runs the same terminal check as lFnNuevo but does not store a date before opening the modify
     * screen.
     */
    private void lFnModificar() {
        SqlCursor("SELECT * FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());

        if (!cursor.moveToFirst()) {
            util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto, "L");
            util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto, "L");
        }else {
            Intent intent = new Intent(contexto, PedidosVtModificar.class);
            intent.putExtra("ACCION", "MODIFICAR");
            startActivity(intent);
        }
    }

}
