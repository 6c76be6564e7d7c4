/*
 * Wraps the views of the selec_pedcpln layout in typed final fields so callers don't repeat id
 * lookups. Both inflate methods end in bind, and bind also accepts a root that was inflated
 * elsewhere. bind looks up the thirteen child views in a fixed order. It builds the instance only
 * when every one is found, and otherwise throws an exception naming the first id that is absent.
 * getRoot hands back the ConstraintLayout root for the caller to attach or display.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.R;

public final class SelecPedcplnBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException rather than a missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnMostrarPor;

  @NonNull
  public final ImageButton BtnOrden;

  @NonNull
  public final RecyclerView RvLineas;

  @NonNull
  public final Spinner SpColumnaOrden;

  @NonNull
  public final AutoCompleteTextView TxtBusquedaArticulo;

  @NonNull
  public final FloatingActionButton btnCodigoBarras;

  @NonNull
  public final EditText edtScanner;

  @NonNull
  public final TextView lblOrden;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lytListitem;

  @NonNull
  public final LinearLayout ordenlayout;

  @NonNull
  public final LinearLayout searchlayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the final fields then keep pointing at the views of that single inflation.
   */
  private SelecPedcplnBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnMostrarPor,
      @NonNull ImageButton BtnOrden, @NonNull RecyclerView RvLineas,
      @NonNull Spinner SpColumnaOrden, @NonNull AutoCompleteTextView TxtBusquedaArticulo,
      @NonNull FloatingActionButton btnCodigoBarras, @NonNull EditText edtScanner,
      @NonNull TextView lblOrden, @NonNull TextView lblTitulo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lytListitem, @NonNull LinearLayout ordenlayout,
      @NonNull LinearLayout searchlayout) {
    this.rootView = rootView;
    this.BtnMostrarPor = BtnMostrarPor;
    this.BtnOrden = BtnOrden;
    this.RvLineas = RvLineas;
    this.SpColumnaOrden = SpColumnaOrden;
    this.TxtBusquedaArticulo = TxtBusquedaArticulo;
    this.btnCodigoBarras = btnCodigoBarras;
    this.edtScanner = edtScanner;
    this.lblOrden = lblOrden;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
    this.lytListitem = lytListitem;
    this.ordenlayout = ordenlayout;
    this.searchlayout = searchlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecPedcplnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecPedcplnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selec_pedcpln, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecPedcplnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the shared error
    // path below; id is set just before each lookup, so after a break it still holds the id that
    // was not found.
    missingId: {
      // Lookups run in field order: if both BtnMostrarPor and BtnOrden were absent, the break
      // happens here and the message names only BtnMostrarPor.
      id = R.id.BtnMostrarPor;
      Button BtnMostrarPor = ViewBindings.findChildViewById(rootView, id);
      if (BtnMostrarPor == null) {
        break missingId;
      }

      id = R.id.BtnOrden;
      ImageButton BtnOrden = ViewBindings.findChildViewById(rootView, id);
      if (BtnOrden == null) {
        break missingId;
      }

      id = R.id.RvLineas;
      RecyclerView RvLineas = ViewBindings.findChildViewById(rootView, id);
      if (RvLineas == null) {
        break missingId;
      }

      id = R.id.SpColumnaOrden;
      Spinner SpColumnaOrden = ViewBindings.findChildViewById(rootView, id);
      if (SpColumnaOrden == null) {
        break missingId;
      }

      id = R.id.TxtBusquedaArticulo;
      AutoCompleteTextView TxtBusquedaArticulo = ViewBindings.findChildViewById(rootView, id);
      if (TxtBusquedaArticulo == null) {
        break missingId;
      }

      id = R.id.btnCodigoBarras;
      FloatingActionButton btnCodigoBarras = ViewBindings.findChildViewById(rootView, id);
      if (btnCodigoBarras == null) {
        break missingId;
      }

      id = R.id.edtScanner;
      EditText edtScanner = ViewBindings.findChildViewById(rootView, id);
      if (edtScanner == null) {
        break missingId;
      }

      id = R.id.lblOrden;
      TextView lblOrden = ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lytListitem;
      LinearLayout lytListitem = ViewBindings.findChildViewById(rootView, id);
      if (lytListitem == null) {
        break missingId;
      }

      id = R.id.ordenlayout;
      LinearLayout ordenlayout = ViewBindings.findChildViewById(rootView, id);
      if (ordenlayout == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      LinearLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new SelecPedcplnBinding((ConstraintLayout) rootView, BtnMostrarPor, BtnOrden, RvLineas,
          SpColumnaOrden, TxtBusquedaArticulo, btnCodigoBarras, edtScanner, lblOrden, lblTitulo,
          linearLayout, lytListitem, ordenlayout, searchlayout);
    }
    // Converts the numeric id into its package:type/entry name, such as an id/RvLineas entry, so
    // the message names the view; only the first missing view is reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
