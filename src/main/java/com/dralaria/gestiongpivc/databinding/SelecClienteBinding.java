/*
 * Gives typed access to the views of the selec_cliente layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the tree and delegate to bind. bind resolves
 * twenty-one required children by id, one after another, and only then calls the private
 * constructor with all of them. If any id is absent, no binding exists and bind throws with that
 * view's resource name. Every field is final and fixed at construction, so re-inflating the layout
 * needs a new binding rather than reusing an old one.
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

public final class SelecClienteBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and come only from bind's non-null lookups, so callers can use
   * them without null checks for as long as the binding lives.
   */
  @NonNull
  public final Button BtnMostrarPor;

  @NonNull
  public final ImageButton BtnOrden;

  @NonNull
  public final ImageButton BtnReiniciarFiltro;

  @NonNull
  public final RecyclerView RvCliente;

  @NonNull
  public final Spinner SpFiltrar;

  @NonNull
  public final Spinner SpOrden;

  @NonNull
  public final TextView TxtAliasCabecera;

  @NonNull
  public final AutoCompleteTextView TxtBusquedaCliente;

  @NonNull
  public final TextView TxtCdgCabecera;

  @NonNull
  public final TextView TxtDescripcionCabecera;

  @NonNull
  public final TextView TxtDir1Cabecera;

  @NonNull
  public final TextView TxtDir2Cabecera;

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
   * The parameter list has nine TextViews, four LinearLayouts, two ImageButtons and two Spinners
   * in positional order, matched one to one by the call in bind. Reordering either list alone
   * still compiles but assigns views to the wrong fields.
   */
  private SelecClienteBinding(@NonNull ConstraintLayout rootView, @NonNull Button BtnMostrarPor,
      @NonNull ImageButton BtnOrden, @NonNull ImageButton BtnReiniciarFiltro,
      @NonNull RecyclerView RvCliente, @NonNull Spinner SpFiltrar, @NonNull Spinner SpOrden,
      @NonNull TextView TxtAliasCabecera, @NonNull AutoCompleteTextView TxtBusquedaCliente,
      @NonNull TextView TxtCdgCabecera, @NonNull TextView TxtDescripcionCabecera,
      @NonNull TextView TxtDir1Cabecera, @NonNull TextView TxtDir2Cabecera,
      @NonNull FloatingActionButton btnPreferencias, @NonNull TextView lblFiltar,
      @NonNull TextView lblOrden, @NonNull TextView lblOrdenSQL, @NonNull TextView lblTitulo,
      @NonNull LinearLayout linCabecera, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lytCabez, @NonNull LinearLayout searchlayout) {
    // Plain assignments with no checks; the non-null promise depends entirely on bind having
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.BtnMostrarPor = BtnMostrarPor;
    this.BtnOrden = BtnOrden;
    this.BtnReiniciarFiltro = BtnReiniciarFiltro;
    this.RvCliente = RvCliente;
    this.SpFiltrar = SpFiltrar;
    this.SpOrden = SpOrden;
    this.TxtAliasCabecera = TxtAliasCabecera;
    this.TxtBusquedaCliente = TxtBusquedaCliente;
    this.TxtCdgCabecera = TxtCdgCabecera;
    this.TxtDescripcionCabecera = TxtDescripcionCabecera;
    this.TxtDir1Cabecera = TxtDir1Cabecera;
    this.TxtDir2Cabecera = TxtDir2Cabecera;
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
    // Returns the stored reference rather than doing a new lookup, so repeated calls always give
    // the same view.
    return rootView;
  }

  @NonNull
  public static SelecClienteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params and the caller
    // must attach it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecClienteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build matching layout params, but attachToRoot
    // stays false so that attaching happens only on request below.
    View root = inflater.inflate(R.layout.selec_cliente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after an attach, the inflated root stays inside parent even though no
    // binding is returned.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere, as long as every required id sits under it. Order matters
   * for error reporting: with both SpFiltrar and lblTitulo missing, the exception names SpFiltrar,
   * since it is looked up earlier.
   */
  @NonNull
  public static SelecClienteBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, leaves the block with its id.
    int id;
    // id is overwritten before every lookup, so after a break it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.BtnMostrarPor;
      // A view whose id matches but whose class differs makes this assignment throw
      // ClassCastException, not return null.
      Button BtnMostrarPor = ViewBindings.findChildViewById(rootView, id);
      if (BtnMostrarPor == null) {
        break missingId;
      }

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

      id = R.id.RvCliente;
      RecyclerView RvCliente = ViewBindings.findChildViewById(rootView, id);
      if (RvCliente == null) {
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

      id = R.id.TxtAliasCabecera;
      TextView TxtAliasCabecera = ViewBindings.findChildViewById(rootView, id);
      if (TxtAliasCabecera == null) {
        break missingId;
      }

      id = R.id.TxtBusquedaCliente;
      // The declared AutoCompleteTextView type is enforced here; a plain TextView under this id
      // would fail the cast described above.
      AutoCompleteTextView TxtBusquedaCliente = ViewBindings.findChildViewById(rootView, id);
      if (TxtBusquedaCliente == null) {
        break missingId;
      }

      id = R.id.TxtCdgCabecera;
      TextView TxtCdgCabecera = ViewBindings.findChildViewById(rootView, id);
      if (TxtCdgCabecera == null) {
        break missingId;
      }

      id = R.id.TxtDescripcionCabecera;
      TextView TxtDescripcionCabecera = ViewBindings.findChildViewById(rootView, id);
      if (TxtDescripcionCabecera == null) {
        break missingId;
      }

      id = R.id.TxtDir1Cabecera;
      TextView TxtDir1Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (TxtDir1Cabecera == null) {
        break missingId;
      }

      id = R.id.TxtDir2Cabecera;
      TextView TxtDir2Cabecera = ViewBindings.findChildViewById(rootView, id);
      if (TxtDir2Cabecera == null) {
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

      // Reached only when all twenty-one lookups returned a view; the cast can still throw
      // ClassCastException if rootView is not a ConstraintLayout.
      return new SelecClienteBinding((ConstraintLayout) rootView, BtnMostrarPor, BtnOrden,
          BtnReiniciarFiltro, RvCliente, SpFiltrar, SpOrden, TxtAliasCabecera, TxtBusquedaCliente,
          TxtCdgCabecera, TxtDescripcionCabecera, TxtDir1Cabecera, TxtDir2Cabecera, btnPreferencias,
          lblFiltar, lblOrden, lblOrdenSQL, lblTitulo, linCabecera, linearLayout, lytCabez,
          searchlayout);
    }
    // Converts the int id into package:type/entry text, e.g.
    // com.dralaria.gestiongpivc:id/SpFiltrar, so the thrown message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
