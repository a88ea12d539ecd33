/*
 * Keeps one Block per channel, chosen by a cursor that advance moves, and renders them as a byte
 * grid with each channel widened and repeated over height rows.
 */
package seeg.mimo.buffer;

import java.lang.reflect.Array;

public final class RingBuffer {

    private final int channels;
    private final Block[] blocks;
    private final int depth;

    private int cursor;

    RingBuffer(int channels, int size) {
        blocks = new Block[channels];
        for (int i = 0, j = blocks.length; i < j; ++i) {
            blocks[i] = new Block((size + 4) * 17 + 1);
        }
        this.depth = size * 17;
        this.channels = channels;
        // Starts at -1: call advance before currentBlock, or blocks[-1] throws.
        cursor = -1;
    }

    public byte[][] readBlocks(int width, int height) {
        byte[][] dst = (byte[][]) Array.newInstance(byte.class, channels * height, depth * width);
        for (int i = 0, length = channels * height; i < length; ++i) {
            // Rows fill bottom-up: with 2 channels and height 3, block 0 fills rows 5 to 3 and
            // block 1 rows 2 to 0.
            dst[length - i - 1] = blocks[i / height].expand(width);
        }
        return dst;
    }

    Block currentBlock() {
        return blocks[cursor];
    }

    void advance() {
        ++cursor;
    }
}
