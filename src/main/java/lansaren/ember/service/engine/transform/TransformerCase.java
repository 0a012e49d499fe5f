/*
 * Parses a routing rule of the form "destination|exchange => destination|exchange" into four
 * alphanumeric-encoded ids. It matches a destination and exchange against the input pair, where
 * "*" accepts any value. The output pair is left in package fields for callers to apply, and
 * toString decodes all four ids back into rule form.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.util.lang.StringUtils;

@SuppressWarnings("SpellCheckingInspection")
class TransformerCase {

    @Alphanumeric
    static final long ANY = AlphanumericCodec.encode("*");

    @Alphanumeric
    private long inputDestinationId;

    @Alphanumeric
    private long inputExchangeId;

    @Alphanumeric
    long outputDestinationId;

    @Alphanumeric
    long outputExchangeId;

    TransformerCase(String rule) {
        try {
            String[] slitRule = rule.split("=>");
            String input = slitRule[0];
            String output = slitRule[1];
            // Padding with spaces keeps an empty side from being dropped, because String.split
            // discards trailing empty strings. Example: "A|" becomes " A| ", which splits into ["
            // A", " "] of length 2 and trims to "A" and "".
            String[] inputs = (" " + input + " ").split("\\|");
            String[] outputs = (" " + output + " ").split("\\|");

            // Rejects a side with no "|" or with more than one. A rule without "=>" fails at
            // slitRule[1] and ends in the same exception below.
            if (inputs.length != 2 || outputs.length != 2) {
                throw new Exception();
            }

            this.inputDestinationId = parse(inputs[0]);

            this.inputExchangeId = parse(inputs[1]);

            this.outputDestinationId = parse(outputs[0]);

            this.outputExchangeId = parse(outputs[1]);

        } catch (Exception e) {
            // Any failure above, including errors raised while parsing, is reported as an
            // IllegalArgumentException that names the rule text.
            throw new IllegalArgumentException("Invalid rule: \"" + rule + '"');
        }
    }

    @Override
    public String toString() {
        return AlphanumericCodec.decode(inputDestinationId) + '|' + AlphanumericCodec.decode(inputExchangeId) +
            " => " + AlphanumericCodec.decode(outputDestinationId) + '|' + AlphanumericCodec.decode(outputExchangeId);
    }

    public boolean match(@Alphanumeric long destinationId, @Alphanumeric long exchangeId) {
        // Each input side matches when it is the wildcard or equals the given id, and both sides
        // must match.
        return (inputDestinationId == ANY || inputDestinationId == destinationId) &&
            (inputExchangeId == ANY || inputExchangeId == exchangeId);
    }

    @Alphanumeric
    private static long parse(String text) {
        return AlphanumericCodec.encode(StringUtils.trim(text));
    }
}
