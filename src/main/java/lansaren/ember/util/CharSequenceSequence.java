/*
 * Source of successive CharSequence values, one per next() call.
 */
package lansaren.ember.util;

public interface CharSequenceSequence {
    CharSequence next();
}
