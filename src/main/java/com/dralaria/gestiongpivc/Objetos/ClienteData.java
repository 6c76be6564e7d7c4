/*
 * Holds one customer record for display and for passing between Android components as a Parcel. It
 * is filled in one of three ways: from a list cursor whose first eight columns are read by
 * position, from the local SQLite database by customer code with lookup descriptions joined in, or
 * back from a Parcel. The two integers given to the list constructor choose which name and which
 * address pieces getMain, getDir1 and getDir2 return; objects built by the other two non-Parcel
 * constructors keep both at 0. Those display methods turn blank values into the marker "(vacio)",
 * and getCccIbanConFormatoOculto groups the account number and masks its middle groups.
 */
package com.dralaria.gestiongpivc.Objetos;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

public class ClienteData implements Parcelable {

	private String cdg;
	private String descripcion;
	private String alias;
	private String titular;
	private String nif;
	private String direccion;
	private String poblacion;
	private String codpostal;
	private String provinci;
	private String telefono1;
	private String telefono2;
	private String fax;
	private String email;
	/**
	 * Description text of the province; the short constructor puts its last argument here rather
	 * than in provinci.
	 */
	private String provinciDescripcion;
	private String rutas;
	private String rutasDescripcion;
	/**
	 * When filled from the database, a NULL column arrives as -1, which keeps it apart from a
	 * stored zero.
	 */
	private float dtofin;
	private float dtocom;
	private float rioesgomax;
	private float riesgoact;
	private float deuda;
	private String banco;
	private String ccc;
	private String dirbanco;
	/**
	 * -1 when the database column is NULL, like agente2.
	 */
	private int agente;
	private int agente2;
	private String agenteDescripcion;
	private String visitado;
	private String inactivo;
	private String tarifa;
	private String tarifaDescripcion;
	private String fpago;
	private String fpagoDescripcion;
	private String re;

	/**
	 * Selects the name getMain returns: 1 puts descripcion first, 2 puts titular first, and any
	 * other value gives an empty string.
	 */
	private int vIntDescripcionMostrar;
	/**
	 * Selects the address pieces: 7 gives town and province description, 5 gives town and street,
	 * and 4 or any other value gives postal code and street.
	 */
	private int vIntDir;

	/**
	 * Builds a light object for lists; unlike the setters it stores the arguments as given,
	 * without turning null into an empty string, and leaves both display selectors at 0.
	 */
	public ClienteData(String cdg, String descripcion, String titular, String alias, String direccion, String poblacion, String codpostal,
					   String provinci) {
		super();

		this.cdg = cdg;
		this.descripcion = descripcion;
		this.titular = titular;
		this.alias = alias;
		this.direccion = direccion;
		this.poblacion = poblacion;
		this.codpostal = codpostal;
		this.provinciDescripcion = provinci;
	}

	/**
	 * Reads the current cursor row by column position, so the query feeding it must select code,
	 * description, holder, alias, street, town, postal code and province description in that
	 * order. Going through the setters turns NULL columns into empty strings, which the trim calls
	 * in getMain, getDir1 and getDir2 rely on.
	 */
	public ClienteData(Cursor cursor, int vIntDescripcionMostrar, int vIntDir) {
		super();

		this.cdg = cursor.getString(0);
		setDescripcion(cursor.getString(1));
		setTitular(cursor.getString(2));
		setAlias(cursor.getString(3));
		setDireccion(cursor.getString(4));
		setPoblacion(cursor.getString(5));
		setCodpostal(cursor.getString(6));
		setProvinciDescripcion(cursor.getString(7));

		this.vIntDescripcionMostrar = vIntDescripcionMostrar;
		this.vIntDir = vIntDir;
	}

