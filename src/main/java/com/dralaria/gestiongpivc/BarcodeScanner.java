/*
 * Reads barcodes with the camera by feeding a CameraSource preview into a Mobile Vision
 * BarcodeDetector. The camera starts when the preview surface is created if permission is already
 * granted, or later from the permission result. When the detector reports a value different from
 * the last one acted on, the scanner opens the selector screen named by the ACTIVIDAD extra and
 * passes the code as TOKEN, along with the caller's extras and result target. It then finishes
 * itself. A background thread clears the remembered value after three seconds so the same code can
 * be read again.
 */
package com.dralaria.gestiongpivc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dralaria.gestiongpivc.Seleccionar.SelArticulo;
import com.dralaria.gestiongpivc.Seleccionar.SelLnPedidoCompra;
import com.dralaria.gestiongpivc.Utilidades.Utilidades;

import java.io.IOException;

public class BarcodeScanner extends AppCompatActivity {

    private SurfaceView SvCamara;
    private TextView LblMensaje;
    private View BarcodeLine;

    Context contexto;
    private CameraSource cameraSource;
    BarcodeDetector barcodeDetector;
    /**
     * The request code used when asking for the camera permission and checked again in
     * onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * token holds the latest value read, and tokenanterior holds the last value acted on. A read
     * equal to tokenanterior is ignored until it is reset.
     */
    private String token = "", tokenanterior = "";
    /**
     * Taken from the ACTIVIDAD extra, it decides which selector screen receives a detected code.
     */
    private String QuienLlama = "";

    Utilidades util;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_scanner);

        contexto = this;

        // This toast layout serves only the start-up message; showToast inflates a new one on each
        // call.
        View layout = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

        util = new Utilidades(contexto);

        SvCamara = (SurfaceView) findViewById(R.id.camera_view);
        LblMensaje = (TextView) findViewById(R.id.lblMensajes);

        Bundle extras = this.getIntent().getExtras();
        QuienLlama = extras.getString("ACTIVIDAD");

        initQR();

        util.gFnShowToast(getResources().getString(R.string.escaner_activo), layout, contexto,"S");
    }

    public void initQR() {
        // ALL_FORMATS lets the detector report every symbology it supports, so both QR and linear
        // barcodes produce detections.
        barcodeDetector = new BarcodeDetector.Builder(contexto)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();

        // The preview size is only a request. CameraSource picks the closest size the camera
        // supports, and autofocus helps with codes held close to the lens.
        cameraSource = new CameraSource.Builder(contexto, barcodeDetector)
                .setRequestedPreviewSize(1600, 1024)
                .setAutoFocusEnabled(true)
                .build();

        SvCamara.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Without the camera permission the preview is not started here; after a grant,
                // the permission result handler starts it.
                if (ActivityCompat.checkSelfPermission(contexto, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Runtime permission requests exist only from API 23 (M) on; on older versions
                    // the permission is granted at install.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                    return;
                } else {
                    try {
                        cameraSource.start(SvCamara.getHolder());
                    } catch (IOException ie) {
                        Log.e("CAMARA", ie.getMessage());
                    }

                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                // Stopping here releases the camera when the preview surface goes away. It starts
                // again when surfaceCreated runs next.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }


            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // Called by the detector for each processed frame, off the UI thread. When several
                // codes are in view, only the first entry of the array is used.
                final SparseArray<Barcode> qrcodes = detections.getDetectedItems();

                if (qrcodes.size() > 0) {
                    token = qrcodes.valueAt(0).displayValue.toString();

                    // Frames that keep reading the same code open the selector only once. For
                    // example, reads A, A, A cause one launch until the reset clears
                    // tokenanterior.
                    if (!token.equals(tokenanterior)) {
                        tokenanterior = token;
                        Log.i("token", token);

                        Intent i = null;

                        // Only these two caller values are mapped to a target screen.
                        if (QuienLlama.equals("SELLNPEDIDOCOMPRA")) {
                            i = new Intent(contexto, SelLnPedidoCompra.class);
                        } else if (QuienLlama.equals("SELARTICULO")) {
                            i = new Intent(contexto, SelArticulo.class);
                        }

                        // The new selector gets its caller's extras and reply target, so it
                        // lists and returns as the one that opened the camera.
                        i.putExtras(getIntent());
                        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        i.putExtra("TOKEN", token);
                        // ACTIVIDAD is set after putExtras, so it replaces the copied caller value
                        // and the selector sees BARCODESCANNER.
                        i.putExtra("ACTIVIDAD", "BARCODESCANNER");
                        startActivity(i);
                        // Finishing takes the scanner off the back stack, so leaving the selector
                        // does not return to the camera.
                        finish();
                    }
                }

                // Clear the last read code after 3 seconds so it can be read again
                Thread hilo = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // wait needs the runnable's own monitor, hence the synchronized block.
                            // Nothing can notify this anonymous object, so it waits the full 3000
                            // ms unless it is interrupted.
                            synchronized (this) {
                                wait(3000);
                                tokenanterior = "";
                            }
                        } catch (InterruptedException ex) {
                            Log.e("Error", "¡No se ha obtenido nada!");
                            ex.printStackTrace();
                        }
                    }
                });
                // A new thread starts on every detection callback, including frames where no code
                // was found.
                hilo.start();
            }
        });
    }

    /**
     * Posts to the UI thread, so it can be called from detector callbacks, which do not run there.
     */
    private void showToast(final String message, final String duracion) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View layout2 = getLayoutInflater().inflate(R.layout.toast, (ViewGroup) findViewById(R.id.lytLayout));

                util.gFnShowToast(message, layout2, contexto, duracion);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera starts only if this is the camera request, the permission was granted, and
        // the surface still exists. Otherwise surfaceCreated starts it once a surface is
        // available.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && SvCamara.getHolder().getSurface().isValid()) {
            try {
                cameraSource.start(SvCamara.getHolder());
            } catch (IOException ie) {
                Log.e("CAMARA", ie.getMessage());
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the scanner without setting a result and without opening any
        // selector.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
