package net.jalmetor.chrono;

/**
 * An instant, held as epoch milliseconds.
 */
public class DateTime {

	private final long _millis;

	public DateTime(final long millis) {
		_millis = millis;
	}

	public long inMillis() {
		return _millis;
	}
}
