/*
 * Binds cli_segui_listitem, a LinearLayout with the TextViews TxtSegFecha and TxtSegNota. inflate
 * creates the tree and forwards it to bind, which looks up both ids and either builds the binding
 * or throws, naming the missing one.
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

public final class CliSeguiListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtSegFecha;

  @NonNull
  public final TextView TxtSegNota;

  private CliSeguiListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtSegFecha,
      @NonNull TextView TxtSegNota) {
    this.rootView = rootView;
    this.TxtSegFecha = TxtSegFecha;
    this.TxtSegNota = TxtSegNota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CliSeguiListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CliSeguiListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the item root, which bind expects.
    View root = inflater.inflate(R.layout.cli_segui_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CliSeguiListitemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and reach the throw below with id set
    // to the absent view, for example TxtSegNota when only that one is missing.
    missingId: {
      id = R.id.TxtSegFecha;
      TextView TxtSegFecha = ViewBindings.findChildViewById(rootView, id);
      if (TxtSegFecha == null) {
        break missingId;
      }

      id = R.id.TxtSegNota;
      TextView TxtSegNota = ViewBindings.findChildViewById(rootView, id);
      if (TxtSegNota == null) {
        break missingId;
      }

      return new CliSeguiListitemBinding((LinearLayout) rootView, TxtSegFecha, TxtSegNota);
    }
    // Converts the numeric id into its resource name, such as <package>:id/TxtSegFecha, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
