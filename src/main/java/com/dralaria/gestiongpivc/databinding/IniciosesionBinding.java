/*
 * Turns the iniciosesion layout into a set of typed view references. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by ID and returns a binding
 * holding all of them, or throws an exception naming the first ID it could not find. The fields
 * are final and set once, so a binding always reflects the one tree it was bound to.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dralaria.gestiongpivc.R;

/**
 * View Binding para el layout iniciosesion.xml
 */
public final class IniciosesionBinding implements ViewBinding {
  /**
   * Root of the bound tree. The same object is also exposed as fondoLyt, because the root itself
   * carries that ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceder;

  @NonNull
  public final FloatingActionButton btnDescargar;

  @NonNull
  public final FloatingActionButton btnPreferencias;

  /**
   * Identical to rootView: bind fills it by casting the root rather than by searching for it.
   */
  @NonNull
  public final ConstraintLayout fondoLyt;

  @NonNull
  public final TextView lblAgente;

  @NonNull
  public final TextView lblContrasena;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Spinner spAgente;

  @NonNull
  public final EditText txtPassword;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private IniciosesionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAcceder,
      @NonNull FloatingActionButton btnDescargar, @NonNull FloatingActionButton btnPreferencias,
      @NonNull ConstraintLayout fondoLyt, @NonNull TextView lblAgente,
      @NonNull TextView lblContrasena, @NonNull TextView lblTitulo,
      @NonNull LinearLayout linearLayout, @NonNull Spinner spAgente,
      @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnAcceder = btnAcceder;
    this.btnDescargar = btnDescargar;
    this.btnPreferencias = btnPreferencias;
    this.fondoLyt = fondoLyt;
    this.lblAgente = lblAgente;
    this.lblContrasena = lblContrasena;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
    this.spAgente = spAgente;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static IniciosesionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static IniciosesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent, when given, only supplies layout parameters,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.iniciosesion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IniciosesionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being searched
    // for, so the code after the block can report that exact view. Lookups run in a fixed order,
    // and the first missing ID is the one reported.
    missingId: {
      id = R.id.btnAcceder;
      Button btnAcceder = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceder == null) {
        break missingId;
      }

      id = R.id.btnDescargar;
      FloatingActionButton btnDescargar = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargar == null) {
        break missingId;
      }

      id = R.id.btnPreferencias;
      FloatingActionButton btnPreferencias = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferencias == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own ID is taken by casting
      // the root directly. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout fondoLyt = (ConstraintLayout) rootView;

      id = R.id.lblAgente;
      TextView lblAgente = ViewBindings.findChildViewById(rootView, id);
      if (lblAgente == null) {
        break missingId;
      }

      id = R.id.lblContrasena;
      TextView lblContrasena = ViewBindings.findChildViewById(rootView, id);
      if (lblContrasena == null) {
        break missingId;
      }

      id = R.id.lblTitulo;
      TextView lblTitulo = ViewBindings.findChildViewById(rootView, id);
      if (lblTitulo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spAgente;
      Spinner spAgente = ViewBindings.findChildViewById(rootView, id);
      if (spAgente == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      return new IniciosesionBinding((ConstraintLayout) rootView, btnAcceder, btnDescargar,
          btnPreferencias, fondoLyt, lblAgente, lblContrasena, lblTitulo, linearLayout, spAgente,
          txtPassword);
    }
    // Converts the numeric ID into its full resource name, in the form package:id/name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
