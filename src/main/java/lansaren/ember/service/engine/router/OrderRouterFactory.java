package lansaren.ember.service.engine.router;

/**
 * Creates the {@link OrderRouter} used by the engine.
 */
@FunctionalInterface
public interface OrderRouterFactory {


    /**
     * The context supplies the configured algorithm and connector names; the factories shown here
     * ignore it.
     */
    OrderRouter create(OrderRouterContext context);
}
