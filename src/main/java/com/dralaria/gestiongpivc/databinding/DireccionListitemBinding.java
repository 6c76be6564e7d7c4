/*
 * Binds R.layout.direccion_listitem, a LinearLayout root with six TextViews, into one object whose
 * public fields give direct access to those views. Each inflate overload produces the view and
 * forwards it to bind. bind searches for TxtCdg, TxtDescripcion, txtDireccion, txtcp, txtpoblacion
 * and txtprovincia in that order, and throws a NullPointerException naming the first id it cannot
 * find. Only a tree that contains all six ids yields an instance.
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

public final class DireccionListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the layout ids letter for letter, including the capital first letter of
   * TxtCdg and TxtDescripcion, because bind looks up R.id constants of the same names.
   */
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

  private DireccionListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtCdg,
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
  public static DireccionListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DireccionListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.direccion_listitem, parent, false);
    // Runs only when attachToParent is true, and parent must then be non-null; the one-argument
    // inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DireccionListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast assumes the root is a LinearLayout. Passing a root of another type to bind fails
      // with ClassCastException even when all six children exist.
      return new DireccionListitemBinding((LinearLayout) rootView, TxtCdg, TxtDescripcion,
          txtDireccion, txtcp, txtpoblacion, txtprovincia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
