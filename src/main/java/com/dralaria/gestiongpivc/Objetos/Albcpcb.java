/*
 * Holds one record of eleven fields: nine strings, the int numero and the boolean marcado. It
 * implements Parcelable so that Android can copy it between components, for example inside an
 * Intent or a Bundle. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, called through CREATOR, reads them back in that same order. Both public
 * constructors fill the fields through the setters, and the getters and setters only read and
 * write the fields.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

public class Albcpcb implements Parcelable {
    private String cdg;
    private String serie;
    private int numero;
    private String pedcpcb;
    private String usuario;
    private String fechapedido;
    private String fechaentrega;
    private String proveedo;
    private String proveedodescripcion;
    private String enviado;
    /**
     * The only boolean field. Both getMarcado and isMarcado return it.
     */
    private boolean marcado;

    /**
     * Short form: serie, pedcpcb, usuario and fechaentrega stay null, and numero stays 0, until
     * their setters are called.
     */
    public Albcpcb(String cdg, String fechapedido, String proveedo, String proveedodescripcion, String enviado, boolean marcado) {
        this.setCdg(cdg);
        this.setFechapedido(fechapedido);
        this.setProveedo(proveedo);
        this.setProveedodescripcion(proveedodescripcion);
        this.setEnviado(enviado);
        this.setMarcado(marcado);
    }

    public Albcpcb(String cdg, String serie, int numero, String pedcpcb, String usuario, String fechapedido, String fechaentrega, String proveedo, String proveedodescripcion, String enviado, boolean marcado) {
        this.setCdg(cdg);
        this.setSerie(serie);
        this.setNumero(numero);
        this.setPedcpcb(pedcpcb);
        this.setUsuario(usuario);
        this.setFechapedido(fechapedido);
        this.setFechaentrega(fechaentrega);
        this.setProveedo(proveedo);
        this.setProveedodescripcion(proveedodescripcion);
        this.setEnviado(enviado);
        this.setMarcado(marcado);
    }

    /**
     * A Parcel stores no field names, so this order must match the reads in the Parcel constructor
     * exactly. If serie were written after numero here but still read before it there, readString
     * would consume the int's bytes and every later field would come back shifted.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(cdg);
        out.writeString(serie);
        out.writeInt(numero);
        out.writeString(pedcpcb);
        out.writeString(usuario);
        out.writeString(fechapedido);
        out.writeString(fechaentrega);
        out.writeString(proveedo);
        out.writeString(proveedodescripcion);
        out.writeString(enviado);
        out.writeBoolean(marcado);
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the flattened data.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks this field up by name to rebuild objects, so it must stay public,
     * static, final and called CREATOR.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                public Albcpcb createFromParcel(Parcel in) {
                    return new Albcpcb(in);
                }

                public Albcpcb[] newArray(int size) {
                    return new Albcpcb[size];
                }
            };

    /**
     * Reads the fields back in the order writeToParcel wrote them, so that each value lands in its
     * own field.
     */
    public Albcpcb(Parcel in) {
        cdg = in.readString();
        serie = in.readString();
        numero = in.readInt();
        pedcpcb = in.readString();
        usuario = in.readString();
        fechapedido = in.readString();
        fechaentrega = in.readString();
        proveedo = in.readString();
        proveedodescripcion = in.readString();
        enviado = in.readString();
        marcado = in.readBoolean();
    }

    public String getCdg() {return this.cdg;}

    public void setCdg(String cdg) {this.cdg = cdg;}

    public String getSerie() {return this.serie;}

    public void setSerie(String serie) {this.serie = serie;}

    public int getNumero() {return this.numero;}

    public void setNumero(int numero) {this.numero = numero;}

    public String getPedcpcb() {return this.pedcpcb;}

    public void setPedcpcb(String pedcpcb) {this.pedcpcb = pedcpcb;}

    public String getFechapedido() {return this.fechapedido;}

    public void setFechapedido(String fechapedido) {this.fechapedido = fechapedido;}

    public String getFechaentrega() {return this.fechaentrega;}

    public void setFechaentrega(String fechaentrega) {this.fechaentrega = fechaentrega;}

    public String getProveedo() {return this.proveedo;}

    public void setProveedo(String proveedo) {this.proveedo = proveedo;}

    public String getProveedodescripcion() {return this.proveedodescripcion;}

    public void setProveedodescripcion(String proveedodescripcion) {this.proveedodescripcion = proveedodescripcion;}

    public String getEnviado() {return this.enviado;}

    public void setEnviado(String enviado) {this.enviado = enviado;}

    public String getUsuario() {return this.usuario;}

    public void setUsuario(String usuario) {this.usuario = usuario;}

    public boolean getMarcado() {return this.marcado;}

    public void setMarcado(boolean marcado) {this.marcado = marcado;}

    /**
     * Same result as getMarcado; either accessor may be used.
     */
    public boolean isMarcado() { return this.marcado; }

}
