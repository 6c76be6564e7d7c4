/*
 * Binds the arti_stock_listitem layout: bind locates five TextViews by id beneath a LinearLayout
 * root and stores them, with the root, in final fields. The inflate overloads produce that root
 * and then delegate to bind. Lookups stop at the first failure, so each successful binding holds
 * five non-null views, and a missing one surfaces as a NullPointerException naming its id.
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

public final class ArtiStockListitemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same LinearLayout instance that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCant;

  @NonNull
  public final TextView txtDbUni;

  @NonNull
  public final TextView txtLoc1;

  @NonNull
  public final TextView txtLoc2;

  @NonNull
  public final TextView txtSubalm;

  private ArtiStockListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCant,
      @NonNull TextView txtDbUni, @NonNull TextView txtLoc1, @NonNull TextView txtLoc2,
      @NonNull TextView txtSubalm) {
    this.rootView = rootView;
    this.txtCant = txtCant;
    this.txtDbUni = txtDbUni;
    this.txtLoc1 = txtLoc1;
    this.txtLoc2 = txtLoc2;
    this.txtSubalm = txtSubalm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtiStockListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so nothing is attached and no
    // parent-based layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtiStockListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.arti_stock_listitem, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children. The view is attached before
      // bind runs, so if a lookup fails, the view still stays in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtiStockListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each found view is held in a local until the constructor call, so a later failure discards
      // the earlier lookups and nothing has been stored.
      id = R.id.txtCant;
      TextView txtCant = ViewBindings.findChildViewById(rootView, id);
      if (txtCant == null) {
        break missingId;
      }

      id = R.id.txtDbUni;
      TextView txtDbUni = ViewBindings.findChildViewById(rootView, id);
      if (txtDbUni == null) {
        break missingId;
      }

      id = R.id.txtLoc1;
      TextView txtLoc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc1 == null) {
        break missingId;
      }

      id = R.id.txtLoc2;
      TextView txtLoc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLoc2 == null) {
        break missingId;
      }

      id = R.id.txtSubalm;
      TextView txtSubalm = ViewBindings.findChildViewById(rootView, id);
      if (txtSubalm == null) {
        break missingId;
      }

      return new ArtiStockListitemBinding((LinearLayout) rootView, txtCant, txtDbUni, txtLoc1,
          txtLoc2, txtSubalm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
