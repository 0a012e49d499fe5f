/*
 * Empty base that joins Decoder and MigrationDecoder, so subclasses implement both the plain and
 * the versioned decode.
 */
package lansaren.anvil.util.codec;

public abstract class AbstractDecoder<T> implements Decoder<T>, MigrationDecoder<T> {

}
