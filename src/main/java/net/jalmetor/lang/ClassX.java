package net.jalmetor.lang;

/**
 * Class helpers.
 */
public class ClassX {

	/**
	 * Whether a value of the source type fits the target type.
	 */
	public static boolean isAssignable(final Class target, final Class source) {
		return target.isAssignableFrom(source);
	}
}