	public ClienteData(SQLiteDatabase cdb, int cliente) {
		super();

		// Left joins keep the customer row even when a province, agent, rate, payment method or
		// route code has no match; the joined descriptions then come back NULL and are stored as
		// empty strings.
		Cursor cursor = cdb.rawQuery(
				"SELECT cliente.cdg AS cdg, cliente.descripcion AS descripcion, cliente.alias AS alias, cliente.titular AS titular, cliente.nif AS nif, cliente.direccion AS direccion, cliente.poblacion AS poblacion, cliente.telefono1 AS telefono1, cliente.telefono2 AS telefono2, cliente.fax AS fax, cliente.email AS email, cliente.codpostal AS codpostal, cliente.provinci AS provinci, provinci.descripcion AS provinciDescripcion, cliente.rutas AS rutas, rutas.descripcion AS rutasDescripcion, cliente.dtofin AS dtofin, cliente.dtocom AS dtocom, cliente.rioesgomax AS rioesgomax, cliente.riesgoact AS riesgoact, cliente.deuda AS deuda, cliente.banco AS banco, cliente.ccc AS ccc, cliente.dirbanco AS dirbanco, cliente.agente AS agente, usuario.descripcion AS agenteDescripcion, cliente.visitado AS visitado, cliente.inactivo AS inactivo, cliente.tarifa AS tarifa, tarifa.descripcion AS tarifaDescripcion, cliente.fpago AS fpago, fpago.descripcion AS fpagoDescripcion, cliente.re AS re, cliente.posicion AS posicion, cliente.agente2 AS agente2 " +
						"FROM cliente " +
						"LEFT JOIN provinci ON provinci.cdg = cliente.provinci " +
						"LEFT JOIN usuario ON usuario.cdg = cliente.agente " +
						"LEFT JOIN tarifa ON tarifa.cdg = cliente.tarifa " +
						"LEFT JOIN fpago ON fpago.cdg = cliente.fpago " +
						"LEFT JOIN rutas ON rutas.cdg = cliente.rutas " +
						"WHERE cliente.cdg = " + cliente + ";", null);

		// The code is taken from the argument before the result is checked, so it is kept even
		// when no row matches.
		this.cdg = String.valueOf(cliente);

		// With no matching row every other field stays at its Java default: null for strings and
		// zero for numbers.
		if (cursor.moveToFirst()) {
			descripcion = getStringColumnCr(cursor, "descripcion");
			alias = getStringColumnCr(cursor, "alias");
			titular = getStringColumnCr(cursor, "titular");
			nif = getStringColumnCr(cursor, "nif");
			direccion = getStringColumnCr(cursor, "direccion");
			poblacion = getStringColumnCr(cursor, "poblacion");
			telefono1 = getStringColumnCr(cursor, "telefono1");
			telefono2 = getStringColumnCr(cursor, "telefono2");
			fax = getStringColumnCr(cursor, "fax");
			email = getStringColumnCr(cursor, "email");
			codpostal = getStringColumnCr(cursor, "codpostal");
			provinci = getStringColumnCr(cursor, "provinci");
			provinciDescripcion = getStringColumnCr(cursor, "provinciDescripcion");
			rutas = getStringColumnCr(cursor, "rutas");
			rutasDescripcion = getStringColumnCr(cursor, "rutasDescripcion");
			dtofin = getFloatColumnCr(cursor, "dtofin");
			dtocom = getFloatColumnCr(cursor, "dtocom");
			rioesgomax = getFloatColumnCr(cursor, "rioesgomax");
			riesgoact = getFloatColumnCr(cursor, "riesgoact");
			deuda = getFloatColumnCr(cursor, "deuda");
			banco = getStringColumnCr(cursor, "banco");
			ccc = getStringColumnCr(cursor, "ccc");
			dirbanco = getStringColumnCr(cursor, "dirbanco");
			agente = getIntegerColumnCr(cursor, "agente");
			agente2 = getIntegerColumnCr(cursor, "agente2");
			agenteDescripcion = getStringColumnCr(cursor, "agenteDescripcion");
			visitado = getStringColumnCr(cursor, "visitado");
			inactivo = getStringColumnCr(cursor, "inactivo");
			tarifa = getStringColumnCr(cursor, "tarifa");
			tarifaDescripcion = getStringColumnCr(cursor, "tarifaDescripcion");
			fpago = getStringColumnCr(cursor, "fpago");
			fpagoDescripcion = getStringColumnCr(cursor, "fpagoDescripcion");
			re = getStringColumnCr(cursor, "re");
		}

		cursor.close();
	}

