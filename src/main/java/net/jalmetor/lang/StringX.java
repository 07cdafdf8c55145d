package net.jalmetor.lang;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * String helpers.
 */
public class StringX {

	public static boolean isNotBlank(final String s) {
		return s != null && s.trim().length() > 0;
	}

	/**
	 * Joins the parts in order with the separator, e.g. {3,7} with ":" gives "3:7".
	 */
	public static String join(final Object[] parts, final String separator) {
		final StringBuilder b = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0)
				b.append(separator);
			b.append(parts[i]);
		}
		return b.toString();
	}

	/**
	 * Joins the items in order with the separator. A null item is written as nullText, or left out
	 * when nullText is null.
	 */
	public static String join(final Collection items, final String separator, final String nullText) {
		final StringBuilder b = new StringBuilder();
		boolean first = true;
		for (Object item : items) {
			if (item == null && nullText == null)
				continue;
			if (!first)
				b.append(separator);
			b.append(item == null ? nullText : item);
			first = false;
		}
		return b.toString();
	}

	/**
	 * Groups the integer digits by three, e.g. "1234567" gives "1,234,567" and "-1234.5" gives
	 * "-1,234.5".
	 */
	public static String formatCommas(final String number) {
		final StringBuilder b = new StringBuilder(number);
		final int start = number.startsWith("-") ? 1 : 0;
		final int point = number.indexOf('.');
		final int end = point < 0 ? number.length() : point;
		for (int i = end - 3; i > start; i -= 3)
			b.insert(i, ',');
		return b.toString();
	}

	/**
	 * Writes the digits of Float.toString in plain notation, e.g. 2.35f gives "2.35" and
	 * 123456789.12f gives "123,456,792".
	 */
	public static String formatCommas(final float number) {
		return formatCommas(new BigDecimal(Float.toString(number)).toPlainString());
	}
}
