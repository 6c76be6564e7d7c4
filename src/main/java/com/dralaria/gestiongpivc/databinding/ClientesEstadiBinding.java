/*
 * Wraps the clientes_estadi layout in an object whose public fields give typed access to seventeen
 * of its views: six lbl TextViews, six LinearLayouts, two RecyclerViews and three txt TextViews.
 * Either inflate overload builds the tree from the layout and passes its root to bind. bind looks
 * each id up in a fixed order and calls the private constructor only once every one is found. A
 * binding therefore never holds a null view, and getRoot hands back the top ConstraintLayout of
 * that tree.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

/**
 * Each instance is tied to one view tree: the fields are final and assigned once, so a binding
 * keeps pointing at the views it was built from.
 */
public final class ClientesEstadiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lblCodigo;

  @NonNull
  public final TextView lblDescripcion;

  @NonNull
  public final TextView lblHisAnt;

  @NonNull
  public final TextView lblHist90dias;

  @NonNull
  public final TextView lblTitular;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ly90DIAS;

  @NonNull
  public final LinearLayout lyAnterior;

  @NonNull
  public final LinearLayout lyAnteriorCabecera;

  @NonNull
  public final LinearLayout lyCabecera90DIAS;

  @NonNull
  public final LinearLayout lytGral;

  @NonNull
  public final RecyclerView rvHist90;

  @NonNull
  public final RecyclerView rvHistAnt;

  @NonNull
  public final TextView txtCodigo;

  @NonNull
  public final TextView txtDescripcion;

  @NonNull
  public final TextView txtTitular;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private ClientesEstadiBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lblCodigo,
      @NonNull TextView lblDescripcion, @NonNull TextView lblHisAnt,
      @NonNull TextView lblHist90dias, @NonNull TextView lblTitular, @NonNull TextView lblTitulo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout ly90DIAS,
      @NonNull LinearLayout lyAnterior, @NonNull LinearLayout lyAnteriorCabecera,
      @NonNull LinearLayout lyCabecera90DIAS, @NonNull LinearLayout lytGral,
      @NonNull RecyclerView rvHist90, @NonNull RecyclerView rvHistAnt, @NonNull TextView txtCodigo,
      @NonNull TextView txtDescripcion, @NonNull TextView txtTitular) {
    this.rootView = rootView;
    this.lblCodigo = lblCodigo;
    this.lblDescripcion = lblDescripcion;
    this.lblHisAnt = lblHisAnt;
    this.lblHist90dias = lblHist90dias;
    this.lblTitular = lblTitular;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
    this.ly90DIAS = ly90DIAS;
    this.lyAnterior = lyAnterior;
    this.lyAnteriorCabecera = lyAnteriorCabecera;
    this.lyCabecera90DIAS = lyCabecera90DIAS;
    this.lytGral = lytGral;
    this.rvHist90 = rvHist90;
    this.rvHistAnt = rvHistAnt;
    this.txtCodigo = txtCodigo;
    this.txtDescripcion = txtDescripcion;
    this.txtTitular = txtTitular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientesEstadiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientesEstadiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view. Attaching here would make inflate return parent instead of the layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.clientes_estadi, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ClientesEstadiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if both lblHisAnt and txtTitular are
      // absent, the first two lookups pass, the third breaks out, and the message names lblHisAnt
      // only.
      id = R.id.lblCodigo;
      TextView lblCodigo = ViewBindings.findChildViewById(rootView, id);
      if (lblCodigo == null) {
        break missingId;
      }

      id = R.id.lblDescripcion;
      TextView lblDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (lblDescripcion == null) {
        break missingId;
      }

      id = R.id.lblHisAnt;
      TextView lblHisAnt = ViewBindings.findChildViewById(rootView, id);
      if (lblHisAnt == null) {
        break missingId;
      }

      id = R.id.lblHist90dias;
      TextView lblHist90dias = ViewBindings.findChildViewById(rootView, id);
      if (lblHist90dias == null) {
        break missingId;
      }

      id = R.id.lblTitular;
      TextView lblTitular = ViewBindings.findChildViewById(rootView, id);
      if (lblTitular == null) {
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

      id = R.id.ly90DIAS;
      LinearLayout ly90DIAS = ViewBindings.findChildViewById(rootView, id);
      if (ly90DIAS == null) {
        break missingId;
      }

      id = R.id.lyAnterior;
      LinearLayout lyAnterior = ViewBindings.findChildViewById(rootView, id);
      if (lyAnterior == null) {
        break missingId;
      }

      id = R.id.lyAnteriorCabecera;
      LinearLayout lyAnteriorCabecera = ViewBindings.findChildViewById(rootView, id);
      if (lyAnteriorCabecera == null) {
        break missingId;
      }

      id = R.id.lyCabecera90DIAS;
      LinearLayout lyCabecera90DIAS = ViewBindings.findChildViewById(rootView, id);
      if (lyCabecera90DIAS == null) {
        break missingId;
      }

      id = R.id.lytGral;
      LinearLayout lytGral = ViewBindings.findChildViewById(rootView, id);
      if (lytGral == null) {
        break missingId;
      }

      id = R.id.rvHist90;
      RecyclerView rvHist90 = ViewBindings.findChildViewById(rootView, id);
      if (rvHist90 == null) {
        break missingId;
      }

      id = R.id.rvHistAnt;
      RecyclerView rvHistAnt = ViewBindings.findChildViewById(rootView, id);
      if (rvHistAnt == null) {
        break missingId;
      }

      id = R.id.txtCodigo;
      TextView txtCodigo = ViewBindings.findChildViewById(rootView, id);
      if (txtCodigo == null) {
        break missingId;
      }

      id = R.id.txtDescripcion;
      TextView txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txtTitular;
      TextView txtTitular = ViewBindings.findChildViewById(rootView, id);
      if (txtTitular == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast comes after the checks, so
      // a missing id is reported before a wrong root type.
      return new ClientesEstadiBinding((ConstraintLayout) rootView, lblCodigo, lblDescripcion,
          lblHisAnt, lblHist90dias, lblTitular, lblTitulo, linearLayout, ly90DIAS, lyAnterior,
          lyAnteriorCabecera, lyCabecera90DIAS, lytGral, rvHist90, rvHistAnt, txtCodigo,
          txtDescripcion, txtTitular);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which for the case
    // above ends in id/lblHisAnt.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
