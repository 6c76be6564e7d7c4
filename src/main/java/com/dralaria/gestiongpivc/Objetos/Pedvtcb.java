/*
 * Holds an order header and can load it, with its lines, from a local SQLite database. Two
 * constructors only store the values passed in. The database constructor instead runs a header
 * query joined to user and client names, then a line query whose rows become Pedvtln objects in a
 * list. After that it builds the client data and, only when an address code is present, the
 * address. Text columns pass through getStringColumnCr, which trims them and turns SQL NULL into
 * an empty string. The line-access methods return null or -1 when no list was built.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dralaria.gestiongpivc.Utilidades.UtilDates;

import java.util.ArrayList;

public class Pedvtcb{
    private int cdgCliente;
    private int numPed;
    private String cdg;
    private String fecha_yyyyMMdd;
    private String enviado;
    private boolean marcado;
    private String clienteDescripcion;
    private String notas;
    private String serie;
    private int cdgUsuario;
    private String usuarioDescripcion;
    private String clidir;
    private ClienteData pCliente;
    private ArrayList<Pedvtln> pArrLnPedido;
    private Direccion pDireccion;

    /**
     * Neither value constructor loads lines, client or address, so for these objects getLineas,
     * getCliente and getDir return null and getNumLineas returns -1.
     */
    public Pedvtcb(String vStrCdg, int vIntNumero, int vIntCdgCliente, String vStrFecha, String vStrEnviado, boolean vBoolMarcado){
        this.setCdgCliente(vIntCdgCliente);
        this.setNumPed(vIntNumero);
        this.setCdg(vStrCdg);
        this.setFecha_yyyyMMdd(vStrFecha);
        this.setEnviado(vStrEnviado);
        this.setMarcado(vBoolMarcado);
    }

    public Pedvtcb(String vStrCdg, int vIntNumero, int vIntCdgCliente, String vStrFecha, String vStrEnviado, boolean vBoolMarcado, String vStrClienteDescripcion){
        this.setCdgCliente(vIntCdgCliente);
        this.setNumPed(vIntNumero);
        this.setCdg(vStrCdg);
        this.setFecha_yyyyMMdd(vStrFecha);
        this.setEnviado(vStrEnviado);
        this.setClienteDescripcion(vStrClienteDescripcion);
        this.setMarcado(vBoolMarcado);
    }

    /**
     * vStrCdg must be non-null because it is trimmed before being bound to both queries. The
     * header must be read first, because the client and address lookups at the end use the client
     * code and clidir it sets.
     */
    public Pedvtcb(SQLiteDatabase vDBLocal, String vStrCdg){
        String vStrSql = "";
        Cursor cr = null;

        vStrSql += "SELECT pedvtcb.cdg AS cdg, pedvtcb.serie AS serie, pedvtcb.numero AS numero, pedvtcb.cliente AS cliente, cliente.descripcion AS clienteDescripcion, "
                + "pedvtcb.usuario AS usuario, usuario.descripcion AS usuarioDescripcion, pedvtcb.fechapedido AS fechapedido, "
                + "pedvtcb.notas AS notas, pedvtcb.clidir AS clidir, pedvtcb.enviado AS enviado ";
        vStrSql += "FROM pedvtcb ";
        vStrSql += "LEFT JOIN usuario ON usuario.cdg = pedvtcb.usuario ";
        vStrSql += "LEFT JOIN fpago ON fpago.cdg = pedvtcb.fpago ";
        vStrSql += "LEFT JOIN cliente ON cliente.cdg = pedvtcb.cliente ";
        vStrSql += "WHERE pedvtcb.cdg = ?;";

        // The code is passed as a bound argument for the ? placeholder rather than being
        // concatenated into the SQL text.
        cr = vDBLocal.rawQuery(vStrSql, new String[]{vStrCdg.trim()});

        this.setCdg(vStrCdg.trim());
        // Only the first matching row is read; if none matches, only cdg is set here and the
        // numeric fields keep their default of 0.
        if (cr.moveToFirst()){
            this.setSerie(getStringColumnCr(cr, "serie"));
            this.setNumPed(cr.getInt(cr.getColumnIndex("numero")));
            this.setCdgCliente(cr.getInt(cr.getColumnIndex("cliente")));
            this.setClienteDescripcion(getStringColumnCr(cr, "clienteDescripcion"));
            this.setCdgUsuario(cr.getInt(cr.getColumnIndex("usuario")));
            this.setUsuarioDescripcion(getStringColumnCr(cr, "usuarioDescripcion"));
            this.setFecha_yyyyMMdd(getStringColumnCr(cr, "fechapedido"));
            this.setNotas(getStringColumnCr(cr, "notas"));
            this.setClidir(getStringColumnCr(cr, "clidir"));
            this.setEnviado(getStringColumnCr(cr, "enviado"));
        }

        cr.close();

        // Objects loaded from the database always start unmarked.
        this.setMarcado(false);

        vStrSql = "";
        // The quantity is rounded to two decimals in SQL, because the Pedvtln constructor used
        // below stores it without its own rounding.
        vStrSql += "SELECT pedvtln.ident AS ident, pedvtln.cdg AS cdg, pedvtln.linea AS linea, pedvtln.pedvtcb AS pedvtcb, pedvtln.articulo AS articulo, pedvtln.descripcion AS descripcion, round(pedvtln.cantidad, 2) AS cantidad, pedvtln.subalm AS subalm ";
        vStrSql += "FROM pedvtln ";
        vStrSql += "WHERE pedvtcb = ? ";
        // Ordering by linea and then ident keeps list positions in line order and breaks ties
        // between equal line numbers by ident.
        vStrSql += "ORDER BY pedvtln.linea ASC, pedvtln.ident ASC;;";

        cr = vDBLocal.rawQuery(vStrSql, new String[]{vStrCdg.trim()});

        // The list is only created when rows exist; with no lines getLineas() returns null,
        // getNumLineas() returns -1 and getLinea returns null.
        if (cr.moveToFirst()){
            pArrLnPedido = new ArrayList<Pedvtln>();
            do{
                // getStringColumnCr never returns null, so the trim() calls inside this Pedvtln
                // constructor do not meet null strings from SQL NULL columns.
                pArrLnPedido.add(new Pedvtln(
                        cr.getInt(cr.getColumnIndex("ident")),
                        getStringColumnCr(cr, "cdg"),
                        cr.getInt(cr.getColumnIndex("linea")),
                        getStringColumnCr(cr, "pedvtcb"),
                        getStringColumnCr(cr, "articulo"),
                        getStringColumnCr(cr, "descripcion"),
                        cr.getDouble(cr.getColumnIndex("cantidad"))
                ));
            }while (cr.moveToNext());
        }

        cr.close();

        // Uses the client code read from the header, or 0 if no header row was found.
        pCliente= new ClienteData(vDBLocal, this.getCdgCliente());

        // A blank clidir, such as "   ", trims to length 0, so no address is loaded and getDir
        // returns null.
        if(this.getClidir().trim().length() > 0) {
            pDireccion = new Direccion(vDBLocal, this.getCdgCliente(), this.getClidir());
        }else{
            pDireccion = null;
        }
    }

    public void setCdg(String vStrCdg){
        this.cdg = vStrCdg;
    }

    public String getCdg(){
        return this.cdg;
    }

    public void setCdgCliente(int vIntCdgCliente){
        this.cdgCliente = vIntCdgCliente;
    }

    public int getCdgCliente(){
        return this.cdgCliente;
    }

    public String getClienteToString(){
        return String.valueOf(this.cdgCliente);
    }

    public void setFecha_yyyyMMdd(String vStrFecha_yyyyMMdd){
        this.fecha_yyyyMMdd = vStrFecha_yyyyMMdd;
    }

    public String getFecha_yyyyMMdd(){
        return this.fecha_yyyyMMdd;
    }

    public String getFecha_separada_barras(){
        return UtilDates.convertirFecha(this.fecha_yyyyMMdd);
    }

    public void setNumPed(int vIntNumPed){
        this.numPed = vIntNumPed;
    }

    public int getNumPed(){ return this.numPed; }

    public String getNumeroToString(){
        return String.valueOf(this.numPed);
    }

    public String getEnviado() {
        return enviado;
    }

    public void setEnviado(String enviado) {
        this.enviado = enviado;
    }

    public boolean isMarcado() {
        return marcado;
    }

    public void setMarcado(boolean marcado) {
        this.marcado = marcado;
    }

    public void setClienteDescripcion(String clienteDescripcion) {
        this.clienteDescripcion = clienteDescripcion;
    }

    public String getClienteDescripcion() {
        return clienteDescripcion;
    }

    /**
     * Returns the column text trimmed, or an empty string when the value is SQL NULL or only
     * whitespace; for example, "  A1 " gives "A1". The alias must match a selected column, since
     * getColumnIndex gives -1 for an unknown name.
     */
    private String getStringColumnCr(Cursor vCrCursor, String vStrAliasColumna){
        String vStrResultado;
        int vIntPos;
        vIntPos = vCrCursor.getColumnIndex(vStrAliasColumna);

        if (!vCrCursor.isNull(vIntPos) && vCrCursor.getString(vIntPos).trim().length() > 0){
            vStrResultado = vCrCursor.getString(vIntPos).trim();
        }else{
            vStrResultado = "";
        }

        return vStrResultado;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    public int getCdgUsuario() {
        return cdgUsuario;
    }

    public void setCdgUsuario(int cdgUsuario) {
        this.cdgUsuario = cdgUsuario;
    }

    public String getUsuarioDescripcion() {
        return usuarioDescripcion;
    }

    public void setUsuarioDescripcion(String usuarioDescripcion) {
        this.usuarioDescripcion = usuarioDescripcion;
    }

    public String getNotas() {
        return notas;
    }

    public void setNotas(String notas) {
        this.notas = notas;
    }

    public String getClidir() {
        return clidir;
    }

    public void setClidir(String clidir) {
        this.clidir = clidir;
    }

    public ArrayList<Pedvtln> getLineas(){
        return this.pArrLnPedido;
    }

    /**
     * Returns -1 rather than 0 when the list was never built: size() on a null list throws, and
     * the catch turns any exception into -1.
     */
    public int getNumLineas(){
        try{
            return this.pArrLnPedido.size();
        }catch(Exception ex) {
            return -1;
        }
    }

    public Pedvtln getLinea(int vIntPos){
        if ((pArrLnPedido != null) && (vIntPos >= 0) && (vIntPos < pArrLnPedido.size())) {
            return this.pArrLnPedido.get(vIntPos);
        }else{
            return null;
        }
    }

    public ClienteData getCliente(){
        return this.pCliente;
    }

    public Direccion getDir(){
        return this.pDireccion;
    }
}
