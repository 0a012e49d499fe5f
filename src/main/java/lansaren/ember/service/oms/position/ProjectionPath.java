/*
 * Pairs a Projection with one selection value per key. It supplies defaults for size, lookup of a
 * value by key and the text form Key[Value]/Key[Value].
 */
package lansaren.ember.service.oms.position;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.ember.message.risk.ProjectionKey;
import lansaren.gflog.Loggable;

import javax.annotation.Nonnull;

/**
 * Pair of Projection and its selection path.
 */
public interface ProjectionPath extends Loggable {

    char                    FIELD_PATH_SEPARATOR = '/';
    /**
     * Shared empty path over Projection.ROOT; isRoot is true for any path of size zero.
     */
    ConstProjectionPath     ROOT = new ConstProjectionPath(Projection.ROOT, new String[0]);
    String                  UNKNOWN = "NULL";

    Projection getProjection();

    CharSequence getProjectionValue(int index);

    /**
     * A path with no projection yet, such as a parser before its first parse, reports size zero.
     */
    default int size() {
        Projection result = getProjection();
        return result != null ? getProjection().size() : 0;
    }

    static boolean isRoot(@Nonnull ProjectionPath path) {
        return path.size() == 0;
    }

    default ProjectionKey getProjectionKey(int index) {
        return getProjection().getProjectionKey(index);
    }

    /**
     * Scans the keys in order and returns null when the key is not part of this path.
     */
    default CharSequence getProjectionValue(ProjectionKey key) {
        for (int i = 0, cnt = size(); i < cnt; i ++)
            if (getProjectionKey(i) == key)
                return getProjectionValue(i);

        return null;
    }

    default ProjectionKey getLastProjectionKey() {
        return getProjection().getLastProjectionKey();
    }

    default CharSequence getLastProjectionValue() {
        return size() > 0 ? getProjectionValue(size() - 1) : null;
    }

    default AsciiStringBuilder appendPath(AsciiStringBuilder buffer) {

        for (int i = 0, cnt = size(); i < cnt; i ++) {
            if (i > 0)
                buffer.append(FIELD_PATH_SEPARATOR);

            // Uses the key's enum name, so a two-key path prints as Currency[X]/Symbol[Y].
            buffer.append(getProjectionKey(i).name())
                .append('[')
                .append(getProjectionValue(i))
                .append(']');
        }

        return buffer;
    }
}
