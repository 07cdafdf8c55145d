package net.jalmetor.javascript;

import java.io.PrintWriter;
import java.util.Date;
import java.util.regex.Pattern;

import net.jalmetor.bean.ReflectionTool;
import net.jalmetor.chrono.DateTime;
import net.jalmetor.json.JSONObject;
import net.jalmetor.lang.ClassX;
import net.jalmetor.lang.ExceptionPropagator;
import net.jalmetor.lang.RegexX;

/**
 * Base of the JS writers. Subclasses render themselves through write(PrintWriter), and asValue
 * nests one writer inside another by calling write().
 */
public abstract class JS {

	/**
	 * Labels that are empty, contain any non-word character or start with 0 are quoted. "thead" and
	 * "10" stay bare, while "0" and "a-b" are written as "\"0\"" and "\"a-b\"".
	 */
	public static final Pattern _JS_QUOTE_CHARS = Pattern.compile("(?:\\W|^0|^$)");

	public static final Pattern _JS_RESERVED = Pattern
			.compile("^(?:abstract|else|instanceof|switch|boolean|enum|int|synchronized|break|export|interface|this|byte|extends|long|throw|case|false|native|throws|catch|final|new|transient|char|finally|null|true|class|float|package|try|const|for|private|typeof|continue|function|protected|var|debugger|goto|public|void|default|if|return|volatile|delete|implements|short|while|do|import|static|with|double|in|super)$");

	private static ReflectionTool reflectionTool_ = new ReflectionTool();

	private static Class persistentObjectClass_;

	static {
		// Loading by name lets this class run without that class on the classpath. On any failure
		// the field stays null, and asValue skips the uid branch.
		try {
			persistentObjectClass_ = Thread.currentThread()
					.getContextClassLoader().loadClass(
							"net.jalmetor.hibernate.PersistentObject");
		} catch (Throwable t) {

		} // If this is not available then there are no PersistentObjects in
			// this application.
	}

	/**
	 * Writes the js representation
	 * 
	 * @param out
	 */
	public abstract void write(PrintWriter out) throws Exception;

	/**
	 * All js objects can return their js representation as a string
	 */
	public final String write() {
		try {
			final java.io.StringWriter s = new java.io.StringWriter();
			java.io.PrintWriter w = new java.io.PrintWriter(s);
			this.write(w);
			w.flush();
			w.close();
			s.close();
			return s.toString();
		} catch (Exception e) {
			// This method declares no checked exception, so wrap must return an unchecked
			// throwable.
			throw ExceptionPropagator.wrap(e);
		}
	}

	public abstract boolean isEmpty();

	/**
	 * Formats as a JSON value.
	 * 
	 * @param value
	 * @return
	 */
	public static String asValue(final Object value) {
		// Branch order matters. A JS value is written by its own write() before the
		// PersistentObject test, and only the last branch quotes. Dates become epoch milliseconds,
		// a persistent object its raw uid, and any other object its trimmed toString.
		final String v;

		if (value == null) {
			v = "null";
		} else if (value instanceof Number || value instanceof Boolean) {
			v = value.toString();
		} else if (value instanceof Date) {
			v = String.valueOf(((Date) value).getTime());
		} else if (value instanceof DateTime) {
			v = String.valueOf(((DateTime) value).inMillis());
		} else if (value instanceof JS) {
			v = ((JS) value).write();
		} else if (persistentObjectClass_ != null
				&& ClassX.isAssignable(persistentObjectClass_, value.getClass())) {
			v = reflectionTool_.getBeanPropertyAsString(value, "uid");
		} else if (value instanceof JSONObject) {
			v = value.toString();
		} else {
			v = quote(value.toString().trim());
		}
		return v;
	}

	/**
	 * Parses the label so that importnat java script stuff is quoted.
	 * 
	 * @param label
	 * @return
	 */
	public static String asLabel(final String label) throws Exception {
		String l;

		// A reserved word throws here instead of being quoted.
		if (RegexX.test(label, _JS_RESERVED))
			throw new Exception("label " + label + " is reserved in js");

		if (RegexX.test(label, _JS_QUOTE_CHARS))
			l = quote(label);
		else
			l = label;

		return l;
	}

	/**
	 * Writes the text as a double quoted js string literal.
	 * 
	 * @param s
	 * @return
	 */
	private static String quote(final String s) {
		final StringBuilder b = new StringBuilder(s.length() + 2);
		b.append('"');
		for (int i = 0; i < s.length(); i++) {
			final char c = s.charAt(i);
			switch (c) {
			case '"':
				b.append("\\\"");
				break;
			case '\\':
				b.append("\\\\");
				break;
			case '\n':
				b.append("\\n");
				break;
			case '\r':
				b.append("\\r");
				break;
			case '\t':
				b.append("\\t");
				break;
			case '\b':
				b.append("\\b");
				break;
			case '\f':
				b.append("\\f");
				break;
			default:
				if (c < 0x20 || c == '<' || c == '>' || c == '&'
						|| c == 0x2028 || c == 0x2029)
					b.append(String.format("\\u%04x", Integer.valueOf(c)));
				else
					b.append(c);
			}
		}
		b.append('"');
		return b.toString();
	}
}
