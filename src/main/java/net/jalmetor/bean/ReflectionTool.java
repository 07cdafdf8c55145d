package net.jalmetor.bean;

import net.jalmetor.lang.ExceptionPropagator;

/**
 * Reads bean properties through their getters.
 */
public class ReflectionTool {

	/**
	 * The value of the property's getter as a String, or null when it is null.
	 */
	public String getBeanPropertyAsString(final Object bean, final String property) {
		final String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
		try {
			final Object value = bean.getClass().getMethod(getter).invoke(bean);
			return value == null ? null : value.toString();
		} catch (Exception e) {
			throw ExceptionPropagator.wrap(e);
		}
	}
}
