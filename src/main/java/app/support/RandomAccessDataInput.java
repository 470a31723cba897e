package app.support;

import access.RandomAccessSource;
import access.SourceWrapper;
import accessfactory.SourceFactory;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * Wrapper for random access reads.
 * This implementation is not synchronized.
 */

public final class RandomAccessDataInput
implements DataInput
{
    // -------------------------------------------------------------- Fields

    public final RandomAccessSource source;

    /**
     * Offset of the next byte to fetch from the source. While a byte is pushed back, this is one
     * past the logical read position.
     */
    public long position;


    // ------------------------------------------------------------ Pushback

    public boolean hasPushback = false;
    /**
     * Only meaningful while hasPushback is true.
     */
    public byte pushback;

    // ------------------------------------------------------ Public Methods

    /**
     * Drop any pushed back byte and close the source.
     */
    public final void close() {
        // Clearing the flag first means a later read cannot return a byte from before the close.
        hasPushback = false;
        source.close();
    }

    // ------------------------------------------------------ DataInput API

    /**
     * Get current position in the source.
     * @return  the current position
     */
    public long getPosition() {
        // Reports the logical position by discounting a pending pushback byte. For example,
        // position 10 with a pushback reports 9.
        return position - (hasPushback ? 1 : 0);
    }

    /**
     * Read a byte from the stream or source.
     * @return the next byte
     */
    public int read() {
        // A pending pushback byte is served before the source and does not move position.
        if (hasPushback) {
            hasPushback = false;
            // The mask keeps the result in 0..255, so byte 0xFF reads as 255 and is not mistaken
            // for the negative end marker.
            return pushback & 0xff;
        }
        // Callers treat a negative result as end of input. Position is incremented whatever the
        // source returns.
        return source.get(position++);
    }

    @Override
    public final boolean readBoolean() throws EOFException {
        int ch = read();
        if (ch < 0) {
            throw new EOFException();
        }
        return (ch != 0);
    }

    @Override
    public final byte readByte() throws EOFException {
        int ch = read();
        if (ch < 0) {
            throw new EOFException();
        }
        return (byte) ch;
    }

    @Override
    public final char readChar() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        // Valid bytes are 0..255, so the OR is negative only if at least one read hit the end.
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // Big endian. For example, 0x12, 0x34 gives 0x1234.
        return (char)((ch1 << 8) + (ch2 << 0));
    }

    @Override
    public final double readDouble() throws EOFException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws EOFException {
        return Float.intBitsToFloat(readInt());
    }

    /**
     * Reads bytes from the input and stores them into the buffer
     * array <code>b</code>. The number of bytes
     * read is equal
     * to the length of <code>b</code>.
     * <p>
     * If the end of the input is reached first, an
     * <code>EOFException</code> is thrown.
     * <p>
     * If <code>b</code> is <code>null</code>,
     * a <code>NullPointerException</code> is thrown.
     *
     * @param      b   the buffer into which the data is read.
     * @see        DataInput
     */
    @Override
    public final void readFully(byte b[]) {
        readFully(b, 0, b.length);
    }

    /**
     * Reads <code>len</code>
     * bytes from the input, storing them starting at
     * offset <code>off</code>.
     * <p>
     * If <code>len</code> is zero,
     * then no bytes are read.
     * Otherwise, the first byte read is stored
     * into element <code>b[off]</code>, the next one
     * into <code>b[off+1]</code>, and so on.
     *
     * @param b the buffer into which the data is read.
     * @param off an int specifying the offset into the data.
     * @param len an int specifying the number of
     * bytes to read.
     * @exception EOFException if the end of the input is reached first.
     *
     * @see DataInput
     */
    @Override
    public final void readFully(byte b[], int off, int len) {
        // readRawBytes may return fewer bytes than asked, so keep reading until len bytes arrive.
        // With len 0, one call returns 0 and the loop ends.
        try {
            int n = 0;
            do {
                int count = readRawBytes(b, off + n, len - n);
                if (count < 0) {
                    throw new EOFException();
                }
                n += count;
            } while (n < len);
        } catch (Throwable t) {
            // The EOFException is checked, but this method declares none; sneakyThrow passes it on
            // unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int readInt() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        // The result is negative when ch1 is 0x80 or more. For example, FF FF FF FE gives -2.
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }

    /**
     * Reads the next line of text from this file.  This method
     * successively reads bytes from the file, starting at
     * the current file pointer, until it reaches a line
     * terminator or the end
     * of the file.  Each byte is converted into a character by
     * taking the byte's ISO Latin-1 value. the returned string
     * does not include the line
     * terminating character.
     *
     * @return the next line of text from this file,
     *  or null if end of file is encountered before even one byte is read.
     */
    @Override
    public final String readLine() {
        StringBuilder input = new StringBuilder();
        int c = -1;
        boolean eol = false;
        while (!eol) {
            c = read();
            switch (c) {
            case -1:
            case '\n':
                eol = true;
                break;
            // A lone CR, CRLF and a lone LF each end one line. After a CR, peek one byte and
            // rewind unless it is LF.
            case '\r':
                eol = true;
                long cur = getPosition();
                if ((read()) != '\n') {
                    seek(cur);
                }
                break;
            default:
                // Each byte maps to the char with the same value, 0..255.
                input.append((char)c);
                break;
            }
        }
        // Null only when input ends before any byte is read. An empty line between terminators
        // returns "".
        if ((c == -1) && (input.length() == 0)) {
            return null;
        }
        return input.toString();
    }

    @Override
    public final long readLong() throws EOFException {
        // The left readInt runs first and forms the high half. The low half is masked so its sign
        // does not spread into the high bits. For example, 1 and -1 give 0x00000001_FFFFFFFF.
        return (long) readInt() << 32 | (readInt() & 0xFFFF_FFFFL);
    }

    @Override
    public final short readShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // The cast keeps the sign. For example, FF FE gives -2.
        return (short) ((ch1 << 8) + (ch2 << 0));
    }

    @Override
    public final String readUTF() throws IOException {
        // Reads a two byte length, then modified UTF-8, through this object's own read methods.
        return DataInputStream.readUTF(this);
    }

    @Override
    public final int readUnsignedByte() throws EOFException {
        int ch = read();
        if (ch < 0) {
            throw new EOFException();
        }
        return ch;
    }

    @Override
    public final int readUnsignedShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        return (ch1 << 8) + (ch2 << 0);
    }

    @Override
    public final int skipBytes(int n) {
        // Stops at the end of the source. The result never exceeds n, so the int cast cannot
        // overflow.
        return (int) advance(n);
    }

    // ---------------------------------------------- Public API

    /**
     * Read the next raw bytes from the stream.
     *
     * @param bytes the byte array to read into.
     * @param offset the offset in the byte array to start at.
     * @param len the number of bytes to read.
     * @return the number of bytes actually read or -1 if EOF is reached.
     */
    public final int readRawBytes(byte[] bytes, int offset, int len) {
        int count = 0;
        if (len == 0) {
            return 0;
        }
        // The pushback byte fills the first slot, and the source supplies the rest.
        if (hasPushback && len > 0) {
            hasPushback = false;
            bytes[offset] = pushback;
            offset += 1;
            len -= 1;
            count += 1;
        }
        if (len > 0) {
            // The source may return fewer bytes than asked. Only a positive count moves position.
            final int c = source.get(position, bytes, offset, len);
            if (c > 0) {
                count += c;
                position += c;
            }
        }
        // -1 only when nothing at all was read, pushback included. A zero len returned 0 earlier,
        // so it never looks like the end.
        return count == 0 ? -1 : count;
    }

    /**
     * Read a little endian int from the stream.
     *
     * @return the little endian int read.
     * @throws EOFException if EOF is reached.
     */
    public final int readLittleEndianInt()
    throws EOFException {
        int ch1 = read();
        int ch2 = read();
        int ch3 = read();
        int ch4 = read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        }
        // Little endian. For example, 01 00 00 00 gives 1.
        return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0));
    }

    /**
     * Read a little endian short from the stream.
     *
     * @return the little endian short read.
     * @throws EOFException if EOF is reached.
     */
    public final short readLittleEndianShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // The cast keeps the sign. For example, FE FF gives -2.
        short s = (short)((ch2 << 8) + (ch1 << 0));
        return s;
    }

    /**
     * Read the next four bytes as a big endian unsigned value.
     *
     * @return the unsigned value read.
     * @throws EOFException if EOF is reached.
     */
    public final long readUnsignedInt()
    throws EOFException {
        // Longs keep ch1 << 24 from going negative. For example, FF FF FF FF gives 4294967295.
        long ch1 = read();
        long ch2 = read();
        long ch3 = read();
        long ch4 = read();
        if ((ch1 | ch2 | ch3 | ch4) < 0L) {
            throw new EOFException();
        }
        return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0));
    }

    /**
     * Read a little endian unsigned short from the stream.
     *
     * @return the little endian unsigned short read.
     * @throws EOFException if EOF is reached.
     */
    public final int readLittleEndianUnsignedShort() throws EOFException {
        int ch1 = read();
        int ch2 = read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        }
        // The result is always in 0..65535.
        return (ch2 << 8) + (ch1 << 0);
    }

    /**
     * Set a new offset from the beginning of the stream.
     * @param position the new position.
     */
    public final void seek(long position) {
        this.position = position;
        // Any pushed back byte is dropped. The position is not checked against the source length.
        hasPushback = false;
    }

    /**
     * Advance the input stream by the specified number of bytes.
     * @param n > 0 the number of bytes to advance.
     * @return the number of bytes truly advanced.
     */
    public final long advance(long n) {
        if (n <= 0L) {
            return 0L;
        }
        int offset = 0;
        // Consuming the pushback counts as one advanced byte. Position already points past it.
        if (hasPushback) {
            hasPushback = false;
            if (n == 1) {
                return 1;
            } else {
                n--;
                offset++;
            }
        }
        // The pushback flag is cleared by now, so this equals position.
        long pp = getPosition();
        long lp = source.length();
        long np = pp + n;
        // Clamp to the end of the source. For example, position 90, length 100 and n 20 moves to
        // 100 and returns 10.
        if (np > lp) {
            np = lp;
        }
        seek(np);
        return (np - pp) + offset;
    }

    // ----------------------------------------------- Constructors

    /**
     * Initialize random access for the given path.
     * @param fullPath the path to open.
     */
    public RandomAccessDataInput(String fullPath, boolean noList)
    throws IOException {
        this(createSource(fullPath, noList));
    }

    private static RandomAccessSource createSource(String fullPath, boolean noList)
    throws IOException {
        final SourceFactory options = new SourceFactory();
        options.noList = noList;
        options.plainAccess = false;
        return options.create(fullPath);
    }

    /**
     * Initialize random access using a random access data source.
     * @param source the source to read from.
     */
    public RandomAccessDataInput(final RandomAccessSource source) {
        // Reading starts at position 0 with no pushback.
        this.source = source;
    }

    /**
     * Initialize random access over the source of another instance.
     * @param rdi the instance whose source is wrapped.
     */
    public RandomAccessDataInput(final RandomAccessDataInput rdi) {
        // The new instance reads rdi's source through a wrapper but keeps its own position,
        // starting at 0.
        this(new SourceWrapper(2, rdi.source));
    }

    /**
     * Initialize random access over a byte array.
     * @param bytes the bytes to read from.
     */
    public RandomAccessDataInput(final byte[] bytes) {
        this(new SourceWrapper(bytes));
    }

    // Rethrows without wrapping, so an EOFException reaches callers unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is required. The
        // cast is erased at run time.
        throw (T) thrown;
    }
}
