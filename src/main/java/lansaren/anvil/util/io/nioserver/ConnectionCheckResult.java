/*
 * Carries the outcome of a check as a single flag, read through isValid.
 */
package lansaren.anvil.util.io.nioserver;

public interface ConnectionCheckResult {

    boolean isValid();
}
