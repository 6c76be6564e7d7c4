/*
 * Binds cli_dtosesp_listitem, whose LinearLayout root holds five TextViews with the TxtPromoFami
 * prefix, so an item can be filled through fields rather than id lookups. Every instance passes
 * through bind: inflate builds the tree and forwards it, bind checks that all five children exist
 * and passes them to the private constructor, which stores them unchanged. An instance therefore
 * never has a missing view, and a broken layout stops at bind with an exception.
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

public final class CliDtosespListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtPromoFamiCantidad;

  @NonNull
  public final TextView TxtPromoFamiDesde;

  @NonNull
  public final TextView TxtPromoFamiDto;

  @NonNull
  public final TextView TxtPromoFamiHasta;

  @NonNull
  public final TextView TxtPromoFamiSubfam;

  private CliDtosespListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtPromoFamiCantidad, @NonNull TextView TxtPromoFamiDesde,
      @NonNull TextView TxtPromoFamiDto, @NonNull TextView TxtPromoFamiHasta,
      @NonNull TextView TxtPromoFamiSubfam) {
    this.rootView = rootView;
    this.TxtPromoFamiCantidad = TxtPromoFamiCantidad;
    this.TxtPromoFamiDesde = TxtPromoFamiDesde;
    this.TxtPromoFamiDto = TxtPromoFamiDto;
    this.TxtPromoFamiHasta = TxtPromoFamiHasta;
    this.TxtPromoFamiSubfam = TxtPromoFamiSubfam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no container, so the root is neither attached nor given a parent's layout
   * parameters.
   */
  @NonNull
  public static CliDtosespListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CliDtosespListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, inflate would return the parent instead of the item. Inflating with
    // false and adding the view separately keeps root as the item's own LinearLayout, which bind
    // needs.
    View root = inflater.inflate(R.layout.cli_dtosesp_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CliDtosespListitemBinding bind(@NonNull View rootView) {
    int id;
    // Five ordered lookups reassign id before each one; when TxtPromoFamiDto is missing, the
    // checks stop there and the message names TxtPromoFamiDto, never a later view.
    missingId: {
      id = R.id.TxtPromoFamiCantidad;
      TextView TxtPromoFamiCantidad = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoFamiCantidad == null) {
        break missingId;
      }

      id = R.id.TxtPromoFamiDesde;
      TextView TxtPromoFamiDesde = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoFamiDesde == null) {
        break missingId;
      }

      id = R.id.TxtPromoFamiDto;
      TextView TxtPromoFamiDto = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoFamiDto == null) {
        break missingId;
      }

      id = R.id.TxtPromoFamiHasta;
      TextView TxtPromoFamiHasta = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoFamiHasta == null) {
        break missingId;
      }

      id = R.id.TxtPromoFamiSubfam;
      TextView TxtPromoFamiSubfam = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoFamiSubfam == null) {
        break missingId;
      }

      return new CliDtosespListitemBinding((LinearLayout) rootView, TxtPromoFamiCantidad,
          TxtPromoFamiDesde, TxtPromoFamiDto, TxtPromoFamiHasta, TxtPromoFamiSubfam);
    }
    // getResourceName turns the integer id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
