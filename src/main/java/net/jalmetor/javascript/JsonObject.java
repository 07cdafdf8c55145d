package net.jalmetor.javascript;

import java.io.PrintWriter;

/**
 * Models a JS object – which has labels and values both of which can be retried
 * by an index or by label.
 * 
 */
public class JsonObject extends JS {

	/**
	 * _labels and _values are parallel lists of equal length, and index i of one pairs with index
	 * i of the other. Output follows insertion order.
	 */
	private java.util.ArrayList<String> _labels = new java.util.ArrayList<String>();

	private java.util.ArrayList<Object> _values = new java.util.ArrayList<Object>();

	public JsonObject() {
	}

	/**
	 * Load all the labels names and values in sequence
	 * 
	 * @param labels
	 * @param values
	 */
	public JsonObject(final String[] labels, final Object[] values) {
		// Duplicate labels collapse. The later value replaces the earlier one at the earlier one's
		// position.
		if (labels.length != values.length)
			throw new RuntimeException(
					"labels & values must have identical length");

		for (int i = 0; i < values.length; i++) {
			set(labels[i], values[i]);
		}
	}

	public boolean isEmpty() {
		return _labels.size() == 0;
	}

	/**
	 * The length of this object - returns a label/value pair count.
	 * 
	 * @return
	 */
	public int size() {
		return _values.size();
	}

	/**
	 * Set the label and name
	 * 
	 * @param label
	 * @param value
	 */
	public JsonObject(final String label, final Object value) {
		this(new String[] { label }, new Object[] { value });
	}

	/**
	 * Find the label.
	 * 
	 * @param label
	 * @return
	 */
	private int indexOf(final String label) {
		int ret = -1;

		for (int i = 0; i < _labels.size(); i++) {
			if ((_labels.get(i)).equals(label)) {
				ret = i;
				break;
			}
		}
		return ret;
	}

	/**
	 * Create or overwrite the label with the new value.
	 * 
	 * @param label
	 * @param value
	 */
	public void set(final String label, final Object value) {
		// Labels are stored trimmed, while get and delete compare exactly, so lookups must pass
		// the trimmed label.
		final String trimmedLabel = label.trim();
		int idx = indexOf(trimmedLabel);
		if (idx == -1) {
			_labels.add(trimmedLabel);
			_values.add(value);
		} else {
			// Replacing in place keeps the label's original position in the written output.
			_values.remove(idx);
			_values.add(idx, value);
		}
	}

	/**
	 * Create or overwrite the label with the new value.
	 * 
	 * @param label
	 * @param value
	 */
	public void set(final long idx, final Object value) {
		this.set(String.valueOf(idx), value);
	}

	public Object getLabel(int index) {
		return _labels.get(index);
	}

	public Object getValue(int index) {
		return _values.get(index);
	}

	/**
	 * Gets the value of the label.
	 * 
	 * @param label
	 * @return
	 */
	public Object get(final String label) {
		int idx = indexOf(label);
		if (idx > -1)
			return _values.get(idx);
		else
			return null;
	}

	/**
	 * Sets all the inidicies not null into js array format.
	 * 
	 * @param values
	 */
	public void push(final Object[] values) {
		for (int i = 0; i < values.length; i++) {
			// Null entries are skipped and leave gaps. For example, {a, null, c} yields the labels
			// "0" and "2".
			if (values[i] != null) {
				set(String.valueOf(i), values[i]);
			}
		}
	}

	/**
	 * Removes and element at a specific label.
	 * 
	 * @param label
	 */
	public void delete(final String label) {
		int idx = indexOf(label);
		if (idx > -1) {
			_labels.remove(idx);
			_values.remove(idx);
		}
	}

	/**
	 * Write the object out as json.
	 */
	public void write(final PrintWriter s) throws Exception {
		s.append("{");

		if (!isEmpty()) {
			// asLabel throws on a reserved JS word, which fails the whole write. An empty object
			// writes "{}".
			s.append(asLabel(_labels.get(0)) + ":"
					+ asValue(_values.get(0)));

			for (int i = 1; i < _labels.size(); i++) {
				s.append("," + asLabel(_labels.get(i)) + ":"
						+ asValue(_values.get(i)));
			}
		}
		s.append("}");
	}

}
