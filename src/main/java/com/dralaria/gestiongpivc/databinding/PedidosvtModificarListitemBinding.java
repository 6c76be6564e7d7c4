/*
 * Gives typed access to a CheckBox and five TextViews in the pedidosvt_modificar_listitem layout.
 * inflate produces the layout, and both its overloads end in bind. bind finds each child by ID and
 * stops at the first missing one with a NullPointerException that names it. When all six are
 * found, it builds the object around the root ConstraintLayout. getRoot returns that root.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class PedidosvtModificarListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CheckBox in this row, and the first view bind checks, so a layout without it fails on
   * cbMarcado before any TextView is looked at.
   */
  @NonNull
  public final CheckBox cbMarcado;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblPedido;

  @NonNull
  public final TextView txtCliente;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtPedido;

  /**
   * Kept private so the checked path in bind is the only way to get an instance.
   */
  private PedidosvtModificarListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMarcado, @NonNull TextView lblFecha, @NonNull TextView lblPedido,
      @NonNull TextView txtCliente, @NonNull TextView txtFecha, @NonNull TextView txtPedido) {
    this.rootView = rootView;
    this.cbMarcado = cbMarcado;
    this.lblFecha = lblFecha;
    this.lblPedido = lblPedido;
    this.txtCliente = txtCliente;
    this.txtFecha = txtFecha;
    this.txtPedido = txtPedido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidosvtModificarListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidosvtModificarListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this method returns the row rather than parent;
    // attachToParent true then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.pedidosvt_modificar_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidosvtModificarListitemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the break leaves the exact missing ID for the
    // message below. Lookups run cbMarcado, lblFecha, lblPedido, txtCliente, txtFecha, txtPedido,
    // and only the earliest absent one is reported.
    missingId: {
      id = R.id.cbMarcado;
      CheckBox cbMarcado = ViewBindings.findChildViewById(rootView, id);
      if (cbMarcado == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblPedido;
      TextView lblPedido = ViewBindings.findChildViewById(rootView, id);
      if (lblPedido == null) {
        break missingId;
      }

      id = R.id.txtCliente;
      TextView txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtPedido;
      TextView txtPedido = ViewBindings.findChildViewById(rootView, id);
      if (txtPedido == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. The argument
      // order must match the constructor, because five of the parameters share the TextView type.
      return new PedidosvtModificarListitemBinding((ConstraintLayout) rootView, cbMarcado, lblFecha,
          lblPedido, txtCliente, txtFecha, txtPedido);
    }
    // Converts the failing numeric ID into its resource name so the exception text names the view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
