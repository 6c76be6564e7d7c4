/*
 * Binds the clientes layout, a ConstraintLayout root with fifteen children: five TextViews
 * prefixed btn, five ImageViews prefixed iv and five LinearLayouts prefixed lyt. The static
 * inflate overloads create the tree and hand it to bind. bind looks up all fifteen ids in a fixed
 * order and passes them to the private constructor, which only assigns them. A constructed
 * instance therefore always holds every view, and callers reach them through the public final
 * fields and show getRoot on screen. The lookup order in bind matches the order of the constructor
 * parameters and fields.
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

public final class ClientesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are typed TextView, so a view of an unrelated class under those ids fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView btnAlbaran;

  @NonNull
  public final TextView btnCargos;

  @NonNull
  public final TextView btnSeleccionar;

  @NonNull
  public final TextView btnVencimientos;

  @NonNull
  public final TextView btnVentas;

  @NonNull
  public final ImageView ivAlbaran;

  @NonNull
  public final ImageView ivCargos;

  @NonNull
  public final ImageView ivSeleccionar;

  @NonNull
  public final ImageView ivVentas;

  @NonNull
  public final ImageView ivVtos;

  @NonNull
  public final LinearLayout lytCargos;

  @NonNull
  public final LinearLayout lytSeleccionar;

  @NonNull
  public final LinearLayout lytUltimoAlbaran;

  @NonNull
  public final LinearLayout lytVencimientos;

  @NonNull
  public final LinearLayout lytVentas;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found in the
   * tree.
   */
  private ClientesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAlbaran,
      @NonNull TextView btnCargos, @NonNull TextView btnSeleccionar,
      @NonNull TextView btnVencimientos, @NonNull TextView btnVentas, @NonNull ImageView ivAlbaran,
      @NonNull ImageView ivCargos, @NonNull ImageView ivSeleccionar, @NonNull ImageView ivVentas,
      @NonNull ImageView ivVtos, @NonNull LinearLayout lytCargos,
      @NonNull LinearLayout lytSeleccionar, @NonNull LinearLayout lytUltimoAlbaran,
      @NonNull LinearLayout lytVencimientos, @NonNull LinearLayout lytVentas) {
    this.rootView = rootView;
    this.btnAlbaran = btnAlbaran;
    this.btnCargos = btnCargos;
    this.btnSeleccionar = btnSeleccionar;
    this.btnVencimientos = btnVencimientos;
    this.btnVentas = btnVentas;
    this.ivAlbaran = ivAlbaran;
    this.ivCargos = ivCargos;
    this.ivSeleccionar = ivSeleccionar;
    this.ivVentas = ivVentas;
    this.ivVtos = ivVtos;
    this.lytCargos = lytCargos;
    this.lytSeleccionar = lytSeleccionar;
    this.lytUltimoAlbaran = lytUltimoAlbaran;
    this.lytVencimientos = lytVencimientos;
    this.lytVentas = lytVentas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually keeps root as the ConstraintLayout
    // itself, which bind casts.
    View root = inflater.inflate(R.layout.clientes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the view that failed. In a layout lacking
    // ivVtos and lytVentas, the tenth lookup breaks with id equal to R.id.ivVtos, the message
    // names ivVtos, and lytVentas is never searched.
    missingId: {
      id = R.id.btnAlbaran;
      TextView btnAlbaran = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbaran == null) {
        break missingId;
      }

      id = R.id.btnCargos;
      TextView btnCargos = ViewBindings.findChildViewById(rootView, id);
      if (btnCargos == null) {
        break missingId;
      }

      id = R.id.btnSeleccionar;
      TextView btnSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (btnSeleccionar == null) {
        break missingId;
      }

      id = R.id.btnVencimientos;
      TextView btnVencimientos = ViewBindings.findChildViewById(rootView, id);
      if (btnVencimientos == null) {
        break missingId;
      }

      id = R.id.btnVentas;
      TextView btnVentas = ViewBindings.findChildViewById(rootView, id);
      if (btnVentas == null) {
        break missingId;
      }

      id = R.id.ivAlbaran;
      ImageView ivAlbaran = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbaran == null) {
        break missingId;
      }

      id = R.id.ivCargos;
      ImageView ivCargos = ViewBindings.findChildViewById(rootView, id);
      if (ivCargos == null) {
        break missingId;
      }

      id = R.id.ivSeleccionar;
      ImageView ivSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleccionar == null) {
        break missingId;
      }

      id = R.id.ivVentas;
      ImageView ivVentas = ViewBindings.findChildViewById(rootView, id);
      if (ivVentas == null) {
        break missingId;
      }

      id = R.id.ivVtos;
      ImageView ivVtos = ViewBindings.findChildViewById(rootView, id);
      if (ivVtos == null) {
        break missingId;
      }

      id = R.id.lytCargos;
      LinearLayout lytCargos = ViewBindings.findChildViewById(rootView, id);
      if (lytCargos == null) {
        break missingId;
      }

      id = R.id.lytSeleccionar;
      LinearLayout lytSeleccionar = ViewBindings.findChildViewById(rootView, id);
      if (lytSeleccionar == null) {
        break missingId;
      }

      id = R.id.lytUltimoAlbaran;
      LinearLayout lytUltimoAlbaran = ViewBindings.findChildViewById(rootView, id);
      if (lytUltimoAlbaran == null) {
        break missingId;
      }

      id = R.id.lytVencimientos;
      LinearLayout lytVencimientos = ViewBindings.findChildViewById(rootView, id);
      if (lytVencimientos == null) {
        break missingId;
      }

      id = R.id.lytVentas;
      LinearLayout lytVentas = ViewBindings.findChildViewById(rootView, id);
      if (lytVentas == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeeded; rootView must be a ConstraintLayout or
      // the cast throws.
      return new ClientesBinding((ConstraintLayout) rootView, btnAlbaran, btnCargos, btnSeleccionar,
          btnVencimientos, btnVentas, ivAlbaran, ivCargos, ivSeleccionar, ivVentas, ivVtos,
          lytCargos, lytSeleccionar, lytUltimoAlbaran, lytVencimientos, lytVentas);
    }
    // Builds the message from the resource name of the failed id, such as <package>:id/ivVtos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
