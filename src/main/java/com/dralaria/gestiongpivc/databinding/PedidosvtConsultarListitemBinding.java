/*
 * Wraps the views of the pedidosvt_consultar_listitem layout in one object with a typed field for
 * each required child. inflate builds the layout and hands its root to bind. bind looks up each
 * child by ID and either builds the instance through the private constructor or throws, naming the
 * first ID it could not find. getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class PedidosvtConsultarListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so every instance comes from bind, which has already checked that each of the five
   * views exists.
   */
  private PedidosvtConsultarListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lblFecha, @NonNull TextView lblPedido, @NonNull TextView txtCliente,
      @NonNull TextView txtFecha, @NonNull TextView txtPedido) {
    this.rootView = rootView;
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
  public static PedidosvtConsultarListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidosvtConsultarListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it, but attaching is refused so that
    // inflate returns the layout's own root rather than parent; attaching then happens by hand,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pedidosvt_consultar_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidosvtConsultarListitemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the break leaves the block,
    // id still holds the missing ID; with lblFecha and txtPedido both absent, lblFecha is
    // reported.
    missingId: {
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

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PedidosvtConsultarListitemBinding((ConstraintLayout) rootView, lblFecha, lblPedido,
          txtCliente, txtFecha, txtPedido);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message ends
    // in something like id/txtCliente instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
