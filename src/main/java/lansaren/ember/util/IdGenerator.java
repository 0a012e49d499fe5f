/*
 * Source of long identifiers, one per next() call.
 */
package lansaren.ember.util;

public interface IdGenerator {
    long next();
}
