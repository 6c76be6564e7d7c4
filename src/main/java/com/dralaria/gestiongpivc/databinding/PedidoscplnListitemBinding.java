/*
 * Binds the pedidoscpln_listitem row layout to three TextViews, TxtCantidad, TxtCdgArticulo and
 * TxtDescArticulo, under a LinearLayout root. The inflate overloads create the row and delegate to
 * bind. bind checks each ID in turn and returns a complete binding, or throws an exception naming
 * the first absent view.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

/**
 * View Binding para el layout pedidoscpln_listitem.xml
 */
public final class PedidoscplnListitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so the layout root must be
   * of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCantidad;

  @NonNull
  public final TextView TxtCdgArticulo;

  @NonNull
  public final TextView TxtDescArticulo;

  /**
   * Only bind calls this, with three non-null text views already found.
   */
  private PedidoscplnListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtCantidad,
      @NonNull TextView TxtCdgArticulo, @NonNull TextView TxtDescArticulo) {
    this.rootView = rootView;
    this.TxtCantidad = TxtCantidad;
    this.TxtCdgArticulo = TxtCdgArticulo;
    this.TxtDescArticulo = TxtDescArticulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidoscplnListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidoscplnListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the row itself. When attachToParent is true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pedidoscpln_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidoscplnListitemBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id left on that view's constant, so the error
    // names it.
    missingId: {
      id = R.id.TxtCantidad;
      TextView TxtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (TxtCantidad == null) {
        break missingId;
      }

      id = R.id.TxtCdgArticulo;
      TextView TxtCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdgArticulo == null) {
        break missingId;
      }

      id = R.id.TxtDescArticulo;
      TextView TxtDescArticulo = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescArticulo == null) {
        break missingId;
      }

      // Reached only once all three lookups have succeeded.
      return new PedidoscplnListitemBinding((LinearLayout) rootView, TxtCantidad, TxtCdgArticulo,
          TxtDescArticulo);
    }
    // Maps the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
