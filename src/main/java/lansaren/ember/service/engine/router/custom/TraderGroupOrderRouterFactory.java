/*
 * Builds a trader-group router from an intercepted destination name and a list of
 * "group:destination" rules, which are parsed into a map from group to encoded destination.
 */
package lansaren.ember.service.engine.router.custom;

import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.ember.service.engine.router.OrderRouter;
import lansaren.ember.service.engine.router.OrderRouterContext;
import lansaren.ember.service.engine.router.OrderRouterFactory;
import lansaren.util.collections.CharSequenceToLongMap;

import java.util.List;

public class TraderGroupOrderRouterFactory implements OrderRouterFactory {

    @Required
    private String interceptedDestination;

    @Required
    private CharSequenceToLongMap traderGroupToDestination = new CharSequenceToLongMap();

    public void setInterceptedDestination(String interceptedDestination) {
        this.interceptedDestination = interceptedDestination;
    }

    public void setTraderGroupToDestination(List<String> traderGroupToDestinationList) {

        // Each call replaces the existing rules instead of adding to them.
        this.traderGroupToDestination.clear();

        for (String e : traderGroupToDestinationList) {
            // Splits on a colon and any whitespace around it, so "desk A : BROKER1" gives "desk A"
            // and "BROKER1"; "a:b:c" gives three parts and "a:" gives one, and both are rejected
            // below.
            String[] keyValue = e.split("\\s*:\\s*");
            if (keyValue.length != 2) {
                throw new IllegalArgumentException("Invalid routing rule. Expecting \"traderGroup:destination\"");
            }

            String traderGroup = keyValue[0];
            String destination = keyValue[1];

            // Destinations are stored in encoded long form so the router can compare them directly
            // with order destination ids.
            long destinationId = AlphanumericCodec.encode(destination);
            traderGroupToDestination.put(traderGroup, destinationId);
        }
    }

    @Override
    public OrderRouter create(OrderRouterContext context) {

        // Hands over its own map instance, so the router sees whatever rules the map holds at the
        // time of each lookup.
        return new TraderGroupOrderRouter(AlphanumericCodec.encode(interceptedDestination), traderGroupToDestination);
    }

}
