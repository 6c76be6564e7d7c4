/*
 * Holds one line record with an article, barcode, description, sub-store, an initial and a
 * delivered quantity, a delivery date, a linked line reference, an action string, an ident and a
 * selection flag. Instances can be sent through an Android Parcel and rebuilt from one. Two
 * constructors go through the setters, which round both quantities to two decimals. The third
 * assigns fields directly, trimming some strings but not rounding. writeToParcel and the Parcel
 * constructor must keep the same field order, and marcado is not written, so a rebuilt copy always
 * starts unmarked.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

public class Pedcpln implements Parcelable {
    private boolean marcado;
    private String pedcpcb;
    private int linea;
    private String articulo;
    private String codigobarras;
    private String descripcion;
    private String subalm;
    private double cantinic;
    private String fechaentrega;
    private double cantentr;
    private String pedvtln;
    private String Accion;
    private int ident;


    public boolean isMarcado() {
        return marcado;
    }
    public void setMarcado(boolean marcado) {
        this.marcado = marcado;
    }

    /**
     * Goes through the setters, so cantinic and cantentr are rounded to two decimals while the
     * strings are kept exactly as passed, untrimmed; ident stays 0 until setIdent is called.
     */
    public Pedcpln(String vStrPedcpcb, int vIntLinea, String vStrArticulo, String vStrCodigobarras, String vStrDescripcion,
                   String vStrSubalm, double vFltCantinic, String vStrFechaentrega, double vFltCantEntr, String vStrPedvtln, String vStrAccion) {

        setPedcpcb(vStrPedcpcb);
        setLinea(vIntLinea);
        setArticulo(vStrArticulo);
        setCodigobarras(vStrCodigobarras);
        setDescripcion(vStrDescripcion);
        setSubalm(vStrSubalm);
        setCantinic(vFltCantinic);
        setCantentr(vFltCantEntr);
        setFechaentrega(vStrFechaentrega);
        setPedvtln(vStrPedvtln);
        setAccion(vStrAccion);
    }

    /**
     * Sets only seven fields: subalm, fechaentrega, pedvtln and Accion stay null and ident stays
     * 0, while both quantities are rounded by their setters.
     */
    public Pedcpln(String vStrPedcpcb, String vStrArticulo, String vStrDescripcion, String vStrCodigoBarras,
                   double vFloCantPedida, double vFloCantVisp, int vIntLinea) {

        setPedcpcb(vStrPedcpcb);
        setArticulo(vStrArticulo);
        setDescripcion(vStrDescripcion);
        setCodigobarras(vStrCodigoBarras);
        setCantinic(vFloCantPedida);
        setCantentr(vFloCantVisp);
        setLinea(vIntLinea);
    }

    /**
     * Bypasses the setters: the two quantities are stored unrounded, and the first four strings
     * are trimmed, so each of them must be non-null or trim() throws a NullPointerException;
     * Accion is left null.
     */
    public Pedcpln(String vStrPedcpcb, int vIntLinea, String vStrArticulo, String vStrCodigobarras, String vStrDescripcion,
                   String vStrSubalm, double vFltCantinic, String vStrFechaentrega, double vFltCantEntr, String vStrPedvtln) {

        this.pedcpcb = vStrPedcpcb.trim();
        this.linea = vIntLinea;
        this.articulo = vStrArticulo.trim();
        this.codigobarras = vStrCodigobarras.trim();
        this.descripcion = vStrDescripcion.trim();
        this.subalm = vStrSubalm;
        this.cantinic = vFltCantinic;
        this.fechaentrega = vStrFechaentrega;
        this.cantentr = vFltCantEntr;
        this.pedvtln = vStrPedvtln;
    }

    public String getPedcpcb() {
        return pedcpcb;
    }

    public void setPedcpcb(String pedcpcb) {
        this.pedcpcb = pedcpcb;
    }

    public int getLinea() {
        return linea;
    }

    public void setLinea(int linea) {
        this.linea = linea;
    }

    public String getArticulo() {
        return articulo;
    }

    public void setArticulo(String articulo) {
        this.articulo = articulo;
    }

    public String getCodigobarras() {
        return codigobarras;
    }

    public void setCodigobarras(String codigobarras) {
        this.codigobarras = codigobarras;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getSubalm() {
        return subalm;
    }

    public void setSubalm(String subalm) {
        this.subalm = subalm;
    }

    public double getCantinic() {
        return cantinic;
    }

    public void setCantinic(double cantinic) {
        // DecimalFormat("0.00") formats with the default locale, which may use a comma, so the
        // comma is swapped for a dot before parsing. For example, 1.236 becomes "1,24" or "1.24",
        // then 1.24f. Because it passes through float, the stored double can differ from 1.24 in
        // its last digits.
        this.cantinic =  Float.parseFloat((new DecimalFormat("0.00")).format(cantinic).replace(",", "."));
    }

    public int getIdent() {
        return ident;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public String getFechaentrega() {
        return fechaentrega;
    }

    public void setFechaentrega(String fechaentrega) {
        this.fechaentrega = fechaentrega;
    }

    public double getCantentr() {
        return cantentr;
    }

    public void setCantentr(double cantentr) {
        // Same two-decimal rounding as setCantinic, including the comma-to-dot swap for locales
        // that format with a decimal comma.
        this.cantentr = Float.parseFloat((new DecimalFormat("0.00")).format(cantentr).replace(",", "."));
    }

    public String getPedvtln() {
        return pedvtln;
    }

    public void setPedvtln(String pedvtln) {
        this.pedvtln = pedvtln;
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
        // The Parcel constructor reads fields in exactly this order, so adding, removing or
        // reordering a write here needs the same change there; marcado is not written.
        dest.writeInt(ident);
        dest.writeString(pedcpcb);
        dest.writeInt(linea);
        dest.writeString(articulo);
        dest.writeString(codigobarras);
        dest.writeString(descripcion);
        dest.writeString(subalm);
        dest.writeDouble(cantinic);
        dest.writeString(fechaentrega);
        dest.writeDouble(cantentr);
        dest.writeString(pedvtln);
        dest.writeString(Accion);
    }

    /**
     * Declared with the raw Creator type; createFromParcel simply delegates to the Parcel
     * constructor below.
     */
    public static final Creator CREATOR = new Creator() {
        public Pedcpln createFromParcel(Parcel in) {
            return new Pedcpln(in);
        }
        public Pedcpln[] newArray(int size) {
            return new Pedcpln[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them and assigns them directly, so no rounding
     * or trimming is applied again.
     */
    public Pedcpln(Parcel p) {
        this.ident = p.readInt();
        this.pedcpcb = p.readString();
        this.linea = p.readInt();
        this.articulo = p.readString();
        this.codigobarras = p.readString();
        this.descripcion = p.readString();
        this.subalm = p.readString();
        this.cantinic = p.readDouble();
        this.fechaentrega = p.readString();
        this.cantentr = p.readDouble();
        this.pedvtln = p.readString();
        this.Accion = p.readString();
    }
}
