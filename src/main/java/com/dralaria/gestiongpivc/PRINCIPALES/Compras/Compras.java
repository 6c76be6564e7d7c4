package com.dralaria.gestiongpivc.PRINCIPALES.Compras;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dralaria.gestiongpivc.Actualizar;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Seleccionar.SelPedidoCompra;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Compras extends Fragment
{
    private UtilidadesPreferencias utilPrefs;
    private UtilidadesBBDD utilBBDD;
    private Utilidades util;
    private Cursor cursor;
    private SQLiteDatabase db;

    private LinearLayout BtnNuevo;
    private LinearLayout BtnModificar;
    private LinearLayout BtnEnviar;

    private View layout;

    public SharedPreferences prefs;

    private Context contexto;

    private View vwHelper;

    /**
     * Método principal del fragmento.
     * @param savedInstanceState Bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        vwHelper = inflater.inflate(R.layout.compras, container, false);

        contexto = getContext();

        util = new Utilidades(contexto);

        //PREFERENCIAS Y BASE DE DATOS
        utilPrefs = new UtilidadesPreferencias(contexto);

        // The database name and version both come from preferences, so this helper opens whichever
        // database those values select.
        utilBBDD = new UtilidadesBBDD(contexto,utilPrefs.LeerNombre(),null,utilPrefs.LeerVersion());

        db= utilBBDD.getReadableDatabase();

        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        LayoutInflater inflater2 = getLayoutInflater();

        // Inflate the Layout
        layout = inflater2.inflate(R.layout.toast,(ViewGroup) vwHelper.findViewById(R.id.lytLayout));

        BtnNuevo = (LinearLayout) vwHelper.findViewById(R.id.lytNuevo);

        BtnNuevo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                lFnEstablecerFecha();

                lFnNuevo();
            }
        });

        // Listener del boton de modificar
        BtnModificar = (LinearLayout) vwHelper.findViewById(R.id.lytModificar);

        BtnModificar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                lFnModificar();
            }
        });

        // Listener del boton de enviar
        BtnEnviar = (LinearLayout) vwHelper.findViewById(R.id.lytEnviar);

        BtnEnviar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The send screen opens only when util.gFnUpdateAvailable() returns true.
                // Otherwise the no_enviar message is shown and nothing is started.
                if (util.gFnUpdateAvailable())
                {
                    Intent i = new Intent(contexto, ComprasEnviar.class);
                    i.putExtra("ACTIVIDAD", "PEDIDOS");
                    startActivity(i);
                }
                else
                {
                    util.gFnShowToast(getResources().getString(R.string.no_enviar), layout, contexto, "L");
                }
            }
        });

        return vwHelper;
    }

    /**
     * Ejecuta la consulta y deja el cursor gestionado por la actividad.
     * @param sql Consulta SQL.
     */
    private void SqlCursor(String sql)
    {
        cursor = db.rawQuery(sql, null);
        // The cursor's lifecycle is tied to the host activity, not to this fragment. Each call
        // replaces the cursor field, so only the latest query result is held here.
        getActivity().startManagingCursor(cursor);
    }

    /**
     * Creamos un Calendar con la fecha del día y establecemos la preferencia que guardará la fecha actual.
     */

    private void lFnEstablecerFecha()
    {
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String stringDate = dateFormat.format(date);
        // Today's date is stored in preference slot 7 as dd/MM/yyyy, with zero padding from the
        // pattern (5 March 2024 gives "05/03/2024"). It runs before lFnNuevo, so the date is set
        // even when the terminal check then fails.
        utilPrefs.setStrPref(UtilidadesPreferencias.FECHA, stringDate);
    }

    /**
     * Obtenemos el cursor con el código del terminal a través de las preferencias y comprobamos que el terminal exista.
     * Si el terminal existe lo llevamos a la clase SelPedidoCompra para seleccionar el pedido a crear;
     * si el terminal no existe avisamos del error.
     */
    private void lFnNuevo()
    {
        //------------Conexión cursor con BBDD-----------
        SqlCursor("SELECT * FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());

        // The terminal code from preferences must match a row in confpocket. Only then is an order
        // opened for selection, with COMPRAS as the caller tag.
        if(cursor.moveToFirst())// Si el cursor tiene elementos se ejecuta esto.-->Si la tabla confpocket tiene un terminal.
        {
            Intent intent = new Intent(contexto, SelPedidoCompra.class);
            intent.putExtra("QuienLlama", "COMPRAS");
            startActivity(intent);
        }
        else
        {
            // An empty result shows two long toasts in a row: the terminal code wrapped in
            // term_1/term_2, then the request to check the terminal.
            util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
            util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
        }
    }

    /**
     * Obtenemos el cursor con el código del terminal a través de las preferencias y comprobamos que el terminal exista.
     * Si el terminal existe lo llevamos a la clase ComprasModificar para modificar la compra;
     * si no existe avisamos del error.
     */
    private void lFnModificar()
    {
        //------------Conexión cursor con BBDD-----------
        SqlCursor("SELECT * FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());

        // This uses the same terminal check as lFnNuevo. Only the target activity and its extra
        // differ.
        if(cursor.moveToFirst())// Si el cursor tiene elementos se ejecuta esto.Es decir si existe datos en la tabla confipocket.
        {
            Intent intent = new Intent(contexto, ComprasModificar.class);
            intent.putExtra("ACCION", "MODIFICAR");
            startActivity(intent);
        }
        else
        {
            util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
            util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
        }
    }

    /**
     * Pide confirmación y lanza el envío de las compras al servidor.
     */
    private void lFnEnviarDatos()
    {
        // Generamos un objeto Dialog
        final Dialog dialog = new Dialog(contexto);

        // Asociar y cargar el contenido del layout con el Dialog
        dialog.setContentView(R.layout.dialogo);

        // Le impedimos que se cierre si pulsamos fuera del cuadro
        dialog.setCanceledOnTouchOutside(false);

        // Colocamos el mensaje
        TextView lblMensaje = (TextView) dialog.findViewById(R.id.lblMensaje);
        lblMensaje.setText(getResources().getString(R.string.enviar_datos));

        // Obtenemos el control del botón del diálogo
        Button BtnAceptar = (Button) dialog.findViewById(R.id.btnAceptar);

        // Declaramos su evento onClick
        BtnAceptar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Actualizar receives ENVIAR for table albcpcb. The dialog is closed after the
                // activity is started.
                Intent i = new Intent(contexto, Actualizar.class);
                i.putExtra("ACCION", "ENVIAR");
                i.putExtra("TABLA", "albcpcb");
                startActivity(i);

                dialog.cancel();
            }
        });

        // Obtenemos el control del botón del diálogo
        Button BtnCancelar = (Button) dialog.findViewById(R.id.btnCancelar);

        // Declaramos su evento onClick
        BtnCancelar.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                dialog.cancel();
            }
        });

        //Mostramos el dialogo por pantalla
        dialog.show();
    }
}
