/*
 * Gives typed access to the views of the compras layout: a ConstraintLayout root holding three
 * TextViews, three ImageViews and three LinearLayouts. The inflate overloads build that tree from
 * R.layout.compras and hand it to bind. bind finds each child by id and only then calls the
 * private constructor, and callers that hold an inflated tree may call bind themselves. A binding
 * therefore never exists with a null view field, and getRoot returns the root for the caller to
 * attach or display.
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

public final class ComprasBinding implements ViewBinding {
  /**
   * Private root; the public view fields below are all found under it by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEnviarPed;

  @NonNull
  public final TextView btnModificar;

  @NonNull
  public final TextView btnNuevo;

  /**
   * These fields are typed ImageView, so if the layout gave one of these ids to another view
   * class, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView ivEnviarPed;

  @NonNull
  public final ImageView ivModificar;

  @NonNull
  public final ImageView ivNuevo;

  @NonNull
  public final LinearLayout lytEnviar;

  @NonNull
  public final LinearLayout lytModificar;

  @NonNull
  public final LinearLayout lytNuevo;

  private ComprasBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEnviarPed,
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
  public static ComprasBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent: the view is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attaching stays under this method's control. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.compras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // The nine lookups run in field order, and a null result breaks to the code after the block.
    // The exception therefore names the first missing view; if btnNuevo and lytNuevo are both
    // absent, only btnNuevo is reported.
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

      // Reached only after all nine lookups returned views; the cast still requires a
      // ConstraintLayout root.
      return new ComprasBinding((ConstraintLayout) rootView, btnEnviarPed, btnModificar, btnNuevo,
          ivEnviarPed, ivModificar, ivNuevo, lytEnviar, lytModificar, lytNuevo);
    }
    // getResourceName gives the id's full name in package:type/entry form, so the message ends in
    // id/lytNuevo when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
