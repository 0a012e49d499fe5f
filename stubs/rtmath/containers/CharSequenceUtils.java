// Stand-in for rtmath.containers (outside library): helpers over character sequences.
package rtmath.containers;

public final class CharSequenceUtils {

    private CharSequenceUtils() {
    }

    /** Content equality: same characters in the same order. */
    public static boolean equals(CharSequence a, CharSequence b) {
        return a == b || a != null && b != null && CharSequence.compare(a, b) == 0;
    }
}
