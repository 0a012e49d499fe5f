/*
 * Empty base that joins Encoder and MigrationEncoder, so subclasses implement both the plain and
 * the versioned encode.
 */
package lansaren.anvil.util.codec;

public abstract class AbstractEncoder<T> implements Encoder<T>, MigrationEncoder<T> {

}
