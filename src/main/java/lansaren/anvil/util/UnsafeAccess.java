/*
 * Shares Agrona's single Unsafe instance under the project's own name.
 */
package lansaren.anvil.util;

import sun.misc.Unsafe;

public final class UnsafeAccess {
    public static final Unsafe UNSAFE = org.agrona.UnsafeAccess.UNSAFE;

    private UnsafeAccess() {
    }
}
