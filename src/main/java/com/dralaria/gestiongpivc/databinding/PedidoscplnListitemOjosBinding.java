/*
 * Binds the pedidoscpln_listitem_ojos row layout. It has the three text views of
 * pedidoscpln_listitem plus a fourth, TxtCdg, all under a LinearLayout root. Both inflate
 * overloads produce the row and call bind. bind looks up the four IDs in order and returns a full
 * binding or throws an exception naming the first one missing.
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
 * View Binding para el layout pedidoscpln_listitem_ojos.xml
 */
public final class PedidoscplnListitemOjosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCantidad;

  /**
   * Not present in PedidoscplnListitemBinding. Here it is required, so a row layout without TxtCdg
   * makes bind throw.
   */
  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtCdgArticulo;

  @NonNull
  public final TextView TxtDescArticulo;

  /**
   * Private. bind creates the only instances, once every lookup has returned a view.
   */
  private PedidoscplnListitemOjosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtCantidad, @NonNull TextView TxtCdg, @NonNull TextView TxtCdgArticulo,
      @NonNull TextView TxtDescArticulo) {
    this.rootView = rootView;
    this.TxtCantidad = TxtCantidad;
    this.TxtCdg = TxtCdg;
    this.TxtCdgArticulo = TxtCdgArticulo;
    this.TxtDescArticulo = TxtDescArticulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidoscplnListitemOjosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidoscplnListitemOjosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. A caller asking for attachment must pass a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.pedidoscpln_listitem_ojos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidoscplnListitemOjosBinding bind(@NonNull View rootView) {
    int id;
    // Order is TxtCantidad, TxtCdg, TxtCdgArticulo, TxtDescArticulo. If, for example, only TxtCdg
    // is absent, id still holds R.id.TxtCdg when the block exits.
    missingId: {
      id = R.id.TxtCantidad;
      TextView TxtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (TxtCantidad == null) {
        break missingId;
      }

      id = R.id.TxtCdg;
      TextView TxtCdg = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdg == null) {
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

      // Casts the root to LinearLayout, so a different root type throws ClassCastException.
      return new PedidoscplnListitemOjosBinding((LinearLayout) rootView, TxtCantidad, TxtCdg,
          TxtCdgArticulo, TxtDescArticulo);
    }
    // Turns the int ID that failed into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
