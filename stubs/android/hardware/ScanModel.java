/*
 * Stand-in for the handheld's vendor scanner class android.hardware.ScanModel (a device, not
 * served). It has only the members ScanDevice calls and drives no hardware: on this machine a
 * scan arrives as typed keys, the keyboard-wedge way.
 */
package android.hardware;

import android.content.Context;

public class ScanModel {

    public ScanModel(Context context) {
    }

    public void openScan() {
    }

    public void closeScan() {
    }

    public void startScan() {
    }

    public void stopScan() {
    }

    public void scannerGBK() {
    }

    public void scannerUTF() {
    }

    public void ContinousStart() {
    }

    public void ContinousStop() {
    }

    public void TimeScan(int time) {
    }

    public void code_enable(int code, boolean enable) {
    }

    public void EnableAllCode() {
    }

    public void DisableAllCode() {
    }

    public void SetprefixText(String prefix) {
    }

    public void SetsuffixText(String suffix) {
    }
}
