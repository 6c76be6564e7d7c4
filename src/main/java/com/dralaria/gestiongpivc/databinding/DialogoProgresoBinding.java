/*
 * Holds the RelativeLayout root of R.layout.dialogo_progreso together with its lblMensaje TextView
 * and its ProgressBar. inflate builds the view tree, and bind resolves both children before
 * constructing the object, so either both fields are set or construction throws.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class DialogoProgresoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final ProgressBar progressBar;

  private DialogoProgresoBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblMensaje,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lblMensaje = lblMensaje;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoProgresoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoProgresoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_progreso, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoProgresoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lblMensaje is checked before progressBar. When both are absent the error names lblMensaje,
      // because the first failed lookup ends the search.
      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogoProgresoBinding((RelativeLayout) rootView, lblMensaje, progressBar);
    }
    // This point is reached only through a break, so id is always assigned. The local String named
    // missingId does not clash with the label of the same name, because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
