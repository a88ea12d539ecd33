/*
 * Stores one byte per bit, each 0 or 1, written in order by fill and widened by expand.
 */
package seeg.mimo.buffer;

final class Block {
    private final byte[] data;

    private int pos;

    Block(int length) {
        data = new byte[length];
        pos = 0;
    }

    /**
     * Each source byte repeats width times: data {1,0} with width 3 gives {1,1,1,0,0,0}.
     */
    byte[] expand(int width) {
        byte[] dst = new byte[data.length * width];
        for (int i = 0, length = dst.length; i < length; ++i) {
            dst[i] = data[i / width];
        }
        return dst;
    }

    void fill(boolean value, int length) {
        for (int i = 0; i < length; ++i, ++pos) {
            setBit(pos, value);
        }
    }

    void setBit(int bit, boolean value) {
        data[bit] = (byte) (value ? 1 : 0);
    }
}
