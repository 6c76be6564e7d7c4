/*
 * Gives typed access to the views of the selec_direccion layout, whose root must be a
 * ConstraintLayout. Inflation goes through bind, which looks up ten required children in order and
 * builds the binding only when all of them are found. If any one is missing, bind throws instead
 * of returning a partial binding. The fields are final, so each binding is tied to a single view
 * tree.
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

public final class SelecDireccionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and is set only from a non-null lookup in bind.
   */
  @NonNull
  public final RecyclerView RvDireccion;

  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripcion;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linCabecera;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtDireccion;

  @NonNull
  public final TextView txtcp;

  @NonNull
  public final TextView txtpoblacion;

  @NonNull
  public final TextView txtprovincia;

  /**
   * Seven of the parameters are TextViews and two are LinearLayouts, taken by position in the same
   * order bind passes them. Swapping two of the same type compiles but binds the wrong views.
   */
  private SelecDireccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RvDireccion, @NonNull TextView TxtCdg, @NonNull TextView TxtDescripcion,
      @NonNull TextView lblTitulo, @NonNull LinearLayout linCabecera,
      @NonNull LinearLayout linearLayout, @NonNull TextView txtDireccion, @NonNull TextView txtcp,
      @NonNull TextView txtpoblacion, @NonNull TextView txtprovincia) {
    this.rootView = rootView;
    this.RvDireccion = RvDireccion;
    this.TxtCdg = TxtCdg;
    this.TxtDescripcion = TxtDescripcion;
    this.lblTitulo = lblTitulo;
    this.linCabecera = linCabecera;
    this.linearLayout = linearLayout;
    this.txtDireccion = txtDireccion;
    this.txtcp = txtcp;
    this.txtpoblacion = txtpoblacion;
    this.txtprovincia = txtprovincia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecDireccionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecDireccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create suitable layout params, while attachToRoot false leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.selec_direccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecDireccionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    missingId: {
      id = R.id.RvDireccion;
      // If a view with this id exists but has another class, the assignment throws
      // ClassCastException instead of reaching the null check.
      RecyclerView RvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (RvDireccion == null) {
        break missingId;
      }

      id = R.id.TxtCdg;
      TextView TxtCdg = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdg == null) {
        break missingId;
      }

      id = R.id.TxtDescripcion;
      TextView TxtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripcion == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.linCabecera;
      LinearLayout linCabecera = ViewBindings.findChildViewById(rootView, id);
      if (linCabecera == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txtDireccion;
      TextView txtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccion == null) {
        break missingId;
      }

      id = R.id.txtcp;
      TextView txtcp = ViewBindings.findChildViewById(rootView, id);
      if (txtcp == null) {
        break missingId;
      }

      id = R.id.txtpoblacion;
      TextView txtpoblacion = ViewBindings.findChildViewById(rootView, id);
      if (txtpoblacion == null) {
        break missingId;
      }

      id = R.id.txtprovincia;
      TextView txtprovincia = ViewBindings.findChildViewById(rootView, id);
      if (txtprovincia == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SelecDireccionBinding((ConstraintLayout) rootView, RvDireccion, TxtCdg,
          TxtDescripcion, lblTitulo, linCabecera, linearLayout, txtDireccion, txtcp, txtpoblacion,
          txtprovincia);
    }
    // Produces the package:type/entry name, e.g. com.dralaria.gestiongpivc:id/TxtCdg, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
