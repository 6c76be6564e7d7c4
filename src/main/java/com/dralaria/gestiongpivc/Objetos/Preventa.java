/*
 * Carries a float quantity, an article code, a date string, a client code and a list position, and
 * sends them through an Android Parcel. All five fields are written and read back in the same
 * order, so a rebuilt copy matches the original. The quantity is stored as given, with no
 * rounding.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

public class Preventa implements Parcelable {

    private int position;
    private float vFltCantidad;
    private String vStrCdgArticulo;
    private String vStrFecha;
    private String StrCdgCliente;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }


    public float getvFltCantidad() {
        return vFltCantidad;
    }

    public void setvFltCantidad(float vFltCantidad) {
        this.vFltCantidad = vFltCantidad;
    }

    public String getvStrCdgArticulo() {
        return vStrCdgArticulo;
    }

    public void setvStrCdgArticulo(String vStrCdgArticulo) {
        this.vStrCdgArticulo = vStrCdgArticulo;
    }

    public String getvStrFecha() {
        return vStrFecha;
    }

    public void setvStrFecha(String vStrFecha) {
        this.vStrFecha = vStrFecha;
    }

    public String getvStrCdgCliente() {
        return StrCdgCliente;
    }

    public void setvStrCdgCliente(String strCdgCliente) {
        StrCdgCliente = strCdgCliente;
    }

    /**
     * Exposes the static CREATOR through a wildcard-typed accessor.
     */
    public static Parcelable.Creator<?> getCreator() {
        return CREATOR;
    }

    /**
     * The parameters come in the order quantity, article, client, position, date, which differs
     * from the parcel order. Since three of them are strings, a caller that swaps client and date
     * gets no compile error.
     */
    public Preventa(float vFltCantidad, String vStrCdgArticulo, String strCdgCliente, int position, String vStrFecha) {

        this.position = position;
        this.vFltCantidad = vFltCantidad;
        this.vStrCdgArticulo = vStrCdgArticulo;
        this.vStrFecha = vStrFecha;
        this.StrCdgCliente = strCdgCliente;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is position, quantity, article, date, client, and the Parcel constructor
        // must read in this same order.
        dest.writeInt(this.position);
        dest.writeFloat(this.vFltCantidad);
        dest.writeString(this.vStrCdgArticulo);
        dest.writeString(this.vStrFecha);
        dest.writeString(this.StrCdgCliente);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        public Preventa createFromParcel(Parcel in) {
            return new Preventa(in);
        }

        public Preventa[] newArray(int size) {
            return new Preventa[size];
        }
    };

    /**
     * Reads the fields in writeToParcel's order. Because date and client are both strings, reading
     * them in the wrong order would silently exchange them rather than fail.
     */
    public Preventa(Parcel p) {

        this.position = p.readInt();
        this.vFltCantidad = p.readFloat();
        this.vStrCdgArticulo = p.readString();
        this.vStrFecha = p.readString();
        this.StrCdgCliente = p.readString();

    }
}
