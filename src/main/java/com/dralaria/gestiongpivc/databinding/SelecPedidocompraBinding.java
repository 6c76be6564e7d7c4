/*
 * Gives typed access to the twenty views of the selec_pedidocompra layout: buttons, two spinners,
 * a list, a search box, several text labels and the layouts that contain them. The inflate methods
 * create the view tree and pass its root to bind. bind also works on a root that was inflated by
 * other code. bind finds each view by id in a fixed sequence and stops at the first one that is
 * absent, throwing an exception that names it. When every view is present, it passes all of them
 * to the private constructor, and the resulting instance exposes them as final fields, with
 * getRoot returning the ConstraintLayout root.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.R;

public final class SelecPedidocompraBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnMostrarPor;

  @NonNull
  public final ImageButton BtnOrden;

  @NonNull
  public final ImageButton BtnReiniciarFiltro;

  @NonNull
  public final RecyclerView RvPedido;

  @NonNull
  public final Spinner SpFiltrar;

  @NonNull
  public final Spinner SpOrden;

  @NonNull
  public final AutoCompleteTextView TxtBusquedaCliente;

  @NonNull
  public final TextView TxtCdg;

  @NonNull
  public final TextView TxtDescripProveedor;

  @NonNull
  public final TextView TxtFecha;

  @NonNull
  public final TextView TxtProveedor;

  @NonNull
  public final FloatingActionButton btnPreferencias;

  @NonNull
  public final TextView lblFiltar;

  @NonNull
  public final TextView lblOrden;

  @NonNull
  public final TextView lblOrdenSQL;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linCabecera;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lytCabez;

  @NonNull
  public final LinearLayout searchlayout;

  /**
   * Reachable only through bind, so each argument has already been found and is non-null; the
   * fields are set once here and never change afterwards.
   */
  private SelecPedidocompraBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnMostrarPor,
      @NonNull ImageButton BtnOrden, @NonNull ImageButton BtnReiniciarFiltro,
      @NonNull RecyclerView RvPedido, @NonNull Spinner SpFiltrar, @NonNull Spinner SpOrden,
      @NonNull AutoCompleteTextView TxtBusquedaCliente, @NonNull TextView TxtCdg,
      @NonNull TextView TxtDescripProveedor, @NonNull TextView TxtFecha,
      @NonNull TextView TxtProveedor, @NonNull FloatingActionButton btnPreferencias,
      @NonNull TextView lblFiltar, @NonNull TextView lblOrden, @NonNull TextView lblOrdenSQL,
      @NonNull TextView lblTitulo, @NonNull LinearLayout linCabecera,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout lytCabez,
      @NonNull LinearLayout searchlayout) {
    this.rootView = rootView;
    this.BtnMostrarPor = BtnMostrarPor;
    this.BtnOrden = BtnOrden;
    this.BtnReiniciarFiltro = BtnReiniciarFiltro;
    this.RvPedido = RvPedido;
    this.SpFiltrar = SpFiltrar;
    this.SpOrden = SpOrden;
    this.TxtBusquedaCliente = TxtBusquedaCliente;
    this.TxtCdg = TxtCdg;
    this.TxtDescripProveedor = TxtDescripProveedor;
    this.TxtFecha = TxtFecha;
    this.TxtProveedor = TxtProveedor;
    this.btnPreferencias = btnPreferencias;
    this.lblFiltar = lblFiltar;
    this.lblOrden = lblOrden;
    this.lblOrdenSQL = lblOrdenSQL;
    this.lblTitulo = lblTitulo;
    this.linCabecera = linCabecera;
    this.linearLayout = linearLayout;
    this.lytCabez = lytCabez;
    this.searchlayout = searchlayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecPedidocompraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecPedidocompraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selec_pedidocompra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecPedidocompraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the error code after it, skipping the
    // constructor; because id is reassigned before each lookup, it always names the view that was
    // missing.
    missingId: {
      id = R.id.BtnMostrarPor;
      Button BtnMostrarPor = ViewBindings.findChildViewById(rootView, id);
      if (BtnMostrarPor == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported: if BtnOrden and RvPedido were both
      // absent, the break would happen here and only BtnOrden would be named.
      id = R.id.BtnOrden;
      ImageButton BtnOrden = ViewBindings.findChildViewById(rootView, id);
      if (BtnOrden == null) {
        break missingId;
      }

      id = R.id.BtnReiniciarFiltro;
      ImageButton BtnReiniciarFiltro = ViewBindings.findChildViewById(rootView, id);
      if (BtnReiniciarFiltro == null) {
        break missingId;
      }

      id = R.id.RvPedido;
      RecyclerView RvPedido = ViewBindings.findChildViewById(rootView, id);
      if (RvPedido == null) {
        break missingId;
      }

      id = R.id.SpFiltrar;
      Spinner SpFiltrar = ViewBindings.findChildViewById(rootView, id);
      if (SpFiltrar == null) {
        break missingId;
      }

      id = R.id.SpOrden;
      Spinner SpOrden = ViewBindings.findChildViewById(rootView, id);
      if (SpOrden == null) {
        break missingId;
      }

      id = R.id.TxtBusquedaCliente;
      AutoCompleteTextView TxtBusquedaCliente = ViewBindings.findChildViewById(rootView, id);
      if (TxtBusquedaCliente == null) {
        break missingId;
      }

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

      id = R.id.btnPreferencias;
      FloatingActionButton btnPreferencias = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferencias == null) {
        break missingId;
      }

      id = R.id.lblFiltar;
      TextView lblFiltar = ViewBindings.findChildViewById(rootView, id);
      if (lblFiltar == null) {
        break missingId;
      }

      // Other layouts in the app may define the same lblOrden id, but the search starts at this
      // rootView, so a view with that id elsewhere on the screen cannot be picked up by mistake.
      id = R.id.lblOrden;
      TextView lblOrden = ViewBindings.findChildViewById(rootView, id);
      if (lblOrden == null) {
        break missingId;
      }

      id = R.id.lblOrdenSQL;
      TextView lblOrdenSQL = ViewBindings.findChildViewById(rootView, id);
      if (lblOrdenSQL == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.linCabecera;
      LinearLayout linCabecera = ViewBindings.findChildViewById(rootView, id);
      if (linCabecera == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lytCabez;
      LinearLayout lytCabez = ViewBindings.findChildViewById(rootView, id);
      if (lytCabez == null) {
        break missingId;
      }

      id = R.id.searchlayout;
      LinearLayout searchlayout = ViewBindings.findChildViewById(rootView, id);
      if (searchlayout == null) {
        break missingId;
      }

      // Runs only after all twenty lookups have succeeded; the cast to ConstraintLayout is the
      // last check that can still fail.
      return new SelecPedidocompraBinding((ConstraintLayout) rootView, BtnMostrarPor, BtnOrden,
          BtnReiniciarFiltro, RvPedido, SpFiltrar, SpOrden, TxtBusquedaCliente, TxtCdg,
          TxtDescripProveedor, TxtFecha, TxtProveedor, btnPreferencias, lblFiltar, lblOrden,
          lblOrdenSQL, lblTitulo, linCabecera, linearLayout, lytCabez, searchlayout);
    }
    // Builds the message from the resource name of the failing id rather than its number, and
    // throws a NullPointerException; the views that would have been checked after it are never
    // examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
