package lansaren.securitymaster;

/**
 * Source of instrument metadata that a host hands to its algorithms (AlgorithmContext); nothing here calls it yet.
 */
public interface InstrumentMetadataProvider {
}
