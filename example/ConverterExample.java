/*
 * Builds one reading from six command-line numbers, encodes it in the full and the compressed
 * format, prints each as hex and decodes it back.
 */
import java.util.HexFormat;

import de.torririo.sml.model.CompressedDataConverter;
import de.torririo.sml.model.FullDataConverter;
import de.torririo.sml.model.PvValue;

// A caller's part: encode one reading from the arguments in both formats and decode it again.
public class ConverterExample {

	public static void main(final String[] args) {
		long timestamp = Long.parseLong(args[0]);
		// args needs six numbers in PvValue's field order; too few or non-numeric ones throw.
		PvValue value = new PvValue(timestamp, Long.parseLong(args[1]), Long.parseLong(args[2]),
				Integer.parseInt(args[3]), Long.parseLong(args[4]), Long.parseLong(args[5]));
		byte[] full = new FullDataConverter().convert(value);
		System.out.println("full 44 bytes: " + HexFormat.of().formatHex(full));
		PvValue decoded = new FullDataConverter().convert(full);
		System.out.println("full decoded: " + describe(decoded) + " day1.8.0=" + decoded.getDay180() + " day2.8.0=" + decoded.getDay280());
		byte[] compressed = new CompressedDataConverter().convert(value);
		System.out.println("compressed 17 bytes: " + HexFormat.of().formatHex(compressed));
		// Clearing the low 24 bits gives the base that the 3 stored timestamp bytes are added back
		// to, so the decoded timestamp matches the input.
		decoded = new CompressedDataConverter().convert(timestamp & ~0xFFFFFFL, compressed);
		System.out.println("compressed decoded: " + describe(decoded));
	}

	private static String describe(final PvValue value) {
		return "timestamp=" + value.getTimestamp() + " 1.8.0=" + value.get180() + " 2.8.0=" + value.get280() + " current=" + value.getCurrent();
	}

}
