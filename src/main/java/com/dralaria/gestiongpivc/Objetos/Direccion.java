/*
 * Holds one delivery address of a customer, built either from explicit values or by reading the
 * clidir table for a customer number and address code. The object is passed between Android
 * components as a Parcel. The seleccionado flag marks an address chosen in the interface; it
 * starts false when read from the database and is not written to the Parcel, so a restored object
 * holds false.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

public class Direccion implements Parcelable {

	private String cdg;
	private String descripcion;
	private String direccion;
	private String poblacion;
	private String codpostal;
	private String provinci;
	private boolean seleccionado;

	public Direccion(String cdg, String descripcion, String direccion, String poblacion, String codpostal, String provinci, boolean seleccionado) {
		this.cdg = cdg;
		this.descripcion = descripcion;
		this.direccion = direccion;
		this.poblacion = poblacion;
		this.codpostal = codpostal;
		this.provinci = provinci;
		this.seleccionado = seleccionado;
	}

	/**
	 * The address code is bound as a query parameter while the customer number goes into the SQL
	 * text; the code is kept in cdg whether or not a row is found.
	 */
	public Direccion(SQLiteDatabase cdb, int cliente, String clienteDir) {
		Cursor cursor = cdb.rawQuery(
				"SELECT clidir.descripcion AS descripcion, " +
						"clidir.direccion AS direccion, " +
						"clidir.poblacion AS poblacion, " +
						"clidir.codpostal AS codpostal, " +
						"clidir.provinci AS provinci " +
						"FROM clidir " +
						"WHERE clidir.cliente = " + cliente + " " +
						"AND clidir.cdg = ?;", new String[]{String.valueOf(clienteDir)});

		this.cdg = clienteDir;

		// Values are trimmed, and NULL or blank columns become empty strings.
		if (cursor.moveToFirst()) {
			descripcion = getStringColumnCr(cursor, "descripcion");
			direccion = getStringColumnCr(cursor, "direccion");
			poblacion = getStringColumnCr(cursor, "poblacion");
			codpostal = getStringColumnCr(cursor, "codpostal");
			provinci = getStringColumnCr(cursor, "provinci");
		} else {
			descripcion = "";
			direccion = "";
			poblacion = "";
			codpostal = "";
			provinci = "";
		}

		cursor.close();

		seleccionado = false;
	}

	public String getCdg() {
		return cdg;
	}

	public void setCdg(String cdg) {
		this.cdg = cdg;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String poblacion) {
		this.poblacion = poblacion;
	}

	public String getCodpostal() {
		return codpostal;
	}

	public void setCodpostal(String codpostal) {
		this.codpostal = codpostal;
	}

	public String getProvinci() {
		return provinci;
	}

	public void setProvinci(String provinci) {
		this.provinci = provinci;
	}

	public boolean isSeleccionado() {
		return seleccionado;
	}

	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}


	// Parcelable
	public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator() {
		public Direccion createFromParcel(Parcel in) {
			return new Direccion(in);
		}

		public Direccion[] newArray(int size) {
			return new Direccion[size];
		}
	};

	// Constructor que lee las variables del Parcel en el mismo orden en que se escriben
	public Direccion(Parcel in) {
		// seleccionado is not read here, matching writeToParcel, so it keeps the default false.
		cdg = in.readString();
		descripcion = in.readString();
		direccion = in.readString();
		poblacion = in.readString();
		codpostal = in.readString();
		provinci = in.readString();
	}

	// Devuelve 0: no hay contenidos especiales
	public int describeContents() {
		return 0;
	}

	// Escribe las variables en el parcel
	public void writeToParcel(Parcel dest, int arg1) {
		// Must match the Parcel constructor field by field.
		dest.writeString(cdg);
		dest.writeString(descripcion);
		dest.writeString(direccion);
		dest.writeString(poblacion);
		dest.writeString(codpostal);
		dest.writeString(provinci);
	}

	// Fin Parcelable


	private String getStringColumnCr(Cursor cursor, String column) {
		if (!(cursor.isNull(cursor.getColumnIndex(column))) && (cursor.getString(cursor.getColumnIndex(column)).trim().length() > 0)) {
			return cursor.getString(cursor.getColumnIndex(column)).trim();
		}
		return "";
	}

	private float getFloatColumnCr(Cursor cursor, String column) {
		if (!(cursor.isNull(cursor.getColumnIndex(column)))) {
			return cursor.getFloat(cursor.getColumnIndex(column));
		}
		return -1;
	}

	private int getIntegerColumnCr(Cursor cursor, String column) {
		if (!(cursor.isNull(cursor.getColumnIndex(column)))) {
			return cursor.getInt(cursor.getColumnIndex(column));
		}
		return -1;
	}
}
