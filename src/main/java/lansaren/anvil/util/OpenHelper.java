package lansaren.anvil.util;

import java.util.Collection;

/**
 * Helper for opening disposable objects.
 */
public class OpenHelper {

    /**
     * Opens the {@code disposable} object if it is not {@code null}.
     */
    public static void open(Disposable disposable) {
        // Null entries are skipped, so arrays and collections may contain nulls.
        if (disposable != null) {
            disposable.open();
        }
    }

    /**
     * Opens the {@code disposables} objects.
     */
    public static void open(Disposable... disposables) {
        // Opens in order. If one open() throws, the later ones are not opened and the earlier ones
        // stay open.
        for (Disposable disposable : disposables) {
            open(disposable);
        }
    }

    /**
     * Opens the {@code disposables} objects.
     */
    public static void open(Collection<? extends Disposable> disposables) {
        for (Disposable disposable : disposables) {
            open(disposable);
        }
    }

}
