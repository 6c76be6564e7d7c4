/*
 * Escapes text for a simple delimited exchange format and reverses that escaping, and offers small
 * string helpers for account and host names, digits and numbers. Escaping uses two parallel arrays
 * of equal length: each entry of STR_REAL is written as the entry at the same index of
 * STR_INVERSO, and text outside those matches is HTML-escaped. Reversing decodes short '&...;'
 * sequences as HTML and maps everything else back through the arrays. The date pattern constants
 * and the formatter field are not used by the methods shown.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.text.Html;

import java.text.SimpleDateFormat;

public class UtilidadesData {
    public static final String FECHA_LARGA = "dd/MM/yyyy HH:mm";
    public static final String FECHA_LARGA_2 = "dd/MM/yyyy HH:mm:ss";
    public static final String FECHA_CORTA = "dd/MM/yyyy";
    public static final String FECHA_Y_HORA = "yyyyMMddHHmmss";
    public static final String FECHA_FORMATEADA = "yyyyMMdd";
    public static final String FECHA_HORA = "HH:mm:ss";
    /**
     * Only the first fifteen entries map to different text, for example "ñ" to "#" and "," to "'";
     * from index 15 on, each entry maps to itself. "\r\n" sits before "\n" and "\r" so that a full
     * line break is matched as one unit.
     */
    private static final String[] STR_REAL = {"ñ", "Ñ", "º", "ª", ",", "\r\n", "\n", "\r", "|", "#", "@", "&", "$", "'", "{", "-", "!", "\"", "%", "(", ")", "*", ".", "/", ":", ";", "?", "[", "\\", "]", "_", "<", "}", "¿", "€", "+", "=", ">", "·", "á", "Á", "Ä", "ä", "é", "É", "Ë", "ë", "í", "Í", "Ï", "ï", "ó", "Ó", "Ö", "ö", "ú", "Ú", "Ü", "ü"};
    private static final String[] STR_INVERSO = {"#", "@", "&", "$", "'", "{", "{", "{", "&#124;", "&#35;", "&#64;", "&#38;", "&#36;", "&#39;", "&#123;", "-", "!", "\"", "%", "(", ")", "*", ".", "/", ":", ";", "?", "[", "\\", "]", "_", "<", "}", "¿", "€", "+", "=", ">", "·", "á", "Á", "Ä", "ä", "é", "É", "Ë", "ë", "í", "Í", "Ï", "ï", "ó", "Ó", "Ö", "ö", "ú", "Ú", "Ü", "ü"};

    private SimpleDateFormat formatter = new SimpleDateFormat(FECHA_FORMATEADA);

    /**
     * Replaces entries one by one in array order, so each replace works on text already changed by
     * the earlier ones.
     */
    private String myRemplace(String pStrData) {
        for (int i = 0; i < STR_REAL.length; i++)
            pStrData = pStrData.replace(STR_INVERSO[i], STR_REAL[i]);

        return pStrData;
    }

    /**
     * Forward mapping applied sequentially in array order, so later entries also act on text
     * produced by earlier ones.
     */
    private String myInvRemplace(String pStrData) {
        for (int i = 0; i < STR_REAL.length; i++)
            pStrData = pStrData.replace(STR_REAL[i], STR_INVERSO[i]);

        return pStrData;
    }

    public String complexRemplace(String data) {
        if (data != null && data.length() > 0)
            return complexRemplaceRecursive(data);

        return data;
    }

    /**
     * Finds the earliest position of any STR_REAL entry, HTML-escapes the text before it, writes
     * that entry's STR_INVERSO value, and recurses on the remainder. Replacement values are
     * therefore never HTML-escaped themselves. For example, "a,b" becomes escape("a") + "'" + "b".
     */
    private String complexRemplaceRecursive(String data) {
        int vIntMinPos = -1;
        int vIntMinIn = 0;
        int vIntTemp;

        if (data.length() > 0) {
            for (int i = 0; i < STR_REAL.length; i++) {
                vIntTemp = data.indexOf((String) STR_REAL[i]);
                // Because the comparison is strict, when two entries match at the same position
                // the lower index wins, so "\r\n" at index 5 beats "\r" at index 7.
                if (vIntTemp >= 0 && (vIntTemp < vIntMinPos || vIntMinPos == -1)) {
                    vIntMinPos = vIntTemp;
                    vIntMinIn = i;
                }
            }

            if (vIntMinPos == -1)
                return htmlRemplace(data);

            // A match at position 0 has no prefix to escape. If the match covers the whole
            // remaining text, the recursion stops.
            if (vIntMinPos == 0) {
                if (data.length() > STR_REAL[vIntMinIn].length())
                    return STR_INVERSO[vIntMinIn] + complexRemplaceRecursive(data.substring((STR_REAL[vIntMinIn]).length()));
                else
                    return STR_INVERSO[vIntMinIn];
            }

            if (data.length() > (vIntMinPos + STR_REAL[vIntMinIn].length()))
                data = htmlRemplace(data.substring(0, vIntMinPos)) + STR_INVERSO[vIntMinIn] + complexRemplaceRecursive(data.substring(vIntMinPos + STR_REAL[vIntMinIn].length()));
            else
                data = htmlRemplace(data.substring(0, vIntMinPos)) + STR_INVERSO[vIntMinIn];
        }

        return data;
    }

    public String complexInvRemplace(String data) {
        if (data == null || data.length() <= 0)
            return data;

        return complexInvRemplaceRecursive(data);
    }

    /**
     * Works one ';' at a time. Text up to and including the first ';' is either decoded as an HTML
     * entity or mapped back through myRemplace, and then the rest is processed recursively.
     */
    private String complexInvRemplaceRecursive(String data) {
        int ini, fin;
        if (data.length() <= 0) {
            return data;
        }

        ini = data.indexOf("&");
        fin = data.indexOf(";");

        if (fin != -1 && ini != -1) {
            int temp;
            do {
                // Moves ini to the last '&' before fin, so in "a & b &amp;" only "&amp;" is
                // treated as the entity.
                temp = data.indexOf("&", ini + 1);
                if (temp != -1 && temp < fin)
                    ini = temp;
            }
            while (temp != -1 && temp < fin);

            temp = fin - ini;
            // Only candidates whose '&' lies 3 to 9 characters before ';' count as entities. In
            // "&amp;", ini = 0 and fin = 4, so temp = 4 and Html.fromHtml gives "&". If the first
            // '&' comes after the first ';', temp is negative and the next return is used.
            if (temp < 10 && temp > 2) {
                String strAux = data.substring(ini, fin + 1);
                String strSubstituto = htmlInvRemplace(strAux);

                // Html.fromHtml returning the text unchanged means it was not a known entity, so
                // the '&' and ';' are kept and go through myRemplace with the prefix.
                if (strSubstituto.equals(strAux))
                    return myRemplace(data.substring(0, fin + 1)) + complexInvRemplaceRecursive(data.substring(fin + 1));
                else
                    return myRemplace(data.substring(0, ini)) + strSubstituto + complexInvRemplaceRecursive(data.substring(fin + 1));
            }

            return myRemplace(data.substring(0, fin + 1)) + complexInvRemplaceRecursive(data.substring(fin + 1));
        }

        return myRemplace(data);
    }

    private String htmlRemplace(String data) {
        return Html.escapeHtml(data);
    }

    private String htmlInvRemplace(String pStrData) {
        return Html.fromHtml(pStrData).toString();
    }

    public String mySaltoLinea(String pStrString) {
        // Each ";;" becomes CRLF, and the pairs are found from left to right without overlap.
        return pStrString.replace(";;", "\r\n");
    }

    public String formatFloat(float number) {
        // Uses the default locale, so 3.14159f gives "3.14" or "3,14" depending on the device.
        return String.format("%.2f", number);
    }

    //OBTENER LOS NOMBRES
    public static final String ObtenerDominioDeCuenta(String cuenta) {
        String vDominio;
        int vIntFin;
        // Takes the text after the first '@'. If there is no '@', indexOf gives -1, the start
        // becomes 0 and the whole string is returned.
        vDominio = cuenta.substring(cuenta.indexOf("@") + 1, vIntFin = cuenta.length());
        return vDominio;
    }

    public static final String ObtenerDominioDeHost(String host) {
        String vDominioHost;
        int vIntFin;
        // Takes the text after the first '.'. If there is no '.', the whole string is returned.
        vDominioHost = host.substring(host.indexOf(".") + 1, vIntFin = host.length());
        return vDominioHost;
    }

    public static final String ObtenerNombreDeCuenta(String cuenta) {
        String vNombre;
        int vIntIni;
        // Takes the text before the first '@'. If there is no '@', the end index is -1 and
        // substring throws.
        vNombre = cuenta.substring(vIntIni = 0, cuenta.indexOf("@"));
        return vNombre;
    }

    public static final String ObtenerNombreDeHost(String host) {
        String vNombreHost;
        int vInIni;
        // Takes the text before the first '.'. If there is no '.', substring throws in the same
        // way.
        vNombreHost = host.substring(vInIni = 0, host.indexOf("."));
        return vNombreHost;
    }
    //USOS COMUNES
    public static final String QuitarNumeros(String data) {
        // Removes every ASCII digit and keeps all other characters in order.
        String aux = data.replace("0", "");
        aux = aux.replace("1", "");
        aux = aux.replace("2", "");
        aux = aux.replace("3", "");
        aux = aux.replace("4", "");
        aux = aux.replace("5", "");
        aux = aux.replace("6", "");
        aux = aux.replace("7", "");
        aux = aux.replace("8", "");
        aux = aux.replace("9", "");
        return aux;

    }

    public static final String ReemplazarNumeros(String data, int numero) {
        // Each digit becomes a marker, and each of the four pair-collapsing passes turns a run of
        // n markers into ceil(n/2). A run of up to 16 digits therefore becomes one copy of numero,
        // while 17 digits go 9, 5, 3, 2 and become two copies. For example, "ab123cd" with 0 gives
        // "ab0cd".
        String aux = data.replace("0", "#@=#@");
        aux = aux.replace("1", "#@=#@");
        aux = aux.replace("2", "#@=#@");
        aux = aux.replace("3", "#@=#@");
        aux = aux.replace("4", "#@=#@");
        aux = aux.replace("5", "#@=#@");
        aux = aux.replace("6", "#@=#@");
        aux = aux.replace("7", "#@=#@");
        aux = aux.replace("8", "#@=#@");
        aux = aux.replace("9", "#@=#@");
        aux = aux.replace("#@=#@#@=#@", "#@=#@");
        aux = aux.replace("#@=#@#@=#@", "#@=#@");
        aux = aux.replace("#@=#@#@=#@", "#@=#@");
        aux = aux.replace("#@=#@#@=#@", "#@=#@");
        aux = aux.replace("#@=#@", String.valueOf(numero));

        return aux;

    }

}
