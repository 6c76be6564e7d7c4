/*
 * Works out the unit price and discount for one pre-sale line from a local SQLite database and
 * hands them back to the caller as an activity result. onCreate unpacks the Preventa extra into
 * fields and runs GestionPreventa. GestionPreventa starts from the article's base tariff and lets
 * the client's tariff override it. It then applies either a matching promotion or, if there is
 * none, the client's special prices and subfamily discounts. All steps share the cursor and db
 * fields, which every SqlCursor call refills, and the price fields, which each step reads and
 * rewrites in turn; devuelveDatos packs the result and finishes the activity.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;

import com.dralaria.gestiongpivc.Objetos.Preventa;

import java.util.ArrayList;
import java.util.List;

public class UtilidadesPreventa extends Activity {
	private Context contexto;
	private UtilidadesBBDD utilBBDD;
	private UtilidadesPreferencias utilPrefs;
	private Cursor cursor;
	private SQLiteDatabase db;
	private Utilidades util;
	
	/**
	 * Filled from the Preventa extra in onCreate. vFloatPrecio, vFloatDto and vFloatImporteDto
	 * start at zero, and each pricing step rewrites them, so later steps work on the earlier
	 * result.
	 */
	private String vStrFecha;
	private String vStrCdgCliente;
	private String vStrCdgArticulo;
	private float vFloatCantidad;
	private int vIntPosition;
	private float vFloatPrecio;
	private float vFloatDto;
	private float vFloatImporteDto;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);			
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.contexto = this;
		util = new Utilidades(contexto);		
		utilPrefs = new UtilidadesPreferencias(contexto);
		// The database name and version come from preferences and default to "datos.db" and
		// version 1 when unset.
		utilBBDD = new UtilidadesBBDD(contexto,utilPrefs.LeerNombre(),null,utilPrefs.LeerVersion());
	    Bundle b = getIntent().getExtras();
	    // getExtras returns null when the launching Intent carries no extras, and then this call
	    // throws.
	    Preventa vPreventa = b.getParcelable("Preventa");
	    vIntPosition = vPreventa.getPosition();
	    vFloatCantidad = vPreventa.getvFltCantidad();
	    vStrCdgArticulo = vPreventa.getvStrCdgArticulo();
	    vStrFecha = vPreventa.getvStrFecha();
	    vStrCdgCliente = vPreventa.getvStrCdgCliente();
	    GestionPreventa();
	} 
	 
	public void GestionPreventa(){	
		float vFloatFinal;
		// Base price of the article; when no row matches, vFloatPrecio stays zero.
		this.SqlCursor("SELECT tarifa_base FROM articulo WHERE cdg = ? ;", vStrCdgArticulo);
		if (cursor.moveToFirst()){
			vFloatPrecio = cursor.getFloat(0);
		}		
		// calculaTarifa may replace the base price first, so every promotion or discount below
		// works on the client's tariff price.
		calculaTarifa();
		if (hayPromocion()){
			// The quantity is concatenated into the SQL as float text, so 3 becomes "cantidad <=
			// 3.0". Ordering by cantidad DESC picks the promotion with the highest threshold the
			// quantity reaches.
			this.SqlCursor("SELECT cantregalo,precio,descuento FROM artiprom WHERE articulo = ? AND desdefecha <= ? AND hastafecha >= ? AND cantidad <= "+vFloatCantidad+" ORDER BY cantidad DESC", vStrCdgArticulo, util.formatearFecha(vStrFecha), util.formatearFecha(vStrFecha));
			if (cursor.moveToFirst()){	
				// A promotion with gift units keeps the current price. Otherwise a positive fixed
				// price wins over a percentage: a price of 10 with descuento 15 gives
				// 10*(1-0.15)=8.5.
				if (cursor.getInt(0)<=0){
					if (cursor.getFloat(1) > 0){
						vFloatPrecio = cursor.getFloat(1);
					}else {
						if (cursor.getFloat(2) > 0){
							vFloatFinal = (vFloatPrecio*(1 -(cursor.getFloat(2)/100)));
							vFloatPrecio = vFloatFinal;
							vFloatDto = cursor.getFloat(2);
						}
					}
				}
				devuelveDatos("promocion",cursor.getInt(0));
			}
			db.close();
		}else {
			// Indica si se ha aplicado alguna tarifa o descuento especial
			boolean vBolAplicado = false;
			// tarifa			
			if (hayPreciosEspeciales()){   
				calculaPreciosEspeciales();
				vBolAplicado = true;
			}	
			// clifami											
			if (hayDtoEspeciales()){
				calculaDescuentoEspeciales();  	
				vBolAplicado = true;
			}
			if (!vBolAplicado){
				devuelveDatos("ninguno",0);
			}			
		}
	} 
	
	private void calculaTarifa(){
		db = utilBBDD.getReadableDatabase();
		
		SqlCursor("SELECT tarifa FROM cliente WHERE cdg = ?", vStrCdgCliente);
		String vStrTarifa = null;
		if (cursor.moveToFirst()){
			vStrTarifa = cursor.getString(0);
		}
		
		// A missing client leaves vStrTarifa null, which SqlCursor binds as the text "null". Only
		// a positive tariff price replaces the base.
		SqlCursor("SELECT precio FROM artitari WHERE articulo = ? AND tarifa = ?", vStrCdgArticulo, vStrTarifa);
		if (cursor.moveToFirst()){
			if (cursor.getFloat(0) > 0){
				vFloatPrecio = cursor.getFloat(0);
			}
		}
		
		db.close();
	}
	
	private void calculaPreciosEspeciales(){
		db = utilBBDD.getReadableDatabase();
		String vStrSQL = "SELECT precio,dto,importedto FROM cliarti WHERE cliente = ? AND desdefecha <= ? AND hastafecha >= ? AND desdeart <= ? AND hastaart >= ? ";
		Object[] vArgs = {vStrCdgCliente, util.formatearFecha(vStrFecha), util.formatearFecha(vStrFecha), vStrCdgArticulo, vStrCdgArticulo};
		float vFloatFinal;
		
		// The quantity filter is added only for non-negative quantities; a negative quantity
		// leaves the cantida column unfiltered.
		if (vFloatCantidad >= 0){
			vStrSQL = vStrSQL + "AND cantida <= "+vFloatCantidad+";";
		}
		SqlCursor(vStrSQL, vArgs);
		// moveToLast takes the last row returned. The query has no ORDER BY, so SQLite decides
		// which row that is.
		if (cursor.moveToFirst()){				
			if (cursor.moveToLast()){
				if (cursor.getFloat(0) != 0){
					vFloatPrecio = cursor.getFloat(0);
				}
				vFloatDto = cursor.getFloat(1);
				vFloatImporteDto = cursor.getFloat(2);
			}
		}else {
			// This fallback drops the date range but runs only for non-negative quantities;
			// otherwise the price fields keep their earlier values.
			vStrSQL = "SELECT precio,dto,importedto FROM cliarti WHERE cliente = ? "
				+"AND desdeart <= ? AND hastaart >= ? ";
			vArgs = new Object[]{vStrCdgCliente, vStrCdgArticulo, vStrCdgArticulo};
				
			if (vFloatCantidad >= 0){
				vStrSQL = vStrSQL + "AND cantida <= "+vFloatCantidad+";";
				SqlCursor(vStrSQL, vArgs);
				if (cursor.moveToFirst()){				
					if (cursor.moveToLast()){	
						if (cursor.getFloat(0) != 0){
							vFloatPrecio = cursor.getFloat(0);
						}
						vFloatDto = cursor.getFloat(1);
						vFloatImporteDto = cursor.getFloat(2);
					}
				}
			}	
		}
		
		// The percentage comes off first, then the fixed amount: price 10, dto 20 and importedto
		// 1.5 give 8 and then 6.5.
		if (vFloatDto > 0){
			vFloatFinal = (vFloatPrecio*(1 -(vFloatDto/100)));
			vFloatPrecio = vFloatFinal;
		}
		
		if (vFloatImporteDto > 0){
			vFloatFinal = (vFloatPrecio-vFloatImporteDto);
			vFloatPrecio = vFloatFinal;
		}
		
		db.close();
		
		devuelveDatos("tarifa", 0);
	}
	
	private void calculaDescuentoEspeciales(){
		db = utilBBDD.getReadableDatabase();
		float vFloatFinal;
				
		SqlCursor("SELECT subfam FROM articulo WHERE cdg = ?", vStrCdgArticulo);
		String vStrSubFam = null;
		if (cursor.moveToFirst()){
			vStrSubFam = cursor.getString(0);
		}
	
		// A priprov of zero, or no article row, turns off the provider filters below.
		SqlCursor("SELECT priprov FROM articulo WHERE cdg = ?", vStrCdgArticulo);
		int vIntProv = 0;		
		if (cursor.moveToFirst()){
			vIntProv = cursor.getInt(0);  // cogemos proveedor habitual
		}
					
		SqlCursor("SELECT desdefecha,hastafecha,desdeprov,hastaprov,cantidad FROM clifami WHERE cliente = ? AND subfam = ?", vStrCdgCliente, vStrSubFam);
		if (cursor.moveToFirst()){				
						
			// The dates and hastaprov are read only from the first matching clifami row, and they
			// decide which filters the second query gets.
			String vStrDesdeFecha = util.convertirFecha(cursor.getString(0), "/");
			String vStrFechaHasta = util.convertirFecha(cursor.getString(1), "/");
			int vIntFechaProv = cursor.getInt(3); 
			
			String vStrSQL = "SELECT dto FROM clifami WHERE cliente = ? AND subfam = ? ";
			List<Object> vArgs = new ArrayList<Object>();
			vArgs.add(vStrCdgCliente);
			vArgs.add(vStrSubFam);
			if (vFloatCantidad >= 0){	
				vStrSQL = vStrSQL + "AND cantidad<="+vFloatCantidad+" ";
			}
			// The date filters are added only when the first clifami row's bounds are set.
			if (vStrDesdeFecha.length() > 0){
				vStrSQL = vStrSQL + "AND desdefecha <= ? ";
				vArgs.add(util.formatearFecha(vStrFecha));
			}
			if (vStrFechaHasta.length() > 0){
				vStrSQL = vStrSQL + "AND hastafecha >= ? ";
				vArgs.add(util.formatearFecha(vStrFecha));
			}							
			if (vIntProv != 0){
				vStrSQL = vStrSQL + "AND desdeprov <= "+vIntProv+" ";
			}
			// The upper provider bound is checked only when that first row has a non-zero
			// hastaprov.
			if (vIntFechaProv != 0 && vIntProv != 0){
				vStrSQL = vStrSQL + "AND hastaprov >= "+vIntProv+" ";
			}
			
			vStrSQL = vStrSQL + " ORDER BY cantidad DESC";
			
			// With ORDER BY cantidad DESC, the first row is the highest quantity threshold not
			// above the line quantity.
			SqlCursor(vStrSQL, vArgs.toArray());

			if (cursor.moveToFirst()){
				// Only a positive dto is applied, as a percentage of the current price.
				if (cursor.getFloat(0) > 0){
					vFloatDto = cursor.getFloat(0);
					vFloatFinal = (vFloatPrecio*(1 -(vFloatDto/100)));
					vFloatPrecio = vFloatFinal;
				}				
			}
		}
		db.close();	
		devuelveDatos("clifami", 0);
	}
	
	public boolean hayPromocion(){
		// Uses the same filters as the promotion query in GestionPreventa but without ordering;
		// only whether any row exists matters.
		this.SqlCursor("SELECT cantregalo,precio,descuento FROM artiprom WHERE articulo = ? AND desdefecha <= ? AND hastafecha >= ? AND cantidad<="+vFloatCantidad+";", vStrCdgArticulo, util.formatearFecha(vStrFecha), util.formatearFecha(vStrFecha));
		
		if (cursor.moveToFirst()){	
			db.close();
			return true;
		}
		else{
			db.close();
			return false;
		}
	}
	
	//-------------------------------------------------------------------

	private boolean hayPreciosEspeciales(){
		db = utilBBDD.getReadableDatabase();
		String vStrSQL = "SELECT precio,dto,importedto FROM cliarti WHERE cliente = ? AND desdefecha <= ? AND hastafecha >= ? AND desdeart <= ? AND hastaart >= ? ";
		Object[] vArgs = {vStrCdgCliente, util.formatearFecha(vStrFecha), util.formatearFecha(vStrFecha), vStrCdgArticulo, vStrCdgArticulo};
		
		if (vFloatCantidad >= 0){
			vStrSQL = vStrSQL + "AND cantida <= "+vFloatCantidad+";";
		}

		SqlCursor(vStrSQL, vArgs);

		if (cursor.moveToFirst()){			
			db.close();
			return true;
		}
		else{
			db.close();
			return false;
		}
			
		
	}

	//-------------------------------------------------------------------

	private boolean hayDtoEspeciales(){
		
		// A missing article leaves subfam null, which is bound as the text "null".
		this.SqlCursor("SELECT subfam FROM articulo WHERE cdg = ?", vStrCdgArticulo);
		String vStrSubFam = null;
		if (cursor.moveToFirst()){
			vStrSubFam = cursor.getString(0);
		}	
		
		this.SqlCursor("SELECT desdefecha,hastafecha,desdeprov,hastaprov FROM clifami WHERE cliente = ? AND subfam = ?", vStrCdgCliente, vStrSubFam);
		if (cursor.moveToFirst()){			
			db.close();
			return true;
		}
		else{
			db.close();
			return false;
		}	
	}
	
	@Override
	protected void onActivityResult(int vIntRequestCode, int vIntResultCode, Intent data){
 		// Only request code 2 is handled. It forwards the returned discount, price and gift count
 		// as a promotion result, and any missing extra defaults to zero.
 		if(vIntRequestCode == 2){
 			if(vIntResultCode == RESULT_OK){
 				vFloatDto = data.getFloatExtra("Dto", 0);
 				vFloatPrecio = data.getFloatExtra("Precio", 0);
 				devuelveDatos("promocion", data.getIntExtra("CantRegalo", 0));
 			}
 		}
 	}
	/**
	 * Reports which rule set the price (promocion, tarifa, clifami or ninguno) along with the
	 * final values, then sets RESULT_OK and finishes the activity.
	 */
	private void devuelveDatos(String vStrCual,int vIntcantidadRegalo) {
		Intent data = new Intent();
		data.putExtra("Cual", vStrCual);
		data.putExtra("CantRegalo", vIntcantidadRegalo);
		data.putExtra("Articulo", vStrCdgArticulo);
		data.putExtra("Precio", vFloatPrecio);
		data.putExtra("Dto", vFloatDto);
		data.putExtra("Position", vIntPosition);
		data.putExtra("Cantidad", vFloatCantidad);
		data.putExtra("Importedto", vFloatImporteDto);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * Each argument goes through String.valueOf, so numbers become their text form and null
	 * becomes "null". Each call opens a readable database into db and replaces cursor, leaving the
	 * previous cursor to the activity's managed cursors.
	 */
	private void SqlCursor(String vStrSQL, Object... vArgs){
		String[] vStrArgs = new String[vArgs.length];
		for (int i = 0; i < vArgs.length; i++){
			vStrArgs[i] = String.valueOf(vArgs[i]);
		}
		db = utilBBDD.getReadableDatabase();
		this.cursor = db.rawQuery(vStrSQL, vStrArgs);
		startManagingCursor(cursor);
	}

	
	/**
	 * Binds no parameters, so every value must already be written into the SQL string.
	 */
	private void SqlCursor(String vStrSQL){		
		db = utilBBDD.getReadableDatabase();
		this.cursor = db.rawQuery(vStrSQL,null);
		startManagingCursor(cursor);
	} 
	
	@Override
	public void onDestroy() { 
		super.onDestroy(); 
		if (db != null) db.close();
	} 

	@Override
	public void onPause() { 
	 super.onPause(); 
	 // Closes only the latest cursor; earlier ones stay registered through startManagingCursor.
	 if (cursor != null) { 
	     cursor.close(); 
	     } 
	} 

}
