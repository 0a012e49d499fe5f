/*
 * Computes eighths of a maximum window length, rounding toward zero.
 */
package lansaren.anvil.service;

public final class WindowLimit {

    public static int p4of8(int maxWindowLength) {
        // Products are taken in long so that large lengths cannot overflow int; p5of8(10) gives 50
        // / 8 = 6.
        return (int) ((4L * maxWindowLength) / 8L);
    }

    public static int p5of8(int maxWindowLength) {
        return (int) ((5L * maxWindowLength) / 8L);
    }

    public static int p6of8(int maxWindowLength) {
        return (int) ((6L * maxWindowLength) / 8L);
    }

    public static int p7of8(int maxWindowLength) {
        return (int) ((7L * maxWindowLength) / 8L);
    }

    public static int p8of8(int maxWindowLength) {
        return maxWindowLength;
    }

}
