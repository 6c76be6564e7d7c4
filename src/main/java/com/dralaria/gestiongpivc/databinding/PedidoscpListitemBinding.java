/*
 * Binds the pedidoscp_listitem row: a LinearLayout root holding four TextViews, TxtCdg,
 * TxtDescripProveedor, TxtFecha and TxtProveedor. Inflation and binding follow one path: inflate
 * builds the row, bind finds each child by ID, and the private constructor stores them. A missing
 * child makes bind throw instead of returning a partial binding.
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

/**
 * View Binding para el layout pedidoscp_listitem.xml
 */
public final class PedidoscpListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalised IDs of the layout exactly, since each one matches an R.id
   * constant.
   */
  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripProveedor;

  @NonNull
  public final TextView TxtFecha;

  @NonNull
  public final TextView TxtProveedor;

  private PedidoscpListitemBinding(@NonNull LinearLayout rootView, @NonNull TextView TxtCdg,
      @NonNull TextView TxtDescripProveedor, @NonNull TextView TxtFecha,
      @NonNull TextView TxtProveedor) {
    this.rootView = rootView;
    this.TxtCdg = TxtCdg;
    this.TxtDescripProveedor = TxtDescripProveedor;
    this.TxtFecha = TxtFecha;
    this.TxtProveedor = TxtProveedor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidoscpListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidoscpListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. With attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.pedidoscp_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidoscpListitemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run TxtCdg, TxtDescripProveedor, TxtFecha, then TxtProveedor. The first one that
    // returns null stops the search and is the one reported.
    missingId: {
      id = R.id.TxtCdg;
      TextView TxtCdg = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdg == null) {
        break missingId;
      }

      id = R.id.TxtDescripProveedor;
      TextView TxtDescripProveedor = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripProveedor == null) {
        break missingId;
      }

      id = R.id.TxtFecha;
      TextView TxtFecha = ViewBindings.findChildViewById(rootView, id);
      if (TxtFecha == null) {
        break missingId;
      }

      id = R.id.TxtProveedor;
      TextView TxtProveedor = ViewBindings.findChildViewById(rootView, id);
      if (TxtProveedor == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. Casts the root to LinearLayout.
      return new PedidoscpListitemBinding((LinearLayout) rootView, TxtCdg, TxtDescripProveedor,
          TxtFecha, TxtProveedor);
    }
    // Resolves the failing numeric ID to its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
