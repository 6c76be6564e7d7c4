/*
 * Builds and migrates the app's local SQLite schema by extending the platform's open-helper class.
 * The constructor prepares a context, a Utilidades instance and an inflated toast view, and both
 * lifecycle callbacks share these to show progress messages. When the file has no stored version,
 * the helper calls onCreate, which drops and re-creates each table in turn inside a single try
 * block. When the stored version is below the number given to the constructor, the helper calls
 * onUpgrade instead. onUpgrade acts only for stored versions under 2: it adds article columns,
 * rebuilds clicto, removes _AUX tables and re-creates unidad.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.dralaria.gestiongpivc.R;

/**
 * Instances only describe the schema. The platform helper opens the file lazily, and the callbacks
 * below run the first time a readable or writable database is requested, inside a transaction the
 * helper commits when the callback returns normally.
 */
public class UtilidadesBBDD extends SQLiteOpenHelper {
    /**
     * Kept so the callbacks, which receive only the database, can still read string resources and
     * show toasts.
     */
    Context contexto;
    /**
     * Toast view inflated once in the constructor and passed to every gFnShowToast call, so all
     * messages from both callbacks reuse the same View instance.
     */
    View layout;
    /**
     * gFnShowToast is the only method used on this helper, which is built from the same context in
     * the constructor.
     */
    Utilidades util;

    /**
     * The name selects the database file, and the last argument is the schema version the helper
     * compares with the one stored in that file. Example: a file stored at version 1 and opened
     * with 2 leads to onUpgrade(bbdd, 1, 2); a brand-new file leads to onCreate and is then
     * stamped with 2, so onUpgrade does not run for it.
     */
    public UtilidadesBBDD(Context context, String nombre, SQLiteDatabase.CursorFactory factory, int versionantigua) {
        // The parent constructor only records these values; no file is opened or created until a
        // database is first requested.
        super(context, nombre, null, versionantigua);
        this.contexto = context;
        // Created here, before any callback can run, because onCreate calls util at its start and
        // onUpgrade calls it inside its version check.
        util = new Utilidades(context);
        // Inflated with a null parent, so the root's layout parameters are not applied; the
        // detached view is handed to the toast helper as is.
        layout = LayoutInflater.from(contexto).inflate(R.layout.toast, null);
    }

