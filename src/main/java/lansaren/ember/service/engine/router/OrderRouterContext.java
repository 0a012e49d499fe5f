/*
 * Carries the configured algorithm and connector name arrays to router factories; the constructor
 * stores the references it is given and the getters return them.
 */
package lansaren.ember.service.engine.router;

public class OrderRouterContext {


    protected final String[] algorithms;

    protected final String[] connectors;


    public OrderRouterContext(String[] algorithms, String[] connectors) {

        this.algorithms = algorithms;
        this.connectors = connectors;
    }

    public String[] getAlgorithms() {
        return algorithms;
    }

    public String[] getConnectors() {
        return connectors;
    }
}
