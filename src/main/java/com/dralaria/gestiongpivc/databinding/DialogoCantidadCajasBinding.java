/*
 * View binding for the quantity-of-boxes dialog layout: it inflates the layout and holds typed
 * references to its two buttons, four labels and two text fields. Both inflate overloads end in
 * bind, which looks up each child by ID in a fixed order and builds the binding only when all
 * eight are found. If any lookup fails, bind throws an exception naming the missing view's
 * resource ID.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class DialogoCantidadCajasBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root view to ConstraintLayout
   * before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final TextView lblMensaje1;

  @NonNull
  public final TextView lblMensaje2;

  @NonNull
  public final TextView lblUniCaja;

  @NonNull
  public final TextView lblUniMedida;

  @NonNull
  public final EditText txtCajas;

  @NonNull
  public final EditText txtUnidades;

  /**
   * Private, so the only way to build a binding is through bind, which first checks that every
   * view exists.
   */
  private DialogoCantidadCajasBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull TextView lblMensaje1, @NonNull TextView lblMensaje2,
      @NonNull TextView lblUniCaja, @NonNull TextView lblUniMedida, @NonNull EditText txtCajas,
      @NonNull EditText txtUnidades) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.lblMensaje1 = lblMensaje1;
    this.lblMensaje2 = lblMensaje2;
    this.lblUniCaja = lblUniCaja;
    this.lblUniMedida = lblUniMedida;
    this.txtCajas = txtCajas;
    this.txtUnidades = txtUnidades;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoCantidadCajasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoCantidadCajasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand afterwards. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialogo_cantidad_cajas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoCantidadCajasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on any break it still holds the ID that failed. If all
    // eight lookups succeed, the method returns from inside the block and the code after it never
    // runs.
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

      id = R.id.lblMensaje1;
      TextView lblMensaje1 = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje1 == null) {
        break missingId;
      }

      id = R.id.lblMensaje2;
      TextView lblMensaje2 = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje2 == null) {
        break missingId;
      }

      id = R.id.lblUniCaja;
      TextView lblUniCaja = ViewBindings.findChildViewById(rootView, id);
      if (lblUniCaja == null) {
        break missingId;
      }

      id = R.id.lblUniMedida;
      TextView lblUniMedida = ViewBindings.findChildViewById(rootView, id);
      if (lblUniMedida == null) {
        break missingId;
      }

      id = R.id.txtCajas;
      EditText txtCajas = ViewBindings.findChildViewById(rootView, id);
      if (txtCajas == null) {
        break missingId;
      }

      id = R.id.txtUnidades;
      EditText txtUnidades = ViewBindings.findChildViewById(rootView, id);
      if (txtUnidades == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException.
      return new DialogoCantidadCajasBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          lblMensaje1, lblMensaje2, lblUniCaja, lblUniMedida, txtCajas, txtUnidades);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if txtUnidades is
    // absent, id is still R.id.txtUnidades and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