	/**
	 * In mode 1, returns the untrimmed description if it is not blank, otherwise "(vacio) " plus
	 * the holder, or just "(vacio)" when both are blank; mode 2 swaps the roles. For example, mode
	 * 1 with a blank description and holder "X" gives "(vacio) X".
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
	 * Returns the trimmed town for modes 7 and 5 and the trimmed postal code for mode 4 and any
	 * other value, including the default 0; a blank value gives "(vacio)".
	 */
	public String getDir1() {
		if (vIntDir == 7) {
			if (poblacion.trim().length() > 0) {
				return poblacion.trim();
			}
			return "(vacio)";
		} else if (vIntDir == 5) {
			if (poblacion.trim().length() > 0) {
				return poblacion.trim();
			}
			return "(vacio)";
		} else if (vIntDir == 4) {
			if (codpostal.trim().length() > 0) {
				return codpostal.trim();
			}
			return "(vacio)";
		} else {
			if (codpostal.trim().length() > 0) {
				return codpostal.trim();
			}
			return "(vacio)";
		}
	}

	/**
	 * Pairs with getDir1: mode 7 returns the province description and every other mode the street,
	 * trimmed, or "(vacio)" when blank.
	 */
	public String getDir2() {
		if (vIntDir == 7) {
			if (provinciDescripcion.trim().length() > 0) {
				return provinciDescripcion.trim();
			}
			return "(vacio)";
		} else if (vIntDir == 5) {
			if (direccion.trim().length() > 0) {
				return direccion.trim();
			}
			return "(vacio)";
		} else if (vIntDir == 4) {
			if (direccion.trim().length() > 0) {
				return direccion.trim();
			}
			return "(vacio)";
		} else {
			if (direccion.trim().length() > 0) {
				return direccion.trim();
			}
			return "(vacio)";
		}
	}

	public String getCdg() {
		return cdg;
	}

	public String getDescripcion() {
		return descripcion;
	}

	/**
	 * Null becomes an empty string so the trim calls in the display methods do not fail; the other
	 * six setters of the cursor-filled fields follow the same rule.
	 */
	public void setDescripcion(String descripcion) {
		if (descripcion != null) {
			this.descripcion = descripcion;
		} else {
			this.descripcion = "";
		}
	}

	public String getTitular() {
		return titular;
	}

	public void setTitular(String titular) {
		if (titular != null) {
			this.titular = titular;
		} else {
			this.titular = "";
		}
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		if (alias != null) {
			this.alias = alias;
		} else {
			this.alias = "";
		}
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		if (direccion != null) {
			this.direccion = direccion;
		} else {
			this.direccion = "";
		}
	}

	public String getPoblacion() {
		return poblacion;
	}

	public void setPoblacion(String poblacion) {
		if (poblacion != null) {
			this.poblacion = poblacion;
		} else {
			this.poblacion = "";
		}
	}

	public String getCodpostal() {
		return codpostal;
	}

	public void setCodpostal(String codpostal) {
		if (codpostal != null) {
			this.codpostal = codpostal;
		} else {
			this.codpostal = "";
		}
	}

	public String getProvinciDescripcion() {
		return provinciDescripcion;
	}

	public void setProvinciDescripcion(String provinciDescripcion) {
		if (provinciDescripcion != null) {
			this.provinciDescripcion = provinciDescripcion;
		} else {
			this.provinciDescripcion = "";
		}
	}

	/**
	 * From here on the setters store the value as given, null included.
	 */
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

	public String getRutas() {
		return rutas;
	}

	public void setRutas(String rutas) {
		this.rutas = rutas;
	}

	public String getRutasDescripcion() {
		return rutasDescripcion;
	}

	public void setRutasDescripcion(String rutasDescripcion) {
		this.rutasDescripcion = rutasDescripcion;
	}

	public float getDtofin() {
		return dtofin;
	}

	public void setDtofin(float dtofin) {
		this.dtofin = dtofin;
	}

	public float getDtocom() {
		return dtocom;
	}

	public void setDtocom(float dtocom) {
		this.dtocom = dtocom;
	}

	public float getRioesgomax() {
		return rioesgomax;
	}

	public void setRioesgomax(float rioesgomax) {
		this.rioesgomax = rioesgomax;
	}

