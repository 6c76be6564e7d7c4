/*
 * Gives typed access to R.layout.direccion_listitem_ojos: a LinearLayout root and six TextViews
 * whose ids and field names are the same as in the direccion_listitem binding. Each of the two
 * classes inflates only its own layout resource. Work flows from inflate through bind to the
 * private constructor. bind refuses to build an instance unless all six ids are present under the
 * root.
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

public final class DireccionListitemOjosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripcion;

  @NonNull
  public final TextView txtDireccion;

  @NonNull
  public final TextView txtcp;

  @NonNull
  public final TextView txtpoblacion;

  @NonNull
  public final TextView txtprovincia;

  private DireccionListitemOjosBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtCdg,
      @NonNull TextView TxtDescripcion, @NonNull TextView txtDireccion, @NonNull TextView txtcp,
      @NonNull TextView txtpoblacion, @NonNull TextView txtprovincia) {
    this.rootView = rootView;
    this.TxtCdg = TxtCdg;
    this.TxtDescripcion = TxtDescripcion;
    this.txtDireccion = txtDireccion;
    this.txtcp = txtcp;
    this.txtpoblacion = txtpoblacion;
    this.txtprovincia = txtprovincia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DireccionListitemOjosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DireccionListitemOjosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here, with attachToRoot false, lets the root take layout params suited to
    // that parent, while any attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.direccion_listitem_ojos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DireccionListitemOjosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If TxtCdg and TxtDescripcion exist but txtDireccion does not, the third check breaks out
      // with id set to R.id.txtDireccion, and the last three ids are never searched.
      id = R.id.TxtCdg;
      TextView TxtCdg = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdg == null) {
        break missingId;
      }

      id = R.id.TxtDescripcion;
      TextView TxtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripcion == null) {
        break missingId;
      }

      id = R.id.txtDireccion;
      TextView txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txtcp;
      TextView txtcp = ViewBindings.findChildViewById(rootView, id);
      if (txtcp == null) {
        break missingId;
      }

      id = R.id.txtpoblacion;
      TextView txtpoblacion = ViewBindings.findChildViewById(rootView, id);
      if (txtpoblacion == null) {
        break missingId;
      }

      id = R.id.txtprovincia;
      TextView txtprovincia = ViewBindings.findChildViewById(rootView, id);
      if (txtprovincia == null) {
        break missingId;
      }

      return new DireccionListitemOjosBinding((LinearLayout) rootView, TxtCdg, TxtDescripcion,
          txtDireccion, txtcp, txtpoblacion, txtprovincia);
    }
    // The message joins the fixed prefix with the full resource name of id, so the failure
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
