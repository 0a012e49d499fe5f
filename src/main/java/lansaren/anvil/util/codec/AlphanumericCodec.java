/*
 * Validates, encodes and decodes alphanumeric values packed into a long, where Long.MIN_VALUE
 * marks null throughout. Encoding is delegated to AlphanumericParser, and length and formatting to
 * Formatting. The verify methods reject null or zero-length values with exceptions. decode(long)
 * keeps a per-thread open-addressing table from encoded long to String, so a value decoded once on
 * a thread yields the same String instance afterwards without being formatted again.
 */
package lansaren.anvil.util.codec;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.anvil.util.Formatting;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.parser.AlphanumericParser;

import java.util.Arrays;

public class AlphanumericCodec {
    /**
     * One Lookup per thread, so the table needs no locking. Entries are never removed, so each
     * thread's table grows with the number of distinct values it decodes.
     */
    private static final ThreadLocal<Lookup> THREAD_LOCAL_LOOKUP = ThreadLocal.withInitial(Lookup::new);

    public static boolean isValidAndNotEmpty(CharSequence value) {
        boolean isValid = false;

        if (value != null) {
            int length = value.length();
            if (length >= 1 && length <= AlphanumericParser.MAX_LENGTH) {
                isValid = true;
                for (int i = 0; i < length; i++) {
                    char c = value.charAt(i);
                    // Accepts only characters 32 through 95 inclusive, such as space, digits,
                    // uppercase letters and '_'. Lowercase such as 'a' (97) makes the value
                    // invalid.
                    if (c < 32 || c > 95) {
                        isValid = false;
                        break;
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Returns false both for the null marker and for a non-null value whose encoded length is
     * zero.
     */
    public static boolean isNotEmpty(@Alphanumeric long value) {
        return value != Long.MIN_VALUE && Formatting.lengthOfAlphanumeric(value) != 0;
    }

    /**
     * Checks null and empty itself and then calls encode only for its exceptions; the encoded
     * result is discarded.
     */
    public static void verifyNotEmpty(CharSequence sequence) {
        if (sequence == null || sequence.length() == 0) {
            throw new IllegalArgumentException("Alphanumeric sequence is null/empty");
        }

        // encoding validates the content
        encode(sequence);
    }

    public static void verifyNotNull(@Alphanumeric long value) {
        if (value == Long.MIN_VALUE) {
            throw new NullPointerException("Alphanumeric is null");
        }
    }

    /**
     * A null value raises NullPointerException through verifyNotNull, while an empty value raises
     * IllegalArgumentException.
     */
    public static void verifyNotEmpty(@Alphanumeric long value) {
        verifyNotNull(value);

        if (Formatting.lengthOfAlphanumeric(value) == 0) {
            throw new IllegalArgumentException("Alphanumeric is empty");
        }
    }

    /**
     * Unlike the overload above, null and empty both raise IllegalArgumentException carrying the
     * caller's message.
     */
    public static void verifyNotEmpty(@Alphanumeric long value, String message) {
        if (value == Long.MIN_VALUE || Formatting.lengthOfAlphanumeric(value) == 0) {
            throw new IllegalArgumentException(message);
        }
    }


    @Alphanumeric
    public static long encode(CharSequence sequence) {
        return AlphanumericParser.parse(sequence);
    }

    @Alphanumeric
    public static long encode(CharSequence sequence, int offset, int length) {
        return AlphanumericParser.parse(sequence, offset, length);
    }


    /**
     * Clears and reuses the caller's builder, so the returned sequence is overwritten by the next
     * use of that builder. Null input returns null without touching the builder.
     */
    public static CharSequence decode(@Alphanumeric long value, AsciiStringBuilder output) {
        return value == Long.MIN_VALUE ? null : output.clear().appendAlphanumeric(value);
    }


    public static String decode(@Alphanumeric long value) {
        String valueString = null;

        if (value != Long.MIN_VALUE) {
            Lookup lookup = THREAD_LOCAL_LOOKUP.get();

            valueString = lookup.get(value);
            // On a miss, formats into an exact-length byte array, builds the String from it and
            // caches it for later calls on this thread.
            if (valueString == null) {
                int length = Formatting.lengthOfAlphanumeric(value);
                byte[] array = new byte[length];
                Formatting.formatAlphanumeric(value, array, 0);

                valueString = new String(array);

                lookup.add(value, valueString);
            }
        }

        return valueString;
    }

    /**
     * Open-addressing hash table with linear probing, keyed by the encoded long. Long.MIN_VALUE
     * marks an empty slot, which works because decode never stores the null marker.
     */
    private static final class Lookup {
        private static final int INITIAL_CAPACITY = 256;
        /**
         * With 256 slots the threshold is (int)(256 * 0.55) = 140, so the 141st add doubles the
         * table to 512 slots with a threshold of 281.
         */
        private static final float LOAD_FACTOR = 0.55f;

        @Alphanumeric
        private long [] keys;
        private String [] values;
        private int size;
        private int resizeThreshold;

        public Lookup() {
            this.keys = new long[INITIAL_CAPACITY];
            this.values = new String[INITIAL_CAPACITY];
            this.size = 0;
            this.resizeThreshold = (int) (INITIAL_CAPACITY * LOAD_FACTOR);

            Arrays.fill(keys, Long.MIN_VALUE);
        }

        public String get(@Alphanumeric long key) {
            // Capacity stays a power of two, so masking the hash always picks a slot in range.
            int mask = keys.length - 1;
            int hash = Long.hashCode(key);
            int index = hash & mask;

            String value = null;

            do {
                long candidate = keys[index];

                if (candidate == key) {
                    value = values[index];
                    break;
                }

                // An empty slot ends the probe because the key would have been placed there.
                // Growing before the table fills guarantees such a slot exists, so the loop ends.
                if (candidate == Long.MIN_VALUE) {
                    break;
                }

                index = (index + 1) & mask;
            }
            while (true);

            return value;
        }

        /**
         * Does not check for an existing entry with the same key. decode calls it only after get
         * missed, so no duplicates arise from there.
         */
        public void add(@Alphanumeric long key, String value) {
            int mask = keys.length - 1;
            int hash = Long.hashCode(key);
            int index = hash & mask;

            while (keys[index] != Long.MIN_VALUE) {
                index = (index + 1) & mask;
            }

            keys[index] = key;
            values[index] = value;
            size++;

            // Growing right after the insert keeps the load at or below 0.55 before the next
            // probe.
            if (size > resizeThreshold) {
                increaseCapacity();
            }
        }

        /**
         * Doubling keeps the capacity a power of two. Every live entry is hashed again under the
         * new mask, because slot positions depend on it.
         */
        private void increaseCapacity() {
            int capacity = (keys.length << 1);
            int mask = capacity - 1;

            long [] newKeys = new long[capacity];
            String [] newValues =new String[capacity];

            Arrays.fill(newKeys, Long.MIN_VALUE);

            for (int i = 0; i < keys.length; i++) {
                long key = keys[i];
                if (key != Long.MIN_VALUE) {
                    int hash = Long.hashCode(key);
                    int index = hash & mask;

                    while (newKeys[index] != Long.MIN_VALUE) {
                        index = (index + 1) & mask;
                    }

                    newKeys[index] = key;
                    newValues[index] = values[i];
                }
            }

            keys =newKeys;
            values = newValues;
            resizeThreshold = (int) (capacity * LOAD_FACTOR);
        }
    }
}