	public float getRiesgoact() {
		return riesgoact;
	}

	public void setRiesgoact(float riesgoact) {
		this.riesgoact = riesgoact;
	}

	public float getDeuda() {
		return deuda;
	}

	public void setDeuda(float deuda) {
		this.deuda = deuda;
	}

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getCcc() {
		return ccc;
	}

	/**
	 * Returns "IBAN" followed by the account's letters and digits in groups of four. The first
	 * group and the group holding the last character stay visible, and every group between them is
	 * replaced by asterisks. An account with no letters or digits gives an empty string.
	 */
	public String getCccIbanConFormatoOculto() {
		String vStrIban = ccc.trim().toUpperCase();

		// Se quedan solo letras y digitos
		String vStrAux = "";
		// Upper-casing first lets lowercase letters pass the filter; spaces, dashes and every
		// other character are dropped.
		for (int i = 0; i < vStrIban.length(); i++) {
			String vStrCar = vStrIban.substring(i, i + 1);
			if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890".indexOf(vStrCar) >= 0) {
				vStrAux += vStrCar;
			}
		}

		// Grupos de 4 separados por espacios; los grupos intermedios se ocultan con '*'
		vStrIban = "";
		for (int i = 0; i < vStrAux.length(); i++) {
			String vStrCar = "";
			// With n the cleaned length, index i is masked when 4 <= i < 4 * floor((n - 1) / 4).
			// For input ABCDEFGHIJ, n = 10 gives a bound of 8, so indexes 4 to 7 are masked and
			// the groups read ABCD **** IJ. For n = 24 indexes 4 to 19 are masked, leaving the
			// first and sixth groups. With eight characters or fewer nothing is masked.
			float vFActual = ((float) i / (float) 4);
			if (!(vFActual < 1.0f) && !(vFActual >= ((vStrAux.length() - 1.0f) / (float) 4) - (((vStrAux
					.length() - 1.0f)) % (float) 4) / (float) 4)) {
				vStrCar = "*";
			} else {
				vStrCar = vStrAux.substring(i, i + 1);
			}
			// A space goes before every character whose index is a multiple of four, index 0
			// included, so the grouped text starts with a space.
			if ((i % 4 > 0) && (i != 0)) {
				vStrIban = vStrIban + vStrCar;
			} else {
				vStrIban = vStrIban + " " + vStrCar;
			}
		}

