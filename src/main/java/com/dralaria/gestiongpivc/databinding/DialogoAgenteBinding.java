/*
 * Gives typed access to the dialogo_agente layout: a ConstraintLayout root holding two Buttons and
 * a Spinner. The inflate overloads inflate the layout and pass the tree to bind. bind finds the
 * three children by id, builds the binding only if all are present and throws otherwise. getRoot
 * returns the root for the caller to show.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class DialogoAgenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnCancelar;

  /**
   * Spinner reference; this class sets no adapter or selection on it.
   */
  @NonNull
  public final Spinner spAgente;

  private DialogoAgenteBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnCancelar, @NonNull Spinner spAgente) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnCancelar = btnCancelar;
    this.spAgente = spAgente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoAgenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoAgenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_agente, parent, false);
    // Attaching happens here rather than in the inflater, so parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoAgenteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Lookups run btnAceptar, btnCancelar, then spAgente; the first missing one stops the checks
    // and is the one named in the exception.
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

      id = R.id.spAgente;
      Spinner spAgente = ViewBindings.findChildViewById(rootView, id);
      if (spAgente == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new DialogoAgenteBinding((ConstraintLayout) rootView, btnAceptar, btnCancelar,
          spAgente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
