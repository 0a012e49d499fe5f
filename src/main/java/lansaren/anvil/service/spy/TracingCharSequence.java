/*
 * A `CharSequence` view that forwards every call to its delegate while the shared `MutableInt` is
 * non-zero. Once the owner sets the value to 0, every method, including `equals`, `hashCode` and
 * `toString`, throws `StaleObjectUsageException`. In heavy mode the wrapper records the stack at
 * the moment it was created, for the error message.
 */
package lansaren.anvil.service.spy;

import lansaren.anvil.util.MutableInt;

final class TracingCharSequence implements CharSequence {

    private final CharSequence delegate;
    /**
     * This counter is shared with every other wrapper made for the same call, so a single `set(0)`
     * invalidates them all together.
     */
    private final MutableInt valid;
    private final StackTraceElement[] getStack;

    public TracingCharSequence(CharSequence delegate, MutableInt valid) {
        this.delegate = delegate;
        this.valid = valid;
        // Taking the stack costs time on every wrapper created; light mode skips it.
        this.getStack = TracingUtil.MODE_HEAVY ? Thread.currentThread().getStackTrace() : null;
    }

    @Override
    public int length() {
        verifyValid();
        return delegate.length();
    }

    @Override
    public char charAt(int index) {
        verifyValid();
        return delegate.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        verifyValid();
        return delegate.subSequence(start, end);
    }

    @Override
    public boolean equals(Object obj) {
        verifyValid();
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        verifyValid();
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        verifyValid();
        return delegate.toString();
    }

    private void verifyValid() {
        if (valid.get() == 0) {
            throw new StaleObjectUsageException(CharSequence.class, getStack);
        }
    }

}
