/*
 * Binds the toast layout, a LinearLayout root that holds an icon image and a message text. The two
 * child views are looked up by id, while lytLayout is simply the root itself. inflate leads into
 * bind, which either returns all three views or throws an exception naming the first id it could
 * not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class ToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcono;

  @NonNull
  public final LinearLayout lytLayout;

  @NonNull
  public final TextView txtMensaje;

  /**
   * Receives the root twice, once as rootView and once as lytLayout, so both fields refer to the
   * same LinearLayout.
   */
  private ToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcono,
      @NonNull LinearLayout lytLayout, @NonNull TextView txtMensaje) {
    this.rootView = rootView;
    this.imgIcono = imgIcono;
    this.lytLayout = lytLayout;
    this.txtMensaje = txtMensaje;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout params come from parent when one is given, but attaching happens only through the
    // explicit addView call, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // imgIcono is checked before txtMensaje: if both are absent, the break happens at the first
    // check and only imgIcono's id is named.
    missingId: {
      id = R.id.imgIcono;
      ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
      if (imgIcono == null) {
        break missingId;
      }

      // No lookup happens here, so id is not reassigned; a root that is not a LinearLayout fails
      // this cast with a ClassCastException rather than a missing-id error.
      LinearLayout lytLayout = (LinearLayout) rootView;

      id = R.id.txtMensaje;
      TextView txtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (txtMensaje == null) {
        break missingId;
      }

      return new ToastBinding((LinearLayout) rootView, imgIcono, lytLayout, txtMensaje);
    }
    // At this point id holds either imgIcono's id or txtMensaje's id, whichever lookup failed; its
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
