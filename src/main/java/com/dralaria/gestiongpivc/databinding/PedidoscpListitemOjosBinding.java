/*
 * Binds the pedidoscp_listitem_ojos row layout. It uses the same four TextView IDs as
 * pedidoscp_listitem but inflates a different resource, so the two row types share field names
 * without sharing a class. inflate builds the row and passes it to bind. bind resolves each ID in
 * order and either returns the binding or throws an exception naming the missing view.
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
 * View Binding para el layout pedidoscp_listitem_ojos.xml
 */
public final class PedidoscpListitemOjosBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripProveedor;

  @NonNull
  public final TextView TxtFecha;

  @NonNull
  public final TextView TxtProveedor;

  /**
   * Private. bind creates instances only after confirming that none of the four text views is
   * null.
   */
  private PedidoscpListitemOjosBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtCdg,
      @NonNull TextView TxtDescripProveedor, @NonNull TextView TxtFecha,
      @NonNull TextView TxtProveedor) {
    this.rootView = rootView;
    this.TxtCdg = TxtCdg;
    this.TxtDescripProveedor = TxtDescripProveedor;
    this.TxtFecha = TxtFecha;
    this.TxtProveedor = TxtProveedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidoscpListitemOjosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidoscpListitemOjosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates pedidoscp_listitem_ojos specifically. The R.id constants below resolve against this
    // tree, not against the other row layout.
    View root = inflater.inflate(R.layout.pedidoscp_listitem_ojos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidoscpListitemOjosBinding bind(@NonNull View rootView) {
    int id;
    // If TxtFecha were missing, the two lookups before it would already have succeeded, and the
    // error would name TxtFecha.
    missingId: {
      id = R.id.TxtCdg;
      TextView TxtCdg = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdg == null) {
        break missingId;
      }

      id = R.id.TxtDescripProveedor;
      TextView TxtDescripProveedor = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripProveedor == null) {
        break missingId;
      }

      id = R.id.TxtFecha;
      TextView TxtFecha = ViewBindings.findChildViewById(rootView, id);
      if (TxtFecha == null) {
        break missingId;
      }

      id = R.id.TxtProveedor;
      TextView TxtProveedor = ViewBindings.findChildViewById(rootView, id);
      if (TxtProveedor == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so any other root type throws ClassCastException.
      return new PedidoscpListitemOjosBinding((LinearLayout) rootView, TxtCdg, TxtDescripProveedor,
          TxtFecha, TxtProveedor);
    }
    // getResourceName makes the reported ID readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
