package net.jalmetor.javascript;

import java.io.PrintWriter;
import java.util.Iterator;

/**
 * Models a JS array.
 * 
 */
public class JsArray extends JS {

	private java.util.ArrayList<Object> _values = new java.util.ArrayList<Object>();

	public JsArray() {
	}

	public JsArray(final Object[] values) {
		for (int i = 0; i < values.length; i++)
			push(values[i]);
	}

	/**
	 * The number of values in the array
	 * 
	 * @return
	 */
	public int length() {
		return _values.size();
	}

	/**
	 * The iterator over the values
	 * 
	 * @return
	 */
	public Iterator iterator() {
		return _values.iterator();
	}

	/**
	 * Appends the value to the end of the array.
	 * 
	 * @param o
	 */
	public void push(final Object o) {
		_values.add(o);
	}

	public void push(final Object[] values) {
		for (int i = 0; i < values.length; i++)
			_values.add(values[i]);
	}

	public void splice(final int pos, final int length) {
		splice(pos, length, new Object[] {});
	}

	public void splice(final int pos, final int length, final Object o) {
		splice(pos, length, new Object[] { o });
	}

	public void splice(final int pos, final Object o) {
		splice(pos, 0, o);
	}

	public void splice(final int pos, final Object[] replace) {
		splice(pos, 0, replace);
	}

	/**
	 * Each remove at pos shifts the rest down, so pos + length must not exceed the size. The
	 * replacements then go in at pos, in order. For example, [a,b,c,d] with splice(1, 2, {x})
	 * gives [a,x,d].
	 */
	public void splice(final int pos, final int length, final Object[] replace) {
		for (int i = pos; i < (pos + length); i++) {
			_values.remove(pos);
		}
		// Past the end the replacements are appended
		final int insertAt = Math.min(pos, _values.size());
		for (int i = 0; i < replace.length; i++) {
			_values.add(insertAt + i, replace[i]);
		}
	}

	/**
	 * Joins all the strings with a comma.
	 * 
	 * @return
	 * @throws Exception
	 */
	public String join() throws Exception {
		return join(",");
	}

	/**
	 * Writes all the items as a list separated by the given separator
	 * 
	 * @return
	 */
	public String join(final String seperator) {
		// Each item goes through asValue, so strings come out trimmed and quoted and null comes
		// out as null. An empty array joins to "".
		Iterator iter = _values.iterator();
		final StringBuffer s = new StringBuffer();
		while (iter.hasNext()) {
			s.append(asValue(iter.next()));
			if (iter.hasNext())
				s.append(seperator);
		}
		return s.toString();
	}

	/**
	 * Returns the index of the object – not from toString but from equals
	 * 
	 * @param o
	 * @return
	 */
	public int indexOf(final Object o) {
		int ret = -1;

		for (int i = 0; i < _values.size(); i++) {
			// o must not be null, since the match calls o.equals. The first equal element wins.
			if (o.equals(_values.get(i))) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * Returns the object at the index.
	 * 
	 * @param index
	 * @return
	 */
	public Object get(final int index) {
		return _values.get(index);
	}

	/**
	 * prints as JS
	 */
	public void write(final PrintWriter out) throws Exception {
		out.append("[" + join() + "]");
	}

	public boolean isEmpty() {
		return _values.size() == 0;
	}

}
