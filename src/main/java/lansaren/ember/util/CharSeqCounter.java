/*
 * Decimal counter held as ASCII digits, right-aligned in a fixed 20-byte window, and read as a
 * CharSequence of only its significant digits. next() increments it and returns the same object.
 * The window is either its own array or a 20-byte slice of a caller's buffer starting at offset.
 */
package lansaren.ember.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;

public class CharSeqCounter implements CharSequence, CharSequenceSequence {

    public static final int WIDTH = 20;

    private final byte buffer[];
    private final int offset;

    /**
     * Window index of the first significant digit; length() is WIDTH - start, so a fresh counter
     * reads "0".
     */
    private int start;

    public CharSeqCounter() {
        this.buffer = new byte[WIDTH];
        this.offset = 0;

        this.start = WIDTH - 1;

        Arrays.fill(buffer, (byte) '0');
    }

    @SuppressFBWarnings (
        value="DM_DEFAULT_ENCODING",
        justification = "Byte buffer contains only digits, save to use default encoding")
    public CharSeqCounter(long initialValue) {
        this();
        byte valueBytes[] = Long.toString(initialValue).getBytes();
        start = WIDTH - valueBytes.length;
        System.arraycopy(valueBytes, 0, buffer, start, valueBytes.length);
    }

    /**
     * Writes into the caller's buffer in place, resetting the 20 bytes from offset to '0'; they
     * must fit, else IllegalArgumentException.
     */
    public CharSeqCounter(byte buffer[], int offset) {
        if (buffer.length - offset < WIDTH)
            throw new IllegalArgumentException();

        this.buffer = buffer;
        this.offset = offset;

        this.start = WIDTH - 1;

        Arrays.fill(this.buffer, offset, offset + WIDTH, (byte) '0');
    }

    @Override
    public CharSequence next() {
        increment();
        return this;
    }

    public void increment() {
        // Carries from the rightmost digit: each '9' becomes '0' and the digit to its left is
        // raised. At 9, the last byte goes to '0' and the one before goes '0'→'1', so start moves
        // left one and the counter reads "10".
        int i = WIDTH - 1 + offset;
        do {
            byte c = buffer[i];
            if (c < '9') {
                buffer[i] = (byte) (c + 1);
                this.start = Math.min(i - offset, this.start);
                return;
            }
            buffer[i] = '0';
        } while(--i != 0);

        throw new ArithmeticException("Overflow");
    }

    @Override
    public int length() {
        return WIDTH - start;
    }

    @Override
    public char charAt(int index) {
        // Index counts from the first significant digit, shifted by offset into the buffer.
        return (char) buffer[index + start + offset];
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        throw new UnsupportedOperationException();
    }

    @SuppressFBWarnings (
        value="DM_DEFAULT_ENCODING",
        justification = "We use ASCII encoding in FIX")
    @Override
    public String toString() {
        return new String(buffer, offset + start, length());
    }
}
