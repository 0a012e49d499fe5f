package lansaren.anvil.util;

import org.agrona.collections.MutableInteger;

/** Holder of an int that can be changed in place. */
public final class MutableInt extends MutableInteger {

    public MutableInt(int value) {
        super(value);
    }
}
