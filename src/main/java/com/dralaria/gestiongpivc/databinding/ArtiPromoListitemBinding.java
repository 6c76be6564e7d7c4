/*
 * Gives code one object holding the arti_promo_listitem layout's LinearLayout root and its six
 * TextViews, each found once by id. The one-argument inflate delegates to the three-argument form,
 * which inflates the layout, optionally attaches it and hands the root to bind. bind is also the
 * entry point when the view already exists, and it throws rather than return a partial binding.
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

public final class ArtiPromoListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCantidad;

  @NonNull
  public final TextView txtDesde;

  @NonNull
  public final TextView txtDto;

  @NonNull
  public final TextView txtHasta;

  @NonNull
  public final TextView txtPrecio;

  @NonNull
  public final TextView txtRegalos;

  /**
   * Called only from bind, which has already null-checked every argument, so the constructor just
   * stores them.
   */
  private ArtiPromoListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCantidad,
      @NonNull TextView txtDesde, @NonNull TextView txtDto, @NonNull TextView txtHasta,
      @NonNull TextView txtPrecio, @NonNull TextView txtRegalos) {
    this.rootView = rootView;
    this.txtCantidad = txtCantidad;
    this.txtDesde = txtDesde;
    this.txtDto = txtDto;
    this.txtHasta = txtHasta;
    this.txtPrecio = txtPrecio;
    this.txtRegalos = txtRegalos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtiPromoListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtiPromoListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here, and the false flag makes the
    // returned view the inflated root itself.
    View root = inflater.inflate(R.layout.arti_promo_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtiPromoListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are looked up in the order txtCantidad, txtDesde, txtDto, txtHasta, txtPrecio,
      // txtRegalos. If txtDto and txtRegalos are both absent, id holds txtDto's id at the break,
      // and only that view is reported.
      id = R.id.txtCantidad;
      TextView txtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (txtCantidad == null) {
        break missingId;
      }

      id = R.id.txtDesde;
      TextView txtDesde = ViewBindings.findChildViewById(rootView, id);
      if (txtDesde == null) {
        break missingId;
      }

      id = R.id.txtDto;
      TextView txtDto = ViewBindings.findChildViewById(rootView, id);
      if (txtDto == null) {
        break missingId;
      }

      id = R.id.txtHasta;
      TextView txtHasta = ViewBindings.findChildViewById(rootView, id);
      if (txtHasta == null) {
        break missingId;
      }

      id = R.id.txtPrecio;
      TextView txtPrecio = ViewBindings.findChildViewById(rootView, id);
      if (txtPrecio == null) {
        break missingId;
      }

      id = R.id.txtRegalos;
      TextView txtRegalos = ViewBindings.findChildViewById(rootView, id);
      if (txtRegalos == null) {
        break missingId;
      }

      return new ArtiPromoListitemBinding((LinearLayout) rootView, txtCantidad, txtDesde, txtDto,
          txtHasta, txtPrecio, txtRegalos);
    }
    // Reached only through a break, since the complete path returns above. getResourceName turns
    // the int id into a package-qualified name such as com.dralaria.gestiongpivc:id/txtDto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
