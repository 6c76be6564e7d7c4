/*
 * Inflates or wraps the albcpln_listitem layout and keeps typed references to its LinearLayout
 * root and five TextViews, so callers read fields instead of repeating id lookups. Both inflate
 * overloads end in bind, which finds every view by id before the private constructor runs. An
 * instance therefore exists only when all five views were found; otherwise bind throws an
 * exception naming the first missing id.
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

public final class AlbcplnListitemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class. A root of another type fails
   * that cast with ClassCastException, but only after all five lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtArticulo;

  @NonNull
  public final TextView txtCantIntroducida;

  @NonNull
  public final TextView txtCantRecibida;

  @NonNull
  public final TextView txtCantSolicitada;

  @NonNull
  public final TextView txtCdgArticulo;

  private AlbcplnListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtArticulo,
      @NonNull TextView txtCantIntroducida, @NonNull TextView txtCantRecibida,
      @NonNull TextView txtCantSolicitada, @NonNull TextView txtCdgArticulo) {
    this.rootView = rootView;
    this.txtArticulo = txtArticulo;
    this.txtCantIntroducida = txtCantIntroducida;
    this.txtCantRecibida = txtCantRecibida;
    this.txtCantSolicitada = txtCantSolicitada;
    this.txtCdgArticulo = txtCdgArticulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbcplnListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // own layout_ attributes are dropped and callers attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbcplnListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call and done by hand below. Inflating with attachment on
    // would return the parent, not the new root that bind needs.
    View root = inflater.inflate(R.layout.albcpln_listitem, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbcplnListitemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtArticulo;
      TextView txtArticulo = ViewBindings.findChildViewById(rootView, id);
      if (txtArticulo == null) {
        break missingId;
      }

      id = R.id.txtCantIntroducida;
      TextView txtCantIntroducida = ViewBindings.findChildViewById(rootView, id);
      if (txtCantIntroducida == null) {
        break missingId;
      }

      id = R.id.txtCantRecibida;
      TextView txtCantRecibida = ViewBindings.findChildViewById(rootView, id);
      if (txtCantRecibida == null) {
        break missingId;
      }

      id = R.id.txtCantSolicitada;
      TextView txtCantSolicitada = ViewBindings.findChildViewById(rootView, id);
      if (txtCantSolicitada == null) {
        break missingId;
      }

      id = R.id.txtCdgArticulo;
      TextView txtCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (txtCdgArticulo == null) {
        break missingId;
      }

      return new AlbcplnListitemBinding((LinearLayout) rootView, txtArticulo, txtCantIntroducida,
          txtCantRecibida, txtCantSolicitada, txtCdgArticulo);
    }
    // Turns the numeric id into its resource name so the exception names the view, for example
    // "Missing required view with ID: com.dralaria.gestiongpivc:id/txtArticulo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
