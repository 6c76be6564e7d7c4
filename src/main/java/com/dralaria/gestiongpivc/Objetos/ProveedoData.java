/*
 * Holds one supplier record from the proveedo table for display, and lets it travel between
 * Android components as a Parcelable. It can be built three ways: from plain values, from a list
 * cursor whose first eight columns are read by position, or by querying the database for one code
 * with a join to the provinci table for the province name. getMain, getDir1 and getDir2 then
 * choose which text fields to show, steered by the two int modes that only the cursor and Parcel
 * constructors set. The Parcel constructor and writeToParcel must read and write the same fields
 * in the same order.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

public class ProveedoData implements Parcelable {

    /**
     * Display modes read by getMain (1 or 2) and by getDir1/getDir2 (7, 5, 4 or anything else);
     * they stay 0 for objects from the plain or query constructors, so getMain returns an empty
     * string for those.
     */
    private int vIntDescripcionMostrar, vIntDir;
    /**
     * After the cursor constructor, the seven listing fields after cdg are never null because
     * their setters map null to an empty string; nif, telefono1, telefono2, fax, email, provinci,
     * campo1 and campo2 are filled only by the query constructor, the Parcel constructor or their
     * setters, and are null otherwise.
     */
    private String cdg, descripcion, titular, alias, direccion, poblacion, codpostal, provinciDescripcion, nif, telefono1, telefono2,
            fax, email, provinci, campo1, campo2;

    /**
     * Assigns the values exactly as passed, with no null mapping, so callers that later use
     * getMain, getDir1 or getDir2 must pass non-null strings; both modes stay 0.
     */
    public ProveedoData(String cdg, String descripcion, String titular, String alias, String direccion, String poblacion, String codpostal, String provinciDescripcion) {
        this.cdg = cdg;
        this.descripcion = descripcion;
        this.titular = titular;
        this.alias = alias;
        this.direccion = direccion;
        this.poblacion = poblacion;
        this.codpostal = codpostal;
        this.provinciDescripcion = provinciDescripcion;
    }

    /**
     * Reads columns by position, so the query behind c must select code, description, holder,
     * alias, address, town, postal code and province name in exactly that order. Text columns go
     * through setters that turn SQL NULL into an empty string; the code from column 0 is kept as
     * returned.
     */
    public ProveedoData(Cursor c, int vDescripcionMostrar, int vDir) {
        setCdg(c.getString(0));

        setDescripcion(c.getString(1));
        setTitular(c.getString(2));
        setAlias(c.getString(3));

        setDireccion(c.getString(4));
        setPoblacion(c.getString(5));
        setCodpostal(c.getString(6));

        setProvinciDescripcion(c.getString(7));
        vIntDescripcionMostrar = vDescripcionMostrar;
        vIntDir = vDir;
    }

    public ProveedoData(SQLiteDatabase mFicheroBd, int data) {

        Cursor c;

        // The LEFT JOIN keeps the supplier row even when its province code has no match;
        // provinciDescripcion then comes back as NULL and is stored as an empty string.
        c = mFicheroBd.rawQuery("SELECT proveedo.cdg AS cdg, proveedo.descripcion AS descripcion, proveedo.alias AS alias, proveedo.titular AS titular, " +
                                    "proveedo.nif AS nif, proveedo.direccion AS direccion, proveedo.poblacion AS poblacion, proveedo.telefono1 AS telefono1, " +
                                    "proveedo.telefono2 AS telefono2, proveedo.fax AS fax, proveedo.email AS email, proveedo.codpostal AS codpostal, " +
                                    "proveedo.provinci AS provinci, provinci.descripcion AS provinciDescripcion, proveedo.campo1 AS campo1, proveedo.campo2 AS campo2 " +
                                    "FROM proveedo LEFT JOIN provinci ON provinci.cdg = proveedo.provinci WHERE proveedo.cdg = " + data + ";",null);

        // cdg is set from the argument before the lookup, so it is filled even when no row
        // matches; in that case every other field stays null.
        cdg = String.valueOf(data);

        // Only the first row is read; columns are fetched by alias name, so their order in the
        // SELECT does not matter here.
        if (c.moveToFirst()) {
            descripcion = getStringColumnCr(c, "descripcion");
            alias = getStringColumnCr(c, "alias");
            titular = getStringColumnCr(c, "titular");
            nif = getStringColumnCr(c, "nif");

            direccion = getStringColumnCr(c, "direccion");
            poblacion = getStringColumnCr(c, "poblacion");

            telefono1 = getStringColumnCr(c, "telefono1");
            telefono2 = getStringColumnCr(c, "telefono2");
            fax = getStringColumnCr(c, "fax");
            email = getStringColumnCr(c, "email");

            codpostal = getStringColumnCr(c, "codpostal");

            provinci = getStringColumnCr(c, "provinci");
            provinciDescripcion = getStringColumnCr(c, "provinciDescripcion");

            campo1 = getStringColumnCr(c, "campo1");
            campo2 = getStringColumnCr(c, "campo2");
        }

        // Releases the cursor; the database handle itself is left open for the caller.
        c.close();
    }

    /**
     * Mode 1 prefers the description and falls back to the holder, mode 2 does the reverse; a
     * fallback value is prefixed with "(vacio) " to show the preferred field was blank. Example:
     * mode 1 with descripcion "  " and titular "Norte" gives "(vacio) Norte". The preferred value
     * is returned untrimmed even though the test trims it. Any other mode gives "".
     */
    public String getMain() {
        if (vIntDescripcionMostrar == 1) {
            if (descripcion.trim().length() > 0) {
                return descripcion;
            } else if (titular.trim().length() > 0) {
                return "(vacio) " + titular;
            } else {
                return "(vacio)";
            }
        } else if (vIntDescripcionMostrar == 2) {
            if (titular.trim().length() > 0) {
                return titular;
            } else if (descripcion.trim().length() > 0) {
                return "(vacio) " + descripcion;
            } else {
                return "(vacio)";
            }
        } else {
            return "";
        }
    }

    /**
     * First display line: modes 7 and 5 show the trimmed town, while mode 4 and every other value
     * show the trimmed postal code; a blank field yields "(vacio)".
     */
    public String getDir1() {
        if (vIntDir == 7) {
            if (poblacion.trim().length() > 0) {
                return poblacion.trim();
            } else {
                return "(vacio)";
            }
        } else if (vIntDir == 5) {
            if (poblacion.trim().length() > 0) {
                return poblacion.trim();
            } else {
                return "(vacio)";
            }
        } else if (vIntDir == 4) {
            if (codpostal.trim().length() > 0) {
                return codpostal.trim();
            } else {
                return "(vacio)";
            }
        } else {
            if (codpostal.trim().length() > 0) {
                return codpostal.trim();
            } else {
                return "(vacio)";
            }
        }
    }

    /**
     * Second display line: mode 7 shows the trimmed province name and every other mode the trimmed
     * address, with "(vacio)" when blank. Together with getDir1, mode 7 pairs town with province,
     * mode 5 pairs town with address, and other modes pair postal code with address.
     */
    public String getDir2() {
        if (vIntDir == 7) {
            if (provinciDescripcion.trim().length() > 0) {
                return provinciDescripcion.trim();
            } else {
                return "(vacio)";
            }
        } else if (vIntDir == 5) {
            if (direccion.trim().length() > 0) {
                return direccion.trim();
            } else {
                return "(vacio)";
            }
        } else if (vIntDir == 4) {
            if (direccion.trim().length() > 0) {
                return direccion.trim();
            } else {
                return "(vacio)";
            }
        } else {
            if (direccion.trim().length() > 0) {
                return direccion.trim();
            } else {
                return "(vacio)";
            }
        }
    }

    public String getCdg() {
        return cdg;
    }

    public String getDescripcion() {
        return descripcion;
    }

    /**
     * The setters for the seven listing fields after cdg map null to an empty string, so trim() in
     * the display methods never meets null; the other setters store the value as given.
     */
    public void setDescripcion(String Descripcion) {
        if (Descripcion != null) {
            this.descripcion = Descripcion;
        } else {
            this.descripcion = "";
        }
    }

    public String getTitular() {
        return titular;
    }

    public void setTitular(String Titular) {
        if (Titular != null) {
            this.titular = Titular;
        } else {
            this.titular = "";
        }
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String Alias) {
        if (Alias != null) {
            this.alias = Alias;
        } else {
            this.alias = "";
        }
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String Direccion) {
        if (Direccion != null) {
            this.direccion = Direccion;
        } else {
            this.direccion = "";
        }
    }

    public String getPoblacion() {
        return poblacion;
    }

    public void setPoblacion(String Poblacion) {
        if (Poblacion != null) {
            this.poblacion = Poblacion;
        } else {
            this.poblacion = "";
        }
    }

    public String getCodpostal() {
        return codpostal;
    }

    public void setCodpostal(String Codpostal) {
        if (Codpostal != null) {
            this.codpostal = Codpostal;
        } else {
            this.codpostal = "";
        }
    }

    public String getProvinciDescripcion() {
        return provinciDescripcion;
    }

    public void setProvinciDescripcion(String ProvinciDescripcion) {
        if (ProvinciDescripcion != null) {
            this.provinciDescripcion = ProvinciDescripcion;
        } else {
            this.provinciDescripcion = "";
        }
    }

    public void setCdg(String cdg) {
        this.cdg = cdg;
    }

    public String getNif() {
        return nif;
    }

    public void setNif(String nif) {
        this.nif = nif;
    }

    public String getTelefono1() {
        return telefono1;
    }

    public void setTelefono1(String telefono1) {
        this.telefono1 = telefono1;
    }

    public String getTelefono2() {
        return telefono2;
    }

    public void setTelefono2(String telefono2) {
        this.telefono2 = telefono2;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getProvinci() {
        return provinci;
    }

    public void setProvinci(String provinci) {
        this.provinci = provinci;
    }

    public String getCampo1() {
        return campo1;
    }

    public void setCampo1(String campo1) {
        this.campo1 = campo1;
    }

    public String getCampo2() {
        return campo2;
    }

    public void setCampo2(String campo2) {
        this.campo2 = campo2;
    }

    /**
     * Must read in exactly the order writeToParcel writes, which is sixteen strings and then the
     * two modes. Strings come back as written, including null, with no empty-string mapping.
     */
    public ProveedoData(Parcel in) {
        this.cdg = in.readString();

        this.descripcion = in.readString();
        this.alias = in.readString();
        this.titular = in.readString();
        this.nif = in.readString();

        this.direccion = in.readString();
        this.poblacion = in.readString();

        this.telefono1 = in.readString();
        this.telefono2 = in.readString();
        this.fax = in.readString();
        this.email = in.readString();

        this.codpostal = in.readString();

        this.provinci = in.readString();
        this.provinciDescripcion = in.readString();

        this.campo1 = in.readString();
        this.campo2 = in.readString();

        this.vIntDescripcionMostrar = in.readInt();
        this.vIntDir = in.readInt();
    }

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, otherwise
     * every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cdg);

        dest.writeString(this.descripcion);
        dest.writeString(this.alias);
        dest.writeString(this.titular);
        dest.writeString(this.nif);

        dest.writeString(this.direccion);
        dest.writeString(this.poblacion);

        dest.writeString(this.telefono1);
        dest.writeString(this.telefono2);
        dest.writeString(this.fax);
        dest.writeString(this.email);

        dest.writeString(this.codpostal);

        dest.writeString(this.provinci);
        dest.writeString(this.provinciDescripcion);

        dest.writeString(this.campo1);
        dest.writeString(this.campo2);

        dest.writeInt(this.vIntDescripcionMostrar);
        dest.writeInt(this.vIntDir);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel readers to rebuild single objects and arrays through the Parcel constructor.
     */
    public static final Parcelable.Creator<?> CREATOR =
            new Parcelable.Creator() {
                @Override
                public ProveedoData createFromParcel(Parcel in) {
                    return new ProveedoData(in);
                }
                @Override
                public ProveedoData[] newArray(int size) {
                    return new ProveedoData[size];
                }
            };

    /**
     * Returns the trimmed text of the named column, or "" when the value is SQL NULL or only
     * whitespace; for example "  Madrid " becomes "Madrid". The name must match a column or alias
     * in the cursor, since getColumnIndex returns -1 for an unknown name.
     */
    private String getStringColumnCr(Cursor c, String Columna) {
        if (!c.isNull(c.getColumnIndex(Columna))) {
            if (c.getString(c.getColumnIndex(Columna)).trim().length() > 0) {
                return c.getString(c.getColumnIndex(Columna)).trim();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Returns -1 for SQL NULL, so a stored -1 cannot be told apart from a missing value;
     * getIntegerColumnCr below follows the same rule.
     */
    private float getFloatColumnCr(Cursor c, String Columna) {
        if (!c.isNull(c.getColumnIndex(Columna))) {
            return c.getFloat(c.getColumnIndex(Columna));
        } else {
            return -1;
        }
    }

    private int getIntegerColumnCr(Cursor c, String Columna) {
        if (!c.isNull(c.getColumnIndex(Columna))) {
            return c.getInt(c.getColumnIndex(Columna));
        } else {
            return -1;
        }
    }
}
