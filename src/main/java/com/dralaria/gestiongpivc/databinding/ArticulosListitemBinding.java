/*
 * Wraps an inflated articulos_listitem layout, a LinearLayout root holding two TextViews, so
 * callers reach those views through final fields instead of repeated id lookups. Creation runs
 * inflate, then bind, then the private constructor: inflate builds the view tree, bind finds each
 * required child by id and stops with an exception if one is absent, and the constructor only
 * stores the references.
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

public final class ArticulosListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtCdgArticulo;

  @NonNull
  public final TextView TxtDescripcionArticulo;

  private ArticulosListitemBinding(@NonNull LinearLayout rootView,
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
  public static ArticulosListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticulosListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout parameters;
    // attachment happens on the next line instead, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.articulos_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticulosListitemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break leaves the first missing id in it; with
    // TxtCdgArticulo found and TxtDescripcionArticulo absent, the message reads "Missing required
    // view with ID: <package>:id/TxtDescripcionArticulo".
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

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ArticulosListitemBinding((LinearLayout) rootView, TxtCdgArticulo,
          TxtDescripcionArticulo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
