package com.dralaria.gestiongpivc.PRINCIPALES.Ventas;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.Adapter.RVAdapterPedido;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.COMIENZO.EsperaInicio;
import com.dralaria.gestiongpivc.Objetos.Pedvtcb;
import com.dralaria.gestiongpivc.PRINCIPALES.Clientes.ClientesVentas;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.UtilDatePicker;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * This screen lists the agent's sales orders in two lists, sent (enviado 'S') and unsent ('N').
 * Both are filtered by a date range and client description, with single and bulk deletion.
 */
public class PedidosVtModificar extends AppCompatActivity implements TextWatcher, RVInterface {

    /**
     * Cursor
     */
    private Cursor cursor;

    /**
     * Bases de datos.
     */
    private SQLiteDatabase db;

    /**
     * Clase Utilidades
     */
    private Utilidades util;

    /**
     * UtilidadesBBDD
     */
    private UtilidadesBBDD utilBBDD;

    /**
     * UtilidadesPreferencias
     */
    private UtilidadesPreferencias utilPrefs;

    /**
     * Preferencias propiedades de usuario
     */
    public SharedPreferences prefs;

    /**
     * Usuario Logado
     */
    private String Usuario;

    /**
     * Contexto
     */
    private Context contexto;

    /**
     * Layout
     */
    private View layout;

    /**
     * Dialogo
     */
    private Dialog pDialogo;

    /**
     * RecyclerView sinEnviar
     */
    private RecyclerView RvSinEnviar;

    /**
     * RecyclerView que almacena todos
     * los pedidos ya enviados.
     */
    private RecyclerView RvEnviados;

    /**
     * TextView que almacena la fecha seleccionada
     * en el primer ImageButton de fechas
     */
    private TextView LblDesde;

    /**
     * TextView que almacena la fecha seleccionada
     * en el segundo ImageButon de fechas
     */
    private TextView LblHasta;

    /**
     * Comodin para la posicion donde se ha pulsado
     * para eliminar pedidos.
     */
    private int CabeceraPedidoSelect;

    /**
     * CheckBox para marcar todos (no enviados) para eliminar.
     */
    private CheckBox CbMarcarTodos;

    /**
     * Array para pedidos no enviados.
     */
    private ArrayList<Pedvtcb> ArrPedidoSinEnviar;

    /**
     * Array para los pedidos enviados
     */
    private ArrayList<Pedvtcb> ArrPedidoEnviado;

    /**
     * AutoCompleteTextView para la busqueda
     */
    private AutoCompleteTextView LblSearch;

    /**
     * The adapters own the Pedvtcb items whose marked flags EliminarMarcados reads.
     */
    private RVAdapterPedido adapternoenviado;
    private RVAdapterPedido adapterenviado;

    /**
     * String para busqueda
     */
    private String vStrBusqueda = "";

    /**
     * Botones para abrir DatePicker Dialog
     */
    private ImageButton BtnHasta;
    private ImageButton BtnDesde;


    /**
     * LinearLayout que gestiona el onClick
     */
    private LinearLayout LyDesde;
    private LinearLayout LyHasta;

    /**
     * Variables enteras para la fecha del ImageButton HASTA
     */
    private int yearHasta = 0;
    /**
     * monthHasta is kept 1-based, from 1 to 12. Zero together with zero year and day means no end
     * date.
     */
    private int monthHasta = 0;
    private int dayHasta = 0;

    /**
     * Variables enteras para la fecha del ImageButton DESDE
     */
    private int yearDesde = 0;
    /**
     * monthDesde is kept 1-based, from 1 to 12. Zero together with zero year and day means no
     * start date.
     */
    private int monthDesde = 0;
    private int dayDesde = 0;

    /**
     * Variables enteras para obtener fecha del sistema
     */
    private int year = 0;
    /**
     * mont holds Calendar.MONTH, which is 0-based.
     */
    private int mont = 0;
    private int day = 0;

