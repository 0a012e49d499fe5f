package lansaren.ember.service.algorithm;

/**
 * Poller of an input channel that the host opens for an algorithm (AlgorithmContext.createInputPoller); the host
 * drives it, nothing in this code base calls it.
 */
public interface SourcePoller {
}
