/*
 * Checks that both reading formats lay out each field big-endian in a fixed order, decode back to
 * the same reading and reject bad arguments. Fields are filled with consecutive byte values, so
 * each record must read 1, 2, 3 and on: 44 bytes for the full record, and 17 for the compressed
 * one, with 3 timestamp bytes, 5 per total and 4 for current.
 */
package de.torririo.sml.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConverterTest {

	// Each field's bytes count on from the last one's, so byte i of the record must be i + 1.
	private static void assertCounting(final byte[] bytes, final int length) {
		assertEquals(length, bytes.length);
		for (int i = 0; i < length; i++) {
			assertEquals("byte " + i, i + 1, bytes[i]);
		}
	}

	private static void assertReading(final PvValue expected, final PvValue actual) {
		assertEquals(expected.getTimestamp(), actual.getTimestamp());
		assertEquals(expected.get180(), actual.get180());
		assertEquals(expected.get280(), actual.get280());
		assertEquals(expected.getCurrent(), actual.getCurrent());
		assertEquals(expected.getDay180(), actual.getDay180());
		assertEquals(expected.getDay280(), actual.getDay280());
	}

	@Test
	public void fullRecordHoldsEveryFieldAndDecodes() {
		FullDataConverter converter = new FullDataConverter();
		PvValue value = new PvValue(0x0102030405060708L, 0x090A0B0C0D0E0F10L, 0x1112131415161718L, 0x191A1B1C,
				0x1D1E1F2021222324L, 0x25262728292A2B2CL);
		byte[] bytes = converter.convert(value);
		assertCounting(bytes, FullDataConverter.LEN);
		assertReading(value, converter.convert(bytes));
	}

	@Test
	public void compressedRecordHoldsTimestampTotalsAndCurrentAndDecodes() {
		CompressedDataConverter converter = new CompressedDataConverter();
		byte[] bytes = converter.convert(new PvValue(0x010203L, 0x0405060708L, 0x090A0B0C0DL, 0x0E0F1011, 7, 9));
		assertCounting(bytes, CompressedDataConverter.LEN);
		// The base 0x5000000 plus the stored 0x010203 gives 0x5010203; day values 7 and 9 are not
		// stored, so they come back as 0.
		assertReading(new PvValue(0x5010203L, 0x0405060708L, 0x090A0B0C0DL, 0x0E0F1011), converter.convert(0x5000000L, bytes));
	}

	@Test
	public void compressedKeepsLowBitsUnsignedAndNegativeCurrent() {
		CompressedDataConverter converter = new CompressedDataConverter();
		byte[] bytes = converter.convert(new PvValue(0x7BFFFFFFL, 0x7A8000000001L, 0xFFFFFFFFFFFFL, -5));
		// Only the low 24 timestamp bits (0xFFFFFF) and the low 40 bits of each total are kept,
		// read as unsigned, so 0x7A8000000001 becomes 0x8000000001 and stays positive; the base
		// 1000 is added, not ORed; current -5 keeps its sign in its 4 bytes.
		assertReading(new PvValue(1000L + 0xFFFFFF, 0x8000000001L, 0xFFFFFFFFFFL, -5), converter.convert(1000L, bytes));
	}

	@Test
	public void convertersRefuseNullValuesAndWrongLengths() {
		FullDataConverter full = new FullDataConverter();
		CompressedDataConverter compressed = new CompressedDataConverter();
		assertThrows(IllegalArgumentException.class, () -> full.convert((PvValue) null));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert((PvValue) null));
		assertThrows(IllegalArgumentException.class, () -> full.convert((byte[]) null));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert(0L, null));
		// Lengths one short of and one over LEN are each rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> full.convert(new byte[FullDataConverter.LEN - 1]));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert(0L, new byte[CompressedDataConverter.LEN + 1]));
	}

}
