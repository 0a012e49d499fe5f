/*
 * Blocks the caller until a byte or end of input arrives on standard input, rethrowing any
 * IOException unchecked.
 */
package lansaren.ember.util;

import lansaren.anvil.util.LangUtil;

import java.io.IOException;

public class ExitSignal {

    public static void await() {
        try {
            System.out.println("Press 'enter' to quit...");
            System.in.read();
        } catch (IOException e) {
            LangUtil.rethrowUnchecked(e);
        }
    }
}