    /**
     * Variables enteras para DateDialog
     */
    private int vIntModo;
    /**
     * vIntModo takes one of these values and tells the shared date callback which end of the range
     * to set.
     */
    private static final int HASTA = 0;
    private static final int DESDE = 1;

    /**
     * ImageButton para borrar los datos seleccionados
     */
    private ImageButton BtnEliminarDesde;
    private ImageButton BtnEliminarHasta;

    /**
     * Interfaz
     */
    private RVInterface interf;

    /**
     * Boolean para saber si esta activo el modo eliminar
     */
    private boolean vBolEliminar = false;

    /**
     * Boolean para saber si se ha pulsado el boton eliminar
     */
    private boolean activado = false;

    /**
     * Boolean para saber si se clica marcar todos los pedidos
     */
    private boolean marcado = false;

    /**
     * FloatingButton que gestiona la eliminacion
     */
    private FloatingActionButton BtnEliminar;


    /**
     * Views and listeners are wired first. Then today's date is read, the range is set, and the
     * lists are loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vt_cp_modificar);
        contexto = this;

        //Hacemos que alojar la interfaz para pasarsela al adapter
        interf = this;

        //Inicializamos la clase
        util = new Utilidades(contexto);
        utilPrefs = new UtilidadesPreferencias(contexto);
        utilBBDD = new UtilidadesBBDD(contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());

        //Inicializamos la base de datos.
        db = utilBBDD.getReadableDatabase();

        //Referenciamos el objeto Preferences
        prefs = getSharedPreferences("com.dralaria.gestiongpivc_preferences", Context.MODE_PRIVATE);

        //Incializamos el Layout
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        //Referenciamos los TextView para el DatePicker
        LblDesde = (TextView) findViewById(R.id.TxtFechaDesde);
        LblHasta = (TextView) findViewById(R.id.TxtFechaHasta);

        //Referenciamos los RecyclerView
        RvEnviados = (RecyclerView) findViewById(R.id.lvModPedidoEnviado);
        //RV Enviados
        RvEnviados.setLayoutManager(new LinearLayoutManager(contexto));
        RvSinEnviar = (RecyclerView) findViewById(R.id.lvModPedidoSinEnviar);
        //RV Sin enviar
        RvSinEnviar.setLayoutManager(new LinearLayoutManager(contexto));

        //CAMPO DE BUSQUEDA
        LblSearch = findViewById(R.id.TxtBusquedaModPedidos);
        // The activity itself handles the search field's text changes.
        LblSearch.addTextChangedListener(this);
        //CHECKBOX PARA MARCAR TODOS LOS PEDIDOS
        CbMarcarTodos = (CheckBox) findViewById(R.id.cbMarcarTodos);
        CbMarcarTodos.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //Si esta marcado ponemos la variable checked = true, si no le ponemos el valor = false.
                if (!CbMarcarTodos.isChecked()) {
                    // The preference stores the same state as marcado.
                    utilPrefs.setRandomPref("SELPEDIDOENVIAR_MARCAR_TODOS", false);
                    marcado = false;
                } else {
                    utilPrefs.setRandomPref("SELPEDIDOENVIAR_MARCAR_TODOS", true);
                    marcado = true;
                }
                //Establecemos eliminar a true para que salga el checkBox.
                vBolEliminar = true;
                // vBolEliminar is true only while these lists are rebuilt, so the adapters show
                // the checkboxes. Any later refresh, from a search or a date change, passes false
                // again.
                rellenarRV();
                vBolEliminar = false;
            }
        });

        //BOTON QUE ACTIVA EL DATE PICKER DIALOG (DESDE)
        BtnDesde = (ImageButton) findViewById(R.id.btnDesde);
        BtnDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = DESDE;
                //Gestion para el DatePicker Dialog
                if ((yearDesde == 0) && (monthDesde == 0) && (dayDesde == 0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    // Stored months are 1-based but the dialog takes Calendar's 0-based month.
                    // March is stored as 3 and passed as 2.
                    lFnMostrarDialogoFecha(yearDesde, (monthDesde - 1), dayDesde);
                }
            }
        });

        //LINEARLAYOUT ATRIBUIDO AL BOTON DESDE
        LyDesde = (LinearLayout) findViewById(R.id.lytDesdeCLICK);
        LyDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = DESDE;
                //Gestion para el DatePicker Dialog
                if ((yearDesde == 0) && (monthDesde == 0) && (dayDesde == 0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearDesde, (monthDesde - 1), dayDesde);
                }
            }
        });

        //BTON QUE ACTIVA EL DATE PICKER (HASTA)
        BtnHasta = (ImageButton) findViewById(R.id.btnHasta);
        BtnHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = HASTA;
                //Gestion para el DatePicker Dialog
                if ((yearHasta == 0) && (monthHasta == 0) && (dayHasta == 0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearHasta, (monthHasta - 1), dayHasta);
                }
            }
        });

        //LYNEARLAYOUT ATRIBUIDO AL BOTON HASTA
        LyHasta = (LinearLayout) findViewById(R.id.lytHastaCLICK);
        LyHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vIntModo = HASTA;
                //Gestion para el DatePicker Dialog
                if ((yearHasta == 0) && (monthHasta == 0) && (dayHasta == 0)) {
                    lFnMostrarDialogoFecha(year, mont, day);
                } else {
                    lFnMostrarDialogoFecha(yearHasta, (monthHasta - 1), dayHasta);
                }
            }
        });

        //BOTON QUE ELIMINA LO SELECCIONADO EN EL DESDE
        BtnEliminarDesde = (ImageButton) findViewById(R.id.BtnEliminarDesde);
        BtnEliminarDesde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing does not remove the filter. It resets the start date to today, and
                // because monthDesde stays above 0 the date filter is still applied.
                yearDesde = year;
                dayDesde = day;
                monthDesde = mont + 1;
                LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");
                rellenarRV();
            }
        });

        //BOTON QUE ELIMINA LO SELECCIONADO EN EL HASTA
        BtnEliminarHasta = (ImageButton) findViewById(R.id.btnEliminarHasta);
        BtnEliminarHasta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the start date, clearing resets the end date to today rather than
                // dropping the filter.
                yearHasta = year;
                dayHasta = day;
                monthHasta = mont + 1;
                LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");
                rellenarRV();
            }
        });

        //FLOATING BUTTON PARA ELIMINAR
        BtnEliminar = findViewById(R.id.btnEliminar);
        // The button has two states. The first tap tints it and enters delete mode, and later taps
        // delete whatever is marked.
        BtnEliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Si esta desactivado el boton eliminar
                if (!activado) {
                    int colorAzulGpi = ContextCompat.getColor(contexto, R.color.azul_gpi);
                    BtnEliminar.setColorFilter(colorAzulGpi);
                    ActivarEliminarView();
                    activado = true;
                } else {
                    //Si ya esta activado se usa como aceptar.
                    EliminarMarcados();
                }
            }
        });

        // Obtenemos el usuario que esta en el objeto Preferences
        Usuario = utilPrefs.LeerAgente();

        //Inicializamos el calendario
        Calendar c = Calendar.getInstance();
        // Today's date must be read before setCurrentDateOnView and rellenarRV, which both rely on
        // it. The listeners set up earlier only fire after onCreate returns.
        day = c.get(Calendar.DAY_OF_MONTH);
        mont = c.get(Calendar.MONTH);
        year = c.get(Calendar.YEAR);

        //Importante !!!!
        //Los meses empiezan en 0, los días en 1.

        //Ponemos la fecha actual
        setCurrentDateOnView();
        // The first load filters both ends to today, so it shows only today's orders.
        rellenarRV();
    }


    //Metodo que rellena con la fecha actual
    public void setCurrentDateOnView() {
        // Both ends of the range start at today, and the 0-based Calendar month becomes 1-based
        // here.
        yearDesde = year;
        monthDesde = mont + 1;
        dayDesde = day;
        LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");
        yearHasta = year;
        monthHasta = mont + 1;
        dayHasta = day;
        LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");
    }

    //Metodo para llamar al dialogo del DatePicker
    private void lFnMostrarDialogoFecha(int pIntYear, int pIntMont, int pIntDay) {
        // The callback month is 0-based and is stored plus one. Each selection reloads both lists.
        UtilDatePicker.showDialog(contexto, pIntYear, pIntMont, pIntDay, new UtilDatePicker.OnDateSelectedListener() {
            @Override

            //Sobreescribimos el metodo que se lanza al seleccionar una fecha
            public void onDateSelected(int selectedYear, int selectedMonth, int selectedDay) {
                //Modo para ImageButton DESDE
                if (vIntModo == DESDE) {
                    yearDesde = selectedYear;
                    monthDesde = selectedMonth + 1;
                    dayDesde = selectedDay;
                    LblDesde.setText(dayDesde + "-" + monthDesde + "-" + yearDesde + " ");
                    //Modo para el ImageButton HASTA
                } else if (vIntModo == HASTA) {
                    yearHasta = selectedYear;
                    monthHasta = selectedMonth + 1;
                    dayHasta = selectedDay;
                    LblHasta.setText(dayHasta + "-" + monthHasta + "-" + yearHasta + " ");
                }
                rellenarRV();
            }
        });
    }

    //Metodo para rellenar el RecyclerView.
    public void rellenarRV() {
        //Creamos una cadena que almacene la cadena a agregar.
        String textoExtra = "";

        //Si ha sido seleccionada fecha desde, se hara el proceso.
        if (monthDesde > 0) {
            // fechapedido is compared as text, so the built value orders correctly only if it has
            // the same layout as the stored dates.
            textoExtra = "AND fechapedido >= '" + yearDesde + util.mesToString(monthDesde) + util.diaToString(dayDesde) + "' ";
        }
        //Si ha sido seleccionada fecha hasta, se hara el proceso.
        if (monthHasta > 0) {
            textoExtra += "AND fechapedido <= '" + yearHasta + util.mesToString(monthHasta) + util.diaToString(dayHasta) + "' ";
        }
        // Single quotes are doubled so the search text stays inside the SQL literal, for example
        // O'Neil becomes O''Neil. A % or _ typed by the user still acts as a LIKE wildcard.
        if (vStrBusqueda.length() > 0) //Si ha sido escrita en el TextView de busqueda, se hara el proceso.
            textoExtra += "AND UPPER(cliente.descripcion) LIKE UPPER('%" + vStrBusqueda.replace("'", "''") + "%') ";

        //Ejecutamos la query sobre los enviados
        SqlCursor("SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion FROM pedvtcb INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente WHERE pedvtcb.usuario != '' " + textoExtra + " AND enviado='S' ORDER BY fechapedido;");
        // Both lists are rebuilt from scratch on every call, and every row starts with the current
        // "mark all" state. Orders whose client has no row in cliente are left out by the INNER
        // JOIN.
        ArrPedidoEnviado = new ArrayList<>();
        //Si nos movemos al primer registro tendremos datos.
        if (cursor.moveToFirst()) {
            //Hacemos que haya tantos registros como datos haya en la BBDD.
            do {
                Pedvtcb pedvtcb;
                // The cursor indexes follow the SELECT column order: 0 cdg, 1 fechapedido, 2
                // cliente, 3 numero, 4 enviado, 5 descripcion. Reordering the SELECT means
                // remapping these arguments.
                ArrPedidoEnviado.add(pedvtcb = new Pedvtcb(cursor.getString(0),
                        cursor.getInt(3), cursor.getInt(2),
                        cursor.getString(1), cursor.getString(4), marcado, cursor.getString(5)));
            } while(cursor.moveToNext());
        }

        //Ejecutamos la query sobre los no enviados
        String sqlSinEnviar = "SELECT pedvtcb.cdg, fechapedido, pedvtcb.cliente ,numero ,enviado, descripcion FROM pedvtcb INNER JOIN cliente ON cliente.cdg = pedvtcb.cliente WHERE pedvtcb.usuario != '' " + textoExtra + " AND enviado='N' ORDER BY fechapedido;";
        SqlCursor(sqlSinEnviar);
        ArrPedidoSinEnviar = new ArrayList<>();
        //Si nos movemos al primer registro tendremos datos.
        if (cursor.moveToFirst()) {
            //Hacemos que haya tantos registros como datos hayan en la BBDD.
            do {
                ArrPedidoSinEnviar.add(new Pedvtcb(cursor.getString(0),
                        cursor.getInt(3), cursor.getInt(2),
                        cursor.getString(1), cursor.getString(4), marcado, cursor.getString(5)));
            } while (cursor.moveToNext());
        }
        // The adapters are created anew on each reload, so any marks not saved in the rebuilt
        // items are lost.
        InicializarRVEnviado(vBolEliminar);
        InicializarRVNoEnviado(vBolEliminar);
    }

    //Se inicializa el RecyclerView para los enviados.
    private void InicializarRVEnviado(Boolean vBolAltCli) {
        //Creamos la variable adapter
        adapterenviado = new RVAdapterPedido(contexto, ArrPedidoEnviado, interf, true, vBolAltCli);
        //Le asignamos los datos
        RvEnviados.setAdapter(adapterenviado);
    }

    //Se inicializa el RecyclerView para los no enviados.
    private void InicializarRVNoEnviado(Boolean vBolAltCli) {
        //Creamos la variable adapter
        adapternoenviado = new RVAdapterPedido(contexto, ArrPedidoSinEnviar, interf, false, vBolAltCli);
        //Le asignamos los datos
        RvSinEnviar.setAdapter(adapternoenviado);
    }

    //Se borrara el pedido enviado seleccionado.
    private void eliminarPedidoEnviado() {
        //Query que devuelve el contador de pedidos de la tabla confpocket.
        SqlCursor("Select numeroped FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());
        // No confirmation is asked here, because the caller's dialog already chose deletion. The
        // row is taken from ArrPedidoEnviado at CabeceraPedidoSelect.
        if (cursor.moveToFirst()) {
            //Si el contador es igual al pedido posicionado -1, realiza el update.
            if (ArrPedidoEnviado.get(CabeceraPedidoSelect).getNumPed() == (cursor.getInt(0) - 1)) {
                //Hacemos el update para restar uno al contador.
                ContentValues cv = new ContentValues();
                cv.put("numeroped", ArrPedidoEnviado.get(CabeceraPedidoSelect).getNumPed());
                db.update("confpocket", cv, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
            }
        }
        //Borramos el pedido.
        db.delete("pedvtln", "pedvtcb = ?", new String[]{ArrPedidoEnviado.get(CabeceraPedidoSelect).getCdg()});
        //Borramos la cabecera del pedido.
        db.delete("pedvtcb", "cdg = ?", new String[]{ArrPedidoEnviado.get(CabeceraPedidoSelect).getCdg()});
        //Saco el código del cliente
        String CdgCliente = String.valueOf(ArrPedidoEnviado.get(CabeceraPedidoSelect).getCdgCliente());
        //Update de la tabla cliente para ponerle visitado N
        ContentValues cv = new ContentValues();
        // Once its order is deleted, the client is marked as not visited again.
        cv.put("visitado", "N");
        db.update("cliente", cv, "cdg = ?", new String[]{CdgCliente});
        //Vuelvo a cargar el RecyclerView
        rellenarRV();
    }

    //Metodo para que indice si quiere borrar el pedido
    private void eliminarPedidoNoEnviado() {
        // pDialogo is shared with lFnDialogoEliminar, and each call replaces it.
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo);
        pDialogo.setCanceledOnTouchOutside(false);

        TextView txtMensaje = (TextView) pDialogo.findViewById(R.id.lblMensaje);
        txtMensaje.setText(getResources().getString(R.string.borrarpedidomsj));

        Button btnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Query que devuelve el contador de pedidos de la tabla confpocket.
                SqlCursor("Select numeroped FROM confpocket WHERE cdg = " + utilPrefs.LeerTerminal());
                // This applies the same counter rule as eliminarPedidoEnviado, but to the unsent
                // list. This query replaces the cursor before rellenarRV replaces it again.
                if (cursor.moveToFirst()) {
                    //Si el contador es igual al pedido posicionado -1, realiza el update.
                    if (ArrPedidoSinEnviar.get(CabeceraPedidoSelect).getNumPed() == (cursor.getInt(0) - 1)) {
                        //Hacemos el update para restar uno al contador.
                        ContentValues cv = new ContentValues();
                        cv.put("numeroped", ArrPedidoSinEnviar.get(CabeceraPedidoSelect).getNumPed());
                        db.update("confpocket", cv, "cdg = ?", new String[]{String.valueOf(utilPrefs.LeerTerminal())});
                    }
                }

                //Borramos el pedido.
                db.delete("pedvtln", "pedvtcb = ?", new String[]{ArrPedidoSinEnviar.get(CabeceraPedidoSelect).getCdg()});
                //Borramos la cabecera del pedido.
                db.delete("pedvtcb", "cdg = ?", new String[]{ArrPedidoSinEnviar.get(CabeceraPedidoSelect).getCdg()});
                //Saco el código del cliente
                String CdgCliente = String.valueOf(ArrPedidoSinEnviar.get(CabeceraPedidoSelect).getCdgCliente());
                //Update de la tabla cliente para ponerle visitado N
                ContentValues cv = new ContentValues();
                cv.put("visitado", "N");
                db.update("cliente", cv, "cdg = ?", new String[]{CdgCliente});
                //Vuelvo a cargar el RecyclerView
                rellenarRV();
                // The toast is shown after the lists have been reloaded.
                util.gFnShowToast(getResources().getString(R.string.pedidoborrado), layout, (contexto), "S");
                pDialogo.cancel();
            }
        });
        Button btnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogo.cancel();
            }
        });
        pDialogo.show();
    }

    //Metodo que activa la vista del eliminar
    public void ActivarEliminarView(){
        // The mark-all checkbox becomes visible after the lists are rebuilt with row checkboxes.
        vBolEliminar = true;
        rellenarRV();
        CbMarcarTodos.setVisibility(View.VISIBLE);
        vBolEliminar = false;
    }

    //Metodo que desactiva la vista de eliminar
    public void DesactivarEliminarView(){
        // The mark-all checkbox is hidden again and the rows are rebuilt without checkboxes. The
        // activado flag is reset by the callers.
        vBolEliminar = false;
        rellenarRV();
        CbMarcarTodos.setVisibility(View.INVISIBLE);

    }

    /**
     * Bulk deletion touches only pedvtln and pedvtcb. Unlike the single-order deletes, it leaves
     * the confpocket counter and the client's visitado unchanged.
     */
    public void EliminarMarcados(){

        util.formatearFecha(util.FechaActual());

        //RECORREMOS EL ARRAYLIST
        //Indica si se ha eliminado algun pedido
        boolean eliminado = false;

        //RV NO ENVIADOS
        int itemCountnoenviado = adapternoenviado.getItemCount();
        // Marks are read from the adapter's items, because the row checkboxes set them there. Each
        // order's lines are deleted before its header, so no lines are left pointing at a deleted
        // header.
        for (int i = 0; i < itemCountnoenviado; i++) {
            //Si esta marcado
            if (adapternoenviado.getPedidos(i).isMarcado()){
                //Borramos el pedido
                db.delete("pedvtln", "pedvtcb=?", new String[]{adapternoenviado.getPedidos(i).getCdg()});
                //Borramos la cabecera del pedido
                db.delete("pedvtcb", "cdg=?", new String[]{adapternoenviado.getPedidos(i).getCdg()});
                eliminado = true;
            }
        }

        //RV ENVIADOS
        int itemCountenviado = adapterenviado.getItemCount();
        for (int i = 0; i < itemCountenviado; i++) {
            //Si esta marcado
            if (adapterenviado.getPedidos(i).isMarcado()){
                //Borramos el pedido
                db.delete("pedvtln", "pedvtcb=?", new String[]{adapterenviado.getPedidos(i).getCdg()});
                //Borramos la cabecera del pedido
                db.delete("pedvtcb", "cdg=?", new String[]{adapterenviado.getPedidos(i).getCdg()});
                eliminado = true;
            }
        }

        // When nothing was marked, delete mode stays active and the button keeps its tint.
        if (!eliminado) {
            //No habia ningun pedido marcado
            util.gFnShowToast(getResources().getString(R.string.nopedidoseliminar), layout, (contexto), "L");
        } else {
            //DESACTIVAMOS VISTA ELIMINAR
            util.gFnShowToast(getResources().getString(R.string.eliminadosexito), layout, (contexto), "L");
            int colorAzulGpi = ContextCompat.getColor(contexto, R.color.azul_gpi_suave);
            BtnEliminar.setColorFilter(colorAzulGpi);
            activado = false;
            DesactivarEliminarView();
        }
    }

