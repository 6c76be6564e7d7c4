/*
 * Binds the pedidosvt layout: three LinearLayouts, each alongside a TextView and an ImageView, all
 * under a ConstraintLayout root. Both inflate overloads create the tree and hand it to bind. bind
 * finds all nine children by ID in a fixed order, then returns a binding holding them, or throws
 * an exception naming the first ID it could not resolve.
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

/**
 * View Binding para el layout pedidosvt.xml
 */
public final class PedidosvtBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, and bind looks it up as a TextView.
   */
  @NonNull
  public final TextView btnEnviarPed;

  @NonNull
  public final TextView btnModificar;

  @NonNull
  public final TextView btnNuevo;

  /**
   * ImageView looked up with the same rules as the text fields: if it is absent, bind throws.
   */
  @NonNull
  public final ImageView ivEnviarPed;

  @NonNull
  public final ImageView ivModificar;

  @NonNull
  public final ImageView ivNuevo;

  /**
   * Looked up as a separate child, after the TextViews and ImageViews. bind does not require the
   * other views to sit inside it.
   */
  @NonNull
  public final LinearLayout lytEnviar;

  @NonNull
  public final LinearLayout lytModificar;

  @NonNull
  public final LinearLayout lytNuevo;

  /**
   * Private. bind calls it only after all nine lookups have returned views.
   */
  private PedidosvtBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnviarPed,
      @NonNull TextView btnModificar, @NonNull TextView btnNuevo, @NonNull ImageView ivEnviarPed,
      @NonNull ImageView ivModificar, @NonNull ImageView ivNuevo, @NonNull LinearLayout lytEnviar,
      @NonNull LinearLayout lytModificar, @NonNull LinearLayout lytNuevo) {
    this.rootView = rootView;
    this.btnEnviarPed = btnEnviarPed;
    this.btnModificar = btnModificar;
    this.btnNuevo = btnNuevo;
    this.ivEnviarPed = ivEnviarPed;
    this.ivModificar = ivModificar;
    this.ivNuevo = ivNuevo;
    this.lytEnviar = lytEnviar;
    this.lytModificar = lytModificar;
    this.lytNuevo = lytNuevo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidosvtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached root without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidosvtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching goes through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pedidosvt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidosvtBinding bind(@NonNull View rootView) {
    int id;
    // Search order is the three TextViews, then the three ImageViews, then the three
    // LinearLayouts. The first null result ends the block, and id still identifies that view.
    missingId: {
      id = R.id.btnEnviarPed;
      TextView btnEnviarPed = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarPed == null) {
        break missingId;
      }

      id = R.id.btnModificar;
      TextView btnModificar = ViewBindings.findChildViewById(rootView, id);
      if (btnModificar == null) {
        break missingId;
      }

      id = R.id.btnNuevo;
      TextView btnNuevo = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevo == null) {
        break missingId;
      }

      id = R.id.ivEnviarPed;
      ImageView ivEnviarPed = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviarPed == null) {
        break missingId;
      }

      id = R.id.ivModificar;
      ImageView ivModificar = ViewBindings.findChildViewById(rootView, id);
      if (ivModificar == null) {
        break missingId;
      }

      id = R.id.ivNuevo;
      ImageView ivNuevo = ViewBindings.findChildViewById(rootView, id);
      if (ivNuevo == null) {
        break missingId;
      }

      id = R.id.lytEnviar;
      LinearLayout lytEnviar = ViewBindings.findChildViewById(rootView, id);
      if (lytEnviar == null) {
        break missingId;
      }

      id = R.id.lytModificar;
      LinearLayout lytModificar = ViewBindings.findChildViewById(rootView, id);
      if (lytModificar == null) {
        break missingId;
      }

      id = R.id.lytNuevo;
      LinearLayout lytNuevo = ViewBindings.findChildViewById(rootView, id);
      if (lytNuevo == null) {
        break missingId;
      }

      // Reached only with all nine references found. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new PedidosvtBinding((ConstraintLayout) rootView, btnEnviarPed, btnModificar, btnNuevo,
          ivEnviarPed, ivModificar, ivNuevo, lytEnviar, lytModificar, lytNuevo);
    }
    // Converts the failing numeric ID into its resource name so the thrown message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
