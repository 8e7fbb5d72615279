package de.torririo.sml.model;

/**
 * One smart-meter reading: timestamp, meter totals 1.8.0 and 2.8.0, current power and the day's 1.8.0 and 2.8.0.
 */
public class PvValue {

	private final long timestamp;
	private final long value180;
	private final long value280;
	/**
	 * Current is an int and may be negative; both records carry it in four bytes.
	 */
	private final int current;
	private final long day180;
	private final long day280;

	// The compressed record carries no day values, so they are 0.
	public PvValue(final long timestamp, final long value180, final long value280, final int current) {
		this(timestamp, value180, value280, current, 0, 0);
	}

	/**
	 * Values are taken unchecked, and every field is final, so a reading never changes after
	 * construction.
	 */
	public PvValue(final long timestamp, final long value180, final long value280, final int current, final long day180, final long day280) {
		this.timestamp = timestamp;
		this.value180 = value180;
		this.value280 = value280;
		this.current = current;
		this.day180 = day180;
		this.day280 = day280;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public long get180() {
		return this.value180;
	}

	public long get280() {
		return this.value280;
	}

	public int getCurrent() {
		return this.current;
	}

	public long getDay180() {
		return this.day180;
	}

	public long getDay280() {
		return this.day280;
	}

}
