/*
 * Binds the spinner_dropdown layout, which consists of one TextView, and exposes that view both as
 * the root and as spinnerDropdowntxt. Both inflate methods pass through bind.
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

public final class SpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerDropdowntxt;

  private SpinnerDropdownBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerDropdowntxt) {
    this.rootView = rootView;
    this.spinnerDropdowntxt = spinnerDropdowntxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail straight away with the message "rootView",
    // despite the @NonNull annotation, which is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is needed because the text field is the root view itself; both constructor
    // arguments therefore refer to one object, and a root that is not a TextView fails here with a
    // ClassCastException.
    TextView spinnerDropdowntxt = (TextView) rootView;

    return new SpinnerDropdownBinding((TextView) rootView, spinnerDropdowntxt);
  }
}
