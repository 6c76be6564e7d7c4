/*
 * Loads the single company record from the datosempresa table into string fields, together with
 * the province description taken from the provinci table, and lets it travel between Android
 * components as a Parcelable. The database constructor reads only the first row the query returns.
 * Each column passes through getStringColumnCr, which turns null and blank text into "" and trims
 * the rest. writeToParcel and the Parcel constructor move the same 22 strings in the same order,
 * and CREATOR joins the two. After construction the values can only be read, through the getters.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

public class EmpresaData  implements Parcelable{
    //Esta clase controla el flujo de datos de la tabla DATOSMPRESA
    private String nombre;
    private String nif;
    private String descripcion;
    private String provinci;
    /**
     * Filled from the joined provinci table, not from datosempresa; because of the LEFT JOIN it
     * becomes "" when no province row matches the stored code.
     */
    private String provinciDescripcion;
    private String titular;
    private String direccion;
    private String poblacion;
    private String codpostal;
    private String telefono1;
    private String telefono2;
    private String movil;
    private String email;
    private String regmercantil;
    private String regsanitario;
    private String autorizacion;
    private String http;
    private String ffacvt;
    private String falbvt;
    private String fpedvt;
    private String fprevt;
    private String flogo;

    public EmpresaData(SQLiteDatabase db) {
        // Every column gets an alias so getStringColumnCr can find it by name. The LEFT JOIN keeps
        // the company row even when its province code has no match.
        String strQuery="SELECT datosempresa.nombre AS nombre, datosempresa.nif AS nif, datosempresa.descripcion AS descripcion, " +
                "datosempresa.provinci AS provinci, provinci.descripcion AS provinciDescripcion, datosempresa.titular AS titular, datosempresa.direccion AS direccion, " +
                "datosempresa.poblacion AS poblacion, datosempresa.codpostal AS codpostal, datosempresa.telefono1 AS telefono1, " +
                "datosempresa.telefono2 AS telefono2, datosempresa.movil AS movil, datosempresa.email AS email, datosempresa.regmercantil AS regmercantil, " +
                "datosempresa.regsanitario AS regsanitario, datosempresa.autorizacion AS autorizacion, datosempresa.http AS http, datosempresa.ffacvt AS ffacvt, " +
                "datosempresa.falbvt AS falbvt, datosempresa.fpedvt AS fpedvt, datosempresa.fprevt AS fprevt, datosempresa.flogo AS flogo " +
                "FROM datosempresa AS datosempresa " +
                "LEFT JOIN provinci AS provinci ON provinci.cdg = datosempresa.provinci" +
                ";";
        // The query has no placeholders, so no arguments are bound.
        Cursor c=db.rawQuery(strQuery,null);
        // When the table is empty, every field keeps the value null rather than "", and the
        // getters return null. When there are several rows, only the first one is read.
        if(c.moveToFirst()){
            nombre=getStringColumnCr(c,"nombre");
            nif=getStringColumnCr(c,"nif");
            descripcion=getStringColumnCr(c,"descripcion");
            provinci=getStringColumnCr(c,"provinci");
            provinciDescripcion=getStringColumnCr(c,"provinciDescripcion");
            titular=getStringColumnCr(c,"titular");
            direccion=getStringColumnCr(c,"direccion");
            poblacion=getStringColumnCr(c,"poblacion");
            codpostal=getStringColumnCr(c,"codpostal");
            telefono1=getStringColumnCr(c,"telefono1");
            telefono2=getStringColumnCr(c,"telefono2");
            movil=getStringColumnCr(c,"movil");
            email=getStringColumnCr(c,"email");
            regmercantil=getStringColumnCr(c,"regmercantil");
            regsanitario=getStringColumnCr(c,"regsanitario");
            autorizacion=getStringColumnCr(c,"autorizacion");
            http=getStringColumnCr(c,"http");
            ffacvt=getStringColumnCr(c,"ffacvt");
            falbvt=getStringColumnCr(c,"falbvt");
            fpedvt=getStringColumnCr(c,"fpedvt");
            fprevt=getStringColumnCr(c,"fprevt");
            flogo=getStringColumnCr(c,"flogo");
        }
        // The cursor is closed whether or not a row was found.
        c.close();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags value is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel stores values by position, not by name. This order must match the reads in the
        // Parcel constructor exactly: if one write is moved, every later value lands in the wrong
        // field.
        parcel.writeString(nombre);
        parcel.writeString(nif);
        parcel.writeString(descripcion);
        parcel.writeString(provinci);
        parcel.writeString(provinciDescripcion);
        parcel.writeString(titular);
        parcel.writeString(direccion);
        parcel.writeString(poblacion);
        parcel.writeString(codpostal);
        parcel.writeString(telefono1);
        parcel.writeString(telefono2);
        parcel.writeString(movil);
        parcel.writeString(email);
        parcel.writeString(regmercantil);
        parcel.writeString(regsanitario);
        parcel.writeString(autorizacion);
        parcel.writeString(http);
        parcel.writeString(ffacvt);
        parcel.writeString(falbvt);
        parcel.writeString(fpedvt);
        parcel.writeString(fprevt);
        parcel.writeString(flogo);
    }

    /**
     * Android uses this object to rebuild instances. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public EmpresaData createFromParcel(Parcel in) {
            return new EmpresaData(in);
        }

        public EmpresaData[] newArray(int size) {
            return new EmpresaData[size];
        }
    };

    /**
     * Reads the strings in the same order that writeToParcel wrote them. A null string that was
     * written comes back as null.
     */
    public EmpresaData(Parcel in) {
        nombre = in.readString();
        nif = in.readString();
        descripcion = in.readString();
        provinci = in.readString();
        provinciDescripcion = in.readString();
        titular = in.readString();
        direccion = in.readString();
        poblacion = in.readString();
        codpostal = in.readString();
        telefono1 = in.readString();
        telefono2 = in.readString();
        movil = in.readString();
        email = in.readString();
        regmercantil = in.readString();
        regsanitario = in.readString();
        autorizacion = in.readString();
        http = in.readString();
        ffacvt = in.readString();
        falbvt = in.readString();
        fpedvt = in.readString();
        fprevt = in.readString();
        flogo = in.readString();
    }
    public String getNombre() {
        return nombre;
    }

    public String getNif() {
        return nif;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getProvinci() {
        return provinci;
    }

    public String getProvinciDescripcion() {
        return provinciDescripcion;
    }

    public String getTitular() {
        return titular;
    }

    public String getDireccion() {
        return direccion;
    }

    public String getPoblacion() {
        return poblacion;
    }

    public String getCodpostal() {
        return codpostal;
    }

    public String getTelefono1() {
        return telefono1;
    }

    public String getTelefono2() {
        return telefono2;
    }

    public String getMovil() {
        return movil;
    }

    public String getEmail() {
        return email;
    }

    public String getRegmercantil() {
        return regmercantil;
    }

    public String getRegsanitario() {
        return regsanitario;
    }

    public String getAutorizacion() {
        return autorizacion;
    }

    public String getHttp() {
        return http;
    }

    public String getFfacvt() {
        return ffacvt;
    }

    public String getFalbvt() {
        return falbvt;
    }

    public String getFpedvt() {
        return fpedvt;
    }

    public String getFprevt() {
        return fprevt;
    }

    public String getFlogo() {
        return flogo;
    }

    /**
     * Returns "" for a SQL null or for text that trims to nothing, and otherwise returns the
     * trimmed text. For example, "  Madrid " becomes "Madrid", "   " becomes "", and null becomes
     * "".
     */
    private String getStringColumnCr(Cursor c,String column) {
        if (c.isNull(c.getColumnIndex(column)) || c.getString(c.getColumnIndex(column)).trim().length() <=0) {
            return "";
        } else {
            return c.getString(c.getColumnIndex(column)).trim();
        }
    }

    /**
     * A SQL null comes back as -1, so a stored -1 cannot be told apart from a missing value.
     */
    private float getFloatColumnCr(Cursor c,String column) {
        if (c.isNull(c.getColumnIndex(column))) {
            return -1;
        } else {
            return c.getFloat(c.getColumnIndex(column));
        }
    }

    /**
     * Like getFloatColumnCr, this maps a SQL null to -1, so -1 also stands for a missing value.
     */
    private int getIntegerColumnCr(Cursor c,String column) {
        if (c.isNull(c.getColumnIndex(column))) {
            return -1;
        } else {
            return c.getInt(c.getColumnIndex(column));
        }
    }
}
