package net.jalmetor.guice;

import com.google.inject.Guice;
import com.google.inject.Injector;

/**
 * Injects objects that are not created by Guice through one shared injector.
 */
public class DependencyInjector {

	private static final Injector _injector = Guice.createInjector();

	/**
	 * Fills the object's @Inject fields and methods.
	 */
	public static void inject(final Object o) {
		_injector.injectMembers(o);
	}
}
