// Stand-in for lansaren.util.io (outside library): a MAJOR.MINOR.PATCH[-label] version, ordered by its numbers,
// a labelled (pre-release) version before the plain one.
package lansaren.util.io;

public final class SemanticVersion implements Comparable<SemanticVersion> {

    private final int[] numbers = new int[3];
    private final String label;

    public SemanticVersion(String version) {
        int dash = version.indexOf('-');
        String[] parts = (dash < 0 ? version : version.substring(0, dash)).split("\\.");
        for (int i = 0; i < numbers.length; i++)
            numbers[i] = Integer.parseInt(parts[i]);
        label = dash < 0 ? null : version.substring(dash + 1);
    }

    @Override
    public int compareTo(SemanticVersion other) {
        int result = java.util.Arrays.compare(numbers, other.numbers);
        if (result != 0 || label == null && other.label == null)
            return result;
        return label == null ? 1 : other.label == null ? -1 : label.compareTo(other.label);
    }
}
