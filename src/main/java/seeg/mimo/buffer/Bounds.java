/*
 * Read-only int edges of a rectangle; with no setter or constructor in the class, the fields hold
 * Java's default 0.
 */
package seeg.mimo.buffer;

public final class Bounds {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public int getTop() {
        return top;
    }

    public int getBottom() {
        return bottom;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
