/*
 * Turns the notas_listitem row layout into typed references to its two TextViews, txtFecha and
 * txtNota, under a LinearLayout root. The inflate overloads produce the row and delegate to bind,
 * which returns the binding or throws an exception naming the missing child.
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

/**
 * View Binding para el layout notas_listitem.xml
 */
public final class NotasListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtNota;

  /**
   * Called only from bind, once both text views have been found.
   */
  private NotasListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFecha,
      @NonNull TextView txtNota) {
    this.rootView = rootView;
    this.txtFecha = txtFecha;
    this.txtNota = txtNota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotasListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotasListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notas_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotasListitemBinding bind(@NonNull View rootView) {
    int id;
    // txtFecha is checked before txtNota, so if both are absent the error names txtFecha.
    missingId: {
      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtNota;
      TextView txtNota = ViewBindings.findChildViewById(rootView, id);
      if (txtNota == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new NotasListitemBinding((LinearLayout) rootView, txtFecha, txtNota);
    }
    // Turns the ID that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