    /**
     * Creamos dialogo para elegir si eliminar o marcar como no enviado.
     */
    public void lFnDialogoEliminar() {
        // Exactly one checkbox must be ticked. If both or neither are ticked, a toast is shown and
        // the dialog stays open.
        pDialogo = new Dialog(contexto);
        pDialogo.setContentView(R.layout.dialogo_eliminar);
        pDialogo.setCanceledOnTouchOutside(false);

        CheckBox CbEliminar = (CheckBox) pDialogo.findViewById(R.id.cbEliminar);
        CheckBox CbMarcarNoEnviado = (CheckBox) pDialogo.findViewById(R.id.cbMarcarNoEnviado);

        Button btnAceptar = (Button) pDialogo.findViewById(R.id.btnAceptar);
        btnAceptar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Si marca ambos
                if (CbEliminar.isChecked() && CbMarcarNoEnviado.isChecked()) {
                    util.gFnShowToast(getResources().getString(R.string.solouna), layout, (contexto), "L");
                    //Si marca Eliminar
                } else if (CbEliminar.isChecked() && !CbMarcarNoEnviado.isChecked()) {
                    // eliminarPedidoEnviado reloads the lists itself, so the toast follows the
                    // refresh.
                    eliminarPedidoEnviado();
                    util.gFnShowToast(getResources().getString(R.string.pedidoborrado), layout, (contexto), "S");
                    pDialogo.cancel();
                    //Si marca marcar como no enviado
                } else if (!CbEliminar.isChecked() && CbMarcarNoEnviado.isChecked()) {
                    //Ponemos el pedido que esta en la cabecera a enviado N
                    ContentValues cv = new ContentValues();
                    cv.put("enviado", "N");
                    // Setting enviado to N moves the order into the unsent list on the next
                    // reload.
                    db.update("pedvtcb", cv, "cdg=?", new String[]{ArrPedidoEnviado.get(CabeceraPedidoSelect).getCdg()});

                    //Ponemos el visitado del cliente a N
                    cv.clear();
                    cv.put("visitado", "N");
                    db.update("cliente", cv, "cdg=?", new String[]{ArrPedidoEnviado.get(CabeceraPedidoSelect).getClienteToString()});

                    //RECARGAMOS LOS RV
                    rellenarRV();
                    pDialogo.cancel();
                } else if (!CbEliminar.isChecked() && !CbMarcarNoEnviado.isChecked()) {
                    //Si no marca ninguno
                    util.gFnShowToast(getResources().getString(R.string.almenosuna), layout, (contexto), "L");
                }
            }
        });

        Button btnCancelar = (Button) pDialogo.findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialogo.cancel();
            }
        });
        pDialogo.show();
    }

    /**
     * Cursor para las querys
     *
     * @param strSQL --> String para rawQuery
     */
    private void SqlCursor(String strSQL) {
        // Every query replaces the shared cursor field, so a caller must finish reading its rows
        // before the next SqlCursor call. The activity keeps managing each cursor it is given
        // here.
        cursor = db.rawQuery(strSQL, null);
        startManagingCursor(cursor);
    }

    /**
     * In delete mode, back leaves delete mode instead of the screen. Otherwise it returns to
     * EsperaInicio with the ACTIVIDAD extra and closes this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Accion onBack
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //Si no está activado el modo eliminar realiza una llamada a la actividad por defecto.
            if (!activado) {
                //Vamos al menu.
                Intent siguiente = new Intent(contexto, EsperaInicio.class);
                siguiente.putExtra("ACTIVIDAD", "PEDIDOSMODIFICAR");
                startActivity(siguiente);
                finish();
            } else {
                //Si esta activo lo deja de estar y se pone el botón en azul claro
                int colorAzulGpiSuave = ContextCompat.getColor(contexto, R.color.azul_gpi_suave);
                BtnEliminar.setColorFilter(colorAzulGpiSuave);
                DesactivarEliminarView();
                activado = false;
            }

            // Returning true consumes the back key, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke queries both lists again.
        vStrBusqueda = s.toString();
        rellenarRV();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    /**
     * This opens ClientesVentas for the tapped sent order, with its client, order code and date as
     * extras.
     */
    @Override
    public void onItemClickEnviados(int position) {
        //Creamos un intent y con extras pasamos a ClientesVentas todo lo necesario
        Intent siguiente = new Intent(contexto, ClientesVentas.class);
        siguiente.putExtra("ClienteData", String.valueOf(ArrPedidoEnviado.get(position).getCdgCliente()));
        siguiente.putExtra("Pedido", ArrPedidoEnviado.get(position).getCdg());
        siguiente.putExtra("Fecha", ArrPedidoEnviado.get(position).getFecha_yyyyMMdd());
        startActivity(siguiente);
    }

    /**
     * The saved position indexes ArrPedidoEnviado. Any reload before the dialog is confirmed
     * rebuilds that list, and the index then refers to the new list.
     */
    @Override
    public boolean onItemLongClickEnviados(int position) {
        //Guardo la posicion que contiene en el array.
        CabeceraPedidoSelect = position;
        //Versión para borrar pedidos enviados
        lFnDialogoEliminar();
        return true;
    }

    /**
     * Tapping an unsent order opens it in PedidosVtNuevo so it can be edited.
     */
    @Override
    public void onItemClickSinEnviar(int position) {
        //Creamos un intent para pasar el pedido a modificar.
        Intent siguiente = new Intent(contexto, PedidosVtNuevo.class);
        siguiente.putExtra("ACTIVIDAD", "PEDIDOSMODIFICAR");
        siguiente.putExtra("Pedido", ArrPedidoSinEnviar.get(position).getCdg());
        //Pasamos el codigo del cliente.
        siguiente.putExtra("CdgCliente", String.valueOf(ArrPedidoSinEnviar.get(position).getCdgCliente()));
        //Buscamos la descripcion del cliente.
        SqlCursor("Select descripcion FROM cliente WHERE cdg =" + ArrPedidoSinEnviar.get(position).getCdgCliente());
        // DescCliente is added only when the client row exists.
        if (cursor.moveToFirst()) {
            //Si tiene datos, pasamos al siguiente intent la descripcion.
            siguiente.putExtra("DescCliente", cursor.getString(0));
        }
        startActivity(siguiente);
    }

    /**
     * The saved position indexes ArrPedidoSinEnviar and is used when the confirmation dialog's
     * accept button is pressed.
     */
    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        //Guardo la posicion que contiene en el array.
        CabeceraPedidoSelect = position;
        eliminarPedidoNoEnviado();
        return true;
    }
}
