/*
 * Gives typed access to the views of R.layout.dialogo_precio: a ConstraintLayout root, btnAceptar,
 * btnCancelar, the euro ImageView, lblMensaje and the txtPrecio EditText. The inflate overloads
 * only produce a View and delegate to bind, which verifies each required id before the private
 * constructor runs. As a result, every public field is non-null once an instance exists. A layout
 * that lacks one of the ids fails when bind runs, not when the missing view is first used.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class DialogoPrecioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView euro;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final EditText txtPrecio;

  private DialogoPrecioBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull ImageView euro, @NonNull TextView lblMensaje,
      @NonNull EditText txtPrecio) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.euro = euro;
    this.lblMensaje = lblMensaje;
    this.txtPrecio = txtPrecio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoPrecioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoPrecioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can supply layout params. attachToRoot stays
    // false, so the only attachment is the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialogo_precio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoPrecioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.euro;
      ImageView euro = ViewBindings.findChildViewById(rootView, id);
      if (euro == null) {
        break missingId;
      }

      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      EditText txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast to ConstraintLayout fails with
      // ClassCastException if bind is handed a root of another type.
      return new DialogoPrecioBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar, euro,
          lblMensaje, txtPrecio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
