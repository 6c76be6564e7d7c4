/*
 * Binds the barcode_scanner layout, a ConstraintLayout root holding a SurfaceView, a FrameLayout,
 * a LinearLayout, two TextViews and a plain View, and exposes each as a public final field. The
 * static inflate methods create the view tree and hand it to bind. bind resolves all six children
 * by id in a fixed order and either builds the instance through the private constructor or throws,
 * naming the first id it could not find. Callers keep the binding, reach the camera surface and
 * labels through it, and install getRoot on screen.
 */
package com.dralaria.gestiongpivc.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralaria.gestiongpivc.R;

public final class BarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind accepts a view of any class for barcode_line, while the
   * other fields need the matching widget class.
   */
  @NonNull
  public final View barcodeLine;

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView lblMensajes;

  @NonNull
  public final TextView lblTitulo;

  @NonNull
  public final LinearLayout linearLayout;

  private BarcodeScannerBinding(@NonNull ConstraintLayout rootView, @NonNull View barcodeLine,
      @NonNull SurfaceView cameraView, @NonNull FrameLayout frame, @NonNull TextView lblMensajes,
      @NonNull TextView lblTitulo, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.barcodeLine = barcodeLine;
    this.cameraView = cameraView;
    this.frame = frame;
    this.lblMensajes = lblMensajes;
    this.lblTitulo = lblTitulo;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater never adds root itself; a given parent only shapes the root's
    // layout parameters, and attachToParent alone decides whether it is added below.
    View root = inflater.inflate(R.layout.barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups, and each stores its id before searching; if frame is absent, the
    // error names frame, and lblMensajes, lblTitulo and linearLayout are never searched.
    missingId: {
      id = R.id.barcode_line;
      View barcodeLine = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLine == null) {
        break missingId;
      }

      id = R.id.camera_view;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.lblMensajes;
      TextView lblMensajes = ViewBindings.findChildViewById(rootView, id);
      if (lblMensajes == null) {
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

      // The cast succeeds only when the layout root is a ConstraintLayout.
      return new BarcodeScannerBinding((ConstraintLayout) rootView, barcodeLine, cameraView, frame,
          lblMensajes, lblTitulo, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
