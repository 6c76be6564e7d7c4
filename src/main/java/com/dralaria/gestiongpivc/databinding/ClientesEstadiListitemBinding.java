/*
 * Wraps the clientes_estadi_listitem layout, whose LinearLayout root holds the eight Txt TextViews
 * exposed as public fields. inflate builds the tree and passes its root to bind. bind looks the
 * eight ids up in a fixed order and calls the private constructor only when all are found, so no
 * field is ever null.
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
 * One instance per tree; the final fields keep referring to the views bind found.
 */
public final class ClientesEstadiListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtArticuloLinPed;

  @NonNull
  public final TextView TxtCantidadCto;

  @NonNull
  public final TextView TxtCantidadLinPed;

  @NonNull
  public final TextView TxtDtoLinPed;

  @NonNull
  public final TextView TxtFechaLinPed;

  @NonNull
  public final TextView TxtImporteDto;

  @NonNull
  public final TextView TxtImporteLinPed;

  @NonNull
  public final TextView TxtPrecioLinPed;

  /**
   * Private, so every instance comes through bind's checks.
   */
  private ClientesEstadiListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtArticuloLinPed, @NonNull TextView TxtCantidadCto,
      @NonNull TextView TxtCantidadLinPed, @NonNull TextView TxtDtoLinPed,
      @NonNull TextView TxtFechaLinPed, @NonNull TextView TxtImporteDto,
      @NonNull TextView TxtImporteLinPed, @NonNull TextView TxtPrecioLinPed) {
    this.rootView = rootView;
    this.TxtArticuloLinPed = TxtArticuloLinPed;
    this.TxtCantidadCto = TxtCantidadCto;
    this.TxtCantidadLinPed = TxtCantidadLinPed;
    this.TxtDtoLinPed = TxtDtoLinPed;
    this.TxtFechaLinPed = TxtFechaLinPed;
    this.TxtImporteDto = TxtImporteDto;
    this.TxtImporteLinPed = TxtImporteLinPed;
    this.TxtPrecioLinPed = TxtPrecioLinPed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientesEstadiListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientesEstadiListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; false keeps inflate
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.clientes_estadi_listitem, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientesEstadiListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // If TxtFechaLinPed is the only absent view, four lookups pass and the fifth breaks out. id
      // then still holds R.id.TxtFechaLinPed for the message.
      id = R.id.TxtArticuloLinPed;
      TextView TxtArticuloLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtArticuloLinPed == null) {
        break missingId;
      }

      id = R.id.TxtCantidadCto;
      TextView TxtCantidadCto = ViewBindings.findChildViewById(rootView, id);
      if (TxtCantidadCto == null) {
        break missingId;
      }

      id = R.id.TxtCantidadLinPed;
      TextView TxtCantidadLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtCantidadLinPed == null) {
        break missingId;
      }

      id = R.id.TxtDtoLinPed;
      TextView TxtDtoLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtDtoLinPed == null) {
        break missingId;
      }

      id = R.id.TxtFechaLinPed;
      TextView TxtFechaLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtFechaLinPed == null) {
        break missingId;
      }

      id = R.id.TxtImporteDto;
      TextView TxtImporteDto = ViewBindings.findChildViewById(rootView, id);
      if (TxtImporteDto == null) {
        break missingId;
      }

      id = R.id.TxtImporteLinPed;
      TextView TxtImporteLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtImporteLinPed == null) {
        break missingId;
      }

      id = R.id.TxtPrecioLinPed;
      TextView TxtPrecioLinPed = ViewBindings.findChildViewById(rootView, id);
      if (TxtPrecioLinPed == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded, so a missing id is reported before any wrong root
      // type.
      return new ClientesEstadiListitemBinding((LinearLayout) rootView, TxtArticuloLinPed,
          TxtCantidadCto, TxtCantidadLinPed, TxtDtoLinPed, TxtFechaLinPed, TxtImporteDto,
          TxtImporteLinPed, TxtPrecioLinPed);
    }
    // The message carries the id's resource name rather than its number, so the absent view can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
