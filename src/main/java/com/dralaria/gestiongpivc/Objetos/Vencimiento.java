/*
 * Holds one due-payment entry as plain mutable fields that the constructor fills and the setters
 * change, with no checks and no derived values.
 */
package com.dralaria.gestiongpivc.Objetos;

public class Vencimiento {
    private String documento;
    private int numVto;
    private String tipo;
    private String ejercicio;
    /**
     * Both dates are kept as strings exactly as given. Nothing here parses them or checks the
     * yyyyMMdd layout their names carry, so any ordering or comparison is left to the caller.
     */
    private String fecha_yyyyMMdd;
    private String fechavto_yyyyMMdd;
    private String fpago;
    /**
     * importe and importepte are independent floats: no code here keeps the second within the
     * first or updates it when the first changes, and float rounding applies to both.
     */
    private float importe;
    private float importepte;
    /**
     * Plain int with no lookup or validation behind it.
     */
    private int cliente;

    /**
     * Assigns all ten values as passed; the strings may be null.
     */
    public Vencimiento(String documento, int numVto, String tipo, String ejercicio, String fecha_yyyyMMdd, String fechavto_yyyyMMdd, String fpago, float importe, float importepte, int cliente) {
        this.documento = documento;
        this.numVto = numVto;
        this.tipo = tipo;
        this.ejercicio = ejercicio;
        this.fecha_yyyyMMdd = fecha_yyyyMMdd;
        this.fechavto_yyyyMMdd = fechavto_yyyyMMdd;
        this.fpago = fpago;
        this.importe = importe;
        this.importepte = importepte;
        this.cliente = cliente;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public int getNumVto() {
        return numVto;
    }

    public void setNumVto(int numVto) {
        this.numVto = numVto;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getEjercicio() {
        return ejercicio;
    }

    public void setEjercicio(String ejercicio) {
        this.ejercicio = ejercicio;
    }

    public String getFecha_yyyyMMdd() {
        return fecha_yyyyMMdd;
    }

    public void setFecha_yyyyMMdd(String fecha_yyyyMMdd) {
        this.fecha_yyyyMMdd = fecha_yyyyMMdd;
    }

    public String getFechavto_yyyyMMdd() {
        return fechavto_yyyyMMdd;
    }

    public void setFechavto_yyyyMMdd(String fechavto_yyyyMMdd) {
        this.fechavto_yyyyMMdd = fechavto_yyyyMMdd;
    }

    public String getFpago() {
        return fpago;
    }

    public void setFpago(String fpago) {
        this.fpago = fpago;
    }

    public float getImporte() {
        return importe;
    }

    public void setImporte(float importe) {
        this.importe = importe;
    }

    public float getImportepte() {
        return importepte;
    }

    public void setImportepte(float importepte) {
        this.importepte = importepte;
    }

    public int getCliente() {
        return cliente;
    }

    public void setCliente(int cliente) {
        this.cliente = cliente;
    }
}
