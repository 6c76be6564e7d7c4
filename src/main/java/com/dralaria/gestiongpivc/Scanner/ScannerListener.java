package com.dralaria.gestiongpivc.Scanner;

/**
 * Listener para recibir el resultado del escaneo.
 */
public interface ScannerListener {
    /**
     * Called with the trimmed code once input has stopped arriving. It is never called with an
     * empty code.
     */
    void onBarcodeRead(String barcode);
}