		if (vStrIban.trim().length() > 0) {
			return "IBAN " + vStrIban;
		} else {
			return "";
		}
	}

	public void setCcc(String ccc) {
		this.ccc = ccc;
	}

	public String getDirbanco() {
		return dirbanco;
	}

	public void setDirbanco(String dirbanco) {
		this.dirbanco = dirbanco;
	}

	public int getAgente() {
		return agente;
	}

	public void setAgente(int agente) {
		this.agente = agente;
	}

	public String getAgenteDescripcion() {
		return agenteDescripcion;
	}

	public void setAgenteDescripcion(String agenteDescripcion) {
		this.agenteDescripcion = agenteDescripcion;
	}

	public int getAgente2() {
		return agente2;
	}

	public void setAgente2(int agente2) {
		this.agente2 = agente2;
	}

	public String getVisitado() {
		return visitado;
	}

	public void setVisitado(String visitado) {
		this.visitado = visitado;
	}

	public String getInactivo() {
		return inactivo;
	}

	public void setInactivo(String inactivo) {
		this.inactivo = inactivo;
	}

	public String getTarifa() {
		return tarifa;
	}

	public void setTarifa(String tarifa) {
		this.tarifa = tarifa;
	}

	public String getTarifaDescripcion() {
		return tarifaDescripcion;
	}

	public void setTarifaDescripcion(String tarifaDescripcion) {
		this.tarifaDescripcion = tarifaDescripcion;
	}

	public String getFpago() {
		return fpago;
	}

	public void setFpago(String fpago) {
		this.fpago = fpago;
	}

	public String getFpagoDescripcion() {
		return fpagoDescripcion;
	}

	public void setFpagoDescripcion(String fpagoDescripcion) {
		this.fpagoDescripcion = fpagoDescripcion;
	}

	public String getRe() {
		return re;
	}

	public void setRe(String re) {
		this.re = re;
	}


	// Parcelable
	public static final Parcelable.Creator<?> CREATOR = new Parcelable.Creator() {
		// Android rebuilds the object through this static CREATOR field, which hands the Parcel to
		// the Parcel constructor.
		public ClienteData createFromParcel(Parcel in) {
			return new ClienteData(in);
		}

		public ClienteData[] newArray(int size) {
			return new ClienteData[size];
		}
	};

	// Constructor que lee las variables del Parcel en el mismo orden en que se escriben
	public ClienteData(Parcel in) {
		cdg = in.readString();
		descripcion = in.readString();
		alias = in.readString();
		titular = in.readString();
		nif = in.readString();
		direccion = in.readString();
		poblacion = in.readString();
		telefono1 = in.readString();
		telefono2 = in.readString();
		fax = in.readString();
		email = in.readString();
		codpostal = in.readString();
		provinci = in.readString();
		provinciDescripcion = in.readString();
		rutas = in.readString();
		rutasDescripcion = in.readString();
		dtofin = in.readFloat();
		dtocom = in.readFloat();
		rioesgomax = in.readFloat();
		riesgoact = in.readFloat();
		deuda = in.readFloat();
		banco = in.readString();
		ccc = in.readString();
		dirbanco = in.readString();
		agente = in.readInt();
		agente2 = in.readInt();
		agenteDescripcion = in.readString();
		visitado = in.readString();
		inactivo = in.readString();
		tarifa = in.readString();
		tarifaDescripcion = in.readString();
		fpago = in.readString();
		fpagoDescripcion = in.readString();
		re = in.readString();

		// The display selectors travel last, so a list item restored from a Parcel keeps its
		// chosen layout.
		vIntDescripcionMostrar = in.readInt();
		vIntDir = in.readInt();
	}

	// Devuelve 0: no hay contenidos especiales
	public int describeContents() {
		return 0;
	}

	// Escribe todas las variables en el parcel
	public void writeToParcel(Parcel dest, int arg1) {
		// This order is the contract with the Parcel constructor; a new field must be written and
		// read at the same position in both.
		dest.writeString(cdg);
		dest.writeString(descripcion);
		dest.writeString(alias);
		dest.writeString(titular);
		dest.writeString(nif);
		dest.writeString(direccion);
		dest.writeString(poblacion);
		dest.writeString(telefono1);
		dest.writeString(telefono2);
		dest.writeString(fax);
		dest.writeString(email);
		dest.writeString(codpostal);
		dest.writeString(provinci);
		dest.writeString(provinciDescripcion);
		dest.writeString(rutas);
		dest.writeString(rutasDescripcion);
		dest.writeFloat(dtofin);
		dest.writeFloat(dtocom);
		dest.writeFloat(rioesgomax);
		dest.writeFloat(riesgoact);
		dest.writeFloat(deuda);
		dest.writeString(banco);
		dest.writeString(ccc);
		dest.writeString(dirbanco);
		dest.writeInt(agente);
		dest.writeInt(agente2);
		dest.writeString(agenteDescripcion);
		dest.writeString(visitado);
		dest.writeString(inactivo);
		dest.writeString(tarifa);
		dest.writeString(tarifaDescripcion);
		dest.writeString(fpago);
		dest.writeString(fpagoDescripcion);
		dest.writeString(re);

		dest.writeInt(vIntDescripcionMostrar);
		dest.writeInt(vIntDir);
	}

	// Fin Parcelable


	private String getStringColumnCr(Cursor cursor, String column) {
		// Looks the column up by name, so the query aliases must match the names passed in. NULL
		// and whitespace-only values both become an empty string; other values are returned
		// trimmed.
		if (!(cursor.isNull(cursor.getColumnIndex(column))) && (cursor.getString(cursor.getColumnIndex(column)).trim().length() > 0)) {
			return cursor.getString(cursor.getColumnIndex(column)).trim();
		}
		return "";
	}

	private float getFloatColumnCr(Cursor cursor, String column) {
		// NULL is reported as -1, as in the integer helper below.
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
