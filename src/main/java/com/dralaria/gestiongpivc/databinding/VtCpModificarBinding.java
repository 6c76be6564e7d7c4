/*
 * Holds typed references to the views of the vt_cp_modificar layout, so callers reach them through
 * fields instead of repeated id lookups. A binding is made only through bind, and both inflate
 * overloads end in it. Inflate builds the view tree, bind finds each required child by id, and the
 * private constructor stores the results. Any required view absent from the tree stops
 * construction with a NullPointerException that names the missing id, so every returned binding
 * has all fields set. Besides its text, button and layout views, this layout carries two
 * RecyclerViews, the CheckBox cbMarcarTodos and the FloatingActionButton btnEliminar.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.R;

public final class VtCpModificarBinding implements ViewBinding {
    /**
     * The tree root passed to bind, cast to ConstraintLayout; getRoot hands it back unchanged, and
     * it is the only private field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once in the constructor and is non-null on every binding that
     * exists, because bind rejects a null lookup. Its declared type must match the view class the
     * layout places under the same id, since bind assigns the lookup result directly to that type.
     */
    @NonNull
    public final ImageButton BtnEliminarDesde;

    @NonNull
    public final AutoCompleteTextView TxtBusquedaModPedidos;

    @NonNull
    public final TextView TxtFechaDesde;

    @NonNull
    public final TextView TxtFechaHasta;

    @NonNull
    public final ImageButton btnDesde;

    @NonNull
    public final FloatingActionButton btnEliminar;

    @NonNull
    public final ImageButton btnEliminarHasta;

    @NonNull
    public final ImageButton btnHasta;

    @NonNull
    public final CheckBox cbMarcarTodos;

    @NonNull
    public final TextView lblEnviados;

    @NonNull
    public final TextView lblSinEnviar;

    @NonNull
    public final TextView lblTitulo;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView lvModPedidoEnviado;

    @NonNull
    public final RecyclerView lvModPedidoSinEnviar;

    @NonNull
    public final LinearLayout lyListadoPedidos;

    @NonNull
    public final LinearLayout lytDates;

    @NonNull
    public final LinearLayout lytDesde;

    @NonNull
    public final LinearLayout lytDesdeCLICK;

    @NonNull
    public final LinearLayout lytHasta;

    @NonNull
    public final LinearLayout lytHastaCLICK;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    /**
     * Private so that instances come only from bind; it copies arguments into fields without
     * checks because bind has already found every view.
     */
    private VtCpModificarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton BtnEliminarDesde,
            @NonNull AutoCompleteTextView TxtBusquedaModPedidos, @NonNull TextView TxtFechaDesde,
            @NonNull TextView TxtFechaHasta, @NonNull ImageButton btnDesde, @NonNull FloatingActionButton btnEliminar,
            @NonNull ImageButton btnEliminarHasta, @NonNull ImageButton btnHasta, @NonNull CheckBox cbMarcarTodos,
            @NonNull TextView lblEnviados, @NonNull TextView lblSinEnviar, @NonNull TextView lblTitulo,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView lvModPedidoEnviado,
            @NonNull RecyclerView lvModPedidoSinEnviar, @NonNull LinearLayout lyListadoPedidos,
            @NonNull LinearLayout lytDates, @NonNull LinearLayout lytDesde, @NonNull LinearLayout lytDesdeCLICK,
            @NonNull LinearLayout lytHasta, @NonNull LinearLayout lytHastaCLICK, @NonNull TextView textView2,
            @NonNull TextView textView4) {
        this.rootView = rootView;
        this.BtnEliminarDesde = BtnEliminarDesde;
        this.TxtBusquedaModPedidos = TxtBusquedaModPedidos;
        this.TxtFechaDesde = TxtFechaDesde;
        this.TxtFechaHasta = TxtFechaHasta;
        this.btnDesde = btnDesde;
        this.btnEliminar = btnEliminar;
        this.btnEliminarHasta = btnEliminarHasta;
        this.btnHasta = btnHasta;
        this.cbMarcarTodos = cbMarcarTodos;
        this.lblEnviados = lblEnviados;
        this.lblSinEnviar = lblSinEnviar;
        this.lblTitulo = lblTitulo;
        this.linearLayout = linearLayout;
        this.lvModPedidoEnviado = lvModPedidoEnviado;
        this.lvModPedidoSinEnviar = lvModPedidoSinEnviar;
        this.lyListadoPedidos = lyListadoPedidos;
        this.lytDates = lytDates;
        this.lytDesde = lytDesde;
        this.lytDesdeCLICK = lytDesdeCLICK;
        this.lytHasta = lytHasta;
        this.lytHastaCLICK = lytHastaCLICK;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    /**
     * Returns the exact view bind received, so after inflate it is the new layout root, attached
     * to a parent only when attachToParent was true.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, LayoutInflater ignores the
     * root element's layout_ attributes, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static VtCpModificarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it, optionally adding the root to parent; attachToParent true
     * with a null parent fails at addView with a NullPointerException.
     */
    @NonNull
    public static VtCpModificarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while attach is false lets the inflater build layout params from parent's
        // type without adding the view yet, so attachment stays under the control of the flag
        // below.
        View root = inflater.inflate(R.layout.vt_cp_modificar, parent, false);
        if (attachToParent) {
            // Attachment happens before bind, so if bind then throws for a missing view, the root
            // is already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding around an already inflated tree by looking up each required child id under
     * rootView. It fails with NullPointerException naming the first id not found, and with
     * ClassCastException if rootView is not a ConstraintLayout or a found view is not the field's
     * type.
     */
    @NonNull
    public static VtCpModificarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling to
        // the throw below with id still holding the id that failed.
        missingId: {
            // id is overwritten before each lookup, so the lookup order decides which id is
            // reported: if lblTitulo and textView4 were both absent, the break at lblTitulo fires
            // first and the message names lblTitulo only.
            id = R.id.BtnEliminarDesde;
            ImageButton BtnEliminarDesde = ViewBindings.findChildViewById(rootView, id);
            if (BtnEliminarDesde == null) {
                break missingId;
            }

            id = R.id.TxtBusquedaModPedidos;
            AutoCompleteTextView TxtBusquedaModPedidos = ViewBindings.findChildViewById(rootView, id);
            if (TxtBusquedaModPedidos == null) {
                break missingId;
            }

            id = R.id.TxtFechaDesde;
            TextView TxtFechaDesde = ViewBindings.findChildViewById(rootView, id);
            if (TxtFechaDesde == null) {
                break missingId;
            }

            id = R.id.TxtFechaHasta;
            TextView TxtFechaHasta = ViewBindings.findChildViewById(rootView, id);
            if (TxtFechaHasta == null) {
                break missingId;
            }

            id = R.id.btnDesde;
            ImageButton btnDesde = ViewBindings.findChildViewById(rootView, id);
            if (btnDesde == null) {
                break missingId;
            }

            id = R.id.btnEliminar;
            FloatingActionButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
            if (btnEliminar == null) {
                break missingId;
            }

            id = R.id.btnEliminarHasta;
            ImageButton btnEliminarHasta = ViewBindings.findChildViewById(rootView, id);
            if (btnEliminarHasta == null) {
                break missingId;
            }

            id = R.id.btnHasta;
            ImageButton btnHasta = ViewBindings.findChildViewById(rootView, id);
            if (btnHasta == null) {
                break missingId;
            }

            id = R.id.cbMarcarTodos;
            CheckBox cbMarcarTodos = ViewBindings.findChildViewById(rootView, id);
            if (cbMarcarTodos == null) {
                break missingId;
            }

            id = R.id.lblEnviados;
            TextView lblEnviados = ViewBindings.findChildViewById(rootView, id);
            if (lblEnviados == null) {
                break missingId;
            }

            id = R.id.lblSinEnviar;
            TextView lblSinEnviar = ViewBindings.findChildViewById(rootView, id);
            if (lblSinEnviar == null) {
                break missingId;
            }

            id = R.id.lblTitulo;
            TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
            if (lblTitulo == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.lvModPedidoEnviado;
            RecyclerView lvModPedidoEnviado = ViewBindings.findChildViewById(rootView, id);
            if (lvModPedidoEnviado == null) {
                break missingId;
            }

            id = R.id.lvModPedidoSinEnviar;
            RecyclerView lvModPedidoSinEnviar = ViewBindings.findChildViewById(rootView, id);
            if (lvModPedidoSinEnviar == null) {
                break missingId;
            }

            id = R.id.lyListadoPedidos;
            LinearLayout lyListadoPedidos = ViewBindings.findChildViewById(rootView, id);
            if (lyListadoPedidos == null) {
                break missingId;
            }

            id = R.id.lytDates;
            LinearLayout lytDates = ViewBindings.findChildViewById(rootView, id);
            if (lytDates == null) {
                break missingId;
            }

            id = R.id.lytDesde;
            LinearLayout lytDesde = ViewBindings.findChildViewById(rootView, id);
            if (lytDesde == null) {
                break missingId;
            }

            id = R.id.lytDesdeCLICK;
            LinearLayout lytDesdeCLICK = ViewBindings.findChildViewById(rootView, id);
            if (lytDesdeCLICK == null) {
                break missingId;
            }

            id = R.id.lytHasta;
            LinearLayout lytHasta = ViewBindings.findChildViewById(rootView, id);
            if (lytHasta == null) {
                break missingId;
            }

            id = R.id.lytHastaCLICK;
            LinearLayout lytHastaCLICK = ViewBindings.findChildViewById(rootView, id);
            if (lytHastaCLICK == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded; the cast of rootView to ConstraintLayout
            // assumes the layout root is that class.
            return new VtCpModificarBinding((ConstraintLayout) rootView, BtnEliminarDesde, TxtBusquedaModPedidos,
                    TxtFechaDesde, TxtFechaHasta, btnDesde, btnEliminar, btnEliminarHasta, btnHasta, cbMarcarTodos,
                    lblEnviados, lblSinEnviar, lblTitulo, linearLayout, lvModPedidoEnviado, lvModPedidoSinEnviar,
                    lyListadoPedidos, lytDates, lytDesde, lytDesdeCLICK, lytHasta, lytHastaCLICK, textView2, textView4);
        }
        // Converts the numeric id into its resource name, in the package:type/entry form Resources
        // uses, so the message names the view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException, so callers that handle a missing view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
