/*
 * A value object for one line, holding an int Cliente, the strings Articulo and Concepto, and five
 * floats: Cantidad, Precio, Dto, Importedto and Importe. It can be passed through a Parcel. No
 * amount is derived from another; Importe and Importedto are stored as given. The field
 * constructor goes through the setters, while the Parcel constructor assigns the fields directly.
 * Both ways leave the same state, because each setter only assigns.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.os.Parcel;
import android.os.Parcelable;

public class LineaAlbaranVt implements Parcelable {

    private int Cliente;
    private String Articulo;
    private float Cantidad;
    private float Precio;
    private float Dto;
    private float Importedto;
    private float Importe;
    private String Concepto;

    public LineaAlbaranVt(int Cliente,
                        String Articulo,
                        float Cantidad,
                        float Precio,
                        float Dto,
                        float Importedto,
                        float Importe,
                        String Concepto){
        // Goes through the setters, which assign directly; the effect is the same as setting the
        // fields.
        setCliente(Cliente);
        setArticulo(Articulo);
        setCantidad(Cantidad);
        setPrecio(Precio);
        setDto(Dto);
        setImportedto(Importedto);
        setImporte(Importe);
        setConcepto(Concepto);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order: an int, a string, five floats (Cantidad, Precio, Dto, Importedto, Importe),
        // then a string. The Parcel constructor reads back in this exact sequence, so both sides
        // must change together.
        parcel.writeInt(Cliente);
        parcel.writeString(Articulo);
        parcel.writeFloat(Cantidad);
        parcel.writeFloat(Precio);
        parcel.writeFloat(Dto);
        parcel.writeFloat(Importedto);
        parcel.writeFloat(Importe);
        parcel.writeString(Concepto);
    }

    /**
     * createFromParcel calls the Parcel constructor, and newArray allocates an array of the
     * requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public LineaAlbaranVt createFromParcel(Parcel in) {
            return new LineaAlbaranVt(in);
        }

        public LineaAlbaranVt[] newArray(int size) {
            return new LineaAlbaranVt[size];
        }
    };

    /**
     * Mirrors the order used in writeToParcel. If a read is swapped, for example Dto with
     * Importedto, the values are silently exchanged with no error.
     */
    public LineaAlbaranVt(Parcel in) {
        Cliente = in.readInt();
        Articulo = in.readString();
        Cantidad = in.readFloat();
        Precio = in.readFloat();
        Dto = in.readFloat();
        Importedto = in.readFloat();
        Importe = in.readFloat();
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

    public String getConcepto() {
        return Concepto;
    }

    public void setConcepto(String concepto) {
        Concepto = concepto;
    }
}
