/*
 * Packs a PvValue into a 17-byte record and back by keeping only the low bytes of each field. Both
 * methods reuse one buffer per instance. The array returned by encoding is that buffer's backing
 * array, so the next call overwrites it.
 */
package de.torririo.sml.model;

import java.nio.ByteBuffer;

public class CompressedDataConverter {

	public static final int LEN = 17;
	private final ByteBuffer buffer = ByteBuffer.allocate(LEN);

	// Layout: 3 bytes timestamp, 5 bytes 1.8.0, 5 bytes 2.8.0, 4 bytes current value.
	// Each long is written shifted left and the position moved back to drop its unused low bytes.
	public byte[] convert(final PvValue value) {
		if (null==value) throw new IllegalArgumentException("Value must not be null.");
		this.buffer.clear();
		this.buffer.putLong(value.getTimestamp() << 40);
		// The long filled positions 0 to 7; stepping back 5 keeps only its top 3 bytes, the
		// timestamp's low 24 bits, so the next write starts at 3.
		this.buffer.position( this.buffer.position() - 5);
		this.buffer.putLong( value.get180() << 24);
		this.buffer.position( this.buffer.position() - 3);
		this.buffer.putLong( value.get280() << 24);
		this.buffer.position( this.buffer.position() - 3);
		// Written at 13 to 16, ending exactly at LEN.
		this.buffer.putInt( value.getCurrent() );
		return this.buffer.array();
	}

	public PvValue convert(final long timestampBase, final byte[] bytes) {
		if (null!=bytes && LEN==bytes.length) {
			this.buffer.clear();
			this.buffer.put(bytes);
			this.buffer.rewind();
			// The unsigned shift yields the 3 stored bytes as 0 to 16777215, to which the base is
			// added.
			long timestampPart = this.buffer.getLong() >>> 40;
			long timestamp = timestampBase + timestampPart;
			this.buffer.position( this.buffer.position() - 5);
			long value180 = this.buffer.getLong() >>> 24;
			this.buffer.position( this.buffer.position() - 3);
			long value280 = this.buffer.getLong() >>> 24;
			this.buffer.position( this.buffer.position() - 3);
			int valueCurrent = this.buffer.getInt();
			return new PvValue(timestamp, value180, value280, valueCurrent);
		} else {
			throw new IllegalArgumentException("Bytes length must be " + LEN);
		}
	}

}
