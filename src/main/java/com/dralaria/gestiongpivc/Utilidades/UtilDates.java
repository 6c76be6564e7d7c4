/*
 * Converts between Date, Calendar, epoch milliseconds and strings using SimpleDateFormat patterns,
 * mostly in the device's default locale. Callers pass a pattern or use one of the constants here.
 * The one-argument getFecha overloads share a single yyyy-MM-dd formatter, while the other methods
 * build a new formatter on each call. Bad or null input is handled differently by each method:
 * some return an empty string or null, and others throw. The class also rearranges digit-only date
 * strings without parsing them, and gives Spanish weekday names.
 */
package com.dralaria.gestiongpivc.Utilidades;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class UtilDates {
	public static final String FECHA_CONSULTAS_BD = "yyyyMMdd";
	public static final String FECHA_LARGA = "dd/MM/yyyy HH:mm";
	public static final String FECHA_NORMAL = "dd/MM/yyyy";
	public static final String FECHA_FORMATEADA = "yyyy-MM-dd";
	public static final String FECHA_CORTA = "dd/MM/yy";
	public static final String FECHA_FICHERO = "dd_MM_yy";
	public static final String FECHA_HORA = "HH:mm:ss";
	/**
	 * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK, where SUNDAY is 1 and SATURDAY is 7, so
	 * getDay subtracts one.
	 */
	public static final String[] vArrDayWeek = {"Domingo", "Lunes", "Martes", "Miercoles", "Jueves", "Viernes", "S\u00e1bado"};
	/**
	 * This single instance is used only by getFecha(Date), and through it by getFecha(Calendar),
	 * so both produce yyyy-MM-dd text.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat(FECHA_FORMATEADA, Locale.getDefault());

	public String getFecha(Calendar cal) {
		if (cal != null) {
			return getFecha(cal.getTime());
		}

		return "";
	}

	public String getFecha(Date date) {
		if (date != null) {
			return formatter.format(date.getTime());
		}

		return "";
	}

	/**
	 * Unlike the one-argument overload, this one does not check cal for null, so a null calendar
	 * throws.
	 */
	public String getFecha(Calendar cal, String pFormat) {
		return getFecha(cal.getTime(), pFormat);
	}

	/**
	 * Static, so it can format epoch milliseconds without an instance.
	 */
	public static String getFecha(long milliSeconds, String pFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(pFormat, Locale.getDefault());

		return formatter.format(milliSeconds);
	}

	public String getFecha(Date date, String pFormat) {
		if (date != null) {
			SimpleDateFormat formatter = new SimpleDateFormat(pFormat, Locale.getDefault());

			return formatter.format(date.getTime());
		}

		return "";
	}

	public String getFechaDia(Date date) {
		if (date != null) {
			SimpleDateFormat formatter = new SimpleDateFormat(FECHA_NORMAL, Locale.getDefault());
			// Produces the dd/MM/yyyy text followed by the weekday name in parentheses, taken from
			// vArrDayWeek through getDay.
			return String.format("%s (%s)",formatter.format(date.getTime()), getDay(date));
		}

		return "";
	}

	public String getFechaDia(long milliSeconds) {
		return getFechaDia(new Date(milliSeconds));
	}

	/**
	 * Any exception, including a null string, an invalid pattern or text that does not match, is
	 * swallowed and gives null.
	 */
	public Date getFecha(String fechaStr, String pFormat) {
		Date date;

		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pFormat, Locale.getDefault());
			date = formatter.parse(fechaStr);

		} catch (Exception ex) {
			date = null;
		}

		return date;
	}

	/**
	 * Expects year-month-day separated by '-' with numeric parts. A month or day below 10 gets a
	 * leading zero, so parts 3 and 5 become 03 and 05, and the output is dd/MM/yy.
	 */
	public String formatearFecha(String pFecha) {
		if (pFecha != null && !pFecha.isEmpty()) {
			String[] vArrFecha = pFecha.split("-");
			int month = Integer.parseInt(vArrFecha[1]);
			int day = Integer.parseInt(vArrFecha[2]);

			if (month < 10)
				vArrFecha[1] = "0" + month;

			if (day < 10)
				vArrFecha[2] = "0" + day;

			// substring(2) keeps the year from its third character on, so a four-digit year ends
			// up as its last two digits.
			return vArrFecha[2] + "/" + vArrFecha[1] + "/" + vArrFecha[0].substring(2);
		}

		return "";
	}

	public String lFnFormatearFechaDetail(Date date) {
		if (date == null) {
			return "";
		}

		long longFecha = date.getTime();
		// The quoted ' - ' is literal text between the date and the time, and the caller's "h"
		// suffix follows the minutes.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy ' - ' HH:mm", Locale.getDefault());

		return dateFormat.format(date) + "h";
	}

	public String getCurrentDate() {
		return getFecha(new Date(), FECHA_NORMAL);
	}

	public Date lFnGetCurrentDate() {
		return new Date();
	}

	/**
	 * Returns the Calendar constant from 1 (Sunday) to 7 (Saturday), not an index into
	 * vArrDayWeek.
	 */
	public static int getDayOfTheWeek(Date date){
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		gregorianCalendar.setTime(date);

		return gregorianCalendar.get(Calendar.DAY_OF_WEEK);
	}

	public String getDay(Date date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date.getTime());
		return vArrDayWeek[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Returns null on a parse failure, like getFecha(String, String).
	 */
	public Calendar parseDate(String date, String pFormat) {
		// Only ParseException is caught here. Other failures, such as an invalid pattern, still
		// throw, unlike getFecha(String, String).
		Calendar calendar = Calendar.getInstance();
		Date fecha;

		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pFormat, Locale.getDefault());
			fecha = formatter.parse(date);
			calendar.setTime(fecha);
		} catch (ParseException e) {
			e.printStackTrace();
			calendar = null;
		}

		return calendar;
	}

	public static String dateToString(Date mDate, String pFormat) {
		// No locale is given, so SimpleDateFormat uses the default format locale.
		SimpleDateFormat formatter = new SimpleDateFormat(pFormat);
		return formatter.format(mDate);
	}

	public String convertirFecha(String pFecha, String pSeparator) {
		String vStrAno, vStrMes, vStrDia;

		if (pFecha != null) {
			// Only strings of exactly eight characters, read as yyyyMMdd, are rearranged into dd,
			// MM and yyyy joined by pSeparator. Any other length is returned unchanged, and null
			// gives "".
			if (pFecha.length() == 8) {
				vStrAno = pFecha.substring(0, 4);
				vStrMes = pFecha.substring(4, 6);
				vStrDia = pFecha.substring(6, 8);
				pFecha = vStrDia + pSeparator + vStrMes + pSeparator + vStrAno;
			}

			return pFecha;
		}

		return "";
	}

	/**
	 * There is no null or length check, so input shorter than eight characters throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String convertirFecha(String pFecha) {
		String vStrAno, vStrMes, vStrDia;
		vStrAno = pFecha.substring(0, 4);
		vStrMes = pFecha.substring(4, 6);
		vStrDia = pFecha.substring(6, 8);

		return vStrDia + "/" + vStrMes + "/" + vStrAno;
	}

	public String getFechaFormat(Date date) {
		SimpleDateFormat formatter = new SimpleDateFormat(FECHA_CORTA, Locale.getDefault());
		return formatter.format(date);
	}

	public String obtenerFecha(String pFormato) {
		Date ahora;
		String time;

		SimpleDateFormat formatter = new SimpleDateFormat(pFormato);
		ahora = Calendar.getInstance().getTime();
		time = formatter.format(ahora);

		return time;
	}

	/**
	 * A parse failure prints the stack trace and returns null.
	 */
	public Date StringToDate(String date, String pFormat) {
		Date newDate = null;

		SimpleDateFormat formatter = new SimpleDateFormat(pFormat);
		try {
			newDate = formatter.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return newDate;
	}

	/**
	 * Like parseDate, a bad input yields null.
	 */
	public Calendar StringtoCalendar(String date, String pFormat) {
		Calendar calendar = Calendar.getInstance();
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pFormat);
			calendar.setTime(formatter.parse(date));
		} catch (Exception e) {
			// String.valueOf keeps the log call working when the exception message is null.
			Log.i("StringtoCalendar", String.valueOf(e.getMessage()));
			calendar = null;
		}
		return calendar;
	}

	public String CalendarToString(Calendar calendar, String pFormat) {
		SimpleDateFormat formatter = new SimpleDateFormat(pFormat);
		return  formatter.format(calendar.getTime());
	}

	/**
	 * Moves back the given number of days from now. For example, days = 7 formats the date one
	 * week ago, and a negative value moves forward.
	 */
	public String getListadoDesde(int days, String pFormat) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -days);
		Date newDate = calendar.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat(pFormat);
		String listadoDesde = formatter.format(newDate);

		return listadoDesde;
	}
}
