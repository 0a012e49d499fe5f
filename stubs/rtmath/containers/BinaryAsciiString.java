// Stand-in for rtmath.containers (outside library): a character sequence compared by content.
package rtmath.containers;

public final class BinaryAsciiString implements CharSequence {

    private final String value;

    public BinaryAsciiString(CharSequence value) {
        this.value = value.toString();
    }

    @Override
    public int length() {
        return value.length();
    }

    @Override
    public char charAt(int index) {
        return value.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return value.subSequence(start, end);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BinaryAsciiString s && value.equals(s.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
