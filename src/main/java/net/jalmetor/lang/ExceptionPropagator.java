package net.jalmetor.lang;

/**
 * Lets a method that declares no checked exception pass any exception on.
 */
public class ExceptionPropagator {

	/**
	 * The exception itself when it is unchecked, else a RuntimeException with it as cause.
	 */
	public static RuntimeException wrap(final Exception e) {
		if (e instanceof RuntimeException)
			return (RuntimeException) e;
		return new RuntimeException(e);
	}
}
