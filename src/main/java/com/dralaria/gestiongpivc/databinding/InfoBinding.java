/*
 * Binds the info layout's views to typed final fields so callers reach them without their own
 * lookups. Both inflate overloads funnel into bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves every required ID in one fixed order inside a labeled block. The first
 * lookup that comes back null ends the block, and its ID becomes the message of a thrown
 * NullPointerException. When every lookup succeeds, the private constructor stores the root and
 * the views, and the object stays unchanged from then on.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

/**
 * Constructed only through bind, since the constructor is private. Each instance holds references
 * into one view tree and keeps that tree reachable while it is referenced.
 */
public final class InfoBinding implements ViewBinding {
    /**
     * Stays private and is reached through getRoot, which returns it as ConstraintLayout instead
     * of plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields, constructor parameters and lookups all follow the same character-code order of
     * names, so the five ImageButton fields come first and a missing button is reported ahead of
     * any missing label or layout.
     */
    @NonNull
    public final ImageButton btnAgente;

    @NonNull
    public final ImageButton btnDireccion;

    @NonNull
    public final ImageButton btnNotas;

    @NonNull
    public final ImageButton btnRetenido;

    @NonNull
    public final ImageButton btnVtos;

    /**
     * layout1 sorts between btnVtos and lblAgente, so bind looks it up right after the buttons and
     * before all the labels.
     */
    @NonNull
    public final LinearLayout layout1;

    /**
     * Nineteen TextView fields follow, from lblAgente through lblVencimientos. Each must exist
     * under the root or bind fails.
     */
    @NonNull
    public final TextView lblAgente;

    @NonNull
    public final TextView lblBusquedas;

    @NonNull
    public final TextView lblComprasGral;

    @NonNull
    public final TextView lblDireccion;

    @NonNull
    public final TextView lblModCom;

    @NonNull
    public final TextView lblModCon;

    @NonNull
    public final TextView lblNotas;

    @NonNull
    public final TextView lblPedidos;

    /**
     * lblPedidosCompra precedes lblPedidosGral because C sorts before G, so if both are missing
     * the exception names lblPedidosCompra.
     */
    @NonNull
    public final TextView lblPedidosCompra;

    @NonNull
    public final TextView lblPedidosGral;

    @NonNull
    public final TextView lblRetenido;

    @NonNull
    public final TextView lblTextoBusquedas;

    @NonNull
    public final TextView lblTextoModCom;

    @NonNull
    public final TextView lblTextoModCon;

    @NonNull
    public final TextView lblTextoPedidos;

    /**
     * lblTextoPedidos2 sorts after lblTextoPedidos and before lblTextoPedidosCompra, since the
     * digit 2 has a lower character code than C.
     */
    @NonNull
    public final TextView lblTextoPedidos2;

    @NonNull
    public final TextView lblTextoPedidosCompra;

    @NonNull
    public final TextView lblTitulo;

    @NonNull
    public final TextView lblVencimientos;

    /**
     * linearLayout comes after lblVencimientos because li sorts after lb, so it is the last lookup
     * before the ly fields.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * The ly fields sort as strings, not as numbers: ly0, ly1, ly11, ly13, ly2, ly20, ly4, ly5,
     * ly7, ly8, ly9, ly99. bind searches for them in that order.
     */
    @NonNull
    public final LinearLayout ly0;

    @NonNull
    public final LinearLayout ly1;

    @NonNull
    public final LinearLayout ly11;

    @NonNull
    public final LinearLayout ly13;

    @NonNull
    public final LinearLayout ly2;

    @NonNull
    public final LinearLayout ly20;

    @NonNull
    public final LinearLayout ly4;

    @NonNull
    public final LinearLayout ly5;

    @NonNull
    public final LinearLayout ly7;

    @NonNull
    public final LinearLayout ly8;

    @NonNull
    public final LinearLayout ly9;

    @NonNull
    public final LinearLayout ly99;

