/*
 * Binds cli_preciosesp_listitem, a LinearLayout holding six TextViews with the TxtPromoArti
 * prefix, and gives typed access to each. inflate produces the view tree, bind checks it, and the
 * private constructor only assigns fields. Every public field of an instance therefore refers to a
 * view from the same inflated tree, and none is null.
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

public final class CliPreciosespListitemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtPromoArtiCantidad;

  @NonNull
  public final TextView TxtPromoArtiDesde;

  @NonNull
  public final TextView TxtPromoArtiDto;

  @NonNull
  public final TextView TxtPromoArtiHasta;

  @NonNull
  public final TextView TxtPromoArtiImp;

  @NonNull
  public final TextView TxtPromoArtiPrecio;

  private CliPreciosespListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtPromoArtiCantidad, @NonNull TextView TxtPromoArtiDesde,
      @NonNull TextView TxtPromoArtiDto, @NonNull TextView TxtPromoArtiHasta,
      @NonNull TextView TxtPromoArtiImp, @NonNull TextView TxtPromoArtiPrecio) {
    this.rootView = rootView;
    this.TxtPromoArtiCantidad = TxtPromoArtiCantidad;
    this.TxtPromoArtiDesde = TxtPromoArtiDesde;
    this.TxtPromoArtiDto = TxtPromoArtiDto;
    this.TxtPromoArtiHasta = TxtPromoArtiHasta;
    this.TxtPromoArtiImp = TxtPromoArtiImp;
    this.TxtPromoArtiPrecio = TxtPromoArtiPrecio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CliPreciosespListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, a combination that never reaches
    // parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CliPreciosespListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; the root is then inflated without layout parameters from any
    // container.
    View root = inflater.inflate(R.layout.cli_preciosesp_listitem, parent, false);
    // parent must be non-null on this path, since it receives the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CliPreciosespListitemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and any null result breaks out with id on that view. A
    // layout lacking both TxtPromoArtiImp and TxtPromoArtiPrecio fails on TxtPromoArtiImp, the
    // fifth lookup, and the sixth is never attempted.
    missingId: {
      id = R.id.TxtPromoArtiCantidad;
      TextView TxtPromoArtiCantidad = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiCantidad == null) {
        break missingId;
      }

      id = R.id.TxtPromoArtiDesde;
      TextView TxtPromoArtiDesde = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiDesde == null) {
        break missingId;
      }

      id = R.id.TxtPromoArtiDto;
      TextView TxtPromoArtiDto = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiDto == null) {
        break missingId;
      }

      id = R.id.TxtPromoArtiHasta;
      TextView TxtPromoArtiHasta = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiHasta == null) {
        break missingId;
      }

      id = R.id.TxtPromoArtiImp;
      TextView TxtPromoArtiImp = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiImp == null) {
        break missingId;
      }

      id = R.id.TxtPromoArtiPrecio;
      TextView TxtPromoArtiPrecio = ViewBindings.findChildViewById(rootView, id);
      if (TxtPromoArtiPrecio == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null; the LinearLayout cast fails if the
      // layout root is of another type.
      return new CliPreciosespListitemBinding((LinearLayout) rootView, TxtPromoArtiCantidad,
          TxtPromoArtiDesde, TxtPromoArtiDto, TxtPromoArtiHasta, TxtPromoArtiImp,
          TxtPromoArtiPrecio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
