/*
 * Returns a new DefaultOrderRouter on each call; the context argument is not read.
 */
package lansaren.ember.service.engine.router;

public class DefaultOrderRouterFactory implements OrderRouterFactory {
    @Override
    public OrderRouter  create(OrderRouterContext context) {

        return new DefaultOrderRouter();
    }
}
