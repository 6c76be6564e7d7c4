/*
 * Gives typed field access to the views of the vt_cp_consultar layout, so callers do not look each
 * view up by id. inflate builds the view tree from the layout and hands its root to bind. bind can
 * also be called directly on a tree that was inflated elsewhere. bind resolves twenty-one child
 * ids in a fixed order and passes the views it finds to the private constructor, so an instance
 * exists only when every one of those views is present. getRoot returns the ConstraintLayout at
 * the top of that tree.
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

public final class VtCpConsultarBinding implements ViewBinding {
  /**
   * Top of the bound tree, exposed only through getRoot; bind fills it by casting the view it was
   * given.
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

  @NonNull
  public final ImageButton btnHasta;

  @NonNull
  public final TextView lblEnviados;

  @NonNull
  public final TextView lblSinEnviar;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Two separate RecyclerView fields are bound here. Nothing in this class sets an adapter or
   * layout manager on either list, so neither list shows any rows until the code using this
   * binding sets both.
   */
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
   * Private, so bind is the only way to build an instance; it stores its arguments as given and
   * does no checking of its own.
   */
  private VtCpConsultarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton BtnEliminarDesde, @NonNull AutoCompleteTextView TxtBusquedaModPedidos,
      @NonNull TextView TxtFechaDesde, @NonNull TextView TxtFechaHasta,
      @NonNull ImageButton btnDesde, @NonNull ImageButton btnEliminarHasta,
      @NonNull ImageButton btnHasta, @NonNull TextView lblEnviados, @NonNull TextView lblSinEnviar,
      @NonNull TextView lblTitulo, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView lvModPedidoEnviado, @NonNull RecyclerView lvModPedidoSinEnviar,
      @NonNull LinearLayout lyListadoPedidos, @NonNull LinearLayout lytDates,
      @NonNull LinearLayout lytDesde, @NonNull LinearLayout lytDesdeCLICK,
      @NonNull LinearLayout lytHasta, @NonNull LinearLayout lytHastaCLICK,
      @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.BtnEliminarDesde = BtnEliminarDesde;
    this.TxtBusquedaModPedidos = TxtBusquedaModPedidos;
    this.TxtFechaDesde = TxtFechaDesde;
    this.TxtFechaHasta = TxtFechaHasta;
    this.btnDesde = btnDesde;
    this.btnEliminarHasta = btnEliminarHasta;
    this.btnHasta = btnHasta;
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
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; with a null parent the inflater ignores the layout_ attributes on the
   * layout's root element.
   */
  @NonNull
  public static VtCpConsultarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtCpConsultarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attach stays
    // false because with true inflate would return the parent itself, and bind would then search
    // and cast the wrong view.
    final View root = inflater.inflate(R.layout.vt_cp_consultar, parent, false);
    // The attach is done by hand after inflation; asking to attach with a null parent fails on
    // this call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required id is found under rootView; there is no partial
   * result.
   */
  @NonNull
  public static VtCpConsultarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor call and drops
    // to the error code below. For example, if the first nine views are found but lblTitulo is
    // absent, id still holds R.id.lblTitulo, the message names that view, and the later ids are
    // never looked up.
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

      id = R.id.btnHasta;
      ImageButton btnHasta = ViewBindings.findChildViewById(rootView, id);
      if (btnHasta == null) {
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

      // Reached only when all lookups succeeded. The cast needs the view handed to bind to be a
      // ConstraintLayout; any other root type throws ClassCastException here even though every
      // child was found.
      return new VtCpConsultarBinding((ConstraintLayout) rootView, BtnEliminarDesde,
          TxtBusquedaModPedidos, TxtFechaDesde, TxtFechaHasta, btnDesde, btnEliminarHasta, btnHasta,
          lblEnviados, lblSinEnviar, lblTitulo, linearLayout, lvModPedidoEnviado,
          lvModPedidoSinEnviar, lyListadoPedidos, lytDates, lytDesde, lytDesdeCLICK, lytHasta,
          lytHastaCLICK, textView2, textView4);
    }
    // Turns the numeric id into its full resource name, using the resources of the passed view, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes at bind time, not later when a field is first read, which keeps every
    // field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
