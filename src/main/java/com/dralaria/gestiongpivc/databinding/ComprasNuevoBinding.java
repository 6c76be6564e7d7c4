/*
 * Gives typed access to the views of the compras_nuevo layout: a ConstraintLayout root and
 * twenty-one children. These are three LinearLayouts, two Buttons, an ImageButton, an EditText, a
 * RecyclerView and thirteen TextViews. Both inflate overloads inflate R.layout.compras_nuevo and
 * pass the tree to bind, which resolves every child by id in field order. bind calls the private
 * constructor only when all twenty-one were found, and otherwise throws naming the first missing
 * one. Instances are complete, and their references never change. Nothing here sets text, adapters
 * or listeners, and getRoot hands back the root for the caller to display.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class ComprasNuevoBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to ConstraintLayout before it is stored
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Cabecera;

  @NonNull
  public final LinearLayout LineaCompra;

  /**
   * The two Button fields and the ImageButton field are plain references; this class sets up no
   * click handling on them.
   */
  @NonNull
  public final Button btnBorrarLinea;

  @NonNull
  public final ImageButton btnModFecha;

  @NonNull
  public final Button btnNuevaLinea;

  /**
   * EditText reference; this class neither reads nor writes its text.
   */
  @NonNull
  public final EditText edtScanner;

  @NonNull
  public final TextView lblArticulo;

  @NonNull
  public final TextView lblCantRecibida;

  @NonNull
  public final TextView lblCantSolicitada;

  @NonNull
  public final TextView lblCantintroducida;

  @NonNull
  public final TextView lblCdgArticulo;

  @NonNull
  public final TextView lblDescripProveedor;

  @NonNull
  public final TextView lblFechaPedido;

  @NonNull
  public final TextView lblProveedor;

  @NonNull
  public final TextView lblUsuario;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * RecyclerView reference; this class assigns no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvAlbaranNuevo;

  @NonNull
  public final TextView txtDescripProveedor;

  @NonNull
  public final TextView txtFechaPedido;

  @NonNull
  public final TextView txtProveedor;

  @NonNull
  public final TextView txtUsuario;

  /**
   * Private and called only from bind, which passes the twenty-one children in the same order as
   * the fields.
   */
  private ComprasNuevoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout Cabecera,
      @NonNull LinearLayout LineaCompra, @NonNull Button btnBorrarLinea,
      @NonNull ImageButton btnModFecha, @NonNull Button btnNuevaLinea, @NonNull EditText edtScanner,
      @NonNull TextView lblArticulo, @NonNull TextView lblCantRecibida,
      @NonNull TextView lblCantSolicitada, @NonNull TextView lblCantintroducida,
      @NonNull TextView lblCdgArticulo, @NonNull TextView lblDescripProveedor,
      @NonNull TextView lblFechaPedido, @NonNull TextView lblProveedor,
      @NonNull TextView lblUsuario, @NonNull LinearLayout linearLayout1,
      @NonNull RecyclerView rvAlbaranNuevo, @NonNull TextView txtDescripProveedor,
      @NonNull TextView txtFechaPedido, @NonNull TextView txtProveedor,
      @NonNull TextView txtUsuario) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.LineaCompra = LineaCompra;
    this.btnBorrarLinea = btnBorrarLinea;
    this.btnModFecha = btnModFecha;
    this.btnNuevaLinea = btnNuevaLinea;
    this.edtScanner = edtScanner;
    this.lblArticulo = lblArticulo;
    this.lblCantRecibida = lblCantRecibida;
    this.lblCantSolicitada = lblCantSolicitada;
    this.lblCantintroducida = lblCantintroducida;
    this.lblCdgArticulo = lblCdgArticulo;
    this.lblDescripProveedor = lblDescripProveedor;
    this.lblFechaPedido = lblFechaPedido;
    this.lblProveedor = lblProveedor;
    this.lblUsuario = lblUsuario;
    this.linearLayout1 = linearLayout1;
    this.rvAlbaranNuevo = rvAlbaranNuevo;
    this.txtDescripProveedor = txtDescripProveedor;
    this.txtFechaPedido = txtFechaPedido;
    this.txtProveedor = txtProveedor;
    this.txtUsuario = txtUsuario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComprasNuevoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComprasNuevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the addView below does it,
    // and that needs a non-null parent or it throws NullPointerException. Passing parent still
    // lets the inflater build layout params from the root's attributes.
    View root = inflater.inflate(R.layout.compras_nuevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComprasNuevoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    // Twenty-one lookups run in field order, and each null breaks past the constructor. Worked
    // case: if lblCdgArticulo (eleventh) and rvAlbaranNuevo (seventeenth) are both absent, the
    // checks stop at lblCdgArticulo, and only its name reaches the message.
    missingId: {
      id = R.id.Cabecera;
      LinearLayout Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.LineaCompra;
      LinearLayout LineaCompra = ViewBindings.findChildViewById(rootView, id);
      if (LineaCompra == null) {
        break missingId;
      }

      id = R.id.btnBorrarLinea;
      Button btnBorrarLinea = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrarLinea == null) {
        break missingId;
      }

      id = R.id.btnModFecha;
      // The layout must give this id to an ImageButton; a plain Button under this id would fail
      // the assignment with ClassCastException.
      ImageButton btnModFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnModFecha == null) {
        break missingId;
      }

      id = R.id.btnNuevaLinea;
      Button btnNuevaLinea = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaLinea == null) {
        break missingId;
      }

      id = R.id.edtScanner;
      EditText edtScanner = ViewBindings.findChildViewById(rootView, id);
      if (edtScanner == null) {
        break missingId;
      }

      id = R.id.lblArticulo;
      TextView lblArticulo = ViewBindings.findChildViewById(rootView, id);
      if (lblArticulo == null) {
        break missingId;
      }

      id = R.id.lblCantRecibida;
      TextView lblCantRecibida = ViewBindings.findChildViewById(rootView, id);
      if (lblCantRecibida == null) {
        break missingId;
      }

      id = R.id.lblCantSolicitada;
      TextView lblCantSolicitada = ViewBindings.findChildViewById(rootView, id);
      if (lblCantSolicitada == null) {
        break missingId;
      }

      id = R.id.lblCantintroducida;
      TextView lblCantintroducida = ViewBindings.findChildViewById(rootView, id);
      if (lblCantintroducida == null) {
        break missingId;
      }

      id = R.id.lblCdgArticulo;
      TextView lblCdgArticulo = ViewBindings.findChildViewById(rootView, id);
      if (lblCdgArticulo == null) {
        break missingId;
      }

      id = R.id.lblDescripProveedor;
      TextView lblDescripProveedor = ViewBindings.findChildViewById(rootView, id);
      if (lblDescripProveedor == null) {
        break missingId;
      }

      id = R.id.lblFechaPedido;
      TextView lblFechaPedido = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaPedido == null) {
        break missingId;
      }

      id = R.id.lblProveedor;
      TextView lblProveedor = ViewBindings.findChildViewById(rootView, id);
      if (lblProveedor == null) {
        break missingId;
      }

      id = R.id.lblUsuario;
      TextView lblUsuario = ViewBindings.findChildViewById(rootView, id);
      if (lblUsuario == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rvAlbaranNuevo;
      // A view of the wrong type under this id throws ClassCastException instead of taking the
      // missing-view path.
      RecyclerView rvAlbaranNuevo = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbaranNuevo == null) {
        break missingId;
      }

      id = R.id.txtDescripProveedor;
      TextView txtDescripProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripProveedor == null) {
        break missingId;
      }

      id = R.id.txtFechaPedido;
      TextView txtFechaPedido = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaPedido == null) {
        break missingId;
      }

      id = R.id.txtProveedor;
      TextView txtProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtProveedor == null) {
        break missingId;
      }

      id = R.id.txtUsuario;
      TextView txtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (txtUsuario == null) {
        break missingId;
      }

      // All twenty-one lookups succeeded; the root cast still requires a ConstraintLayout.
      return new ComprasNuevoBinding((ConstraintLayout) rootView, Cabecera, LineaCompra,
          btnBorrarLinea, btnModFecha, btnNuevaLinea, edtScanner, lblArticulo, lblCantRecibida,
          lblCantSolicitada, lblCantintroducida, lblCdgArticulo, lblDescripProveedor,
          lblFechaPedido, lblProveedor, lblUsuario, linearLayout1, rvAlbaranNuevo,
          txtDescripProveedor, txtFechaPedido, txtProveedor, txtUsuario);
    }
    // Resolves the failed id to its full resource name, in package:id/entry form, so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
