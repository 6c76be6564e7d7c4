package com.dralaria.gestiongpivc.Scanner;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Treats a focused EditText as the input of a keyboard-style barcode reader. A read counts as
 * finished at Enter, or when no text change has arrived for SCAN_DELAY milliseconds.
 */
public class ScannerManager {
    /**
     * Quiet time in milliseconds that ends a read. The reader's characters must arrive closer
     * together than this, or one code is split into several reads.
     */
    private static final long SCAN_DELAY = 100;
    private final EditText edtScanner;
    /**
     * Bound to the main looper, so finishScan runs on the UI thread, where the EditText may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScannerListener listener;
    private final Runnable finishScan = new Runnable() {
        @Override
        public void run() {
            String barcode = edtScanner.getText().toString().trim();

            // Clearing the field fires onTextChanged again and schedules one more run. That run
            // sees empty text and does nothing.
            if (!barcode.isEmpty()) {
                edtScanner.setText("");
                if (listener != null) {
                    listener.onBarcodeRead(barcode);
                }
            }
        }
    };

    public ScannerManager(EditText edtScanner) {
        this.edtScanner = edtScanner;
        inicializar();
    }

    private void inicializar() {
        edtScanner.setFocusable(true);
        edtScanner.setFocusableInTouchMode(true);
        edtScanner.requestFocus();

        // Evita perder el foco, salvo que el usuario escriba en otro campo de texto
        edtScanner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The request is posted, so focus is taken back only after the current focus
                    // change has finished, and only when no other text field has it.
                    edtScanner.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!(edtScanner.getRootView().findFocus() instanceof EditText)) {
                                edtScanner.requestFocus();
                            }
                        }
                    });
                }
            }
        });

        // El lector termina cada código con Enter: acaba la lectura en el acto y se consume, así el
        // foco no pasa al siguiente campo y sigue aquí para el próximo código
        edtScanner.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handler.removeCallbacks(finishScan);
                    finishScan.run();
                }
                return true;
            }
        });

        edtScanner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending finish and schedules it again, so it only
                // runs SCAN_DELAY ms after the last change.
                handler.removeCallbacks(finishScan);
                handler.postDelayed(finishScan, SCAN_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setListener(ScannerListener listener) {
        this.listener = listener;
    }

    /**
     * Restaura el foco al EditText del lector.
     */
    public void requestFocus() {
        edtScanner.requestFocus();
    }

    /**
     * Limpia el contenido actual y cancela lecturas pendientes.
     */
    public void clear() {
        // Removes the pending finish first, so any text already typed is not reported.
        handler.removeCallbacks(finishScan);
        edtScanner.setText("");
    }

    /**
     * After release, leftover reads reach no listener.
     */
    public void release() {
        clear();
        listener = null;
    }
}
