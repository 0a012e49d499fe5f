/*
 * Ordered list of projection keys, built from slash-separated text, a string array or key values,
 * with its canonical text kept for comparison and printing. Every constructor validates the keys:
 * none may repeat, and a terminal key (Symbol, Currency or RootSymbol) may only come last. The
 * text and array forms also reject empty keys, and the varargs form rejects null ones.
 * isPositionProjection tells whether the path ends in a terminal key. The key-less path is ROOT.
 */
package lansaren.ember.service.oms.position;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.ember.message.risk.ProjectionKey;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Represents a projection key to aggregate position information. Projections can be combined
 * into a path of keys separated by '/'.
 */
public class Projection {
    public static final String       PATH_SEPARATOR = "/";
    /**
     * Text form of the key-less ROOT projection; format returns it when there are zero keys.
     */
    private static final String      ROOT_PROJECTION = "";

  // Singleton that places no restriction on position storage
    public static final Projection   ROOT = new Projection(ROOT_PROJECTION);

    @Nonnull
    private final String            textValue;
    @Nonnull
    private final ProjectionKey[]    keys;
    /**
     * Lazily computed hash; zero means it has not been computed yet.
     */
    private int                     hash;

    public Projection(@Nonnull String path) {
        if(path.startsWith(PATH_SEPARATOR))
            throw new IllegalArgumentException("Projection cannot start from separator: " + path);
        // An empty path gives zero keys. String.split drops a trailing empty part, so "Symbol/"
        // parses as "Symbol", while "A//B" yields an empty key that parse rejects.
        this.keys = parse(path.isEmpty() ? new String[0] : path.split(PATH_SEPARATOR));
        this.textValue = format();
        validate(keys);
    }

    public Projection(@Nonnull String[] keys) {
        this.keys = parse(keys);
        this.textValue = format();
        validate(this.keys);
    }

    public Projection(List<ProjectionKey> keys) {
        this(keys.toArray(new ProjectionKey[0]));
    }

    /**
     * Keeps the caller's array as given and checks only for null keys before validation.
     */
    public Projection(ProjectionKey... keys) {
        for (ProjectionKey p : keys)
            if (p == null)
                throw new IllegalArgumentException("null projection key");

        this.keys = keys;
        this.textValue = format();
        validate(this.keys);
    }

    @Nonnull
    private static ProjectionKey[] parse(@Nonnull String[] keys) {
        ProjectionKey[] result = new ProjectionKey[keys.length];
        for(int i = 0; i < keys.length; i++) {
            if (keys[i].isEmpty())  // e.g. multiple separators
                throw new IllegalArgumentException("Projection key cannot be empty");
            result[i] = ProjectionKey.valueOf(keys[i]);
        }

        return result;
    }

    // Sanity check that there are no 'shadowing' tables
    private static void  validate(ProjectionKey[] keys) {

        // The outer loop stops before the last key, so a terminal key is allowed only in last
        // place; for example "Currency/Symbol" fails because Currency sits in the middle. The
        // inner loop still reaches the last key, so a duplicate anywhere is caught.
        int cnt = keys.length - 1;
        for(int i = 0; i < cnt; i++) {
            if(isTerminalProjection(keys[i]))
                throw new IllegalArgumentException(
                      keys[i] + " terminal projections cannot appear in the middle of the path");

            for(int j = i + 1; j < keys.length; j++)
                if(keys[i] == keys[j])
                    throw new IllegalArgumentException("Duplicate " + keys[i] + " projections");
        }

    }

    public int size() {
        return keys.length;
    }

    public boolean contains(ProjectionKey projectionKey) {
        for (ProjectionKey key : keys)
            if (key == projectionKey)
                return true;

        return false;
    }

    public ProjectionKey getProjectionKey(int index) {
        return keys[index];
    }

    public ProjectionKey getLastProjectionKey() {
        return keys.length > 0 ? keys[keys.length - 1] : null;
    }

    public boolean isPositionProjection() {
        return isTerminalProjection(getLastProjectionKey());
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only to exact Projection instances with the same keys in the same order, even
        // though hashCode ignores order.
        return this == obj || (obj != null && obj.getClass() == Projection.class && Arrays.equals(keys, ((Projection) obj).keys));
    }

    @Override
    public int hashCode() {
        if(hash == 0 && keys.length > 0) {
            int h = 0;
            for (ProjectionKey projection : keys)
                h += 31 * (projection.ordinal() + 1); /* Order-independent sum: permutations of the same keys share a hash */

            hash = h;

        }

        return hash;
    }

    public final boolean isEquals(CharSequence projection) {
        return CharSequenceUtil.equals(textValue, projection);
    }

    private String format() {
        if(keys.length == 0)
            return ROOT_PROJECTION;

        // The initial capacity allows twelve characters per key.
        AsciiStringBuilder sb = new AsciiStringBuilder(12 * keys.length);
        for (int i = 0; i < keys.length; i++) {
            if(i > 0)
                sb.append(PATH_SEPARATOR);
            sb.append(keys[i]);
        }
        return sb.toString();
    }

    /**
     * Returns the internal array itself, so callers must not modify it.
     */
    public ProjectionKey[] getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        return textValue;
    }

    public static boolean isTerminalProjection(ProjectionKey projectionKey) {
        return projectionKey == ProjectionKey.Symbol || projectionKey == ProjectionKey.Currency || projectionKey == ProjectionKey.RootSymbol;
    }
}
