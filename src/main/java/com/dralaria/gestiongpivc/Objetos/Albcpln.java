/*
 * Holds one line record: string codes, including albcpcb, which holds a header code, the ints
 * pedcpln and linea, and three double quantities. It also carries two temporary doubles, cajastemp
 * and unidadestemp. It implements Parcelable so it can travel in an Intent or a Bundle.
 * writeToParcel and the Parcel constructor move eleven fields in one shared order, and the two
 * temporary fields are left out of both. A copy rebuilt from a Parcel therefore always has those
 * two at 0.0, so code that needs them must set them again after unparcelling.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

public class Albcpln implements Parcelable {
    private String cdg;
    private String albcpcb;
    private int pedcpln;
    private String articulo;
    private String articulodescripcion;
    private double cantidadsolicitada;
    private double cantidadrecibida;
    private double cantidadintroducida;
    private String enviado;
    private String accion;
    private int linea;
    /**
     * These two fields are set only through their setters. No constructor and no Parcel method
     * touches them.
     */
    private double cajastemp;
    private double unidadestemp;

    /**
     * Sets every parcelled field. cajastemp and unidadestemp keep their default of 0.0.
     */
    public Albcpln(String cdg, String albcpcb, int pedcpln, String articulo, String articulodescripcion, double cantidadsolicitada, double cantidadrecibida, double cantidadintroducida, String enviado, String accion, int linea) {
        this.setCdg(cdg);
        this.setAlbcpcb(albcpcb);
        this.setPedcpln(pedcpln);
        this.setArticulo(articulo);
        this.setArticulodescripcion(articulodescripcion);
        this.setCantidadsolicitada(cantidadsolicitada);
        this.setCantidadrecibida(cantidadrecibida);
        this.setCantidadintroducida(cantidadintroducida);
        this.setEnviado(enviado);
        this.setAccion(accion);
        this.setLinea(linea);
    }

    /**
     * Minimal form: only albcpcb and linea are set. The other strings stay null, and pedcpln and
     * the quantities stay 0.
     */
    public Albcpln(String albcpcb, int linea) {
        this.setAlbcpcb(albcpcb);
        this.setLinea(linea);
    }

    /**
     * The write order must mirror the Parcel constructor. The three quantities are consecutive
     * doubles, so swapping two of them on only one side raises no error. For example, writing
     * cantidadrecibida before cantidadsolicitada would silently give a rebuilt object the
     * requested value as its received value. The two temporary fields are not written.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cdg);
        out.writeString(albcpcb);
        out.writeInt(pedcpln);
        out.writeString(articulo);
        out.writeString(articulodescripcion);
        out.writeDouble(cantidadsolicitada);
        out.writeDouble(cantidadrecibida);
        out.writeDouble(cantidadintroducida);
        out.writeString(enviado);
        out.writeString(accion);
        out.writeInt(linea);
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Found by name by the framework when unparcelling, so the name and the public static final
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                public Albcpln createFromParcel(Parcel in) {
                    return new Albcpln(in);
                }

                public Albcpln[] newArray(int size) {
                    return new Albcpln[size];
                }
            };

    /**
     * Reads the eleven fields in write order. cajastemp and unidadestemp are not read, so they
     * remain 0.0.
     */
    public Albcpln(Parcel in) {
        cdg = in.readString();
        albcpcb = in.readString();
        pedcpln = in.readInt();
        articulo = in.readString();
        articulodescripcion = in.readString();
        cantidadsolicitada = in.readDouble();
        cantidadrecibida = in.readDouble();
        cantidadintroducida = in.readDouble();
        enviado = in.readString();
        accion = in.readString();
        linea = in.readInt();
    }

    public String getCdg() {
        return cdg;
    }

    public void setCdg(String cdg) {
        this.cdg = cdg;
    }

    public String getAlbcpcb() {
        return albcpcb;
    }

    public void setAlbcpcb(String albcpcb) {
        this.albcpcb = albcpcb;
    }

    public int getPedcpln() {
        return pedcpln;
    }

    public void setPedcpln(int pedcpln) {
        this.pedcpln = pedcpln;
    }

    public String getArticulo() {
        return articulo;
    }

    public void setArticulo(String articulo) {
        this.articulo = articulo;
    }

    public String getArticulodescripcion() {
        return articulodescripcion;
    }

    public void setArticulodescripcion(String articulodescripcion) {
        this.articulodescripcion = articulodescripcion;
    }

    public double getCantidadsolicitada() {
        return cantidadsolicitada;
    }

    public void setCantidadsolicitada(double cantidadsolicitada) {
        this.cantidadsolicitada = cantidadsolicitada;
    }

    public double getCantidadrecibida() {
        return cantidadrecibida;
    }

    public void setCantidadrecibida(double cantidadrecibida) {
        this.cantidadrecibida = cantidadrecibida;
    }

    public double getCantidadintroducida() {
        return cantidadintroducida;
    }

    public void setCantidadintroducida(double cantidadintroducida) {
        this.cantidadintroducida = cantidadintroducida;
    }

    public String getEnviado() {
        return enviado;
    }

    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }

    public String getAccion() {
        return accion;
    }

    public void setAccion(String accion) {
        this.accion = accion;
    }

    public int getLinea() { return linea; }

    public void setLinea(int linea) { this.linea = linea; }

    /**
     * Temporary values held in memory only. They are lost when the object passes through a Parcel.
     */
    public double getCajastemp() { return cajastemp; }

    public void setCajastemp(double cajastemp) { this.cajastemp = cajastemp; }

    public double getUnidadestemp() { return unidadestemp; }

    public void setUnidadestemp(double unidadestemp) { this.unidadestemp = unidadestemp; }
}
