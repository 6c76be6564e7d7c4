/*
 * Gives field access to the views of the vt_cp_pendientes layout. Inflate creates the tree, bind
 * resolves each required id beneath the root, and the private constructor keeps the results. If
 * any of the 19 looked-up views is missing, bind throws a NullPointerException naming it, so no
 * partly filled binding is ever returned. This layout binds a single RecyclerView, rvPendientes,
 * and no CheckBox or FloatingActionButton.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class VtCpPendientesBinding implements ViewBinding {
    /**
     * The view bind was given, cast to ConstraintLayout and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields are final and filled once by the constructor, and each is non-null whenever a
     * binding exists. Each field's type must match the layout's view under that id, or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ImageButton BtnEliminarDesde;

    @NonNull
    public final AutoCompleteTextView TxtBusquedaPendientes;

    @NonNull
    public final TextView TxtFechaDesde;

    @NonNull
    public final TextView TxtFechaHasta;

    @NonNull
    public final ImageButton btnDesde;

    @NonNull
    public final ImageButton btnEliminarHasta;

    @NonNull
    public final ImageButton btnHasta;

    @NonNull
    public final TextView lblPendientes;

    @NonNull
    public final TextView lblTitulo;

    @NonNull
    public final LinearLayout linearLayout;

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
    public final RecyclerView rvPendientes;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView4;

    /**
     * Private; only bind calls it, after every lookup has succeeded, so it stores arguments
     * without null checks.
     */
    private VtCpPendientesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton BtnEliminarDesde,
            @NonNull AutoCompleteTextView TxtBusquedaPendientes, @NonNull TextView TxtFechaDesde,
            @NonNull TextView TxtFechaHasta, @NonNull ImageButton btnDesde, @NonNull ImageButton btnEliminarHasta,
            @NonNull ImageButton btnHasta, @NonNull TextView lblPendientes, @NonNull TextView lblTitulo,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout lyListadoPedidos,
            @NonNull LinearLayout lytDates, @NonNull LinearLayout lytDesde, @NonNull LinearLayout lytDesdeCLICK,
            @NonNull LinearLayout lytHasta, @NonNull LinearLayout lytHastaCLICK,
            @NonNull RecyclerView rvPendientes, @NonNull TextView textView2, @NonNull TextView textView4) {
        this.rootView = rootView;
        this.BtnEliminarDesde = BtnEliminarDesde;
        this.TxtBusquedaPendientes = TxtBusquedaPendientes;
        this.TxtFechaDesde = TxtFechaDesde;
        this.TxtFechaHasta = TxtFechaHasta;
        this.btnDesde = btnDesde;
        this.btnEliminarHasta = btnEliminarHasta;
        this.btnHasta = btnHasta;
        this.lblPendientes = lblPendientes;
        this.lblTitulo = lblTitulo;
        this.linearLayout = linearLayout;
        this.lyListadoPedidos = lyListadoPedidos;
        this.lytDates = lytDates;
        this.lytDesde = lytDesde;
        this.lytDesdeCLICK = lytDesdeCLICK;
        this.lytHasta = lytHasta;
        this.lytHastaCLICK = lytHastaCLICK;
        this.rvPendientes = rvPendientes;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    /**
     * The same object bind received; after inflate it is the inflated root, whether or not it was
     * added to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the inflater ignores the root element's
     * layout_ attributes and the caller places getRoot() in a container itself.
     */
    @NonNull
    public static VtCpPendientesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because addView is called on it
     * directly.
     */
    @NonNull
    public static VtCpPendientesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false here keeps the inflater from attaching; parent still supplies layout params,
        // and attaching is left to the check that follows.
        View root = inflater.inflate(R.layout.vt_cp_pendientes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing-view failure can leave the root already inside
        // parent.
        return bind(root);
    }

    /**
     * Resolves the 19 required children under rootView in a fixed order and wraps them.
     * ClassCastException arises when rootView is not a ConstraintLayout or a found view has a
     * different class from its field.
     */
    @NonNull
    public static VtCpPendientesBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A null lookup breaks to the statements after this block; the return inside is the only
        // way out of the method without an exception.
        missingId: {
            // Because id is reassigned right before each lookup, the first absent view in this
            // order is the one reported; with rvPendientes and textView2 both absent, the message
            // names rvPendientes.
            id = R.id.BtnEliminarDesde;
            ImageButton BtnEliminarDesde = ViewBindings.findChildViewById(rootView, id);
            if (BtnEliminarDesde == null) {
                break missingId;
            }

            id = R.id.TxtBusquedaPendientes;
            AutoCompleteTextView TxtBusquedaPendientes = ViewBindings.findChildViewById(rootView, id);
            if (TxtBusquedaPendientes == null) {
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

            id = R.id.lblPendientes;
            TextView lblPendientes = ViewBindings.findChildViewById(rootView, id);
            if (lblPendientes == null) {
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

            id = R.id.rvPendientes;
            RecyclerView rvPendientes = ViewBindings.findChildViewById(rootView, id);
            if (rvPendientes == null) {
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

            // Only reached once all 19 views were found.
            return new VtCpPendientesBinding((ConstraintLayout) rootView, BtnEliminarDesde, TxtBusquedaPendientes,
                    TxtFechaDesde, TxtFechaHasta, btnDesde, btnEliminarHasta, btnHasta, lblPendientes, lblTitulo,
                    linearLayout, lyListadoPedidos, lytDates, lytDesde, lytDesdeCLICK, lytHasta, lytHastaCLICK,
                    rvPendientes, textView2, textView4);
        }
        // getResourceName turns the int id into a package:type/entry name for a readable error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, not a resource exception, for any required view absent
        // from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
