/*
 * Exposes the views of R.layout.dialogo_total through final fields: six TextViews, one Button, the
 * lyCabecera LinearLayout and the rvTotal RecyclerView, all under a ConstraintLayout root. Every
 * instance is created through bind, which resolves the nine ids one after another. bind either
 * returns a fully populated instance or throws. The class only stores references: it sets no text
 * and attaches no adapter to rvTotal.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class DialogoTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView base;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final TextView ivacuota;

  @NonNull
  public final TextView ivapercentage;

  @NonNull
  public final TextView lblMensaje;

  @NonNull
  public final LinearLayout lyCabecera;

  /**
   * The RecyclerView is held exactly as found in the layout; no adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtTotal;

  private DialogoTotalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView base,
      @NonNull Button btnAceptar, @NonNull TextView ivacuota, @NonNull TextView ivapercentage,
      @NonNull TextView lblMensaje, @NonNull LinearLayout lyCabecera,
      @NonNull RecyclerView rvTotal, @NonNull TextView total, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.base = base;
    this.btnAceptar = btnAceptar;
    this.ivacuota = ivacuota;
    this.ivapercentage = ivapercentage;
    this.lblMensaje = lblMensaje;
    this.lyCabecera = lyCabecera;
    this.rvTotal = rvTotal;
    this.total = total;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the view itself; attachment happens only
    // through addView below.
    View root = inflater.inflate(R.layout.dialogo_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoTotalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field-name order, base first and txtTotal last. For example, if only rvTotal
    // is missing, the six lookups before it succeed and id ends as R.id.rvTotal; total and
    // txtTotal are then never searched.
    missingId: {
      id = R.id.base;
      TextView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.ivacuota;
      TextView ivacuota = ViewBindings.findChildViewById(rootView, id);
      if (ivacuota == null) {
        break missingId;
      }

      id = R.id.ivapercentage;
      TextView ivapercentage = ViewBindings.findChildViewById(rootView, id);
      if (ivapercentage == null) {
        break missingId;
      }

      id = R.id.lblMensaje;
      TextView lblMensaje = ViewBindings.findChildViewById(rootView, id);
      if (lblMensaje == null) {
        break missingId;
      }

      id = R.id.lyCabecera;
      LinearLayout lyCabecera = ViewBindings.findChildViewById(rootView, id);
      if (lyCabecera == null) {
        break missingId;
      }

      id = R.id.rvTotal;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // All nine references are non-null here; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DialogoTotalBinding((ConstraintLayout) rootView, base, btnAceptar, ivacuota,
          ivapercentage, lblMensaje, lyCabecera, rvTotal, total, txtTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
