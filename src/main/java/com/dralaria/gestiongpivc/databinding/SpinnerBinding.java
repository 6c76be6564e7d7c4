/*
 * Binds the spinner layout, whose root is itself a single TextView, so the resulting root and
 * spinnertxt are the same view object and no id lookup is needed.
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

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnertxt;

  private SpinnerBinding(@NonNull TextView rootView, @NonNull TextView spinnertxt) {
    this.rootView = rootView;
    this.spinnertxt = spinnertxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is only "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A TextView cannot contain children, so the root itself serves as the text field; a root of
    // any other type fails this cast with a ClassCastException.
    TextView spinnertxt = (TextView) rootView;

    return new SpinnerBinding((TextView) rootView, spinnertxt);
  }
}
