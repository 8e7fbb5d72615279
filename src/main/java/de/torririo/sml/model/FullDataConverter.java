/*
 * Serializes a PvValue, including its day counters, into a 44-byte big-endian record and reads it
 * back in the same field order. One buffer per instance is reused, so the encoded array is
 * overwritten by the next call.
 */
package de.torririo.sml.model;

import java.nio.ByteBuffer;

public class FullDataConverter {
	
	/**
	 * Five longs and one int: 5 × 8 + 4 = 44.
	 */
	public static final int LEN = 44;
	private final ByteBuffer buffer = ByteBuffer.allocate(LEN);
	
	public byte[] convert(final PvValue value) {
		if (null==value) throw new IllegalArgumentException("Value must not be null.");
		this.buffer.clear();
		return this.buffer.putLong( value.getTimestamp() )
				.putLong( value.get180() )
				.putLong( value.get280() )
				.putInt( value.getCurrent() )
				.putLong( value.getDay180() )
				.putLong( value.getDay280() ).array();		
	}

	public PvValue convert(final byte[] bytes) {
		if (null!=bytes && LEN==bytes.length) {
			this.buffer.clear();
			this.buffer.put(bytes);
			// Copying left the position at the end, so it is reset to 0 before reading.
			this.buffer.rewind();
			long timestamp = this.buffer.getLong();
			long value180 = this.buffer.getLong();
			long value280 = this.buffer.getLong();
			int valueCurrent = this.buffer.getInt();
			long day180 = this.buffer.getLong();
			long day280 = this.buffer.getLong();
			return new PvValue(timestamp, value180, value280, valueCurrent, day180, day280);
		} else {
			throw new IllegalArgumentException("Bytes length must be " + LEN);
		}
	}
	
}
