/*
 * Shows a client's sales lines in a list, in one of two modes chosen by the launching intent: the
 * delivery-note lines stored for the client, or the lines of one order with its notes and shipping
 * destination. onCreate opens a readable database, binds the views, fills the chosen mode and then
 * the client header. Every query goes through SqlCursor, which replaces the single shared cursor
 * field, so each reader must finish with its rows before the next query runs. Both fill methods
 * add line amounts into the importetotal field and end by handing the built list to InicializarRV.
 * The back key can route to the start screen.
 */
package com.dralaria.gestiongpivc.PRINCIPALES.Clientes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterAlbaran;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.LineaAlbaranVt;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as its own RVInterface so the adapter can report taps; all six handlers do nothing, and the
 * long-click ones return false, leaving the event unconsumed.
 */
public class ClientesVentas extends AppCompatActivity implements RVInterface{

	private Context contexto;
	private Activity activity;
	private Cursor cursor;
	private SQLiteDatabase db;
	private RecyclerView RvAlbarantes;
	private RVAdapterAlbaran adapter;
	/**
	 * Rebuilt by whichever fill method runs and handed to the adapter, so it must be assigned
	 * before InicializarRV is called.
	 */
	private ArrayList<LineaAlbaranVt> vArrLineaAlbaranVt;

	//FUNCIONES PROPIAS
	private String Actividad="";
	private View  layout;
	/**
	 * cdgPedido and fechaPedido are set only in order mode, and vStrNotas holds the order notes
	 * shown by the notes dialog. The importetotal field below is a running sum that is never
	 * reset, so it holds the right total only because onCreate runs exactly one fill method once.
	 */
	private String cdgPedido, fechaPedido, vStrNotas="", cdgCliente;

	//VARIABLES
	private float importetotal = 0;

	//LAYOUT
	private TextView TxtCdgCliente, TxtDescripcion, TxtTitular, LblEnvio, TxtEnvio, LblTitulo, TxtImporte, TxtFechaAlb;
	private ImageButton BtnNotas;
	
	//DIALOGOS
	private Dialog pDialogo;

	//CLASES PROPIAS
	private Utilidades util;
	private UtilidadesBBDD utilBBDD;
	private UtilidadesPreferencias utilPrefs;
	private RVInterface interf;
	public SharedPreferences prefs;

	//-----------------------------------------------------------------------------------------------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.clientes_ventas);

		contexto = this;
		activity = this;
		interf = this;
		
		//CLASES PROPIAS
		util = new Utilidades(contexto);
		utilPrefs = new UtilidadesPreferencias(contexto);
		utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
		db = utilBBDD.getReadableDatabase();

		prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);
		layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup)findViewById(R.id.lytLayout));
		
		//LAYOUT
		TxtCdgCliente=((TextView)findViewById(R.id.txtCdgCliente));
		TxtDescripcion=((TextView)findViewById(R.id.txtDescripcion));
		TxtTitular=((TextView)findViewById(R.id.txtTitular));
		TxtFechaAlb=((TextView)findViewById(R.id.txtFechaAlb));
		LblEnvio=((TextView)findViewById(R.id.lblEnvio));
		TxtEnvio=((TextView)findViewById(R.id.txtEnvio));
		LblTitulo=((TextView)findViewById(R.id.lblTitulo));
		TxtImporte=((TextView)findViewById(R.id.txtImporte));

		RvAlbarantes = findViewById(R.id.rvAlbaranes);
		RvAlbarantes.setLayoutManager(new LinearLayoutManager(contexto));

		BtnNotas=(ImageButton)findViewById(R.id.btnNotas);
		BtnNotas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				DialogoNota(vStrNotas);
			}
		});

		//RECUPERAMOS EL CODIGO DEL CLIENTE DEL INTENT
		Bundle extras = getIntent().getExtras();
		// The client code must parse as an integer, since every client query calls
		// Integer.parseInt on it and a non-numeric value throws NumberFormatException.
		cdgCliente=extras.getString("ClienteData");
		Actividad = extras.getString("ACTIVIDAD");

		// A "Pedido" extra selects order mode; without it the shipping row is hidden and the
		// client's stored delivery lines are listed.
		if(extras.getString("Pedido") != null)
		{
			// Made visible here, but rellenarPedido may hide it again when the order has no notes.
			BtnNotas.setVisibility(View.VISIBLE);
			
			LblTitulo.setText( getResources().getString(R.string.verpedido));
			cdgPedido = extras.getString("Pedido");
			fechaPedido = extras.getString("Fecha");

			rellenarPedido();
		} else {
			LblEnvio.setVisibility(View.GONE);
			TxtEnvio.setVisibility(View.GONE);
			rellenarSeguimiento();
		}

		// Runs after the line query so that its own query can take over the shared cursor once the
		// lines have been read.
		rellenaDatos();
	}


	private void rellenaDatos() {


		// Only the first matching row is used; when no client has this code, the header views keep
		// their layout text.
		SqlCursor("SELECT cdg, descripcion, titular FROM cliente WHERE cdg = "+Integer.parseInt(cdgCliente));

		if (cursor.moveToFirst()) {

			TxtCdgCliente.setText(cursor.getString(0));
			String Descripcion = cursor.getString(1);
			TxtDescripcion.setText(Descripcion);
			String Titular= cursor.getString(2);
			TxtTitular.setText(Titular);

		}

	}

	private void rellenarSeguimiento() {

		String sql="SELECT articulo, cantidad, prevt, dtovt, importedtovt, fecha, concepto FROM albaran WHERE cliente = "+Integer.parseInt(cdgCliente);

		vArrLineaAlbaranVt = new ArrayList<LineaAlbaranVt>();

		SqlCursor(sql);

		DecimalFormat format = new DecimalFormat("0.00");

		if (cursor.moveToFirst()) {

			do{

				// A percentage discount in column 3 wins over a per-unit discount in column 4. For
				// example, quantity 3, price 10 and dto 20 give 30 - 30*20/100 = 24; with dto 0
				// and importedto 1.5 the result is 30 - 1.5*3 = 25.5.
				float importeTotal=0;

				if (cursor.getFloat(3)>0)
				{
					importeTotal=(cursor.getInt(1) * cursor.getFloat(2)) - (cursor.getInt(1)*cursor.getFloat(2)*cursor.getFloat(3)/100);
				}
				else if(cursor.getFloat(4)>0)
				{
					importeTotal=(cursor.getInt(1) * cursor.getFloat(2)) - (cursor.getFloat(4)*cursor.getInt(1));
				}
				else
				{
					importeTotal=(cursor.getInt(1) * cursor.getFloat(2));
				}

				importetotal=importetotal+importeTotal;
				vArrLineaAlbaranVt.add(new LineaAlbaranVt(Integer.parseInt(cdgCliente), cursor.getString(0), cursor.getInt(1), cursor.getFloat(2), cursor.getFloat(3), cursor.getFloat(4),importeTotal, cursor.getString(6)));

				// Set on every row, so the date shown ends up as that of the last row the cursor
				// returns.
				TxtFechaAlb.setText(util.convertirFecha(cursor.getString(5),"/"));
				// The running total is formatted with two decimals, so 24 becomes "24.00"; with no
				// rows both texts stay as laid out and the list is empty.
				TxtImporte.setText(String.valueOf(format.format(importetotal)));

			} while (cursor.moveToNext());

		}

		InicializarRV();


	}

	/**
	 * The header query uses a LEFT JOIN, which keeps the order header even when its destination
	 * code has no matching clidir row, leaving descripcion and poblacion null. Notes and
	 * destination come from the header; the list comes from the order lines.
	 */
	private void rellenarPedido() {

		//Pedido cabecera
		SqlCursor("SELECT   pedvtcb.notas AS notas, pedvtcb.clidir AS clidir, "
				+ "clidir.descripcion AS descripcion, "
				+ "clidir.poblacion AS poblacion "
				+ "FROM pedvtcb AS pedvtcb LEFT JOIN clidir AS clidir ON (clidir.cdg = pedvtcb.clidir "
				+ "AND clidir.cliente = pedvtcb.cliente) "
				+ "WHERE pedvtcb.cdg = ?;", new String[]{cdgPedido});

		if (cursor.moveToFirst()) {

			// Null or empty notes hide the notes button, so the dialog opens only when there is
			// text to show.
			vStrNotas = cursor.getString(cursor.getColumnIndex("notas"));

			// SI NO HAY NOTAS
			if (vStrNotas == null || vStrNotas.length() <= 0) {
				//NO MOSTRAR NOTAS
				BtnNotas.setVisibility(View.GONE);
			} else {
				// MOSTRAR NOTAS
				BtnNotas.setVisibility(View.VISIBLE);
			}

			//DESTINO DE LA MERCANCIA
			if(!cursor.isNull(cursor.getColumnIndex("clidir"))) {

				// SI EL PEDIDO TIENE INFORMACION DEL DESTINO
				if(cursor.getString(cursor.getColumnIndex("clidir")).trim().length() > 0) {

					// Reached only when clidir is non-null and not blank; either failing check
					// hides both the label and the value.
					LblEnvio.setVisibility(View.VISIBLE);
					TxtEnvio.setVisibility(View.VISIBLE);

					// Both parts present give "descripcion, poblacion"; a single part is shown by
					// itself, since the other is an empty string; with neither, a "(sin nombre)"
					// placeholder is shown.
					String clidirDescripcion = "";
					if(!cursor.isNull(cursor.getColumnIndex("descripcion"))) {
						if(cursor.getString(cursor.getColumnIndex("descripcion")).trim().length() > 0) {
							clidirDescripcion = cursor.getString(cursor.getColumnIndex("descripcion")).trim();
						}
					}
					String clidirPoblacion = "";
					if(!cursor.isNull(cursor.getColumnIndex("poblacion"))) {
						if(cursor.getString(cursor.getColumnIndex("poblacion")).trim().length() > 0) {
							clidirPoblacion = cursor.getString(cursor.getColumnIndex("poblacion")).trim();
						}
					}

					// PONER RESULTADOS
					if (clidirDescripcion.trim().length() > 0 && clidirPoblacion.trim().length() > 0) {
						TxtEnvio.setText(clidirDescripcion.trim()+", "+clidirPoblacion.trim());
					} else {
						if (clidirDescripcion.trim().length() > 0 || clidirPoblacion.trim().length() > 0) {
							TxtEnvio.setText(clidirDescripcion.trim()+clidirPoblacion.trim());
						} else {
							TxtEnvio.setText("("+"sin nombre"+")");
						}
					}

				} else {
					//OCULTAMOS LA FILA QUE ALBERGA CLIDIR
					LblEnvio.setVisibility(View.GONE);
					TxtEnvio.setVisibility(View.GONE);
				}

			// SI ES NULO EL CAMPO
			} else {
				// OCULTAMOS LA FILA QUE ALBERGA CLIDIR
				LblEnvio.setVisibility(View.GONE);
				TxtEnvio.setVisibility(View.GONE);
			}

		//SI NO HAY CABECERA DEL PEDIDO
		} else {
			// NO MOSTRAR NOTAS
			BtnNotas.setVisibility(View.GONE);
		}

		//Pedido linea - recuperar conceptos

		// pedvtln keeps no prices, discounts or concepts, so those columns are given as 0 and ''.
		String sql="SELECT articulo, descripcion, cantidad, 0 AS precio, 0 AS dto, 0 AS importedto, '' AS conceptos FROM pedvtln WHERE pedvtcb = ?";

		vArrLineaAlbaranVt = new ArrayList<LineaAlbaranVt>();

		SqlCursor(sql, new String[]{cdgPedido});

		DecimalFormat format = new DecimalFormat("0.00");

		if (cursor.moveToFirst()) {

			do{

				// Applies the same rule as the delivery lines, here reading by column name.
				// Because the query fixes precio, dto and importedto to 0, each line and the total
				// come to 0.
				float importeTotal;

				if (cursor.getFloat(cursor.getColumnIndex("dto"))>0){
					importeTotal=(cursor.getInt(cursor.getColumnIndex("cantidad")) * cursor.getFloat(cursor.getColumnIndex("precio")))-(cursor.getInt(cursor.getColumnIndex("cantidad"))*cursor.getFloat(cursor.getColumnIndex("precio"))*cursor.getFloat(cursor.getColumnIndex("dto"))/100);
				}
				else if(cursor.getFloat(cursor.getColumnIndex("importedto"))>0){
					importeTotal=(cursor.getInt(cursor.getColumnIndex("cantidad")) * cursor.getFloat(cursor.getColumnIndex("precio")))-(cursor.getFloat(cursor.getColumnIndex("importedto"))*cursor.getInt(cursor.getColumnIndex("cantidad")));
				}
				else{
					importeTotal=(cursor.getInt(cursor.getColumnIndex("cantidad"))* cursor.getFloat(cursor.getColumnIndex("precio")));
				}
				importetotal=importetotal+importeTotal;

				vArrLineaAlbaranVt.add(new LineaAlbaranVt(Integer.parseInt(cdgCliente), cursor.getString(cursor.getColumnIndex("articulo")), cursor.getInt(cursor.getColumnIndex("cantidad")), cursor.getFloat(cursor.getColumnIndex("precio")), cursor.getFloat(cursor.getColumnIndex("dto")), cursor.getFloat(cursor.getColumnIndex("importedto")),importeTotal, cursor.getString(cursor.getColumnIndex("conceptos"))));

				// The date comes from the intent's "Fecha" extra, not from the rows, so it is the
				// same for every line.
				TxtFechaAlb.setText(util.convertirFecha(fechaPedido,"/"));
				TxtImporte.setText(String.valueOf(format.format(importetotal)));

			} while (cursor.moveToNext());

		}

		InicializarRV();


	}

	/**
	 * Builds a fresh adapter on each call, passing this activity as the click listener.
	 */
	private void InicializarRV() {

		//INICIALIZAMOS EL RECYCLERVIEW
		adapter = new RVAdapterAlbaran(contexto,vArrLineaAlbaranVt, interf);
		RvAlbarantes.setAdapter(adapter);

	}

	@Override
	public void onItemClick(int position) {
	}

	@Override
	public boolean onItemLongClick(int position) {
		return false;
	}

	@Override
	public void onItemClickEnviados(int position) {
	}

	@Override
	public boolean onItemLongClickEnviados(int position) {
		return false;
	}

	@Override
	public void onItemClickSinEnviar(int position) {
	}

	@Override
	public boolean onItemLongClickSinEnviar(int position) {
		return false;
	}
	
	/**
	 * Shows the notes read-only. The field cannot take focus and the accept button is hidden, so
	 * only Cancel closes the dialog, and touches outside it do not dismiss it.
	 */
	private void DialogoNota(String Nota)
	{
		
		pDialogo = new Dialog(contexto);
		pDialogo.setContentView(R.layout.dialogo_nota);
		pDialogo.setCanceledOnTouchOutside(false);
		
		final EditText TxtNotas = ((EditText)pDialogo.findViewById(R.id.txtNota));
		TextView txtMensaje = ((TextView)pDialogo.findViewById(R.id.txtMensaje));
		Button btnAceptar = ((Button)pDialogo.findViewById(R.id.btnAceptar));
		Button btnCancelar = ((Button)pDialogo.findViewById(R.id.btnCancelar));

		txtMensaje.setText(getResources().getString(R.string.notas_pedido));
		TxtNotas.setFocusableInTouchMode(false);
		TxtNotas.setFocusable(false);
		btnAceptar.setVisibility(View.GONE);
		
		TxtNotas.setText(Nota);
		
		btnAceptar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// RECUPERAMOS LA NOTA EN LA VARIABLE GLOBAL
				vStrNotas = TxtNotas.getText().toString();
				
				pDialogo.cancel();
			}
		});

		btnCancelar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pDialogo.cancel();
			}
		});
		
		pDialogo.show();
		
	}
	
	/**
	 * Both overloads replace the shared cursor. The second binds values to the ? placeholders
	 * instead of splicing them into the SQL text.
	 */
	private void SqlCursor(String consulta){
		cursor=db.rawQuery(consulta, null);
	}

	// Consulta con parametros enlazados
	private void SqlCursor(String consulta, String[] argumentos){
		cursor=db.rawQuery(consulta, argumentos);
	}

	//-----------------------------------------------------------------------------------------------------------------------------

	//Botón físico Atrás
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// When opened from client selection, going back reopens the start screen on tab 2 with
		// this activity's tag; in every case this screen finishes and the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if ((Actividad != null) && (Actividad.equals("SELCLIENTE"))) {
				Intent i = new Intent(contexto, EsperaInicio.class);
				i.putExtra("ACTIVIDAD", "CLIENTESVENTAS");
				i.putExtra("TAB", 2);
				startActivity(i);
			}
			finish();
			return true;
		}
		// Keys other than Back keep the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
