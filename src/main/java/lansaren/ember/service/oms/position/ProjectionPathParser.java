/*
 * Parses text such as "Currency[X]/Symbol[Y]" in one pass and then serves as the resulting
 * ProjectionPath itself. The slash-joined key names are resolved to a Projection through the
 * caller's lookup, and the bracketed values stay in pooled builders. Each parse first clears the
 * previous result and returns its builders to the pool. A returned path is therefore valid only
 * until the next parse; copy it, for example with ConstProjectionPath.valueOf, to keep it.
 */
package lansaren.ember.service.oms.position;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.ObjectPool;
import lansaren.gflog.AppendableEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Parser for ProjectionPath in the format of "Key1[Value1]/Key2[Value2]/../KeyN[ValueN]"
 */
@NotThreadSafe
public class ProjectionPathParser implements ProjectionPath {

    /**
     * Parser states: reading key characters, reading a bracketed value, or just after ']' where
     * only '/' or the end of input may follow.
     */
    enum State {
        PARSING_PROJECTION_KEY,
        PARSING_PROJECTION_VALUE,
        WAITING_FOR_SLASH
    }

    private Projection                          projection;
    /**
     * Parsed values in path order, one builder per closed bracket, borrowed from the pool below
     * and returned by clear.
     */
    private final List<AsciiStringBuilder>      pathValues = new ArrayList<>(8);
    private final ObjectPool<AsciiStringBuilder>   stringBuilderPool = new ObjectPool<>(8, AsciiStringBuilder::new);

    public ProjectionPathParser() {

    }

    @Nonnull
    public ProjectionPath parse(
        @Nullable CharSequence path,
        Function<CharSequence, Projection> projectionLookup)
    {
        clear();

        // A null or empty path means the ROOT projection with no values.
        int length = path != null ? path.length() : 0;
        if (length > 0) {
            AsciiStringBuilder  projectionBuffer = stringBuilderPool.borrow();
            projectionBuffer.setLength(0);

            State state = State.PARSING_PROJECTION_KEY;
            AsciiStringBuilder valueBuffer = null;

            for (int i = 0; i < length; ++i) {
                char c = path.charAt(i);

                switch (c) {
                    case '/':
                        // the separator is kept in the projection key buffer
                        if (state == State.WAITING_FOR_SLASH) {
                            // After this break the character reaches the append below, so
                            // "Currency[X]/Symbol[Y]" leaves "Currency/Symbol" in the key buffer.
                            state = State.PARSING_PROJECTION_KEY;
                            break;
                        }

                        // A slash while reading a key, as in a leading slash or "A/B[C]", is an
                        // error; a slash inside brackets falls through and becomes part of the
                        // value.
                        if (state == State.PARSING_PROJECTION_KEY)
                            throw error(i, "Not expecting slash");
                        break;
                    case '[':
                        if (state == State.PARSING_PROJECTION_KEY) {
                            assert valueBuffer == null;
                            // A '[' opens a value only while a key is being read, so input like
                            // "A[[B]" is rejected at the second bracket.
                            valueBuffer = stringBuilderPool.borrow();
                            valueBuffer.setLength(0);
                            state = State.PARSING_PROJECTION_VALUE;
                            continue;
                        }

                        throw error(i, "Unexpected '['");
                    case ']':
                        if (state == State.PARSING_PROJECTION_VALUE) {
                            assert valueBuffer != null;

                            // The filled builder moves into pathValues and stays borrowed until
                            // the next clear.
                            pathValues.add(valueBuffer);
                            valueBuffer = null;
                            state = State.WAITING_FOR_SLASH;
                            continue;
                        }

                        throw error(i, "Unexpected ']'");
                    default:
                        break;
                }

                if (state == State.PARSING_PROJECTION_KEY) {
                    projectionBuffer.append(c);
                } else if (state == State.PARSING_PROJECTION_VALUE) {
                    valueBuffer.append(c);
                } else {
                    // Any character other than '/' right after ']' is a syntax error.
                    assert state == State.WAITING_FOR_SLASH;
                    throw error(i, "Expecting slash");
                }
            }

            // The input must end right after a ']', so both "A[B" and "A[B]/" fail here.
            if (state != State.WAITING_FOR_SLASH)
                throw error(length, "Unexpected end of expression");

            // The lookup receives the pooled key buffer itself, which goes back to the pool right
            // after, so the lookup must not keep that reference.
            projection = projectionLookup.apply(projectionBuffer);

            if (projection == null)
                throw new IllegalArgumentException("Can't find projection");

            stringBuilderPool.release(projectionBuffer);
        } else {
            projection = Projection.ROOT;
        }

        return this;
    }

    private IllegalArgumentException error(int offset, String cause) {

        return new IllegalArgumentException(
            "Invalid syntax. Expecting sequence of Name[Value] pairs separated by slashes: A[B]/C[D]");
    }

    private void            clear() {
        projection = null;

        stringBuilderPool.releaseAndClean(pathValues);
    }


    @Override
    public Projection getProjection() {
        return projection;
    }

    @Override
    public CharSequence getProjectionValue(int index) {
        return pathValues.get(index);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        for (int i = 0, cnt = size(); i < cnt; i ++) {
            if (i > 0)
                entry.append(FIELD_PATH_SEPARATOR);

            entry.append(projection.getProjectionKey(i))
                .append('[')
                .append(pathValues.get(i))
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
