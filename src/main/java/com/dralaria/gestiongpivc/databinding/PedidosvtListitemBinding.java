/*
 * Holds typed references to two LinearLayouts and three TextViews from the pedidosvt_listitem
 * layout. Either inflate creates that layout and passes its root to bind, or a caller with an
 * already inflated row calls bind directly. bind checks each child in a fixed order, and the first
 * one missing aborts with an exception. The object then only hands out those views and the
 * ConstraintLayout root.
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

public final class PedidosvtListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LineaPedido;

  @NonNull
  public final LinearLayout LineaPedidoIZQ;

  @NonNull
  public final TextView lblArticulo;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final TextView lblReferencia;

  private PedidosvtListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LineaPedido, @NonNull LinearLayout LineaPedidoIZQ,
      @NonNull TextView lblArticulo, @NonNull TextView lblCantidad,
      @NonNull TextView lblReferencia) {
    this.rootView = rootView;
    this.LineaPedido = LineaPedido;
    this.LineaPedidoIZQ = LineaPedidoIZQ;
    this.lblArticulo = lblArticulo;
    this.lblCantidad = lblCantidad;
    this.lblReferencia = lblReferencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidosvtListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidosvtListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated row itself; the separate addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pedidosvt_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidosvtListitemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit: any null lookup breaks out with id left on
    // the view that was not found, and success returns from inside the block.
    missingId: {
      id = R.id.LineaPedido;
      LinearLayout LineaPedido = ViewBindings.findChildViewById(rootView, id);
      if (LineaPedido == null) {
        break missingId;
      }

      id = R.id.LineaPedidoIZQ;
      LinearLayout LineaPedidoIZQ = ViewBindings.findChildViewById(rootView, id);
      if (LineaPedidoIZQ == null) {
        break missingId;
      }

      id = R.id.lblArticulo;
      TextView lblArticulo = ViewBindings.findChildViewById(rootView, id);
      if (lblArticulo == null) {
        break missingId;
      }

      id = R.id.lblCantidad;
      TextView lblCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.lblReferencia;
      TextView lblReferencia = ViewBindings.findChildViewById(rootView, id);
      if (lblReferencia == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; the three TextViews share a
      // type, so swapping two of them would still compile and show text in the wrong view.
      return new PedidosvtListitemBinding((ConstraintLayout) rootView, LineaPedido, LineaPedidoIZQ,
          lblArticulo, lblCantidad, lblReferencia);
    }
    // Reached only through a break, so id names the first ID in lookup order that had no matching
    // view under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
