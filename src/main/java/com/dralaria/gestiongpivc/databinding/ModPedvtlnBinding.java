/*
 * Turns the mod_pedvtln layout into typed references to two buttons, two labels, two ImageViews
 * and two EditTexts. Both inflate overloads produce a view tree and hand it to bind, which finds
 * each child by ID in a fixed order. If all are found, the private constructor stores them.
 * Otherwise bind throws an exception naming the first absent ID.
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

/**
 * View Binding para el layout mod_pedvtln.xml
 */
public final class ModPedvtlnBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout root
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblMensaje1;

  /**
   * moneda and porcentaje are required just like the buttons: if either is absent, bind throws.
   */
  @NonNull
  public final ImageView moneda;

  @NonNull
  public final ImageView porcentaje;

  @NonNull
  public final EditText txtDescuento;

  @NonNull
  public final EditText txtPrecio;

  /**
   * Private, so bind is the only way to get an instance, and every reference stored here has
   * already been checked for null.
   */
  private ModPedvtlnBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull TextView lblMensaje, @NonNull TextView lblMensaje1,
      @NonNull ImageView moneda, @NonNull ImageView porcentaje, @NonNull EditText txtDescuento,
      @NonNull EditText txtPrecio) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.lblMensaje = lblMensaje;
    this.lblMensaje1 = lblMensaje1;
    this.moneda = moneda;
    this.porcentaje = porcentaje;
    this.txtDescuento = txtDescuento;
    this.txtPrecio = txtPrecio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModPedvtlnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModPedvtlnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever the caller asks. When attachToParent is true, the
    // addView call below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.mod_pedvtln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModPedvtlnBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the error code, with id still
    // naming the view that was not found.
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

      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lblMensaje1;
      TextView lblMensaje1 = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje1 == null) {
        break missingId;
      }

      id = R.id.moneda;
      ImageView moneda = ViewBindings.findChildViewById(rootView, id);
      if (moneda == null) {
        break missingId;
      }

      id = R.id.porcentaje;
      ImageView porcentaje = ViewBindings.findChildViewById(rootView, id);
      if (porcentaje == null) {
        break missingId;
      }

      id = R.id.txtDescuento;
      EditText txtDescuento = ViewBindings.findChildViewById(rootView, id);
      if (txtDescuento == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      EditText txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ModPedvtlnBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar, lblMensaje,
          lblMensaje1, moneda, porcentaje, txtDescuento, txtPrecio);
    }
    // getResourceName maps the int ID back to a name such as package:id/txtPrecio for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
