/*
 * Immutable projection path whose values are held as Strings, so it can be kept and compared after
 * its source path, such as a reused parser, changes. It is built by copying any ProjectionPath,
 * from a projection plus a matching value array, or by parsing text. Value-based equals and
 * hashCode let it serve as a map key.
 */
package lansaren.ember.service.oms.position;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.gflog.AppendableEntry;

import java.util.Arrays;

import javax.annotation.Nonnull;

/**
 * Fixed, non-mutable projection path, can be stored by value.
 */
public final class ConstProjectionPath implements ProjectionPath {

    private final Projection            projection;
    private final String[]              path;

    public ConstProjectionPath(@Nonnull ProjectionPath other) {
        this.projection = other.getProjection();
        // Each value is converted to a String, so the copy no longer refers to the source's
        // buffers.
        this.path = new String[other.size()];
        for (int i = 0; i < path.length; i++)
            this.path[i] = CharSequenceUtil.toString(other.getProjectionValue(i));
    }

    public ConstProjectionPath(@Nonnull Projection projection, String[] path) {
        if (projection == null)
            throw new IllegalArgumentException("null projection");

        // Exactly one value per projection key is required; the array is stored as given, not
        // copied.
        if (path == null || path.length != projection.size())
            throw new IllegalArgumentException("path does not match projection parameter");

        this.projection = projection;
        this.path = path;
    }

    public static ConstProjectionPath valueOf(@Nonnull String value) {
        // The lookup turns the key text gathered by the parser, for example "Currency/Symbol" from
        // "Currency[X]/Symbol[Y]", into a new Projection. The outer constructor then copies the
        // values, because the temporary parser keeps them in pooled buffers.
        return new ConstProjectionPath(
            new ProjectionPathParser().parse(value, projection -> new Projection(
            projection.toString()))
        );
    }

    @Nonnull
    public static ConstProjectionPath valueOf(ProjectionPath path) {
        if (path instanceof ConstProjectionPath)
            return (ConstProjectionPath) path;

        return new ConstProjectionPath(path);
    }

    @Override
    public Projection getProjection() {
        return projection;
    }

    @Override
    public String getProjectionValue(int index) {
        return path[index];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        // Only exact ConstProjectionPath instances can be equal, and values are compared as
        // character sequences.
        if (obj == null || obj.getClass() != ConstProjectionPath.class)
            return false;

        ProjectionPath other = (ProjectionPath) obj;

        if (!getProjection().equals(other.getProjection()))
            return false;

        if (size() != other.size())
            return false;

        for (int i = 0, cnt = size(); i < cnt; i++)
            if (!CharSequenceUtil.equals(getProjectionValue(i), other.getProjectionValue(i)))
                return false;

        return true;
    }

    @Override
    public int hashCode() {
        return projection.hashCode() + 31 * Arrays.hashCode(path);
    }

    @Override
    public void appendTo(AppendableEntry entry) {

        for (int i = 0, cnt = size(); i < cnt; i ++) {
            // Log output appends the projection keys themselves, while toString goes through
            // appendPath with key names; both put '/' between pairs.
            if (i > 0)
                entry.append(Projection.PATH_SEPARATOR);

            entry.append(projection.getProjectionKey(i))
                .append('[')
                .append(path[i])
                .append(']');
        }

    }

    @Override
    public String toString() {
        AsciiStringBuilder sb = new AsciiStringBuilder();
        appendPath(sb);
        return sb.toString();
    }
}
