/*
 * Binds articulos_listitem_ojos with the same shape as ArticulosListitemBinding, so that layout
 * must also provide TxtCdgArticulo and TxtDescripcionArticulo, and code can fill either binding
 * through the same field names. inflate creates the tree, bind resolves the children, and the
 * private constructor only stores them, so an instance always holds non-null views.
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

public final class ArticulosListitemOjosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCdgArticulo;

  @NonNull
  public final TextView TxtDescripcionArticulo;

  private ArticulosListitemOjosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtCdgArticulo, @NonNull TextView TxtDescripcionArticulo) {
    this.rootView = rootView;
    this.TxtCdgArticulo = TxtCdgArticulo;
    this.TxtDescripcionArticulo = TxtDescripcionArticulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticulosListitemOjosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root stays detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticulosListitemOjosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.articulos_listitem_ojos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticulosListitemOjosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on that view; a
    // missing TxtCdgArticulo is reported even when the second view is also missing.
    missingId: {
      id = R.id.TxtCdgArticulo;
      TextView TxtCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdgArticulo == null) {
        break missingId;
      }

      id = R.id.TxtDescripcionArticulo;
      TextView TxtDescripcionArticulo = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripcionArticulo == null) {
        break missingId;
      }

      return new ArticulosListitemOjosBinding((LinearLayout) rootView, TxtCdgArticulo,
          TxtDescripcionArticulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
