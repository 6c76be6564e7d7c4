/*
 * Gives typed access to the views of the clientes_ventas_listitem layout: a ConstraintLayout root
 * plus one LinearLayout and seven TextViews, each found by its id. Both inflate overloads build
 * the view tree and end in bind, and callers that already hold a tree can call bind directly. bind
 * is the only route to the private constructor, so an instance exists only when every listed view
 * was found. Its references stay fixed afterwards, and getRoot returns the root so the caller can
 * place or attach it.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class ClientesVentasListitemBinding implements ViewBinding {
  /**
   * Root view of the layout; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child views are public and final: callers read them directly, and bind sets them once per
   * instance.
   */
  @NonNull
  public final LinearLayout LineaPedido;

  @NonNull
  public final TextView lblArticuloLinPed;

  @NonNull
  public final TextView lblCantidadLinPed;

  @NonNull
  public final TextView lblConceptoLinPed;

  @NonNull
  public final TextView lblDtoLinPed;

  @NonNull
  public final TextView lblImpDescLinPed;

  @NonNull
  public final TextView lblImpLinPed;

  @NonNull
  public final TextView lblPrecioLinPed;

  /**
   * Called only from bind, after each argument has been checked against null.
   */
  private ClientesVentasListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LineaPedido, @NonNull TextView lblArticuloLinPed,
      @NonNull TextView lblCantidadLinPed, @NonNull TextView lblConceptoLinPed,
      @NonNull TextView lblDtoLinPed, @NonNull TextView lblImpDescLinPed,
      @NonNull TextView lblImpLinPed, @NonNull TextView lblPrecioLinPed) {
    this.rootView = rootView;
    this.LineaPedido = LineaPedido;
    this.lblArticuloLinPed = lblArticuloLinPed;
    this.lblCantidadLinPed = lblCantidadLinPed;
    this.lblConceptoLinPed = lblConceptoLinPed;
    this.lblDtoLinPed = lblDtoLinPed;
    this.lblImpDescLinPed = lblImpDescLinPed;
    this.lblImpLinPed = lblImpLinPed;
    this.lblPrecioLinPed = lblPrecioLinPed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientesVentasListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from the root's
    // layout attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientesVentasListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is used only for layout params, and the
    // addView below does any attaching. parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.clientes_ventas_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientesVentasListitemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception. Lookups run in field order, so only the first missing view is named even if
    // later ones are missing too.
    missingId: {
      id = R.id.LineaPedido;
      LinearLayout LineaPedido = ViewBindings.findChildViewById(rootView, id);
      if (LineaPedido == null) {
        break missingId;
      }

      id = R.id.lblArticuloLinPed;
      TextView lblArticuloLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblArticuloLinPed == null) {
        break missingId;
      }

      id = R.id.lblCantidadLinPed;
      TextView lblCantidadLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblCantidadLinPed == null) {
        break missingId;
      }

      id = R.id.lblConceptoLinPed;
      TextView lblConceptoLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblConceptoLinPed == null) {
        break missingId;
      }

      id = R.id.lblDtoLinPed;
      TextView lblDtoLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblDtoLinPed == null) {
        break missingId;
      }

      id = R.id.lblImpDescLinPed;
      TextView lblImpDescLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblImpDescLinPed == null) {
        break missingId;
      }

      id = R.id.lblImpLinPed;
      TextView lblImpLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblImpLinPed == null) {
        break missingId;
      }

      id = R.id.lblPrecioLinPed;
      TextView lblPrecioLinPed = ViewBindings.findChildViewById(rootView, id);
      if (lblPrecioLinPed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ClientesVentasListitemBinding((ConstraintLayout) rootView, LineaPedido,
          lblArticuloLinPed, lblCantidadLinPed, lblConceptoLinPed, lblDtoLinPed, lblImpDescLinPed,
          lblImpLinPed, lblPrecioLinPed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
