/*
 * Wraps a ScanModel built from the given context and forwards each scanner call to it unchanged.
 * It keeps no state beyond that model and the context, so call order and effects are whatever
 * ScanModel enforces.
 */
package android.hardware;

import android.content.Context;

public class ScanDevice{
    ScanModel mScanModel;
    Context mContext;
    public ScanDevice(Context mContext){
        this.mContext = mContext;
        mScanModel = new ScanModel(mContext);
    }
    public void openScan(){
        mScanModel.openScan();
    }
    public void closeScan(){
        mScanModel.closeScan();
    }

    public void startScan(){
        mScanModel.startScan();
    }
    public void stopScan(){
        mScanModel.stopScan();
    }

    public void scannerGBK(){
        mScanModel.scannerGBK();
    }

    public void scannerUTF(){
        mScanModel.scannerUTF();
    }

    public void ContinousStart(){
        mScanModel.ContinousStart();
    }
    public void ContinousStop(){
        mScanModel.ContinousStop();
    }


    public void TimeScan(int time){
        mScanModel.TimeScan(time);
    }

    /**
     * Forwards to ScanModel.code_enable, which has a different name from this method; the code
     * value is passed on without any check.
     */
    public void Mcode_enable(int code,boolean enable){
        mScanModel.code_enable(code,enable);
    }

    /**
     * One flag picks between two ScanModel calls: true enables all codes and false disables all of
     * them, so no per-code choice is made here.
     */
    public void Ncode_enable(boolean enable){
        if (enable){
            mScanModel.EnableAllCode();
        }else{
            mScanModel.DisableAllCode();
        }
    }

    public void SetprefixText(String prefix){
        mScanModel.SetprefixText(prefix);
    }


    public void SetsuffixText(String suffix){
        mScanModel.SetsuffixText(suffix);
    }
}
