/*
 * Builds a menu of five buttons over the local database that is opened once when the view is
 * created. Each button runs the same check: it looks up the terminal code stored in preferences in
 * the confpocket table. When a row exists, it starts SelCliente with an empty Ruta and a
 * QuienLlama tag that differs per button; otherwise it shows two long toasts. The check leaves its
 * result in the shared cursor field through SqlCursor, and each handler reads that field right
 * after the call.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Clientes;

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

public class Clientes extends Fragment {

	public SharedPreferences prefs;
	private Context contexto;
	private View vwHelper;
	private View layout;
	private Utilidades util;	
	private UtilidadesPreferencias utilPrefs;
	private UtilidadesBBDD utilBBDD;
	private LinearLayout BtnSeleccionar, BtnAlbaran, BtnVentas, BtnVencimientos, BtnCargos;
	private SQLiteDatabase db;
	/**
	 * Holds the result of the most recent SqlCursor call; every click replaces it, so it is only
	 * meaningful between the query and the moveToFirst check that follows it.
	 */
	private Cursor cursor;   

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{        
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		vwHelper = inflater.inflate(R.layout.clientes, container, false);

        //INICIALIZAR VARIABLES
        contexto=getContext();
        util=new Utilidades(contexto);
        utilPrefs=new UtilidadesPreferencias(contexto);
        // Both the database name and its version come from saved preferences, so which file is
        // opened depends on the configured values.
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());        
        // Opened once here and reused by every button click for the lifetime of this view.
        db= utilBBDD.getReadableDatabase();  
        prefs = contexto.getSharedPreferences("com.dralaria.gestiongpivc_preferences",contexto.MODE_PRIVATE);         		
		//MENSAJE
		LayoutInflater inflater1 = getLayoutInflater();
		// Toast layout handed to every gFnShowToast call below as the view to display.
		layout = inflater1.inflate(R.layout.toast,(ViewGroup) vwHelper.findViewById(R.id.lytLayout));		

		BtnSeleccionar= (LinearLayout) vwHelper.findViewById(R.id.lytSeleccionar);
		BtnSeleccionar.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The terminal code is appended to the SQL as a bare literal; the query returns a
				// row only when confpocket has a cdg equal to it.
				SqlCursor("SELECT cdg FROM confpocket WHERE cdg = "+ utilPrefs.LeerTerminal());
				// moveToFirst is false on an empty result, which is the case of a terminal missing
				// from confpocket.
				if (cursor.moveToFirst()) {
					//-----EL TERMINAL EXISTE
					Intent intent=new Intent(contexto,SelCliente.class);
            		intent.putExtra("Ruta","");
            		// QuienLlama tells SelCliente which flow started it: ConsultasClientes here,
            		// while the other buttons send VentasClientes, EstadisClientes, ConsultasVto
            		// and CargoRegalo.
            		intent.putExtra("QuienLlama","ConsultasClientes");
        			startActivity(intent);
        		}else{
        			// The first toast is term_1, then the terminal code, then term_2, and a
        			// separate revise_term toast follows; both are passed "L".
        			util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
					util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
                }
			}
		});

		BtnAlbaran= (LinearLayout) vwHelper.findViewById(R.id.lytUltimoAlbaran);
		BtnAlbaran.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SqlCursor("SELECT cdg FROM confpocket WHERE cdg = "+ utilPrefs.LeerTerminal());
				if (cursor.moveToFirst()) {
					//-----EL TERMINAL EXISTE
					Intent intent=new Intent(contexto,SelCliente.class);
            		intent.putExtra("Ruta","");
            		intent.putExtra("QuienLlama","VentasClientes");
        			startActivity(intent);
        		}else{
        			util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
					util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
                }
			}
		});

		BtnVentas= (LinearLayout) vwHelper.findViewById(R.id.lytVentas);
		BtnVentas.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SqlCursor("SELECT cdg FROM confpocket WHERE cdg = "+ utilPrefs.LeerTerminal());
				if (cursor.moveToFirst()) {
					//-----EL TERMINAL EXISTE
					Intent intent=new Intent(contexto,SelCliente.class);
            		intent.putExtra("Ruta","");
            		intent.putExtra("QuienLlama","EstadisClientes");
        			startActivity(intent);
        		}else{
        			util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
					util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
                }
			}
		});

		BtnVencimientos= (LinearLayout) vwHelper.findViewById(R.id.lytVencimientos);
		BtnVencimientos.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SqlCursor("SELECT cdg FROM confpocket WHERE cdg = "+ utilPrefs.LeerTerminal());
				if (cursor.moveToFirst()) {
					//-----EL TERMINAL EXISTE
					Intent intent=new Intent(contexto,SelCliente.class);
            		intent.putExtra("Ruta","");
            		intent.putExtra("QuienLlama","ConsultasVto");
        			startActivity(intent);
        		}else{
        			util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
					util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
                }
			}
		});

		BtnCargos= (LinearLayout) vwHelper.findViewById(R.id.lytCargos);
		BtnCargos.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				SqlCursor("SELECT cdg FROM confpocket WHERE cdg = "+ utilPrefs.LeerTerminal());
				if (cursor.moveToFirst()) {
					//-----EL TERMINAL EXISTE
					Intent intent=new Intent(contexto,SelCliente.class);
            		intent.putExtra("Ruta","");
            		intent.putExtra("QuienLlama","CargoRegalo");
        			startActivity(intent);
        		}else{
        			util.gFnShowToast(getResources().getString(R.string.term_1) + utilPrefs.LeerTerminal() + getResources().getString(R.string.term_2), layout, contexto,"L");
					util.gFnShowToast(getResources().getString(R.string.revise_term), layout, contexto,"L");
                }
			}
		});
		return vwHelper;
	}

	/**
	 * Replaces the shared cursor field instead of returning a value, so each caller must read
	 * cursor immediately after calling this.
	 */
	private void SqlCursor(String vSqlCursor) {
		//Ejecuta sql.
		cursor = db.rawQuery(vSqlCursor, null);
		// startManagingCursor ties the cursor to the host activity's lifecycle; getActivity() is
		// non-null here because the method only runs from click handlers while the fragment is
		// attached.
		this.getActivity().startManagingCursor(cursor); 		    	
	}


}
