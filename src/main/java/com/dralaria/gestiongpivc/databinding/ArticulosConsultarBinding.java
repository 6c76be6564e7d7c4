/*
 * Binds the articulos_consultar layout, a ConstraintLayout root carrying nineteen views found by
 * id: five LinearLayouts, thirteen TextViews and one RecyclerView. The inflate overloads produce
 * the root and defer to bind, which checks the nineteen ids in a fixed order. bind then either
 * builds the binding through the private constructor or throws for the first absent view. Every
 * field is final and set once, so a binding mirrors the hierarchy it was built from, while the
 * text and list contents are left to callers.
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

public final class ArticulosConsultarBinding implements ViewBinding {
  /**
   * Held for getRoot and typed ConstraintLayout because bind casts the root to that class after
   * the nineteen lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the id R.id.Cabecera, capital letter included.
   */
  @NonNull
  public final LinearLayout Cabecera;

  @NonNull
  public final TextView lblCdgArticulo;

  @NonNull
  public final TextView lblDescripcionArti;

  @NonNull
  public final TextView lblFamiliaArti;

  @NonNull
  public final TextView lblInventariarArti;

  @NonNull
  public final TextView lblPdtReciArti;

  @NonNull
  public final TextView lblPdteServArti;

  @NonNull
  public final TextView lblStock;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lyStock;

  @NonNull
  public final LinearLayout lyStockCabecera;

  @NonNull
  public final LinearLayout lytSVIEW;

  /**
   * Only the RecyclerView reference is held here. No adapter or layout manager is set, so the list
   * shows nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView txtCdgArticulo;

  @NonNull
  public final TextView txtDescripcionArti;

  @NonNull
  public final TextView txtFamiliaArti;

  @NonNull
  public final TextView txtInventArti;

  @NonNull
  public final TextView txtPdtReciArti;

  @NonNull
  public final TextView txtPdteServArti;

  /**
   * Private and called only from bind, so all nineteen arguments arrive already null-checked. The
   * parameter order must match the positional call in bind.
   */
  private ArticulosConsultarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Cabecera, @NonNull TextView lblCdgArticulo,
      @NonNull TextView lblDescripcionArti, @NonNull TextView lblFamiliaArti,
      @NonNull TextView lblInventariarArti, @NonNull TextView lblPdtReciArti,
      @NonNull TextView lblPdteServArti, @NonNull TextView lblStock, @NonNull TextView lblTitulo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lyStock,
      @NonNull LinearLayout lyStockCabecera, @NonNull LinearLayout lytSVIEW,
      @NonNull RecyclerView rvStock, @NonNull TextView txtCdgArticulo,
      @NonNull TextView txtDescripcionArti, @NonNull TextView txtFamiliaArti,
      @NonNull TextView txtInventArti, @NonNull TextView txtPdtReciArti,
      @NonNull TextView txtPdteServArti) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.lblCdgArticulo = lblCdgArticulo;
    this.lblDescripcionArti = lblDescripcionArti;
    this.lblFamiliaArti = lblFamiliaArti;
    this.lblInventariarArti = lblInventariarArti;
    this.lblPdtReciArti = lblPdtReciArti;
    this.lblPdteServArti = lblPdteServArti;
    this.lblStock = lblStock;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
    this.lyStock = lyStock;
    this.lyStockCabecera = lyStockCabecera;
    this.lytSVIEW = lytSVIEW;
    this.rvStock = rvStock;
    this.txtCdgArticulo = txtCdgArticulo;
    this.txtDescripcionArti = txtDescripcionArti;
    this.txtFamiliaArti = txtFamiliaArti;
    this.txtInventArti = txtInventArti;
    this.txtPdtReciArti = txtPdtReciArti;
    this.txtPdteServArti = txtPdteServArti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticulosConsultarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's own layout_ attributes are
    // dropped and whoever adds the view supplies the layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticulosConsultarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated ConstraintLayout. With attachment on, the
    // inflater would return the parent, which is not the root bind expects.
    View root = inflater.inflate(R.layout.articulos_consultar, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a lookup then fails, the inflated root remains
      // inside the parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticulosConsultarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order is the field order: Cabecera, the eight lbl views, the four other
      // LinearLayouts, rvStock, then the five txt views. If lblStock and txtInventArti are both
      // missing, lblStock is reported, since it is checked eighth and txtInventArti eighteenth.
      id = R.id.Cabecera;
      // Each lookup searches among the root's descendants, so a view nested inside another bound
      // LinearLayout is still found.
      LinearLayout Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.lblCdgArticulo;
      TextView lblCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (lblCdgArticulo == null) {
        break missingId;
      }

      id = R.id.lblDescripcionArti;
      TextView lblDescripcionArti = ViewBindings.findChildViewById(rootView, id);
      if (lblDescripcionArti == null) {
        break missingId;
      }

      id = R.id.lblFamiliaArti;
      TextView lblFamiliaArti = ViewBindings.findChildViewById(rootView, id);
      if (lblFamiliaArti == null) {
        break missingId;
      }

      id = R.id.lblInventariarArti;
      TextView lblInventariarArti = ViewBindings.findChildViewById(rootView, id);
      if (lblInventariarArti == null) {
        break missingId;
      }

      id = R.id.lblPdtReciArti;
      TextView lblPdtReciArti = ViewBindings.findChildViewById(rootView, id);
      if (lblPdtReciArti == null) {
        break missingId;
      }

      id = R.id.lblPdteServArti;
      TextView lblPdteServArti = ViewBindings.findChildViewById(rootView, id);
      if (lblPdteServArti == null) {
        break missingId;
      }

      id = R.id.lblStock;
      TextView lblStock = ViewBindings.findChildViewById(rootView, id);
      if (lblStock == null) {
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

      id = R.id.lyStock;
      LinearLayout lyStock = ViewBindings.findChildViewById(rootView, id);
      if (lyStock == null) {
        break missingId;
      }

      id = R.id.lyStockCabecera;
      LinearLayout lyStockCabecera = ViewBindings.findChildViewById(rootView, id);
      if (lyStockCabecera == null) {
        break missingId;
      }

      id = R.id.lytSVIEW;
      LinearLayout lytSVIEW = ViewBindings.findChildViewById(rootView, id);
      if (lytSVIEW == null) {
        break missingId;
      }

      id = R.id.rvStock;
      // The RecyclerView type comes from this local's declaration. A view with this id but of
      // another class fails with ClassCastException instead of the missing-view exception.
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.txtCdgArticulo;
      TextView txtCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (txtCdgArticulo == null) {
        break missingId;
      }

      id = R.id.txtDescripcionArti;
      TextView txtDescripcionArti = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcionArti == null) {
        break missingId;
      }

      id = R.id.txtFamiliaArti;
      TextView txtFamiliaArti = ViewBindings.findChildViewById(rootView, id);
      if (txtFamiliaArti == null) {
        break missingId;
      }

      id = R.id.txtInventArti;
      TextView txtInventArti = ViewBindings.findChildViewById(rootView, id);
      if (txtInventArti == null) {
        break missingId;
      }

      id = R.id.txtPdtReciArti;
      TextView txtPdtReciArti = ViewBindings.findChildViewById(rootView, id);
      if (txtPdtReciArti == null) {
        break missingId;
      }

      id = R.id.txtPdteServArti;
      TextView txtPdteServArti = ViewBindings.findChildViewById(rootView, id);
      if (txtPdteServArti == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all nineteen views are found, and a
      // root of another class throws ClassCastException at this point.
      return new ArticulosConsultarBinding((ConstraintLayout) rootView, Cabecera, lblCdgArticulo,
          lblDescripcionArti, lblFamiliaArti, lblInventariarArti, lblPdtReciArti, lblPdteServArti,
          lblStock, lblTitulo, linearLayout, lyStock, lyStockCabecera, lytSVIEW, rvStock,
          txtCdgArticulo, txtDescripcionArti, txtFamiliaArti, txtInventArti, txtPdtReciArti,
          txtPdteServArti);
    }
    // Only a break reaches this point. The exception carries the resolved resource name, so the
    // failing id is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
