/*
 * Wraps the R.layout.dialogo_password layout so callers reach its ConstraintLayout root, two
 * Buttons, an ImageView, a TextView and an EditText through final fields rather than repeated
 * lookups. Control runs from inflate to bind to the private constructor. bind checks the five ids
 * in a fixed order and stops at the first one it cannot find. The only state is the view
 * references, which are set once and never reassigned.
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

public final class DialogoPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final EditText txtPassword;

  private DialogoPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull ImageView imageView2, @NonNull TextView lblMensaje,
      @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.imageView2 = imageView2;
    this.lblMensaje = lblMensaje;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit. Each failed lookup breaks out with id still set
    // to the id that failed, so the code after the block can report it. A run in which every
    // lookup succeeds returns from inside the block and never reaches the throw.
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      return new DialogoPasswordBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          imageView2, lblMensaje, txtPassword);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if btnAceptar
    // and btnCancelar are found but imageView2 is not, id holds R.id.imageView2 and the message
    // names it; lblMensaje and txtPassword are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