    /**
     * Runs only when the file has no stored version. Each table is preceded by DROP TABLE IF
     * EXISTS, so a leftover table of the same name is replaced rather than making CREATE TABLE
     * fail. No statement declares a foreign key, so the tables do not depend on one another's
     * creation order.
     */
    @Override
    public void onCreate(SQLiteDatabase bbdd) {
        // Creación de las tablas
        util.gFnShowToast(contexto.getResources().getString(R.string.creandotablas), layout,
                contexto, "L");
        // Every statement shares this one try block, so the first statement that throws skips all
        // later tables. Because the exception is caught below, onCreate still returns normally,
        // the helper commits and records the new version, and only the tables created before the
        // failure exist.
        try {
            /*
            * Tabla paises
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS pais;");
            // cdg is a text-affinity primary key, not a rowid alias, so it must be supplied and be
            // unique. SQLite does not enforce VARCHAR lengths here or in any table below, so
            // longer strings are stored unchanged.
            bbdd.execSQL("CREATE TABLE pais ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "prefijo VARCHAR (10), " +
                    "abreviatura VARCHAR(25) );");

            /*
            * Tabla nota
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS nota;");
            // The three-column key lets one client have several rows on the same date, told apart
            // by numero. Inserting the same (cliente, fecha, numero) again fails with a constraint
            // error.
            bbdd.execSQL("CREATE TABLE nota ( " +
                    "cliente INTEGER NOT NULL, " +
                    "fecha DATE NOT NULL, " +
                    "numero INTEGER NOT NULL, " +
                    "notas VARCHAR (256), " +
                    "PRIMARY KEY (cliente, fecha, numero) );");

            /*
            * Tabla vtos
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS vtos;");
            // ident, declared INTEGER PRIMARY KEY, becomes the table's rowid; without
            // AUTOINCREMENT, SQLite may reuse the id of a deleted highest row. fecha defaults to
            // CURRENT_DATE, the UTC date as YYYY-MM-DD text. The text default '0' on the FLOAT
            // columns is converted to the real 0.0 by column affinity.
            bbdd.execSQL("CREATE TABLE vtos ( " +
                    "ident INTEGER PRIMARY KEY NOT NULL, " +
                    "documento VARCHAR (25), " +
                    "numvto REAL, " +
                    "tipo VARCHAR (1) DEFAULT 'C', " +
                    "ejercicio VARCHAR (4), " +
                    "fecha DATE DEFAULT CURRENT_DATE, " +
                    "fechavto DATE, " +
                    "fpago VARCHAR (5), " +
                    "importe FLOAT DEFAULT ('0'), " +
                    "importepte FLOAT DEFAULT ('0'), " +
                    "cliente INTEGER );");

            /*
            * Tabla ivaln
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS ivaln;");
            // ivacb is a five-character text column, the same declared size as the key of the
            // ivacb table below, but nothing links them at the database level. fechaini and
            // fechafin have no default and stay NULL when omitted.
            bbdd.execSQL("CREATE TABLE ivaln ( " +
                    "ident INTEGER PRIMARY KEY NOT NULL, " +
                    "ivacb VARCHAR (5), " +
                    "fechaini DATE, " +
                    "porciva FLOAT DEFAULT ('0'), " +
                    "porcre FLOAT DEFAULT ('0'), " +
                    "fechafin DATE );");

            /*
            * Tabla historicoant
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS historicoant;");
            // Same columns as historico below, in the same order, so rows can be copied between
            // the two with a plain INSERT ... SELECT *. ident comes last here but is still the
            // rowid alias.
            bbdd.execSQL("CREATE TABLE historicoant ( " +
                    "cliente INTEGER, " +
                    "articulo VARCHAR (50), " +
                    "concepto VARCHAR (15), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "prevt FLOAT DEFAULT ('0'), " +
                    "dtovt FLOAT DEFAULT ('0'), " +
                    "importedtovt FLOAT DEFAULT ('0'), " +
                    "fecha DATE DEFAULT CURRENT_DATE, " +
                    "ident INTEGER PRIMARY KEY NOT NULL );");

            /*
            * Tabla historico
            * */
            bbdd.execSQL("DROP TABLE IF EXISTS historico;");
            // Any column change here needs the same change in historicoant to keep the two
            // definitions identical.
            bbdd.execSQL("CREATE TABLE historico ( " +
                    "cliente INTEGER, " +
                    "articulo VARCHAR (50), " +
                    "concepto VARCHAR (15), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "prevt FLOAT DEFAULT ('0'), " +
                    "dtovt FLOAT DEFAULT ('0'), " +
                    "importedtovt FLOAT DEFAULT ('0'), " +
                    "fecha DATE DEFAULT CURRENT_DATE, " +
                    "ident INTEGER PRIMARY KEY NOT NULL );");

            /*
             * Tabla ivacb
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS ivacb;");
            // SQLite treats DEFAULT '0' and DEFAULT ('0') alike, so these columns also start at
            // 0.0 under REAL affinity, exactly as in ivaln.
            bbdd.execSQL("CREATE TABLE ivacb ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "porciva FLOAT DEFAULT '0', " +
                    "porcre FLOAT DEFAULT '0', " +
                    "fecha DATE );");

            /*
             * Tabla pedvtcb
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS pedvtcb;");
            // enviado defaults to 'N' and clidir to an empty string, so rows inserted without them
            // still hold non-null values. tmppedvtcb below has these same columns plus fpago, dto
            // and dto2.
            bbdd.execSQL("CREATE TABLE pedvtcb ( " +
                    "cdg VARCHAR (11) PRIMARY KEY NOT NULL, " +
                    "serie VARCHAR (3), " +
                    "numero INTEGER, " +
                    "cliente INTEGER, " +
                    "usuario INTEGER, " +
                    "fechapedido DATE DEFAULT CURRENT_DATE, " +
                    "notas VARCHAR (255), " +
                    "clidir CHAR (5) DEFAULT (''), " +
                    "enviado VARCHAR (1) DEFAULT 'N' );");

            /*
             * Tabla usuario
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS usuario;");
            // empresa is declared REAL, the same type as the key of the empresa table.
            // administrador and confidencial default to 'N', while grupo, amenu and imagen stay
            // NULL when omitted.
            bbdd.execSQL("CREATE TABLE usuario ( " +
                    "cdg VARCHAR (10) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (30), " +
                    "clave VARCHAR (20), " +
                    "grupo VARCHAR (30), " +
                    "empresa REAL, " +
                    "administrador VARCHAR (30) DEFAULT 'N', " +
                    "confidencial VARCHAR (1) DEFAULT 'N', " +
                    "amenu VARCHAR (20), " +
                    "imagen VARCHAR (50) );");

            /*
             * Tabla tmppedvtln
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS tmppedvtln;");
            // AUTOINCREMENT makes SQLite keep the highest issued ident in sqlite_sequence, so ids
            // are never reused even after rows are deleted. The column list matches pedvtln below
            // exactly.
            bbdd.execSQL("CREATE TABLE tmppedvtln ( " +
                    "ident INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "cdg VARCHAR (25), " +
                    "linea INTEGER, " +
                    "pedvtcb VARCHAR (15), " +
                    "articulo VARCHAR (15), " +
                    "descripcion VARCHAR (50), " +
                    "cantidad FLOAT DEFAULT ('0') );");

            /*
             * Tabla pedvtln
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS pedvtln;");
            // Each row holds a pedvtcb text value and a linea number. ident is an AUTOINCREMENT
            // rowid, and dropping the table, as just above, also deletes its counter from
            // sqlite_sequence, so numbering restarts.
            bbdd.execSQL("CREATE TABLE pedvtln ( " +
                    "ident INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "cdg VARCHAR (25), " +
                    "linea INTEGER, " +
                    "pedvtcb VARCHAR (15), " +
                    "articulo VARCHAR (15), " +
                    "descripcion VARCHAR (50), " +
                    "cantidad FLOAT DEFAULT ('0'));");

            /*
             * Tabla tmppedvtcb
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS tmppedvtcb;");
            // Shares its eleven-character cdg key with pedvtcb. A row can be copied across under
            // the same key as long as the extra fpago, dto and dto2 columns are left out of the
            // target list.
            bbdd.execSQL("CREATE TABLE tmppedvtcb ( " +
                    "cdg VARCHAR (11) PRIMARY KEY NOT NULL, " +
                    "serie VARCHAR (3), " +
                    "numero INTEGER, " +
                    "cliente INTEGER, " +
                    "usuario INTEGER, " +
                    "fechapedido DATE DEFAULT CURRENT_DATE, " +
                    "fpago VARCHAR (5), " +
                    "dto FLOAT DEFAULT '0', " +
                    "dto2 FLOAT DEFAULT '0', " +
                    "notas VARCHAR (255), " +
                    "clidir CHAR (5) DEFAULT (''), " +
                    "enviado VARCHAR (1) DEFAULT 'N' );");

            /*
             * Tabla tarifa
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS tarifa;");
            // Each flag column is a single character. tipo defaults to 'F', tarifabase to 'S', and
            // redondeo and internet to 'N', while sobretarifa and visualizar have no default and
            // stay NULL when omitted.
            bbdd.execSQL("CREATE TABLE tarifa ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "tipo VARCHAR (1) DEFAULT 'F', " +
                    "tarifabase VARCHAR (1) DEFAULT 'S', " +
                    "sobretarifa VARCHAR (1), " +
                    "porcentaje FLOAT DEFAULT '0', " +
                    "redondeo VARCHAR (1) DEFAULT 'N', " +
                    "visualizar VARCHAR (1), " +
                    "internet VARCHAR (1) DEFAULT 'N' );");

            /*
             * Tabla provinci
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS provinci;");
            // pais has the same declared size as the key of the pais table, but no foreign key
            // ties the two.
            bbdd.execSQL("CREATE TABLE provinci (" +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "pais VARCHAR (5), " +
                    "prefijo VARCHAR (10));");

            /*
             * Tabla subfam
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS subfam;");
            // familia has the same declared size as the key of the familia table further down.
            // descuento, beneficio and ecomerce are numeric here and default to 0.0.
            bbdd.execSQL("CREATE TABLE subfam ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "familia VARCHAR (5), " +
                    "descripcion VARCHAR (50), " +
                    "descuento FLOAT DEFAULT '0', " +
                    "beneficio FLOAT DEFAULT '0', " +
                    "ecomerce FLOAT DEFAULT '0' );");

            /*
             * Tabla rutas
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS rutas;");
            // The seven weekday columns have no default, so an omitted day is stored as NULL.
            bbdd.execSQL("CREATE TABLE rutas ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (30), " +
                    "lunes VARCHAR (1), " +
                    "martes VARCHAR (10), " +
                    "miercoles VARCHAR (1), " +
                    "jueves VARCHAR (1), " +
                    "viernes VARCHAR (1), " +
                    "sabado VARCHAR (1), " +
                    "domingo VARCHAR (1) );");

            /*
             * Tabla grupo
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS grupo;");
            // No primary key is declared, so the same cdg may appear more than once, with equal or
            // different empresa values; each row still gets a hidden rowid.
            bbdd.execSQL("CREATE TABLE grupo ( " +
                    "cdg VARCHAR (10), " +
                    "empresa REAL, " +
                    "descripcion VARCHAR (30), " +
                    "amenu VARCHAR (30), " +
                    "administrador VARCHAR (1) DEFAULT 'N', " +
                    "confidencial VARCHAR (1) DEFAULT 'N' );");

            /*
             * Tabla artitari
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS artitari;");
            // Also keyless, so several rows may share an articulo and tarifa pair. precio and
            // precioiva default to 0.0, but porcentaje has no default.
            bbdd.execSQL("CREATE TABLE artitari ( " +
                    "articulo VARCHAR (15), " +
                    "tarifa VARCHAR (5), " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "precioiva FLOAT DEFAULT ('0'), " +
                    "sobretarifa VARCHAR (5), " +
                    "porcentaje FLOAT );");

            /*
             * Tabla artiseri
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS artiseri;");
            // Each row pairs an articulo with two series codes, two line codes, two ids and two
            // dates. Only ident, an AUTOINCREMENT rowid, is filled automatically.
            bbdd.execSQL("CREATE TABLE artiseri ( " +
                    "ident INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "articulo VARCHAR (15), " +
                    "seriecom VARCHAR (25), " +
                    "serieven VARCHAR (25), " +
                    "albcpln VARCHAR (25), " +
                    "albvtln VARCHAR (25), " +
                    "idalbcp INTEGER, " +
                    "idalbvt INTEGER, " +
                    "fecalbvt DATE, " +
                    "fecalbcp DATE );");

            /*
             * Tabla fpagoln
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS fpagoln;");
            // Rows hold a fpago code, a numeric cdg and a reparto value defaulting to 0.0. There
            // is no key, so duplicate (fpago, cdg) pairs are accepted.
            bbdd.execSQL("CREATE TABLE fpagoln ( " +
                    "fpago VARCHAR (5), " +
                    "cdg INTEGER, " +
                    "reparto FLOAT DEFAULT ('0') );");

            /*
             * Tabla artiprom
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS artiprom;");
            // ident is declared plain INTEGER without PRIMARY KEY here, so it is an ordinary
            // column that is never filled automatically and may repeat or be NULL.
            bbdd.execSQL("CREATE TABLE artiprom ( " +
                    "ident INTEGER, " +
                    "articulo VARCHAR (15), " +
                    "detalle1 VARCHAR (10), " +
                    "detalle2 VARCHAR (10), " +
                    "descuento FLOAT DEFAULT ('0'), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "desdefecha DATE, " +
                    "hastafecha DATE, " +
                    "cantregalo FLOAT DEFAULT ('0'), " +
                    "comision FLOAT DEFAULT ('0'), " +
                    "comision2 FLOAT DEFAULT ('0') );");

            /*
             * Tabla artideta
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS artideta;");
            // The five stock figures default to 0.0. No key is declared; articulo, detalle1 and
            // detalle2 have the same names as the first three columns of stock.
            bbdd.execSQL("CREATE TABLE artideta ( " +
                    "articulo VARCHAR (15), " +
                    "detalle1 VARCHAR (10), " +
                    "detalle2 VARCHAR (10), " +
                    "descripcion VARCHAR (50), " +
                    "codigobarras VARCHAR (15), " +
                    "stockideal FLOAT DEFAULT ('0'), " +
                    "ptopedido FLOAT DEFAULT ('0'), " +
                    "stockminimo FLOAT DEFAULT ('0'), " +
                    "pteservir FLOAT DEFAULT ('0'), " +
                    "pterecibir FLOAT DEFAULT ('0') );");

            /*
             * Tabla agente
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS agente;");
            // cdg INTEGER PRIMARY KEY makes the code the rowid itself. cliente.agente and
            // cliente.agente2 are declared INTEGER as well.
            bbdd.execSQL("CREATE TABLE agente ( " +
                    "cdg INTEGER PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "telefono1 VARCHAR (15) );");

            /*
             * Tabla articulo
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS articulo;");
            // The nine columns from cajas to peso are the ones onUpgrade adds with ALTER TABLE, in
            // the same order and with identical declarations. Changing one here needs the matching
            // change there.
            bbdd.execSQL("CREATE TABLE articulo ( " +
                    "cdg VARCHAR (15) PRIMARY KEY NOT NULL, " +
                    "alias VARCHAR (30), " +
                    "descripcion VARCHAR (50), " +
                    "subfam VARCHAR (5), " +
                    "inventariar VARCHAR (1) DEFAULT 'S', " +
                    "desctec VARCHAR (255), " +
                    "cajas VARCHAR (1), " +
                    "unicaja FLOAT DEFAULT ('0'), " +
                    "unidadcp VARCHAR (5), " +
                    "unidadvt VARCHAR (5), " +
                    "dimensiones VARCHAR (1), " +
                    "largo FLOAT DEFAULT ('0'), " +
                    "ancho FLOAT DEFAULT ('0'), " +
                    "alto FLOAT DEFAULT ('0'), " +
                    "peso FLOAT DEFAULT ('0'));");

            /*
             * Tabla albaran
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS albaran;");
            // Has the first nine columns of historico in the same order but no ident and no key,
            // so identical rows can be stored twice.
            bbdd.execSQL("CREATE TABLE albaran ( " +
                    "cliente INTEGER, " +
                    "articulo VARCHAR (50), " +
                    "concepto VARCHAR (15), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "prevt FLOAT DEFAULT ('0'), " +
                    "dtovt FLOAT DEFAULT ('0'), " +
                    "importedtovt FLOAT DEFAULT ('0'), " +
                    "fecha DATE DEFAULT CURRENT_DATE );");

            /*
             * Tabla cliarti
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS cliarti;");
            // Rows carry a client, a desdefecha to hastafecha date range and a desdeart to
            // hastaart article range, and listar defaults to 'N'. Queries must name the quantity
            // column cantida, exactly as declared.
            bbdd.execSQL("CREATE TABLE cliarti ( " +
                    "ident INTEGER PRIMARY KEY NOT NULL, " +
                    "cliente INTEGER, " +
                    "precio FLOAT DEFAULT ('0'), " +
                    "cantida FLOAT DEFAULT ('0'), " +
                    "desdefecha DATE, " +
                    "hastafecha DATE, " +
                    "listar VARCHAR (1) DEFAULT 'N', " +
                    "dto FLOAT DEFAULT ('0'), " +
                    "comision FLOAT DEFAULT ('0'), " +
                    "comision2 FLOAT DEFAULT ('0'), " +
                    "desdeart VARCHAR (15), " +
                    "hastaart VARCHAR (15), " +
                    "importedto FLOAT DEFAULT ('0') );");

            /*
             * Tabla fpago
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS fpago;");
            // A row inserted with only cdg and descripcion gets the 'N' flags, numvtos 1.0 under
            // REAL affinity, diasalpri and plazo 0.0, and porcentual 'L'.
            bbdd.execSQL("CREATE TABLE fpago ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (30), " +
                    "negociable VARCHAR (1) DEFAULT 'N', " +
                    "tarjetacredito VARCHAR (1) DEFAULT 'N', " +
                    "efectivo VARCHAR (1) DEFAULT 'N', " +
                    "fechafija VARCHAR (1) DEFAULT 'N', " +
                    "numvtos REAL DEFAULT '1', " +
                    "diasalpri REAL DEFAULT '0', " +
                    "plazo REAL DEFAULT '0', " +
                    "fechapago DATE, " +
                    "dtofin FLOAT DEFAULT '0', " +
                    "tienetexto VARCHAR (1) DEFAULT 'N', " +
                    "texto VARCHAR (255), " +
                    "porcentual VARCHAR (1) DEFAULT 'L' );");

            /*
             * Tabla familia
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS familia;");
            // cdg is the five-character code; ecomerce is text here with default 'N', and
            // referencia has no default.
            bbdd.execSQL("CREATE TABLE familia ( " +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (30), " +
                    "ecomerce VARCHAR (10) DEFAULT 'N', " +
                    "referencia VARCHAR(25));");

            /*
             * Tabla cliente
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS cliente;");
            // DECIMAL(15,2) gives NUMERIC affinity: SQLite ignores the precision and scale and
            // stores values as integers or reals, so 12.345 stays 12.345 rather than being rounded
            // to 12.35. visitado defaults to 'N'.
            bbdd.execSQL("CREATE TABLE cliente ( " +
                    "cdg INTEGER PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR(100), " +
                    "alias VARCHAR(100), " +
                    "titular VARCHAR(100), " +
                    "nif VARCHAR(25), " +
                    "direccion VARCHAR(100), " +
                    "poblacion VARCHAR(100), " +
                    "telefono1 VARCHAR(25), " +
                    "telefono2 VARCHAR(25), " +
                    "fax VARCHAR(25), " +
                    "email VARCHAR(100), " +
                    "codpostal VARCHAR(10), " +
                    "provinci VARCHAR(5), " +
                    "rutas VARCHAR(25), " +
                    "agente INTEGER, " +
                    "agente2 INTEGER, " +
                    "fpago VARCHAR(25), " +
                    "tarifa VARCHAR(25), " +
                    "conriesgo VARCHAR(1), " +
                    "impsolic DECIMAL(15,2), " +
                    "impconce DECIMAL(15,2), " +
                    "riesgomax DECIMAL(15,2), " +
                    "riesgoact DECIMAL(15,2), " +
                    "deuda DECIMAL(15,2), " +
                    "negociado DECIMAL(15,2), " +
                    "visitado VARCHAR (1) DEFAULT 'N');");

            /*
             * Tabla envases
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS envases;");
            // Rows pair an articulo with a client and a quantity defaulting to 0.0; with no key,
            // two rows for the same pair are both kept.
            bbdd.execSQL("CREATE TABLE envases ( " +
                    "articulo VARCHAR (15), " +
                    "cliente INTEGER, " +
                    "cantidad FLOAT DEFAULT ('0') );");

            /*
             * Tabla empresa
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS empresa;");
            // cdg is REAL, so unlike an INTEGER PRIMARY KEY it is not a rowid alias but a separate
            // unique index, and an inserted 1 is stored as 1.0.
            bbdd.execSQL("CREATE TABLE empresa ( " +
                    "cdg REAL PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50), " +
                    "creador VARCHAR (25) );");

            /*
             * Tabla clifami
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS clifami;");
            // ident is the rowid. Each row carries a cliente and subfam pair, a date range,
            // commission values and listar defaulting to 'N', plus an integer desdeprov to
            // hastaprov range.
            bbdd.execSQL("CREATE TABLE clifami ( " +
                    "ident INTEGER PRIMARY KEY NOT NULL, " +
                    "cliente INTEGER, " +
                    "subfam VARCHAR (5), " +
                    "dto FLOAT DEFAULT ('0'), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "desdefecha DATE, " +
                    "hastafecha DATE, " +
                    "comision FLOAT DEFAULT ('0'), " +
                    "comision2 FLOAT DEFAULT ('0'), " +
                    "listar VARCHAR (1) DEFAULT 'N', " +
                    "desdeprov INTEGER, " +
                    "hastaprov INTEGER );");

            /*
             * Tabla confpocket
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS confpocket;");
            // Has no key and no defaults, so it accepts any number of rows. numeroped and
            // numcompra are integers, while spedvt and spedcp have the three-character size of the
            // serie column in pedvtcb.
            bbdd.execSQL("CREATE TABLE confpocket ( " +
                    "cdg VARCHAR(25), " +
                    "descripcion VARCHAR(100), " +
                    "subalm VARCHAR(25), " +
                    "numeroped INTEGER, " +
                    "spedvt VARCHAR(3), " +
                    "orden1 VARCHAR(25), " +
                    "orden2 VARCHAR(25), " +
                    "orden3 VARCHAR(25), " +
                    "razon VARCHAR(1), " +
                    "titular VARCHAR(1), " +
                    "cuenta VARCHAR(50), " +
                    "pop3 VARCHAR(50), " +
                    "smtp VARCHAR(50), " +
                    "pass VARCHAR(25), " +
                    "cuentao VARCHAR(50), " +
                    "numcompra INTEGER, " +
                    "spedcp VARCHAR(3));");

            // Dropped and created like the other tables, even though it has no marker comment.
            bbdd.execSQL("DROP TABLE IF EXISTS datosempresa;");
            // nif is NOT NULL and is the primary key declared at the end, and nombre is also NOT
            // NULL, so each insert must supply both. Every other column defaults to an empty
            // string.
            bbdd.execSQL("CREATE TABLE datosempresa ( " +
                    "nombre VARCHAR (50) NOT NULL, " +
                    "nif VARCHAR (15) NOT NULL, " +
                    "descripcion VARCHAR (50) DEFAULT (''), " +
                    "provinci VARCHAR (5) DEFAULT (''), " +
                    "titular VARCHAR (50) DEFAULT (''), " +
                    "direccion VARCHAR (50) DEFAULT (''), " +
                    "poblacion VARCHAR (40) DEFAULT (''), " +
                    "codpostal VARCHAR (5) DEFAULT (''), " +
                    "telefono1 VARCHAR (15) DEFAULT (''), " +
                    "telefono2 VARCHAR (15) DEFAULT (''), " +
                    "movil VARCHAR (15) DEFAULT (''), " +
                    "email VARCHAR (80) DEFAULT (''), " +
                    "regmercantil VARCHAR (80) DEFAULT (''), " +
                    "regsanitario VARCHAR (80) DEFAULT (''), " +
                    "autorizacion VARCHAR (80) DEFAULT (''), " +
                    "http VARCHAR (80) DEFAULT (''), " +
                    "ffacvt VARCHAR (5) DEFAULT (''), " +
                    "falbvt VARCHAR (5) DEFAULT (''), " +
                    "fpedvt VARCHAR (5) DEFAULT (''), " +
                    "fprevt VARCHAR (5) DEFAULT (''), " +
                    "flogo VARCHAR (255) DEFAULT (''), " +
                    "PRIMARY KEY ( nif ) );");

            /*
             * Tabla cliseg
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS cliseg;");
            // The client column is named client here, and queries must use that name. tienenotas
            // defaults to 'N' and fecha to the current UTC date.
            bbdd.execSQL("CREATE TABLE cliseg ( " +
                    "client INTEGER, " +
                    "fecha DATE DEFAULT CURRENT_DATE, " +
                    "tienenotas VARCHAR (1) DEFAULT 'N', " +
                    "sintesis VARCHAR (255) );");

            /*
             * Tabla clidir
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS clidir;");
            // Rows are keyed by the pair (cliente, cdg), so one client can have several
            // five-character codes and the same code can repeat across clients; both columns are
            // NOT NULL.
            bbdd.execSQL("CREATE TABLE clidir ( " +
                    "cdg VARCHAR (5) NOT NULL, " +
                    "cliente INTEGER NOT NULL, " +
                    "descripcion VARCHAR (100), " +
                    "codpostal VARCHAR (10), " +
                    "poblacion char(100), " +
                    "provinci VARCHAR(25), " +
                    "telefono1 VARCHAR(25), " +
                    "agente INTEGER, " +
                    "agente2 INTEGER, " +
                    "personacto VARCHAR(100), " +
                    "nif VARCHAR(25), " +
                    "direccion VARCHAR(100), " +
                    "rutas VARCHAR(25), " +
                    "posicion INTEGER, " +
                    "email VARCHAR(25), " +
                    "campo1 VARCHAR(1), " +
                    "campo2 VARCHAR(1), " +
                    "campo3 VARCHAR(1), " +
                    "PRIMARY KEY ( " +
                    "cliente, " +
                    "cdg ) " +
                    ");");

            /*
             * Tabla email_fichero
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS email_fichero;");
            // The key is (email, cliente) and cliente defaults to -1, so an address stored without
            // a client occupies the -1 slot. Inserting the same email again without a client fails
            // the key check. marcado is NOT NULL with default 'N'.
            bbdd.execSQL("CREATE TABLE email_fichero (descripcion VARCHAR (80) DEFAULT (''), " +
                    "email VARCHAR (80) NOT NULL, " +
                    "cliente INTEGER DEFAULT (-1), " +
                    "marcado CHAR (1) NOT NULL DEFAULT ('N'), " +
                    "PRIMARY KEY (" +
                    "email, " +
                    "cliente " +
                    "));");
            /*
             * Tabla pedvtcb_AUXPDF
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS pedvtcb_AUXPDF;");
            // Holds one enviado_pdf flag, defaulting to 'N', per eleven-character cdg, the same
            // key type and size as pedvtcb.
            bbdd.execSQL("CREATE TABLE pedvtcb_AUXPDF (" +
                    "cdg VARCHAR (11) PRIMARY KEY NOT NULL, " +
                    "enviado_pdf VARCHAR (1) DEFAULT ('N'));");

            /*
             * Tabla stock
             * */
            bbdd.execSQL("DROP TABLE IF EXISTS stock;");
            // With no key, the same articulo, detalle1, detalle2 and subalm combination may appear
            // in several rows. Each quantity and price column defaults to 0.0, and fechacierre
            // defaults to NULL.
            bbdd.execSQL("CREATE TABLE stock ( " +
                    "articulo VARCHAR (15), " +
                    "detalle1 VARCHAR (15), " +
                    "detalle2 VARCHAR (15), " +
                    "subalm VARCHAR (5), " +
                    "cantidad FLOAT DEFAULT ('0'), " +
                    "reservas FLOAT DEFAULT ('0'), " +
                    "localizacion1 VARCHAR (20), " +
                    "localizacion2 VARCHAR (20), " +
                    "undcontrol FLOAT DEFAULT ('0'), " +
                    "nuevo FLOAT DEFAULT ('0'), " +
                    "usado FLOAT DEFAULT ('0'), " +
                    "limpieza FLOAT DEFAULT ('0'), " +
                    "reparacion FLOAT DEFAULT ('0'), " +
                    "inservible FLOAT DEFAULT ('0'), " +
                    "fechacierre DATE, " +
                    "precioultcp FLOAT DEFAULT ('0'), " +
                    "preciopromcp FLOAT DEFAULT ('0'), " +
                    "preciocosto FLOAT DEFAULT ('0'), " +
                    "preciocalcu FLOAT DEFAULT ('0'), " +
                    "cantidadcierre FLOAT DEFAULT ('0'), " +
                    "preciopromst FLOAT DEFAULT ('0') );");

            // The tables from here on have no marker comments but follow the same drop-then-create
            // pattern inside the same try block.
            bbdd.execSQL("DROP TABLE IF EXISTS almacen;");
            // cdg has the same declared size as subalm.almacen.
            bbdd.execSQL("CREATE TABLE almacen (" +
                    "cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (100));");

            bbdd.execSQL("DROP TABLE IF EXISTS subalm;");
            // Rows carry an almacen code, but nothing at the database level checks that the code
            // exists in almacen.
            bbdd.execSQL("CREATE TABLE subalm (" +
                    "cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (100), " +
                    "almacen VARCHAR (25));");

            bbdd.execSQL("DROP TABLE IF EXISTS operario;");
            // Holds only a code, a description and an alias, with no defaults.
            bbdd.execSQL("CREATE TABLE operario (" +
                    "cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (100), " +
                    "alias VARCHAR (100));");

            bbdd.execSQL("DROP TABLE IF EXISTS proveedo;");
            // cdg INTEGER PRIMARY KEY is the rowid. pedcpcb.proveedo is also INTEGER, whereas
            // albcpcb.proveedo is VARCHAR, so values stored there are kept and read back as text.
            bbdd.execSQL("CREATE TABLE proveedo (" +
                    "cdg INTEGER PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (100), " +
                    "alias VARCHAR (100), " +
                    "titular VARCHAR (100), " +
                    "nif VARCHAR (25), " +
                    "direccion VARCHAR (100), " +
                    "poblacion VARCHAR (100), " +
                    "telefono1 VARCHAR (25), " +
                    "telefono2 VARCHAR (25), " +
                    "fax VARCHAR (25), " +
                    "email VARCHAR (50), " +
                    "codpostal VARCHAR (25), " +
                    "provinci VARCHAR (25), " +
                    "campo1 VARCHAR (1), " +
                    "campo2 VARCHAR (1));");

            bbdd.execSQL("DROP TABLE IF EXISTS clicto;");
            // Same twelve columns as clicto_nueva in onUpgrade. The two definitions must stay
            // identical because the upgrade copies every column by name and then renames the copy
            // to clicto.
            bbdd.execSQL("CREATE TABLE clicto (cliente INTEGER NOT NULL, " +
                    "nombre VARCHAR (100), " +
                    "cargo VARCHAR (50), " +
                    "telefono VARCHAR (25), " +
                    "fax VARCHAR (25), " +
                    "email VARCHAR (50), " +
                    "direccion VARCHAR (100), " +
                    "poblacion VARCHAR (100), " +
                    "provinci VARCHAR (25), " +
                    "cdg VARCHAR (25), " +
                    "nif VARCHAR (25), " +
                    "campo1 VARCHAR (1));");

            bbdd.execSQL("DROP TABLE IF EXISTS pedcpcb;");
            // Both dates default to the current UTC date, and albaranado defaults to 'N'.
            bbdd.execSQL("CREATE TABLE pedcpcb (cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "fechapedido DATE DEFAULT CURRENT_DATE, " +
                    "fechaentrega DATE DEFAULT CURRENT_DATE, " +
                    "supedido VARCHAR (50), " +
                    "proveedo INTEGER, " +
                    "albaranado VARCHAR (1) DEFAULT 'N');");

            bbdd.execSQL("DROP TABLE IF EXISTS pedcpln;");
            // ident is declared INTEGER (5) and is not a primary key, so it is an ordinary column;
            // SQLite accepts and ignores the (5). The DECIMAL defaults '0.0' are stored as the
            // integer 0 under NUMERIC affinity.
            bbdd.execSQL("CREATE TABLE pedcpln (ident INTEGER (5), " +
                    "pedcpcb VARCHAR (25), " +
                    "linea INTEGER, " +
                    "articulo VARCHAR (25), " +
                    "codigobarras VARCHAR (25), " +
                    "descripcion VARCHAR (100), " +
                    "subalm VARCHAR (25), " +
                    "cantinic DECIMAL DEFAULT ('0.0'), " +
                    "fechaentrega DATE DEFAULT CURRENT_DATE, " +
                    "cantentr DECIMAL DEFAULT ('0.0'), " +
                    "pedvtln VARCHAR (25));");

            bbdd.execSQL("DROP TABLE IF EXISTS albcpcb;");
            // marcado is declared boolean, which gives NUMERIC affinity, so the default FALSE is
            // stored as the integer 0. usuario and proveedo are text here.
            bbdd.execSQL("CREATE TABLE albcpcb (cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "serie VARCHAR (3), " +
                    "numero INTEGER, " +
                    "pedcpcb VARCHAR (25), " +
                    "usuario VARCHAR (25), " +
                    "fechapedido DATE DEFAULT CURRENT_DATE, " +
                    "fechaentrega DATE DEFAULT CURRENT_DATE, " +
                    "proveedo VARCHAR (25), " +
                    "proveedodescripcion VARCHAR (100), " +
                    "enviado VARCHAR (1) DEFAULT 'N', " +
                    "marcado boolean DEFAULT FALSE);");

            bbdd.execSQL("DROP TABLE IF EXISTS albcpln;");
            // cdg keys each row and albcpcb holds a header code. The three quantity columns
            // default to 0, and enviado defaults to 'N'.
            bbdd.execSQL("CREATE TABLE albcpln (cdg VARCHAR (25) PRIMARY KEY NOT NULL, " +
                    "albcpcb VARCHAR (25), " +
                    "pedcpln VARCHAR (25), " +
                    "articulo VARCHAR (25), " +
                    "articulodescripcion VARCHAR (25), " +
                    "cantidadsolicitada DECIMAL DEFAULT ('0.0'), " +
                    "cantidadrecibida DECIMAL DEFAULT ('0.0'), " +
                    "cantidadintroducida DECIMAL DEFAULT ('0.0'), " +
                    "enviado VARCHAR (1) DEFAULT 'N', " +
                    "accion VARCHAR (15), " +
                    "linea INTEGER);");

            bbdd.execSQL("DROP TABLE IF EXISTS unidad;");
            // Last table created. onUpgrade re-creates the same definition, so the two must change
            // together.
            bbdd.execSQL("CREATE TABLE unidad (" +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50));");

        } catch (Exception e) {
            // The exception is only printed and not rethrown, so the caller of getWritableDatabase
            // sees no error, and any tables after the failing statement are absent.
            e.printStackTrace();
        }
    }

    /**
     * Called when the stored version is lower than the one given to the constructor. Only the old
     * number is checked, so an upgrade from 1 runs the whole block once, and upgrades starting
     * from 2 or later leave the schema as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase bbdd, int versionantigua, int versionnueva) {

        // Example: stored 1 and constructor 2 gives 1 < 2, so the block runs; stored 2 and
        // constructor 3 skips it. The statements run in order within the helper's upgrade
        // transaction.
        if (versionantigua < 2) {
            // Recreo las tablas cambiadas
            util.gFnShowToast(contexto.getResources().getString(R.string.actualizandobbdd), layout,
                    contexto, "L");

            /*
             * Tabla articulo
             * */
            try {
                // Each ALTER sits in its own try, so a column that already exists raises
                // SQLiteException for that column only, and the remaining columns are still
                // attempted.
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN cajas VARCHAR (1)");
            } catch (SQLiteException e) {
                // The prefix from 1 to 9 shows which of the nine columns was already present,
                // since every message otherwise has the same text.
                util.gFnShowToast("1 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }
            try {
                // ADD COLUMN with a default fills the new column for all existing rows, stored as
                // 0.0 under REAL affinity; the same holds for largo, ancho, alto and peso.
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN unicaja FLOAT DEFAULT ('0')");
            } catch (SQLiteException e) {
                util.gFnShowToast("2 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN unidadcp VARCHAR (5)");
            } catch (SQLiteException e) {
                util.gFnShowToast("3 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN unidadvt VARCHAR (5)");
            } catch (SQLiteException e) {
                util.gFnShowToast("4 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN dimensiones VARCHAR (1)");
            } catch (SQLiteException e) {
                util.gFnShowToast("5 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN largo FLOAT DEFAULT ('0')");
            } catch (SQLiteException e) {
                util.gFnShowToast("6 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN ancho FLOAT DEFAULT ('0')");
            } catch (SQLiteException e) {
                util.gFnShowToast("7 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN alto FLOAT DEFAULT ('0')");
            } catch (SQLiteException e) {
                util.gFnShowToast("8 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            try {
                bbdd.execSQL("ALTER TABLE articulo ADD COLUMN peso FLOAT DEFAULT ('0')");
            } catch (SQLiteException e) {
                util.gFnShowToast("9 - " + contexto.getResources().getString(R.string.columnaya),
                        layout, contexto, "S");
            }

            /*
             * Tabla clicto
             * */
            bbdd.execSQL("CREATE TABLE clicto_nueva (cliente INTEGER NOT NULL, " +
                    "nombre VARCHAR (100), " +
                    "cargo VARCHAR (50), " +
                    "telefono VARCHAR (25), " +
                    "fax VARCHAR (25), " +
                    "email VARCHAR (50), " +
                    "direccion VARCHAR (100), " +
                    "poblacion VARCHAR (100), " +
                    "provinci VARCHAR (25), " +
                    "cdg VARCHAR (25), " +
                    "nif VARCHAR (25), " +
                    "campo1 VARCHAR (1));");

            // clicto_nueva is created just above with the same columns as onCreate's clicto. The
            // copy names all twelve columns on both sides, so it fails if the old clicto lacks any
            // of them or if clicto_nueva already exists. These statements are not caught, so such
            // a failure escapes onUpgrade, and the helper rolls back the whole upgrade, including
            // the added columns, keeping the old version number.
            bbdd.execSQL("INSERT INTO clicto_nueva (cliente, nombre, cargo, telefono, fax, email, " +
                    "direccion, poblacion, provinci, cdg, nif, campo1) SELECT cliente, nombre, cargo" +
                    ", telefono, fax, email, direccion, poblacion, provinci, cdg, nif, campo1 FROM clicto");

            // Dropped only after the copy has succeeded, so the rows already exist in clicto_nueva
            // when the original table goes away.
            bbdd.execSQL("DROP TABLE IF EXISTS clicto");

            // The rename gives the copy the original name, so statements that use clicto see the
            // same columns and rows as before.
            bbdd.execSQL("ALTER TABLE clicto_nueva RENAME TO clicto");

            // Elimino las tablas auxiliares
            bbdd.execSQL("DROP TABLE IF EXISTS vtos_AUX;");
            // Each of these drops uses IF EXISTS, so a database that never had a given _AUX table
            // skips it without error, and the block can run on any version-1 file.
            bbdd.execSQL("DROP TABLE IF EXISTS historicoant_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS historico_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS subfam_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS artitari_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS articulo_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS albaran_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS cliarti_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS cliente_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS clifami_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS artiprom_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS stock_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS almacen_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS subalm_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS operario_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS proveedo_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS clicto_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS pedcpcb_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS pedcpln_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS albcpcb_AUX;");
            bbdd.execSQL("DROP TABLE IF EXISTS albcpln_AUX;");

            // unidad is dropped and created again with the onCreate definition, so any rows it
            // held before the upgrade are discarded and the table starts empty.
            bbdd.execSQL("DROP TABLE IF EXISTS unidad;");
            bbdd.execSQL("CREATE TABLE unidad (" +
                    "cdg VARCHAR (5) PRIMARY KEY NOT NULL, " +
                    "descripcion VARCHAR (50));");

            // Reached only when each uncaught statement above has completed, since a failure in
            // the clicto, _AUX or unidad steps exits before this line; the helper then stores the
            // new version.
            util.gFnShowToast(contexto.getResources().getString(R.string.bbddactualizada), layout,
                    contexto, "L");
        }
    }
}
