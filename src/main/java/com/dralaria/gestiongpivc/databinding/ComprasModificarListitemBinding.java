/*
 * Gives typed access to the views of the compras_modificar_listitem layout: a ConstraintLayout
 * root, one CheckBox and seven TextViews. Every instance is built through bind, which both inflate
 * overloads call after inflating. bind looks up each view by id and throws if any is absent, so a
 * built binding always holds all eight child references. The references are final, and the class
 * adds no listeners or data, leaving all setup to the caller.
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

public final class ComprasModificarListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CheckBox, so the view with this id must be a CheckBox or a subclass of it, or the
   * lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox cbMarcado;

  @NonNull
  public final TextView lblDescProveedor;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblProveedor;

  @NonNull
  public final TextView txtCdg;

  @NonNull
  public final TextView txtDescProveedor;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtProveedor;

  /**
   * Called only from bind, once every argument has been checked against null.
   */
  private ComprasModificarListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbMarcado, @NonNull TextView lblDescProveedor, @NonNull TextView lblFecha,
      @NonNull TextView lblProveedor, @NonNull TextView txtCdg, @NonNull TextView txtDescProveedor,
      @NonNull TextView txtFecha, @NonNull TextView txtProveedor) {
    this.rootView = rootView;
    this.cbMarcado = cbMarcado;
    this.lblDescProveedor = lblDescProveedor;
    this.lblFecha = lblFecha;
    this.lblProveedor = lblProveedor;
    this.txtCdg = txtCdg;
    this.txtDescProveedor = txtDescProveedor;
    this.txtFecha = txtFecha;
    this.txtProveedor = txtProveedor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprasModificarListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprasModificarListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. When attachToParent is true
    // the view is added here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.compras_modificar_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprasModificarListitemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Eight lookups run in order, and the first null breaks out before the constructor. For
    // example, if txtCdg and txtFecha are both missing, the exception names only txtCdg, the fifth
    // lookup.
    missingId: {
      id = R.id.cbMarcado;
      CheckBox cbMarcado = ViewBindings.findChildViewById(rootView, id);
      if (cbMarcado == null) {
        break missingId;
      }

      id = R.id.lblDescProveedor;
      TextView lblDescProveedor = ViewBindings.findChildViewById(rootView, id);
      if (lblDescProveedor == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblProveedor;
      TextView lblProveedor = ViewBindings.findChildViewById(rootView, id);
      if (lblProveedor == null) {
        break missingId;
      }

      id = R.id.txtCdg;
      TextView txtCdg = ViewBindings.findChildViewById(rootView, id);
      if (txtCdg == null) {
        break missingId;
      }

      id = R.id.txtDescProveedor;
      TextView txtDescProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtDescProveedor == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtProveedor;
      TextView txtProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtProveedor == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ComprasModificarListitemBinding((ConstraintLayout) rootView, cbMarcado,
          lblDescProveedor, lblFecha, lblProveedor, txtCdg, txtDescProveedor, txtFecha,
          txtProveedor);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
