/*
 * Reads 16-bit values from a ByteBuffer relative to a start position, returning zero for offsets
 * at or past the stored length, and creates the shared SingletonHolder instance when the first
 * table is built.
 */
package buffer;

import java.nio.ByteBuffer;

import holder.SingletonHolder;

public abstract class BufferTable {
    public int length;
    public int position;
    public int rootOffset;
    public ByteBuffer buffer;

    public BufferTable() {
        // Create the shared instance on first use.
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new SingletonHolder();
        }
    }

    /**
     * Example: with position 8 and length 4, readShort(2) reads the short at absolute index 10,
     * and readShort(4) returns 0 without touching the buffer.
     */
    public final int readShort(int relativeOffset) {
        int absoluteOffset = position + relativeOffset;
        return (relativeOffset < length)
                ? buffer.getShort(absoluteOffset) : 0;
    }
}
