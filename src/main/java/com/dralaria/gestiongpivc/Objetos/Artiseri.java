/*
 * Plain holder of four strings: articulo, two series values and fechaalbvt. Unlike the
 * neighbouring record classes, it implements neither Parcelable nor any other interface, so it
 * cannot be put into an Intent as a Parcelable extra.
 */
package com.dralaria.gestiongpivc.Objetos;

public class Artiseri {
    private String Articulo;
    private String Seriecom;
    private String SerieVen;
    private String Fechaalbvt;

    /**
     * The fields are assigned directly, not through the setters, with no checks, so null or empty
     * values are stored unchanged.
     */
    public Artiseri (String articulo, String seriecom, String seriecven, String fechaalbvt){

        this.Seriecom = seriecom;
        this.SerieVen = seriecven;
        this.Fechaalbvt = fechaalbvt;
        this.Articulo = articulo;
    }

    public String getArticulo() {
        return Articulo;
    }

    public void setArticulo(String articulo) {
        Articulo = articulo;
    }

    public String getSeriecom() {
        return Seriecom;
    }

    public void setSeriecom(String seriecom) {
        Seriecom = seriecom;
    }

    public String getSerieVen() {
        return SerieVen;
    }

    public void setSerieVen(String serieVen) {
        SerieVen = serieVen;
    }

    public String getFechaalbvt() {
        return Fechaalbvt;
    }

    public void setFechaalbvt(String fechaalbvt) {
        Fechaalbvt = fechaalbvt;
    }
}
