package net.jalmetor.collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public class ListX {

	/**
	 * A new, empty, modifiable list.
	 */
	public static <T> List<T> create() {
		return new ArrayList<T>();
	}
}
