/*
 * The same kind of line object as LineaAlbaranVt, with an extra Fecha string kept between Importe
 * and Concepto. Fecha is stored as plain text and is never parsed. An instance is built either
 * from its nine values or from a Parcel. writeToParcel and the Parcel constructor must keep one
 * shared field order: an int, a string, five floats, then Fecha and Concepto. No amount is
 * computed here; every value is stored as passed in.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

public class LineaHistorico implements Parcelable {
    private int Cliente;
    private String Articulo;
    private float Cantidad;
    private float Precio;
    private float Dto;
    private float Importedto;
    private float Importe;
    private String Fecha;
    private String Concepto;

    public LineaHistorico(int Cliente,
                          String Articulo,
                          float Cantidad,
                          float Precio,
                          float Dto,
                          float Importedto,
                          float Importe,
                          String Fecha,
                          String Concepto){
        // Each setter only assigns its field, so this gives the same result as assigning the
        // fields directly.
        setCliente(Cliente);
        setArticulo(Articulo);
        setCantidad(Cantidad);
        setPrecio(Precio);
        setDto(Dto);
        setImportedto(Importedto);
        setImporte(Importe);
        setFecha(Fecha);
        setConcepto(Concepto);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order on the wire must match the Parcel constructor. Fecha is written before
        // Concepto, so two strings of the same type sit next to each other, and swapping them
        // would go undetected.
        parcel.writeInt(Cliente);
        parcel.writeString(Articulo);
        parcel.writeFloat(Cantidad);
        parcel.writeFloat(Precio);
        parcel.writeFloat(Dto);
        parcel.writeFloat(Importedto);
        parcel.writeFloat(Importe);
        parcel.writeString(Fecha);
        parcel.writeString(Concepto);
    }

    /**
     * createFromParcel rebuilds an instance through the Parcel constructor, and newArray allocates
     * an array of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        public LineaHistorico createFromParcel(Parcel in) {
            return new LineaHistorico(in);
        }

        public LineaHistorico[] newArray(int size) {
            return new LineaHistorico[size];
        }
    };

    /**
     * Reads in the same order that writeToParcel wrote, ending with Fecha and then Concepto.
     */
    public LineaHistorico(Parcel in) {
        Cliente = in.readInt();
        Articulo = in.readString();
        Cantidad = in.readFloat();
        Precio = in.readFloat();
        Dto = in.readFloat();
        Importedto = in.readFloat();
        Importe = in.readFloat();
        Fecha = in.readString();
        Concepto = in.readString();
    }

    public int getCliente() {
        return Cliente;
    }

    public void setCliente(int cliente) {
        Cliente = cliente;
    }

    public String getArticulo() {
        return Articulo;
    }

    public void setArticulo(String articulo) {
        Articulo = articulo;
    }

    public float getCantidad() {
        return Cantidad;
    }

    public void setCantidad(float cantidad) {
        Cantidad = cantidad;
    }

    public float getPrecio() {
        return Precio;
    }

    public void setPrecio(float precio) {
        Precio = precio;
    }

    public float getDto() {
        return Dto;
    }

    public void setDto(float dto) {
        Dto = dto;
    }

    public float getImporte() {
        return Importe;
    }

    public void setImporte(float importe) {
        Importe = importe;
    }

    public float getImportedto() {
        return Importedto;
    }

    public void setImportedto(float importedto) {
        Importedto = importedto;
    }

    /**
     * Returns the date text exactly as it was stored; no format is checked or applied.
     */
    public String getFecha() {
        return Fecha;
    }

    public void setFecha(String fecha) {
        Fecha = fecha;
    }

    public String getConcepto() {
        return Concepto;
    }

    public void setConcepto(String concepto) {
        Concepto = concepto;
    }
}
