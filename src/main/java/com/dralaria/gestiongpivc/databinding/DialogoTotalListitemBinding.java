/*
 * Wraps the R.layout.dialogo_total_listitem layout, whose LinearLayout root holds the four
 * TextViews txtBase, txtCuotaIva, txtIva and txtTotalIva. inflate creates a fresh view tree and
 * bind attaches the wrapper to it, so the same bind call also serves a tree inflated elsewhere.
 * The order of calls is fixed: every id lookup must succeed before the constructor runs.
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

public final class DialogoTotalListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtBase;

  @NonNull
  public final TextView txtCuotaIva;

  @NonNull
  public final TextView txtIva;

  @NonNull
  public final TextView txtTotalIva;

  /**
   * Stores the four TextViews exactly as bind found them. The object holds no other state, so one
   * instance per inflated tree is enough to reach all its views.
   */
  private DialogoTotalListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtBase,
      @NonNull TextView txtCuotaIva, @NonNull TextView txtIva, @NonNull TextView txtTotalIva) {
    this.rootView = rootView;
    this.txtBase = txtBase;
    this.txtCuotaIva = txtCuotaIva;
    this.txtIva = txtIva;
    this.txtTotalIva = txtTotalIva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoTotalListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoTotalListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogo_total_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoTotalListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four ids are tried in the order txtBase, txtCuotaIva, txtIva, txtTotalIva, and a null
      // result at any step skips the rest.
      id = R.id.txtBase;
      TextView txtBase = ViewBindings.findChildViewById(rootView, id);
      if (txtBase == null) {
        break missingId;
      }

      id = R.id.txtCuotaIva;
      TextView txtCuotaIva = ViewBindings.findChildViewById(rootView, id);
      if (txtCuotaIva == null) {
        break missingId;
      }

      id = R.id.txtIva;
      TextView txtIva = ViewBindings.findChildViewById(rootView, id);
      if (txtIva == null) {
        break missingId;
      }

      id = R.id.txtTotalIva;
      TextView txtTotalIva = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalIva == null) {
        break missingId;
      }

      return new DialogoTotalListitemBinding((LinearLayout) rootView, txtBase, txtCuotaIva, txtIva,
          txtTotalIva);
    }
    // Reached only after a break, with id naming the view that was not found; the exception
    // carries that name so the gap in the layout can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
