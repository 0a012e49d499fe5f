/*
 * Builds OrderAttributesTransformer instances from a configured list of rules, each pairing a
 * RuleCondition with edits to make on matching requests. A condition matches when each field it
 * sets equals the request's value: symbol and trader compared as text, destination by its
 * alphanumeric-encoded id. Unset fields accept anything, so a condition with none set matches
 * every request. A matching rule appends its custom attributes after those already on the request,
 * and replaces trader and account when these are configured.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Factory;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.MutableCustomAttribute;
import lansaren.ember.message.trade.MutableOrderEntryRequest;
import lansaren.ember.message.trade.OrderEntryRequest;
import lansaren.ember.service.OrderRequestTransformer;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

import java.util.List;

public class OrderAttributesTransformerFactory implements Factory<OrderRequestTransformer> {
    @Optional
    private boolean                             isReuseMutableRequest = true;

    @Required
    private List<TransformerRule>               rules;

    @Override
    public OrderRequestTransformer create() {
        // Passes this factory's own rules list, so every transformer created shares that same list
        // object.
        return new OrderAttributesTransformer(isReuseMutableRequest, rules);
    }

    public List<TransformerRule> getRules() {
        return rules;
    }

    public void setRules(List<TransformerRule> rules) {
        this.rules = rules;
    }

    public static class TransformerRule {
        @Required
        protected RuleCondition                 condition;

        @Optional
        protected List<MutableCustomAttribute>  attributes;

        @Optional
        protected String                        trader;

        @Optional
        protected String                        account;

        /**
         * Scratch list owned by this rule, cleared and refilled whenever transform runs with
         * attributes configured.
         */
        private ObjectArrayList<CustomAttribute> customAttributes  = new ObjectArrayList<>();

        public RuleCondition getCondition() {
            return condition;
        }

        public void setCondition(RuleCondition condition) {
            this.condition = condition;
        }


        public List<MutableCustomAttribute> getAttributes() {
            return attributes;
        }

        public void setAttributes(List<MutableCustomAttribute> attributes) {
            this.attributes = attributes;
        }

        public String getTrader() {
            return trader;
        }

        public void setTrader(String trader) {
            this.trader = trader;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public boolean isMatching(OrderEntryRequest request) {
            return condition.isMatching(request);
        }

        public void transform(MutableOrderEntryRequest request) {


            // Existing request attributes are copied first, because setAttributes replaces the
            // whole set. Example: request has [a, b] and the rule has [c], giving [a, b, c]. With
            // no configured attributes the request's attributes stay as they are.
            if (attributes != null && !attributes.isEmpty()) {
                customAttributes.clear();


                if (request.hasAttributes()) {
                    final ObjectList<CustomAttribute> requestAttributes = request.getAttributes();
                    final int size = requestAttributes.size();
                    for (int i = 0; i < size; i++) {
                        customAttributes.add(requestAttributes.get(i));
                    }
                }

                customAttributes.addAll(attributes);
                request.setAttributes(customAttributes);
            }

            // Null means leave the request's trader as it is; any non-null value, even an empty
            // one, replaces it.
            if (trader != null) {
                request.setTraderId(trader);
            }

            if (account != null) {
                request.setAccount(account);
            }
        }
    }

    public static class RuleCondition {
        @Optional
        protected String                        symbol;

        @Optional
        protected String                        destination;

        @Optional
        protected String                        trader;

        /**
         * Kept in step with destination only through setDestination, which encodes it. isMatching
         * compares this id, not the destination text.
         */
        @Alphanumeric
        private long                            destinationId;

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destinationId = AlphanumericCodec.encode(destination);
            this.destination = destination;
        }

        public String getTrader() {
            return trader;
        }

        public void setTrader(String trader) {
            this.trader = trader;
        }

        public boolean isMatching(OrderEntryRequest request) {
            if (symbol != null && !CharSequenceUtil.equals(symbol, request.getSymbol()))
                return false;

            if (trader != null && !CharSequenceUtil.equals(trader, request.getTraderId())) {
                return false;
            }

            // The check runs only when a destination was configured, and then compares encoded ids
            // as plain longs.
            if (destination != null && destinationId != request.getDestinationId())
                return false;

            return true;
        }
    }
}
