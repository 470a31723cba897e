/*
 * Turns text into one byte per kept character: only chars whose high byte is 0x00 or 0xF0 are
 * kept, each stored as its low byte.
 */
package app.support;

public final class LatinCharCodec implements CharEncoding {
	@Override
	public final byte[] encode(String input) {
		char[] arr = input.toCharArray();
		byte[] out = new byte[arr.length];
		int count = 0;
		for (char value : arr) {
			if ((value & 0xFF00) == 0 || (value & 0xFF00) == 0xF000) {
				out[count] = (byte)value;
				count++;
			}
		}
		// Dropped chars leave unused slots, so the result is trimmed: "A€" yields the single byte
		// 0x41.
		if (count != arr.length) {
			byte[] compressed = new byte[count];
			System.arraycopy(out, 0, compressed, 0, count);
			out = compressed;
		}
		return out;
	}
	@Override
	public final String decode(byte[] input) {
		return null;
	}
	@Override
	public final byte[] encodeChar(char input) {
		if ((input & 0xFF00) == 0 || (input & 0xFF00) == 0xF000) {
			return new byte[] {(byte)input};
		}
		return new byte[0];
	}
}
