/*
 * Turns the R.layout.dialogo_opciones_listitem layout into an object that holds its LinearLayout
 * root and its txtBoton TextView. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up txtBoton under the root and only then calls the private constructor, so a
 * constructed instance never holds a null view.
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

public final class DialogoOpcionesListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBoton;

  private DialogoOpcionesListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtBoton) {
    this.rootView = rootView;
    this.txtBoton = txtBoton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoOpcionesListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoOpcionesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. Adding happens below only when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialogo_opciones_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoOpcionesListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtBoton;
      TextView txtBoton = ViewBindings.findChildViewById(rootView, id);
      if (txtBoton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; a root of any other type fails with
      // ClassCastException.
      return new DialogoOpcionesListitemBinding((LinearLayout) rootView, txtBoton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
