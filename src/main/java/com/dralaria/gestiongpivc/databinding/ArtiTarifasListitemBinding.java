/*
 * Wraps the arti_tarifas_listitem layout, a LinearLayout root with three TextViews, behind typed
 * fields that bind fills once each id is found. The inflate overloads only create the root and
 * optionally attach it, then rely on bind for the lookups and for reporting failures.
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

public final class ArtiTarifasListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtIVA;

  @NonNull
  public final TextView txtPrecio;

  @NonNull
  public final TextView txtTarifa;

  private ArtiTarifasListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtIVA,
      @NonNull TextView txtPrecio, @NonNull TextView txtTarifa) {
    this.rootView = rootView;
    this.txtIVA = txtIVA;
    this.txtPrecio = txtPrecio;
    this.txtTarifa = txtTarifa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtiTarifasListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtiTarifasListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for generating layout parameters. Attaching here would make the
    // inflater return the parent rather than the inflated root.
    View root = inflater.inflate(R.layout.arti_tarifas_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtiTarifasListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // There are three lookups, in the order txtIVA, txtPrecio, txtTarifa. If txtPrecio is
      // missing, id keeps its value at the break and the txtTarifa lookup never runs.
      id = R.id.txtIVA;
      TextView txtIVA = ViewBindings.findChildViewById(rootView, id);
      if (txtIVA == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      TextView txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      id = R.id.txtTarifa;
      TextView txtTarifa = ViewBindings.findChildViewById(rootView, id);
      if (txtTarifa == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and it runs only once all three lookups have
      // succeeded.
      return new ArtiTarifasListitemBinding((LinearLayout) rootView, txtIVA, txtPrecio, txtTarifa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
