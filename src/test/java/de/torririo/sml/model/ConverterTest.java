package de.torririo.sml.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConverterTest {

	// Each field's bytes count on from the last one's, so byte i of the record must be i + 1.
	private static void assertCounting(final byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			assertEquals("byte " + i, i + 1, bytes[i]);
		}
	}

	private static void assertReading(final PvValue value, final long timestamp, final long value180, final long value280, final int current, final long day180, final long day280) {
		assertEquals(timestamp, value.getTimestamp());
		assertEquals(value180, value.get180());
		assertEquals(value280, value.get280());
		assertEquals(current, value.getCurrent());
		assertEquals(day180, value.getDay180());
		assertEquals(day280, value.getDay280());
	}

	@Test
	public void fullRecordHoldsEveryFieldBigEndianAndDecodes() {
		FullDataConverter converter = new FullDataConverter();
		byte[] bytes = converter.convert(new PvValue(0x0102030405060708L, 0x090A0B0C0D0E0F10L, 0x1112131415161718L,
				0x191A1B1C, 0x1D1E1F2021222324L, 0x25262728292A2B2CL));
		assertEquals(FullDataConverter.LEN, bytes.length);
		assertCounting(bytes);
		assertReading(converter.convert(bytes), 0x0102030405060708L, 0x090A0B0C0D0E0F10L, 0x1112131415161718L,
				0x191A1B1C, 0x1D1E1F2021222324L, 0x25262728292A2B2CL);
	}

	@Test
	public void compressedRecordHoldsTimestampTotalsAndCurrentAndDecodes() {
		CompressedDataConverter converter = new CompressedDataConverter();
		byte[] bytes = converter.convert(new PvValue(0x010203L, 0x0405060708L, 0x090A0B0C0DL, 0x0E0F1011, 7, 9));
		assertEquals(CompressedDataConverter.LEN, bytes.length);
		assertCounting(bytes);
		assertReading(converter.convert(0x5000000L, bytes), 0x5010203L, 0x0405060708L, 0x090A0B0C0DL, 0x0E0F1011, 0, 0);
	}

	@Test
	public void compressedKeepsLowBitsUnsignedAndNegativeCurrent() {
		CompressedDataConverter converter = new CompressedDataConverter();
		byte[] bytes = converter.convert(new PvValue(0x7BFFFFFFL, 0x7A8000000001L, 0xFFFFFFFFFFFFL, -5));
		assertReading(converter.convert(1000L, bytes), 1000L + 0xFFFFFF, 0x8000000001L, 0xFFFFFFFFFFL, -5, 0, 0);
	}

	@Test
	public void convertersRefuseNullValuesAndWrongLengths() {
		FullDataConverter full = new FullDataConverter();
		CompressedDataConverter compressed = new CompressedDataConverter();
		assertThrows(IllegalArgumentException.class, () -> full.convert((PvValue) null));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert((PvValue) null));
		assertThrows(IllegalArgumentException.class, () -> full.convert((byte[]) null));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert(0L, null));
		assertThrows(IllegalArgumentException.class, () -> full.convert(new byte[FullDataConverter.LEN - 1]));
		assertThrows(IllegalArgumentException.class, () -> compressed.convert(0L, new byte[CompressedDataConverter.LEN + 1]));
	}

}
