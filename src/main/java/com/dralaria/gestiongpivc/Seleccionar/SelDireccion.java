/*
 * Lets the user pick one delivery address of a client and opens the new sales order screen with
 * it. onCreate reads the client code and description from the launching intent and opens the
 * database through UtilidadesBBDD, with the name and version kept in preferences. It then fills
 * the list from the clidir rows of that client. The adapter reports taps through the RVInterface
 * methods, and only onItemClick acts on them: it forwards the chosen address with the client data
 * and closes this screen.
 */
package com.dralaria.gestiongpivc.Seleccionar;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralaria.gestiongpivc.Adapter.RVAdapterSelDireccion;
import com.dralaria.gestiongpivc.Adapter.RVInterface;
import com.dralaria.gestiongpivc.Objetos.Direccion;
import com.dralaria.gestiongpivc.PRINCIPALES.Ventas.PedidosVtNuevo;
import com.dralaria.gestiongpivc.R;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesBBDD;
import com.dralaria.gestiongpivc.Utilidades.UtilidadesPreferencias;

import java.util.ArrayList;

public class SelDireccion extends AppCompatActivity implements TextWatcher, RVInterface {
    private RVAdapterSelDireccion adapter;
    private Utilidades util;
    private UtilidadesBBDD utilBBDD;
    private Cursor cursor;
    private View layout;
    private SQLiteDatabase db;
    private UtilidadesPreferencias utilPrefs;
    private RecyclerView RvDirecciones;
    private Context contexto;
    private RVInterface interf;
    /**
     * Rows in query order; the adapter shows this same list, so a tapped position indexes it
     * directly.
     */
    private ArrayList<Direccion> vArrDirecciones;
    private String QuienLlama, vStrDescCliente, vStrCliente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selec_direccion);
        /*** Asigno clases **/
        this.contexto = this;
        interf = this;
        layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        // CdgCliente selects the addresses shown; both it and DescCliente are passed on unchanged
        // when an address is chosen.
        Bundle intent = getIntent().getExtras();
        QuienLlama = intent.getString("QuienLlama");
        vStrDescCliente = intent.getString("DescCliente");
        vStrCliente = intent.getString("CdgCliente");

        util = new Utilidades(this.contexto);
        utilPrefs = new UtilidadesPreferencias(this.contexto);
        // Database name and version are read from preferences; the database is only queried here.
        utilBBDD = new UtilidadesBBDD(this.contexto, utilPrefs.LeerNombre(), null, utilPrefs.LeerVersion());
        db = utilBBDD.getReadableDatabase();

        RvDirecciones = findViewById(R.id.RvDireccion);
        RvDirecciones.setLayoutManager(new LinearLayoutManager(this.contexto));

        rellenarRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The relaunched screen receives only QuienLlama, not DescCliente or CdgCliente, and this
        // instance closes.
        if (requestCode == 10) {
            Intent in = new Intent(this.contexto, SelDireccion.class);
            in.putExtra("QuienLlama", QuienLlama);
            startActivity(in);
            this.finish();
        }
    }

    /**
     * RECARGA EL RECYCLERVIEW
     */
    private void rellenarRecyclerView() {

        // String.valueOf turns a missing client code into the text null, so rawQuery is never
        // given a null bind argument.
        SqlCursor("SELECT cdg, descripcion, direccion, poblacion, codpostal, provinci FROM clidir " +
                "WHERE cliente = ?;", new String[]{String.valueOf(vStrCliente)});

        vArrDirecciones = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position in SELECT order (cdg, descripcion, direccion,
                // poblacion, codpostal, provinci); the last argument is false for every row.
                vArrDirecciones.add(new Direccion(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), false));
            } while (cursor.moveToNext());
        }

        adapter = new RVAdapterSelDireccion(contexto, vArrDirecciones, interf);
        RvDirecciones.setAdapter(adapter);
    }

    private void SqlCursor(String sql, String[] args) {
        cursor = db.rawQuery(sql, args);

        // The activity takes over the cursor's lifecycle and closes it when destroyed, so there is
        // no explicit close here.
        startManagingCursor(cursor);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The order screen gets ACTIVIDAD set to SELDIRECCION, the client code and description, and
     * the code and description of the address at the tapped position.
     */
    @Override
    public void onItemClick(int position) {

        Intent intent = new Intent(this.contexto, PedidosVtNuevo.class);
        intent.putExtra("ACTIVIDAD", "SELDIRECCION");
        intent.putExtra("DescCliente", vStrDescCliente);
        intent.putExtra("CdgCliente", vStrCliente);
        intent.putExtra("CdgDireccion", vArrDirecciones.get(position).getCdg());
        intent.putExtra("CdgDescDireccion", vArrDirecciones.get(position).getDescripcion());

        startActivity(intent);
        // Finishing keeps this list out of the back stack, so going back from the order screen
        // does not return here.
        SelDireccion.this.finish();

    }

    @Override
    public void onItemClickEnviados(int position) {

    }

    @Override
    public void onItemClickSinEnviar(int position) {

    }

    /**
     * Long presses return false and are left unhandled in this screen.
     */
    @Override
    public boolean onItemLongClick(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClickEnviados(int position) {
        return false;
    }

    @Override
    public boolean onItemLongClickSinEnviar(int position) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
