/*
 * Holds one order line with its code, line number, header code, article, description, quantity,
 * action, ident and selection flag, and can be parcelled. One constructor goes through the
 * setters, which round the quantity to two decimals. The other takes values directly, trims
 * strings and keeps the quantity as given. The Parcel round trip does not carry ident or marcado,
 * so a rebuilt copy has ident 0 and is unmarked.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

public class Pedvtln implements Parcelable {
    private boolean marcado;
    private String cdg;
    private int linea;
    private String pedvtcb;
    private String articulo;
    private String descripcion;
    private double cantidad;
    private String Accion;
    private int ident;

    public boolean isMarcado() {
        return marcado;
    }
    public void setMarcado(boolean marcado) {
        this.marcado = marcado;
    }

    /**
     * Uses the setters, so the quantity is rounded to two decimals, strings are kept untrimmed and
     * ident stays 0.
     */
    public Pedvtln(String vStrCdg, int vIntLinea, String vStrPedvtcb, String vStrArticulo, String vStrDescripcion,
                   double vFltCantidad, String vStrAccion) {

        setCdg(vStrCdg);
        setLinea(vIntLinea);
        setPedvtcb(vStrPedvtcb);
        setArticulo(vStrArticulo);
        setDescripcion(vStrDescripcion);
        setCantidad(vFltCantidad);
        setAccion(vStrAccion);
    }

    /**
     * Stores the quantity unrounded and trims every string, so all four strings must be non-null.
     */
    public Pedvtln(int vIntIdent, String vStrCdg, int vIntLinea, String vStrPedvtcb, String vStrArticulo, String vStrDescripcion, double vFltCantidad) {
        this.ident = vIntIdent;
        this.cdg = vStrCdg.trim();
        this.linea = vIntLinea;
        this.pedvtcb = vStrPedvtcb.trim();
        this.articulo = vStrArticulo.trim();
        this.descripcion = vStrDescripcion.trim();
        this.cantidad = vFltCantidad;
    }

    public String getCdg() {
        return cdg;
    }

    public void setCdg(String cdg) {
        this.cdg = cdg;
    }

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public String getPedvtcb() {
        return pedvtcb;
    }

    public void setPedvtcb(String pedvtcb) {
        this.pedvtcb = pedvtcb;
    }

    public String getArticulo() {
        return articulo;
    }

    public void setArticulo(String articulo) {
        this.articulo = articulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        // Formats to two decimals in the default locale, swaps a decimal comma for a dot, then
        // parses as float. For example, 3.456 becomes "3,46" and then 3.46f, which can differ
        // slightly from 3.46 once widened to double.
        this.cantidad = Float.parseFloat((new DecimalFormat("0.00")).format(cantidad).replace(",", "."));
    }

    public String getAccion() {
        return Accion;
    }

    public void setAccion(String accion) {
        Accion = accion;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ident is not written, so a copy rebuilt from the Parcel loses it. The write order must
        // match the reads in the Parcel constructor.
        dest.writeString(cdg);
        dest.writeInt(linea);
        dest.writeString(pedvtcb);
        dest.writeString(articulo);
        dest.writeString(descripcion);
        dest.writeDouble(cantidad);
        dest.writeString(Accion);
    }

    public static final Creator CREATOR = new Creator() {
        public Pedvtln createFromParcel(Parcel in) {
            return new Pedvtln(in);
        }
        public Pedvtln[] newArray(int size) {
            return new Pedvtln[size];
        }
    };

    /**
     * Reads in writeToParcel's order; ident and marcado keep their defaults of 0 and false.
     */
    public Pedvtln(Parcel p) {
        this.cdg = p.readString();
        this.linea = p.readInt();
        this.pedvtcb = p.readString();
        this.articulo = p.readString();
        this.descripcion = p.readString();
        this.cantidad = p.readDouble();
        this.Accion = p.readString();
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }
}
