/*
 * Builds an order header from the pedcpcb table, with the supplier description from proveedo. The
 * full database constructor also loads the order's lines from pedcpln as Pedcpln objects. Two
 * constructors take plain values, one reads a cursor already positioned on a row, and one runs its
 * own queries by order code. The albaranado field can be reached both as Enviado and as
 * Albaranado. The lines list stays null unless the full constructor finds lines or setpArrLnCompra
 * is called; getNumLineas and getLinea handle that case.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Pedcpcb {
    // Clase pedidos de compra
    private String cdg;
    private String fechapedido;
    private String fechaentrega;
    private String supedido;
    private int proveedo;
    private String albaranado;
    private String proveedoDescripcion;
    private ArrayList<Pedcpln> pArrLnCompra;

    // constructor mínimo
    public Pedcpcb(String cdg, String fechapedido, String fechaentrega, String supedido, int proveedo, String albaranado) {
        // proveedoDescripcion and the lines list are left null here.
        setProveedo(proveedo);
        setCdg(cdg);
        setFechapedido(fechapedido);
        setFechaentrega(fechaentrega);
        setSupedido(supedido);
        // setEnviado writes the albaranado field.
        setEnviado(albaranado);
    }
    // constructor con descripcion de proveedor
    public Pedcpcb(String cdg, String fechapedido, String fechaentrega, String supedido, int proveedo, String albaranado, String proveedoDescripcion) {
        setProveedo(proveedo);
        setCdg(cdg);
        setFechapedido(fechapedido);
        setFechaentrega(fechaentrega);
        setSupedido(supedido);
        setEnviado(albaranado);
        setProveedoDescripcion(proveedoDescripcion);
    }


    // constructor de cursor mínimo
    public Pedcpcb(Cursor c) {
        // Reads by column position, not by name: 0 is cdg, 1 is fechapedido, 2 is proveedo and 3
        // is the supplier description. The caller's SELECT must use this order. The remaining text
        // fields are set to "" rather than null, and the lines stay null.
        setCdg(c.getString(0));
        setFechapedido(c.getString(1));
        setProveedo(c.getInt(2));
        setProveedoDescripcion(c.getString(3));
        setFechaentrega("");
        setSupedido("");
        setEnviado("");
    }

    // constructor completo
    public Pedcpcb(SQLiteDatabase db, String c) {
        // The code is trimmed before it is bound. The LEFT JOIN keeps an order whose supplier is
        // missing, and albaranado is read under the alias enviado.
        Cursor cur=db.rawQuery("SELECT pedcpcb.cdg AS cdg, pedcpcb.fechapedido AS fechapedido, pedcpcb.fechaentrega AS fechaentrega, " +
                "pedcpcb.supedido AS supedido, pedcpcb.proveedo AS proveedo, proveedo.descripcion AS proveedoDescripcion, " +
                "pedcpcb.albaranado AS enviado " +
                "FROM pedcpcb " +
                "LEFT JOIN proveedo ON proveedo.cdg = pedcpcb.proveedo " +
                "WHERE pedcpcb.cdg = ?" +
                ";",new String[]{c.trim()});
        // Set before the lookup, so an order code that is not found still keeps its trimmed value:
        // " 123 " gives cdg "123", while the other fields stay null.
        setCdg(c.trim());
        if(cur.moveToFirst()){
            setCdg(getStringColumnCr(cur,"cdg"));
            setFechapedido(getStringColumnCr(cur,"fechapedido"));
            setFechaentrega(getStringColumnCr(cur,"fechaentrega"));
            setSupedido(getStringColumnCr(cur,"supedido"));
            setProveedo(cur.getInt(cur.getColumnIndex("proveedo")));
            setProveedoDescripcion(getStringColumnCr(cur,"proveedoDescripcion"));
            setEnviado(getStringColumnCr(cur,"enviado"));
       }
        cur.close();

        // Lines are sorted by linea and then by ident. cantinic and cantentr are rounded to two
        // decimals in SQL before they are read.
        Cursor c2=db.rawQuery("SELECT pedcpln.pedcpcb AS pedcpcb, pedcpln.linea AS linea, pedcpln.articulo AS articulo, " +
                "pedcpln.codigobarras AS codigobarras, pedcpln.descripcion AS descripcion, " +
                "pedcpln.subalm AS subalm, round(pedcpln.cantinic,2) AS cantinic, pedcpln.fechaentrega AS fechaentrega, " +
                "round(pedcpln.cantentr,2) AS cantentr, pedcpln.pedvtln AS pedvtln " +
                "FROM pedcpln " +
                "WHERE pedcpcb = ? ORDER BY pedcpln.linea ASC, pedcpln.ident ASC;",new String[]{c.trim()});
        if(c2.moveToFirst()){
            // The list is created only when at least one line exists. Otherwise pArrLnCompra stays
            // null.
            pArrLnCompra=new ArrayList<Pedcpln>();
            do {
                // Passes the ten selected columns by position, index 0 to 9, in SELECT order.
                // Changing the SELECT list shifts these arguments.
                pArrLnCompra.add(new Pedcpln(c2.getString(0),
                        c2.getInt(1),
                        c2.getString(2),
                        c2.getString(3),
                        c2.getString(4),
                        c2.getString(5),
                        c2.getDouble(6),
                        c2.getString(7),
                        c2.getDouble(8),
                        c2.getString(9)));
            }  while (c2.moveToNext());
        }
        c2.close();
    }

    /**
     * Works like the helper in EmpresaData: null or blank text gives "", and anything else is
     * trimmed.
     */
    private String getStringColumnCr(Cursor c,String column) {
        if (c.isNull(c.getColumnIndex(column)) || c.getString(c.getColumnIndex(column)).trim().isEmpty()) {
            return "";
        } else {
            return c.getString(c.getColumnIndex(column)).trim();
        }
    }

    /**
     * Returns null when the order was loaded without lines.
     */
    public ArrayList<Pedcpln> getLineas(){
        return pArrLnCompra;
    }

    /**
     * With a null list, size() throws and -1 is returned, while an empty list set through
     * setpArrLnCompra gives 0. A caller can therefore tell "not loaded" apart from "no lines".
     */
    public int getNumLineas() {
        try {
           return pArrLnCompra.size();
        } catch(Exception e){
            return -1;
        }
    }

    /**
     * Returns null for an index out of range, and for any index when the order has no lines.
     */
    public Pedcpln getLinea(int n) {
        if (pArrLnCompra == null || n < 0 || n >= pArrLnCompra.size()) {
            return null;
        }
        return pArrLnCompra.get(n);
    }

    public String getCdg() {
        return cdg;
    }

    public void setCdg(String cdg) {
        this.cdg = cdg;
    }

    public String getFechapedido() {
        return fechapedido;
    }

    public void setFechapedido(String fechapedido) {
        this.fechapedido = fechapedido;
    }

    public String getFechaentrega() {
        return fechaentrega;
    }

    public void setFechaentrega(String fechaentrega) {
        this.fechaentrega = fechaentrega;
    }

    public String getSupedido() {
        return supedido;
    }

    public void setSupedido(String supedido) {
        this.supedido = supedido;
    }

    public int getProveedo() {
        return proveedo;
    }

    public void setProveedo(int proveedo) { this.proveedo = proveedo; }

    /**
     * Reads the same albaranado field as getAlbaranado.
     */
    public String getEnviado() {
        return albaranado;
    }

    public void setEnviado(String albaranado) {
        this.albaranado = albaranado;
    }

    public String getAlbaranado() {
        return albaranado;
    }

    /**
     * Writes the same field as setEnviado.
     */
    public void setAlbaranado(String albaranado) {
        this.albaranado = albaranado;
    }

    /**
     * Returns the same list as getLineas, including null when no lines were loaded.
     */
    public ArrayList<Pedcpln> getpArrLnCompra() {
        return pArrLnCompra;
    }

    public void setpArrLnCompra(ArrayList<Pedcpln> pArrLnCompra) {
        this.pArrLnCompra = pArrLnCompra;
    }

    public String getProveedoDescripcion() {
        return proveedoDescripcion;
    }

    public void setProveedoDescripcion(String proveedoDescripcion) {
        this.proveedoDescripcion = proveedoDescripcion;
    }

}
