/*
 * Binds the R.layout.dialogo_serie layout to a ConstraintLayout root, btnAceptar, two TextViews
 * and the txtSerie EditText. Callers use inflate to create the views, or bind to wrap a view tree
 * they already have. Both paths end in the same lookups and the same private constructor.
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

public final class DialogoSerieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final TextView lblMensajeSerie;

  @NonNull
  public final EditText txtSerie;

  /**
   * Private so that instances come only from bind, which has already rejected null views. The
   * fields are final and keep these references for the life of the object.
   */
  private DialogoSerieBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAceptar,
      @NonNull TextView lblMensaje, @NonNull TextView lblMensajeSerie, @NonNull EditText txtSerie) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.lblMensaje = lblMensaje;
    this.lblMensajeSerie = lblMensajeSerie;
    this.txtSerie = txtSerie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoSerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoSerieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      // lblMensaje and lblMensajeSerie are distinct ids, both TextViews, and each must be present
      // on its own; finding one does not satisfy the other.
      id = R.id.lblMensajeSerie;
      TextView lblMensajeSerie = ViewBindings.findChildViewById(rootView, id);
      if (lblMensajeSerie == null) {
        break missingId;
      }

      id = R.id.txtSerie;
      EditText txtSerie = ViewBindings.findChildViewById(rootView, id);
      if (txtSerie == null) {
        break missingId;
      }

      return new DialogoSerieBinding((ConstraintLayout) rootView, btnAceptar, lblMensaje,
          lblMensajeSerie, txtSerie);
    }
    // The NullPointerException message is the fixed prefix followed by the resource name of the
    // missing id. For instance, it names txtSerie when the three earlier lookups succeed and
    // txtSerie alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
