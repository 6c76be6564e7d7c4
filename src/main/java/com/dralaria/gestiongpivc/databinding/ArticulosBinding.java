/*
 * Binds the articulos layout, whose ConstraintLayout root holds three name groups, Estadisticos,
 * Modificar and Seleccionar, each with a TextView, an ImageView and a LinearLayout. bind resolves
 * all nine views by id and the private constructor stores them, so a caller gets either all nine
 * views or an exception. The two inflate methods create the root from that layout and pass it to
 * bind, while bind on its own works on a view inflated elsewhere.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class ArticulosBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so that getRoot returns that type without a cast; bind performs
   * the only cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are declared as TextView, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView btnEstadisticos;

  @NonNull
  public final TextView btnModificar;

  @NonNull
  public final TextView btnSeleccionar;

  @NonNull
  public final ImageView ivEstadisticos;

  @NonNull
  public final ImageView ivModificar;

  @NonNull
  public final ImageView ivSeleccionar;

  @NonNull
  public final LinearLayout lytEstadisticos;

  @NonNull
  public final LinearLayout lytModificar;

  @NonNull
  public final LinearLayout lytSeleccionar;

  private ArticulosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEstadisticos, @NonNull TextView btnModificar,
      @NonNull TextView btnSeleccionar, @NonNull ImageView ivEstadisticos,
      @NonNull ImageView ivModificar, @NonNull ImageView ivSeleccionar,
      @NonNull LinearLayout lytEstadisticos, @NonNull LinearLayout lytModificar,
      @NonNull LinearLayout lytSeleccionar) {
    this.rootView = rootView;
    this.btnEstadisticos = btnEstadisticos;
    this.btnModificar = btnModificar;
    this.btnSeleccionar = btnSeleccionar;
    this.ivEstadisticos = ivEstadisticos;
    this.ivModificar = ivModificar;
    this.ivSeleccionar = ivSeleccionar;
    this.lytEstadisticos = lytEstadisticos;
    this.lytModificar = lytModificar;
    this.lytSeleccionar = lytSeleccionar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticulosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticulosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.articulos, parent, false);
    if (attachToParent) {
      // Adds the root at the end of the parent's children. A null parent with attachToParent true
      // fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticulosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go by type group: the three TextViews, then the three ImageViews, then the three
      // LinearLayouts. If ivSeleccionar and lytModificar are both missing, the exception names
      // ivSeleccionar, because it is checked sixth and lytModificar eighth.
      id = R.id.btnEstadisticos;
      TextView btnEstadisticos = ViewBindings.findChildViewById(rootView, id);
      if (btnEstadisticos == null) {
        break missingId;
      }

      id = R.id.btnModificar;
      TextView btnModificar = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      id = R.id.btnSeleccionar;
      TextView btnSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionar == null) {
        break missingId;
      }

      id = R.id.ivEstadisticos;
      // The result type is inferred from this ImageView local. A view with this id that is not an
      // ImageView therefore fails with ClassCastException instead of being reported as missing.
      ImageView ivEstadisticos = ViewBindings.findChildViewById(rootView, id);
      if (ivEstadisticos == null) {
        break missingId;
      }

      id = R.id.ivModificar;
      ImageView ivModificar = ViewBindings.findChildViewById(rootView, id);
      if (ivModificar == null) {
        break missingId;
      }

      id = R.id.ivSeleccionar;
      ImageView ivSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleccionar == null) {
        break missingId;
      }

      id = R.id.lytEstadisticos;
      LinearLayout lytEstadisticos = ViewBindings.findChildViewById(rootView, id);
      if (lytEstadisticos == null) {
        break missingId;
      }

      id = R.id.lytModificar;
      LinearLayout lytModificar = ViewBindings.findChildViewById(rootView, id);
      if (lytModificar == null) {
        break missingId;
      }

      id = R.id.lytSeleccionar;
      LinearLayout lytSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (lytSeleccionar == null) {
        break missingId;
      }

      return new ArticulosBinding((ConstraintLayout) rootView, btnEstadisticos, btnModificar,
          btnSeleccionar, ivEstadisticos, ivModificar, ivSeleccionar, lytEstadisticos, lytModificar,
          lytSeleccionar);
    }
    // Only a break gets here, with id set to the first missing view's id, and getResourceName
    // turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
