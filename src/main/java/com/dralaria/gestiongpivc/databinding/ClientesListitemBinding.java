/*
 * Wraps the clientes_listitem layout: inflate builds its tree, and bind looks up the five
 * TextViews TxtAlias, TxtCdg, TxtDescripcion, TxtDir1 and TxtDir2 in that order. A binding is
 * created only when all five exist; the root is cast to LinearLayout and returned by getRoot.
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

public final class ClientesListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtAlias;

  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripcion;

  @NonNull
  public final TextView TxtDir1;

  @NonNull
  public final TextView TxtDir2;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ClientesListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtAlias,
      @NonNull TextView TxtCdg, @NonNull TextView TxtDescripcion, @NonNull TextView TxtDir1,
      @NonNull TextView TxtDir2) {
    this.rootView = rootView;
    this.TxtAlias = TxtAlias;
    this.TxtCdg = TxtCdg;
    this.TxtDescripcion = TxtDescripcion;
    this.TxtDir1 = TxtDir1;
    this.TxtDir2 = TxtDir2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientesListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientesListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind expects.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.clientes_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientesListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // With TxtDir1 missing, three lookups pass and the fourth breaks out. The exception then
      // names TxtDir1 even if TxtDir2 is missing too.
      id = R.id.TxtAlias;
      TextView TxtAlias = ViewBindings.findChildViewById(rootView, id);
      if (TxtAlias == null) {
        break missingId;
      }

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

      id = R.id.TxtDir1;
      TextView TxtDir1 = ViewBindings.findChildViewById(rootView, id);
      if (TxtDir1 == null) {
        break missingId;
      }

      id = R.id.TxtDir2;
      TextView TxtDir2 = ViewBindings.findChildViewById(rootView, id);
      if (TxtDir2 == null) {
        break missingId;
      }

      // Cast after the checks: a root that is not a LinearLayout throws ClassCastException only
      // when every id exists.
      return new ClientesListitemBinding((LinearLayout) rootView, TxtAlias, TxtCdg, TxtDescripcion,
          TxtDir1, TxtDir2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