    /**
     * Stores the root and the 38 views without checking them. The non-null promise of every field
     * depends on bind having verified each lookup first.
     */
    private InfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnAgente,
            @NonNull ImageButton btnDireccion, @NonNull ImageButton btnNotas, @NonNull ImageButton btnRetenido,
            @NonNull ImageButton btnVtos, @NonNull LinearLayout layout1, @NonNull TextView lblAgente,
            @NonNull TextView lblBusquedas, @NonNull TextView lblComprasGral, @NonNull TextView lblDireccion,
            @NonNull TextView lblModCom, @NonNull TextView lblModCon, @NonNull TextView lblNotas,
            @NonNull TextView lblPedidos, @NonNull TextView lblPedidosCompra, @NonNull TextView lblPedidosGral,
            @NonNull TextView lblRetenido, @NonNull TextView lblTextoBusquedas, @NonNull TextView lblTextoModCom,
            @NonNull TextView lblTextoModCon, @NonNull TextView lblTextoPedidos, @NonNull TextView lblTextoPedidos2,
            @NonNull TextView lblTextoPedidosCompra, @NonNull TextView lblTitulo, @NonNull TextView lblVencimientos,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout ly0, @NonNull LinearLayout ly1,
            @NonNull LinearLayout ly11, @NonNull LinearLayout ly13, @NonNull LinearLayout ly2,
            @NonNull LinearLayout ly20, @NonNull LinearLayout ly4, @NonNull LinearLayout ly5,
            @NonNull LinearLayout ly7, @NonNull LinearLayout ly8, @NonNull LinearLayout ly9,
            @NonNull LinearLayout ly99) {
        this.rootView = rootView;
        this.btnAgente = btnAgente;
        this.btnDireccion = btnDireccion;
        this.btnNotas = btnNotas;
        this.btnRetenido = btnRetenido;
        this.btnVtos = btnVtos;
        this.layout1 = layout1;
        this.lblAgente = lblAgente;
        this.lblBusquedas = lblBusquedas;
        this.lblComprasGral = lblComprasGral;
        this.lblDireccion = lblDireccion;
        this.lblModCom = lblModCom;
        this.lblModCon = lblModCon;
        this.lblNotas = lblNotas;
        this.lblPedidos = lblPedidos;
        this.lblPedidosCompra = lblPedidosCompra;
        this.lblPedidosGral = lblPedidosGral;
        this.lblRetenido = lblRetenido;
        this.lblTextoBusquedas = lblTextoBusquedas;
        this.lblTextoModCom = lblTextoModCom;
        this.lblTextoModCon = lblTextoModCon;
        this.lblTextoPedidos = lblTextoPedidos;
        this.lblTextoPedidos2 = lblTextoPedidos2;
        this.lblTextoPedidosCompra = lblTextoPedidosCompra;
        this.lblTitulo = lblTitulo;
        this.lblVencimientos = lblVencimientos;
        this.linearLayout = linearLayout;
        this.ly0 = ly0;
        this.ly1 = ly1;
        this.ly11 = ly11;
        this.ly13 = ly13;
        this.ly2 = ly2;
        this.ly20 = ly20;
        this.ly4 = ly4;
        this.ly5 = ly5;
        this.ly7 = ly7;
        this.ly8 = ly8;
        this.ly9 = ly9;
        this.ly99 = ly99;
    }

    /**
     * Returns the constructor's ConstraintLayout unchanged on each call; all 38 view fields are
     * found beneath it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is inflated without a parent, so no
     * container-derived layout params apply and it is not attached anywhere.
     */
    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent makes parent.addView throw
     * NullPointerException.
     */
    @NonNull
    public static InfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here because LayoutInflater.inflate with true would return parent
        // instead of the info layout's root, and bind must receive that root. Passing parent still
        // lets it supply the root's layout params.
        View root = inflater.inflate(R.layout.info, parent, false);
        if (attachToParent) {
            // Added before bind runs, so a bind failure leaves the already added root inside
            // parent.
            parent.addView(root);
        }
        // Whether attached or not, the same bind path checks every required view, so both inflate
        // overloads fail the same way on a missing ID.
        return bind(root);
    }

    @NonNull
    public static InfoBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it holds the ID of the lookup that
        // failed.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below. The block can end
        // normally only by returning the finished binding.
        missingId: {
            id = R.id.btnAgente;
            // ViewBindings.findChildViewById returns null if rootView is not a ViewGroup.
            // Otherwise it searches each child's subtree, so a view whose ID matches only rootView
            // itself is not found.
            ImageButton btnAgente = ViewBindings.findChildViewById(rootView, id);
            if (btnAgente == null) {
                break missingId;
            }

            id = R.id.btnDireccion;
            ImageButton btnDireccion = ViewBindings.findChildViewById(rootView, id);
            if (btnDireccion == null) {
                break missingId;
            }

            id = R.id.btnNotas;
            ImageButton btnNotas = ViewBindings.findChildViewById(rootView, id);
            if (btnNotas == null) {
                break missingId;
            }

            id = R.id.btnRetenido;
            ImageButton btnRetenido = ViewBindings.findChildViewById(rootView, id);
            if (btnRetenido == null) {
                break missingId;
            }

            id = R.id.btnVtos;
            ImageButton btnVtos = ViewBindings.findChildViewById(rootView, id);
            if (btnVtos == null) {
                break missingId;
            }

            id = R.id.layout1;
            LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            // The labels start here. Reaching this line means all five buttons and layout1 were
            // found.
            id = R.id.lblAgente;
            TextView lblAgente = ViewBindings.findChildViewById(rootView, id);
            if (lblAgente == null) {
                break missingId;
            }

            id = R.id.lblBusquedas;
            TextView lblBusquedas = ViewBindings.findChildViewById(rootView, id);
            if (lblBusquedas == null) {
                break missingId;
            }

            id = R.id.lblComprasGral;
            TextView lblComprasGral = ViewBindings.findChildViewById(rootView, id);
            if (lblComprasGral == null) {
                break missingId;
            }

            id = R.id.lblDireccion;
            TextView lblDireccion = ViewBindings.findChildViewById(rootView, id);
            if (lblDireccion == null) {
                break missingId;
            }

            id = R.id.lblModCom;
            TextView lblModCom = ViewBindings.findChildViewById(rootView, id);
            if (lblModCom == null) {
                break missingId;
            }

            id = R.id.lblModCon;
            TextView lblModCon = ViewBindings.findChildViewById(rootView, id);
            if (lblModCon == null) {
                break missingId;
            }

            id = R.id.lblNotas;
            TextView lblNotas = ViewBindings.findChildViewById(rootView, id);
            if (lblNotas == null) {
                break missingId;
            }

            id = R.id.lblPedidos;
            TextView lblPedidos = ViewBindings.findChildViewById(rootView, id);
            if (lblPedidos == null) {
                break missingId;
            }

            id = R.id.lblPedidosCompra;
            TextView lblPedidosCompra = ViewBindings.findChildViewById(rootView, id);
            if (lblPedidosCompra == null) {
                break missingId;
            }

            id = R.id.lblPedidosGral;
            TextView lblPedidosGral = ViewBindings.findChildViewById(rootView, id);
            if (lblPedidosGral == null) {
                break missingId;
            }

            id = R.id.lblRetenido;
            // Each check has the same shape: a null result ends all further searching, so the
            // lookups after it cost nothing on failure.
            TextView lblRetenido = ViewBindings.findChildViewById(rootView, id);
            if (lblRetenido == null) {
                break missingId;
            }

            id = R.id.lblTextoBusquedas;
            TextView lblTextoBusquedas = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoBusquedas == null) {
                break missingId;
            }

            id = R.id.lblTextoModCom;
            TextView lblTextoModCom = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoModCom == null) {
                break missingId;
            }

            id = R.id.lblTextoModCon;
            TextView lblTextoModCon = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoModCon == null) {
                break missingId;
            }

            id = R.id.lblTextoPedidos;
            TextView lblTextoPedidos = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoPedidos == null) {
                break missingId;
            }

            id = R.id.lblTextoPedidos2;
            TextView lblTextoPedidos2 = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoPedidos2 == null) {
                break missingId;
            }

            id = R.id.lblTextoPedidosCompra;
            TextView lblTextoPedidosCompra = ViewBindings.findChildViewById(rootView, id);
            if (lblTextoPedidosCompra == null) {
                break missingId;
            }

            id = R.id.lblTitulo;
            TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
            if (lblTitulo == null) {
                break missingId;
            }

            id = R.id.lblVencimientos;
            TextView lblVencimientos = ViewBindings.findChildViewById(rootView, id);
            if (lblVencimientos == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ly0;
            LinearLayout ly0 = ViewBindings.findChildViewById(rootView, id);
            if (ly0 == null) {
                break missingId;
            }

            id = R.id.ly1;
            LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
            if (ly1 == null) {
                break missingId;
            }

            id = R.id.ly11;
            // Example of the string order at work: if ly2 and ly11 are both missing, ly11 is
            // looked up first. The exception then names ly11, and ly2 is never searched for.
            LinearLayout ly11 = ViewBindings.findChildViewById(rootView, id);
            if (ly11 == null) {
                break missingId;
            }

            id = R.id.ly13;
            LinearLayout ly13 = ViewBindings.findChildViewById(rootView, id);
            if (ly13 == null) {
                break missingId;
            }

            id = R.id.ly2;
            LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
            if (ly2 == null) {
                break missingId;
            }

            id = R.id.ly20;
            LinearLayout ly20 = ViewBindings.findChildViewById(rootView, id);
            if (ly20 == null) {
                break missingId;
            }

            id = R.id.ly4;
            LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
            if (ly4 == null) {
                break missingId;
            }

            id = R.id.ly5;
            LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
            if (ly5 == null) {
                break missingId;
            }

            id = R.id.ly7;
            LinearLayout ly7 = ViewBindings.findChildViewById(rootView, id);
            if (ly7 == null) {
                break missingId;
            }

            id = R.id.ly8;
            LinearLayout ly8 = ViewBindings.findChildViewById(rootView, id);
            if (ly8 == null) {
                break missingId;
            }

            id = R.id.ly9;
            LinearLayout ly9 = ViewBindings.findChildViewById(rootView, id);
            if (ly9 == null) {
                break missingId;
            }

            id = R.id.ly99;
            // ly99 is the final lookup; getting past this check means all 38 views were found.
            LinearLayout ly99 = ViewBindings.findChildViewById(rootView, id);
            if (ly99 == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after every lookup succeeds, so a root of
            // another type fails with ClassCastException instead of the missing-view message.
            return new InfoBinding((ConstraintLayout) rootView, btnAgente, btnDireccion, btnNotas, btnRetenido,
                    btnVtos, layout1, lblAgente, lblBusquedas, lblComprasGral, lblDireccion, lblModCom, lblModCon,
                    lblNotas, lblPedidos, lblPedidosCompra, lblPedidosGral, lblRetenido, lblTextoBusquedas,
                    lblTextoModCom, lblTextoModCon, lblTextoPedidos, lblTextoPedidos2, lblTextoPedidosCompra, lblTitulo,
                    lblVencimientos, linearLayout, ly0, ly1, ly11, ly13, ly2, ly20, ly4, ly5, ly7, ly8, ly9, ly99);
        }
        // getResourceName returns the package:id/entry form; for a missing lblTitulo, the message
        // ends with the app package followed by :id/lblTitulo. The local String may reuse the
        // label's name because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The first missing ID ends the search and later lookups are skipped, so one call reports
        // only one absent view even when several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
