/*
 * Binds the spinnerazul layout, a lone TextView that serves both as root and as spinnertxt. It
 * works in the same way as the other single-view spinner bindings, so inflate always ends in bind.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralaria.gestiongpivc.R;

public final class SpinnerazulBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnertxt;

  private SpinnerazulBinding(@NonNull TextView rootView, @NonNull TextView spinnertxt) {
    this.rootView = rootView;
    this.spinnertxt = spinnertxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerazulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerazulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinnerazul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerazulBinding bind(@NonNull View rootView) {
    // Because @NonNull is only advisory, a null root is caught here and reported with a
    // NullPointerException carrying the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout contains only this TextView, so the root itself is cast and used as spinnertxt;
    // if the root is any other kind of view, the cast throws a ClassCastException.
    TextView spinnertxt = (TextView) rootView;

    return new SpinnerazulBinding((TextView) rootView, spinnertxt);
  }
}
