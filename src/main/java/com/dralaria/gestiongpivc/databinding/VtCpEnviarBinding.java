/*
 * Gives typed field access to the views of the vt_cp_enviar layout, so callers do not look each
 * view up by id. inflate builds the view tree and then calls bind, or a caller can bind a tree
 * that was inflated elsewhere. bind checks twenty-one child ids one after another and constructs
 * the binding only when all of them resolve. Besides the date-range and search views, this layout
 * binds a FloatingActionButton, a CheckBox and a single RecyclerView.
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

public final class VtCpEnviarBinding implements ViewBinding {
  /**
   * Top of the bound tree, reachable through getRoot; it is filled by casting the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageButton btnEliminarHasta;

  /**
   * Typed as the Material FloatingActionButton. findChildViewById is generic, so if the layout
   * puts a different view class under this id, the failure is a ClassCastException at the
   * assignment in bind, not a null result.
   */
  @NonNull
  public final FloatingActionButton btnEnviar;

  @NonNull
  public final ImageButton btnHasta;

  @NonNull
  public final CheckBox cbMarcarTodos;

  @NonNull
  public final TextView lblSinEnviar;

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

  /**
   * The only list in this layout. This class attaches no adapter or layout manager, so the
   * RecyclerView shows nothing until the calling code sets both.
   */
  @NonNull
  public final RecyclerView rvPedidosEnviar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so every instance comes from bind, which has already found each argument; the
   * constructor only stores them.
   */
  private VtCpEnviarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton BtnEliminarDesde, @NonNull AutoCompleteTextView TxtBusquedaModPedidos,
      @NonNull TextView TxtFechaDesde, @NonNull TextView TxtFechaHasta,
      @NonNull ImageButton btnDesde, @NonNull ImageButton btnEliminarHasta,
      @NonNull FloatingActionButton btnEnviar, @NonNull ImageButton btnHasta,
      @NonNull CheckBox cbMarcarTodos, @NonNull TextView lblSinEnviar, @NonNull TextView lblTitulo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lyListadoPedidos,
      @NonNull LinearLayout lytDates, @NonNull LinearLayout lytDesde,
      @NonNull LinearLayout lytDesdeCLICK, @NonNull LinearLayout lytHasta,
      @NonNull LinearLayout lytHastaCLICK, @NonNull RecyclerView rvPedidosEnviar,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.BtnEliminarDesde = BtnEliminarDesde;
    this.TxtBusquedaModPedidos = TxtBusquedaModPedidos;
    this.TxtFechaDesde = TxtFechaDesde;
    this.TxtFechaHasta = TxtFechaHasta;
    this.btnDesde = btnDesde;
    this.btnEliminarHasta = btnEliminarHasta;
    this.btnEnviar = btnEnviar;
    this.btnHasta = btnHasta;
    this.cbMarcarTodos = cbMarcarTodos;
    this.lblSinEnviar = lblSinEnviar;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
    this.lyListadoPedidos = lyListadoPedidos;
    this.lytDates = lytDates;
    this.lytDesde = lytDesde;
    this.lytDesdeCLICK = lytDesdeCLICK;
    this.lytHasta = lytHasta;
    this.lytHastaCLICK = lytHastaCLICK;
    this.rvPedidosEnviar = rvPedidosEnviar;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * Returns the root typed as ConstraintLayout instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; with a null parent the inflater ignores the layout_ attributes on
   * the layout's root element.
   */
  @NonNull
  public static VtCpEnviarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtCpEnviarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout's own root. With true it would
    // return the parent, and bind would search and cast the wrong view; the parent here only
    // supplies layout params.
    final View root = inflater.inflate(R.layout.vt_cp_enviar, parent, false);
    // Attaching is done here instead; true with a null parent throws a NullPointerException on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in declaration order and returns a binding only if every one is
   * found; otherwise it throws.
   */
  @NonNull
  public static VtCpEnviarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return. For example, if the
    // first eight views resolve but cbMarcarTodos does not, id is left at R.id.cbMarcarTodos, the
    // exception names it, and no later id is tried.
    missingId: {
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

      id = R.id.btnEliminarHasta;
      ImageButton btnEliminarHasta = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminarHasta == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      FloatingActionButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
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

      id = R.id.rvPedidosEnviar;
      RecyclerView rvPedidosEnviar = ViewBindings.findChildViewById(rootView, id);
      if (rvPedidosEnviar == null) {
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

      // Only reached with all twenty-one views found. A root that is not a ConstraintLayout still
      // throws ClassCastException on this cast.
      return new VtCpEnviarBinding((ConstraintLayout) rootView, BtnEliminarDesde,
          TxtBusquedaModPedidos, TxtFechaDesde, TxtFechaHasta, btnDesde, btnEliminarHasta, btnEnviar,
          btnHasta, cbMarcarTodos, lblSinEnviar, lblTitulo, linearLayout, lyListadoPedidos,
          lytDates, lytDesde, lytDesdeCLICK, lytHasta, lytHastaCLICK, rvPedidosEnviar, textView2,
          textView4);
    }
    // Resolves the id to its full resource name through the passed view's resources, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as soon as binding is attempted, so no field is ever left null for
    // later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
