/*
 * Output item that reserves length bytes in an offset pass, then writes its int value big-endian
 * into that slot; increment must run before emit, since emit writes at the offset increment saved.
 */
package app.support;

public final class SizedFieldWriter extends OutputItem {
	public final int mode, length;
	public SizedFieldWriter(int mode, int size) {
		this.mode = 1;
		this.length = mode;
		this.value = size;
	}
	public SizedFieldWriter(int length) {
		this.mode = 1;
		this.length = length;
	}
	public SizedFieldWriter() {
		this.mode = 0;
		this.length = 5;
	}
	@Override
	public final void emit(byte[] scratch) {
		switch (this.mode) {
			case 0:
				int b0 = value;
				// Mode 0 writes byte 29 and then all four value bytes: value 258 gives 29, 0, 0,
				// 1, 2.
				if (this.length == 5) {
					int b1 = this.offset;
					scratch[b1] = (byte) 29;
					scratch[b1 + 1] = (byte) (b0 >>> 24 & 0xFF);
					scratch[b1 + 2] = (byte) (b0 >>> 16 & 0xFF);
					scratch[b1 + 3] = (byte) (b0 >>> 8 & 0xFF);
					scratch[b1 + 4] = (byte) (b0 & 0xFF);
				}
				break;
			default:
				int i = 0;
				// Cases fall through from the highest byte needed: length 3 and value 0x123456
				// write 0x12, 0x34, 0x56.
				switch (this.length) {
					case 4:
						scratch[this.offset] = (byte) (value >>> 24 & 0xFF);
						i = 1;
						//$FALL-THROUGH$
					case 3:
						scratch[this.offset + i] = (byte) (value >>> 16 & 0xFF);
						i++;
						//$FALL-THROUGH$
					case 2:
						scratch[this.offset + i] = (byte) (value >>> 8 & 0xFF);
						i++;
						//$FALL-THROUGH$
					case 1:
						scratch[this.offset + i] = (byte) (value & 0xFF);
					case 0:
				}
		}
	}
	@Override
	public final void increment(int[] b) {
		switch (this.mode) {
			case 0:
				b[0] = (offset = b[0]) + length;
				break;
			default:
				b[0] = (offset = b[0]) + length;
				break;
		}
	}
}
