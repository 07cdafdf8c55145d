package net.jalmetor.lang;

import java.util.regex.Pattern;

/**
 * Regular expression helpers.
 */
public class RegexX {

	/**
	 * True where the pattern is found anywhere in the text.
	 */
	public static boolean test(final String text, final Pattern pattern) {
		return pattern.matcher(text).find();
	}
}
