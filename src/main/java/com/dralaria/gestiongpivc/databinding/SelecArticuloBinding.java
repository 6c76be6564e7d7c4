/*
 * Gives typed access to the views of the selec_articulo layout, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds every required child by id in a fixed order and hands them all to the private constructor
 * at once. A binding is therefore either complete or never created, because bind throws instead of
 * returning a partial object. The fields are final, so a binding stays tied to the one tree it was
 * built from.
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

public final class SelecArticuloBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from bind's lookups, so it stays non-null and inside
   * rootView's tree for the binding's whole life.
   */
  @NonNull
  public final Button BtnMostrarPor;

  @NonNull
  public final ImageButton BtnOrden;

  @NonNull
  public final RecyclerView RvArticulo;

  @NonNull
  public final Spinner SpColumnaOrden;

  @NonNull
  public final Spinner SpFamiliaArticulo;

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
   * Takes two Spinners, two TextViews and four LinearLayouts by position, and bind passes them in
   * this same order. Swapping two arguments of the same type would still compile but would wire
   * views to the wrong fields.
   */
  private SelecArticuloBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnMostrarPor,
      @NonNull ImageButton BtnOrden, @NonNull RecyclerView RvArticulo,
      @NonNull Spinner SpColumnaOrden, @NonNull Spinner SpFamiliaArticulo,
      @NonNull AutoCompleteTextView TxtBusquedaArticulo,
      @NonNull FloatingActionButton btnCodigoBarras, @NonNull EditText edtScanner,
      @NonNull TextView lblOrden, @NonNull TextView lblTitulo, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lytListitem, @NonNull LinearLayout ordenlayout,
      @NonNull LinearLayout searchlayout) {
    this.rootView = rootView;
    this.BtnMostrarPor = BtnMostrarPor;
    this.BtnOrden = BtnOrden;
    this.RvArticulo = RvArticulo;
    this.SpColumnaOrden = SpColumnaOrden;
    this.SpFamiliaArticulo = SpFamiliaArticulo;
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
  public static SelecArticuloBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is attached
    // nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static SelecArticuloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attachToRoot false lets it build layout params for the
    // parent's type, while the next lines decide about attaching.
    View root = inflater.inflate(R.layout.selec_articulo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the root is already a child of parent before bind runs, so a failed lookup
    // still leaves it in parent.
    return bind(root);
  }

  /**
   * Works on any tree that holds every required id, not only one from inflate. The lookup order
   * below fixes which id is reported when several are missing: if BtnOrden and RvArticulo are both
   * absent, only BtnOrden is named, because it is checked first.
   */
  @NonNull
  public static SelecArticuloBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.BtnMostrarPor;
      // If a view with this id exists but is of another class, the assignment throws
      // ClassCastException instead of taking the null branch.
      Button BtnMostrarPor = ViewBindings.findChildViewById(rootView, id);
      if (BtnMostrarPor == null) {
        break missingId;
      }

      id = R.id.BtnOrden;
      ImageButton BtnOrden = ViewBindings.findChildViewById(rootView, id);
      if (BtnOrden == null) {
        break missingId;
      }

      id = R.id.RvArticulo;
      RecyclerView RvArticulo = ViewBindings.findChildViewById(rootView, id);
      if (RvArticulo == null) {
        break missingId;
      }

      id = R.id.SpColumnaOrden;
      Spinner SpColumnaOrden = ViewBindings.findChildViewById(rootView, id);
      if (SpColumnaOrden == null) {
        break missingId;
      }

      id = R.id.SpFamiliaArticulo;
      Spinner SpFamiliaArticulo = ViewBindings.findChildViewById(rootView, id);
      if (SpFamiliaArticulo == null) {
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

      // Reached only when all fourteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new SelecArticuloBinding((ConstraintLayout) rootView, BtnMostrarPor, BtnOrden,
          RvArticulo, SpColumnaOrden, SpFamiliaArticulo, TxtBusquedaArticulo, btnCodigoBarras,
          edtScanner, lblOrden, lblTitulo, linearLayout, lytListitem, ordenlayout, searchlayout);
    }
    // getResourceName gives the readable package:type/entry form, e.g.
    // com.dralaria.gestiongpivc:id/BtnOrden, so the message names the view rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
