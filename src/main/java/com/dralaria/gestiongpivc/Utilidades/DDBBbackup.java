package com.dralaria.gestiongpivc.Utilidades;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies the app's SQLite database to the app's external files directory and back. Both paths come
 * from the name stored in preferences, with the first "." replaced by "_backup.".
 */
public class DDBBbackup {

    private static UtilidadesPreferencias utilPrefs;

    public static boolean gFnCrearBackup(Context context) {
        utilPrefs = new UtilidadesPreferencias(context);
        File DDBBOrigen = context.getDatabasePath(utilPrefs.LeerNombre()); // Ruta base de datos
        // The replace touches every dot in the name: "gpi.db" becomes "gpi_backup.db", while a
        // name with no dot gets no "_backup" marker at all.
        File DDBBDestino = new File(context.getExternalFilesDir(null), utilPrefs.LeerNombre().replace(".", "_backup."));

        SQLiteDatabase db = null;
        Cursor checkpointCursor = null;

        try {
            // Abrir la base de datos en modo lectura/escritura
            db = SQLiteDatabase.openDatabase(DDBBOrigen.getPath(), null, SQLiteDatabase.OPEN_READWRITE);

            // Forzar el vaciado del WAL en el archivo principal .db
            checkpointCursor = db.rawQuery("PRAGMA wal_checkpoint(FULL)", null);
            // The checkpoint only runs once the cursor is stepped, so the loop body stays empty on
            // purpose. Copying before this would miss data still held in the WAL file.
            while (checkpointCursor.moveToNext()) {
                // Consumir el cursor para que la orden se ejecute
            }
            checkpointCursor.close();
            checkpointCursor = null;

            // Cerrar la base de datos antes de copiarla
            db.close();
            // Setting this to null keeps the finally block from closing the database a second
            // time.
            db = null;

            // Ahora, con la BD ya consolidada, copiamos el archivo .db
            copiarArchivo(DDBBOrigen, DDBBDestino);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (checkpointCursor != null) try {
                checkpointCursor.close();
            } catch (Exception ignored) {
            }
            if (db != null) try {
                db.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns false when no backup file exists or the copy or rename fails. Any open connection to
     * the database should be closed before calling this.
     */
    public static boolean gFnRestaurarBackup(Context context) {
        utilPrefs = new UtilidadesPreferencias(context);
        File destinoOriginal = context.getDatabasePath(utilPrefs.LeerNombre());
        File origen = new File(context.getExternalFilesDir(null), utilPrefs.LeerNombre().replace(".", "_backup."));

        if (!origen.exists()) return false;

        try {
            // Copia temporal de la copia de seguridad, que luego sustituye a la base de datos
            File temporal = new File(String.valueOf(context.getDatabasePath("restore_temp.db")));
            copiarArchivo(origen, temporal);

            if (destinoOriginal.exists()) {
                // The original is deleted before the rename. If the rename then fails, the app is
                // left with no database, and the copy survives only as the temporary file.
                destinoOriginal.delete();
            }

            if (temporal.renameTo(destinoOriginal)) return true;
            else throw new IOException("No se pudo reemplazar la base de datos");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * If the read or write throws, neither stream is closed. The destination is overwritten, not
     * appended to.
     */
    private static void copiarArchivo(File origen, File destino) throws IOException {
        FileInputStream in = new FileInputStream(origen);
        FileOutputStream out = new FileOutputStream(destino);
        byte[] buf = new byte[8192];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        out.flush();
        in.close();
        out.close();
    }
}
