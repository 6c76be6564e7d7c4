/*
 * Binds the pedidosvt_nuevo screen, exposing twenty-seven child views as public final fields:
 * LinearLayouts, Buttons, ImageButtons, an EditText, TextViews and a RecyclerView. inflate builds
 * the layout and always passes its root to bind. bind looks up every child in a fixed order and
 * stops at the first ID with no matching view, throwing a NullPointerException that names it. Only
 * after all twenty-seven are found does it call the private constructor, so any instance holds
 * non-null references throughout. getRoot returns the ConstraintLayout that contains all of them.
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

public final class PedidosvtNuevoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout Cabecera;

  @NonNull
  public final LinearLayout CabeceraBTNS;

  @NonNull
  public final LinearLayout LineaPedido;

  @NonNull
  public final LinearLayout LineaPedidoIZQ;

  @NonNull
  public final Button btnBorrarLinea;

  @NonNull
  public final ImageButton btnDireccion;

  @NonNull
  public final ImageButton btnNotas;

  @NonNull
  public final Button btnNuevaLinea;

  @NonNull
  public final ImageButton btnVtos;

  /**
   * The only EditText held here. No listener, text or focus is set on it in this class, so any
   * input handling belongs to whoever uses the binding.
   */
  @NonNull
  public final EditText edtScanner;

  @NonNull
  public final TextView lblAgente;

  @NonNull
  public final TextView lblArticulo;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final TextView lblCdg;

  @NonNull
  public final TextView lblCliente;

  @NonNull
  public final TextView lblEnvio;

  @NonNull
  public final TextView lblFecha;

  @NonNull
  public final TextView lblReferencia;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Only located here. No adapter or layout manager is set on it, and a RecyclerView shows no
   * items until the caller provides both.
   */
  @NonNull
  public final RecyclerView rvPedidoNuevo;

  @NonNull
  public final TextView txtAgente;

  @NonNull
  public final TextView txtCdg;

  @NonNull
  public final TextView txtCliente;

  @NonNull
  public final TextView txtEnvio;

  @NonNull
  public final TextView txtFecha;

  @NonNull
  public final TextView txtNumPedido;

  @NonNull
  public final TextView txtPedido;

  /**
   * Private, with twenty-seven view parameters plus the root. bind is its only caller and passes
   * views that have all been null-checked.
   */
  private PedidosvtNuevoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout Cabecera, @NonNull LinearLayout CabeceraBTNS,
      @NonNull LinearLayout LineaPedido, @NonNull LinearLayout LineaPedidoIZQ,
      @NonNull Button btnBorrarLinea, @NonNull ImageButton btnDireccion,
      @NonNull ImageButton btnNotas, @NonNull Button btnNuevaLinea, @NonNull ImageButton btnVtos,
      @NonNull EditText edtScanner, @NonNull TextView lblAgente, @NonNull TextView lblArticulo,
      @NonNull TextView lblCantidad, @NonNull TextView lblCdg, @NonNull TextView lblCliente,
      @NonNull TextView lblEnvio, @NonNull TextView lblFecha, @NonNull TextView lblReferencia,
      @NonNull LinearLayout linearLayout1, @NonNull RecyclerView rvPedidoNuevo,
      @NonNull TextView txtAgente, @NonNull TextView txtCdg, @NonNull TextView txtCliente,
      @NonNull TextView txtEnvio, @NonNull TextView txtFecha, @NonNull TextView txtNumPedido,
      @NonNull TextView txtPedido) {
    this.rootView = rootView;
    this.Cabecera = Cabecera;
    this.CabeceraBTNS = CabeceraBTNS;
    this.LineaPedido = LineaPedido;
    this.LineaPedidoIZQ = LineaPedidoIZQ;
    this.btnBorrarLinea = btnBorrarLinea;
    this.btnDireccion = btnDireccion;
    this.btnNotas = btnNotas;
    this.btnNuevaLinea = btnNuevaLinea;
    this.btnVtos = btnVtos;
    this.edtScanner = edtScanner;
    this.lblAgente = lblAgente;
    this.lblArticulo = lblArticulo;
    this.lblCantidad = lblCantidad;
    this.lblCdg = lblCdg;
    this.lblCliente = lblCliente;
    this.lblEnvio = lblEnvio;
    this.lblFecha = lblFecha;
    this.lblReferencia = lblReferencia;
    this.linearLayout1 = linearLayout1;
    this.rvPedidoNuevo = rvPedidoNuevo;
    this.txtAgente = txtAgente;
    this.txtCdg = txtCdg;
    this.txtCliente = txtCliente;
    this.txtEnvio = txtEnvio;
    this.txtFecha = txtFecha;
    this.txtNumPedido = txtNumPedido;
    this.txtPedido = txtPedido;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PedidosvtNuevoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the layout_
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PedidosvtNuevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches, so the result is this layout's
    // root and not parent.
    View root = inflater.inflate(R.layout.pedidosvt_nuevo, parent, false);
    // Attaching is done here instead of by the inflater; with attachToParent true and parent null,
    // this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PedidosvtNuevoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit. Every step assigns id before its lookup, so a
    // null result breaks out with id naming exactly the view that was missing. Lookups follow the
    // field order, capitalized IDs first, so if btnNotas and txtPedido were both missing, only
    // btnNotas would be reported.
    missingId: {
      // Cabecera is checked first, so a layout missing it fails immediately without looking up the
      // remaining twenty-six IDs.
      id = R.id.Cabecera;
      LinearLayout Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (Cabecera == null) {
        break missingId;
      }

      id = R.id.CabeceraBTNS;
      LinearLayout CabeceraBTNS = ViewBindings.findChildViewById(rootView, id);
      if (CabeceraBTNS == null) {
        break missingId;
      }

      id = R.id.LineaPedido;
      LinearLayout LineaPedido = ViewBindings.findChildViewById(rootView, id);
      if (LineaPedido == null) {
        break missingId;
      }

      id = R.id.LineaPedidoIZQ;
      LinearLayout LineaPedidoIZQ = ViewBindings.findChildViewById(rootView, id);
      if (LineaPedidoIZQ == null) {
        break missingId;
      }

      id = R.id.btnBorrarLinea;
      Button btnBorrarLinea = ViewBindings.findChildViewById(rootView, id);
      if (btnBorrarLinea == null) {
        break missingId;
      }

      id = R.id.btnDireccion;
      ImageButton btnDireccion = ViewBindings.findChildViewById(rootView, id);
      if (btnDireccion == null) {
        break missingId;
      }

      id = R.id.btnNotas;
      ImageButton btnNotas = ViewBindings.findChildViewById(rootView, id);
      if (btnNotas == null) {
        break missingId;
      }

      id = R.id.btnNuevaLinea;
      Button btnNuevaLinea = ViewBindings.findChildViewById(rootView, id);
      if (btnNuevaLinea == null) {
        break missingId;
      }

      id = R.id.btnVtos;
      ImageButton btnVtos = ViewBindings.findChildViewById(rootView, id);
      if (btnVtos == null) {
        break missingId;
      }

      id = R.id.edtScanner;
      EditText edtScanner = ViewBindings.findChildViewById(rootView, id);
      if (edtScanner == null) {
        break missingId;
      }

      id = R.id.lblAgente;
      TextView lblAgente = ViewBindings.findChildViewById(rootView, id);
      if (lblAgente == null) {
        break missingId;
      }

      id = R.id.lblArticulo;
      TextView lblArticulo = ViewBindings.findChildViewById(rootView, id);
      if (lblArticulo == null) {
        break missingId;
      }

      id = R.id.lblCantidad;
      TextView lblCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.lblCdg;
      TextView lblCdg = ViewBindings.findChildViewById(rootView, id);
      if (lblCdg == null) {
        break missingId;
      }

      id = R.id.lblCliente;
      TextView lblCliente = ViewBindings.findChildViewById(rootView, id);
      if (lblCliente == null) {
        break missingId;
      }

      id = R.id.lblEnvio;
      TextView lblEnvio = ViewBindings.findChildViewById(rootView, id);
      if (lblEnvio == null) {
        break missingId;
      }

      id = R.id.lblFecha;
      TextView lblFecha = ViewBindings.findChildViewById(rootView, id);
      if (lblFecha == null) {
        break missingId;
      }

      id = R.id.lblReferencia;
      TextView lblReferencia = ViewBindings.findChildViewById(rootView, id);
      if (lblReferencia == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      // findChildViewById is generic, so the RecyclerView type comes from the variable; a view
      // with this ID of another type would fail with ClassCastException rather than take the
      // missing-ID path.
      id = R.id.rvPedidoNuevo;
      RecyclerView rvPedidoNuevo = ViewBindings.findChildViewById(rootView, id);
      if (rvPedidoNuevo == null) {
        break missingId;
      }

      id = R.id.txtAgente;
      TextView txtAgente = ViewBindings.findChildViewById(rootView, id);
      if (txtAgente == null) {
        break missingId;
      }

      id = R.id.txtCdg;
      TextView txtCdg = ViewBindings.findChildViewById(rootView, id);
      if (txtCdg == null) {
        break missingId;
      }

      id = R.id.txtCliente;
      TextView txtCliente = ViewBindings.findChildViewById(rootView, id);
      if (txtCliente == null) {
        break missingId;
      }

      id = R.id.txtEnvio;
      TextView txtEnvio = ViewBindings.findChildViewById(rootView, id);
      if (txtEnvio == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = ViewBindings.findChildViewById(rootView, id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtNumPedido;
      TextView txtNumPedido = ViewBindings.findChildViewById(rootView, id);
      if (txtNumPedido == null) {
        break missingId;
      }

      id = R.id.txtPedido;
      TextView txtPedido = ViewBindings.findChildViewById(rootView, id);
      if (txtPedido == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The arguments must stay in
      // constructor order; many share the TextView type, so swapping two, such as txtFecha and
      // txtPedido, would still compile while wiring the wrong views.
      return new PedidosvtNuevoBinding((ConstraintLayout) rootView, Cabecera, CabeceraBTNS,
          LineaPedido, LineaPedidoIZQ, btnBorrarLinea, btnDireccion, btnNotas, btnNuevaLinea, btnVtos,
          edtScanner, lblAgente, lblArticulo, lblCantidad, lblCdg, lblCliente, lblEnvio, lblFecha,
          lblReferencia, linearLayout1, rvPedidoNuevo, txtAgente, txtCdg, txtCliente, txtEnvio,
          txtFecha, txtNumPedido, txtPedido);
    }
    // Reached only through a break. getResourceName maps id to its package:type/entry name, so the
    // message identifies the missing view by name, for example ending in id/btnVtos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
