/*
 * Creates an algorithm bound to the given runtime context.
 */
package lansaren.ember.service.algorithm;

public interface AlgorithmFactory {
    Algorithm           create(AlgorithmContext context);
}
