/*
 * Holds one tax breakdown entry: a base, a rate kept as text, a cuota and a total. It can return
 * the three numbers as two-decimal strings. Nothing here computes cuota or total from base; all
 * values are stored exactly as they are given.
 */
package com.dralaria.gestiongpivc.Objetos;

import java.text.DecimalFormat;

public class Iva {
    private float base;
    private String iva;
    private float Cuota;
    private float total;
    /**
     * One formatter shared by all instances. It uses the default locale's decimal symbols, so
     * 12.5f prints as "12.50", or as "12,50" in a locale that uses a comma.
     */
    private final static DecimalFormat df = new DecimalFormat("0.00");
    public Iva(float base, String iva, float cuota, float total) {
        this.base = base;
        this.iva = iva;
        Cuota = cuota;
        this.total = total;
    }

    public float getBase() {
        return base;
    }

    public String getBaseToString(){ return df.format(base);
    }

    public void setBase(float base) {
        this.base = base;
    }

    public String getIva() {
        return iva;
    }

    public void setIva(String iva) {
        this.iva = iva;
    }

    public float getCuota() {
        return Cuota;
    }

    public String getCuotaToString() {
        return df.format(Cuota);
    }

    public void setCuota(float cuota) {
        Cuota = cuota;
    }

    public float getTotal() {
        return total;
    }

    public String getTotalToString() {
        return df.format(total);
    }

    public void setTotal(float total) {
        this.total = total;
    }
}
