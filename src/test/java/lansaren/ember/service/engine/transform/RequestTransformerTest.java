/*
 * Checks the order request transformers by building a factory, setting it up, calling create() and
 * passing mutable requests through the returned OrderRequestTransformer, which edits them in
 * place. Each test then reads the same request objects back, so it checks that matching requests
 * change and that the others keep their values. A factory can be changed and create() called
 * again. The case-table test relies on this to show that a malformed rule is refused by create()
 * and not by setRules.
 */
package lansaren.ember.service.engine.transform;

import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.ember.message.trade.MutableCustomAttribute;
import lansaren.ember.message.trade.MutableOrderCancelRequest;
import lansaren.ember.message.trade.MutableOrderNewRequest;
import lansaren.ember.message.trade.MutableOrderStatusRequest;
import lansaren.ember.service.OrderRequestTransformer;
import lansaren.ember.service.engine.transform.OrderAttributesTransformerFactory.RuleCondition;
import lansaren.ember.service.engine.transform.OrderAttributesTransformerFactory.TransformerRule;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;
import org.junit.jupiter.api.Test;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RequestTransformerTest {

    /**
     * Turns a short text id into the long form that the source, destination and exchange fields
     * hold, so expected values can be compared as longs.
     */
    static long id(String text) {
        return AlphanumericCodec.encode(text);
    }

    /**
     * The source is always "CLIENT"; the session-trader and third-party transformers copy their
     * values from it. Tests that do not care about the exchange pass null for it.
     */
    static MutableOrderNewRequest request(String destination, String exchange, String symbol) {
        MutableOrderNewRequest request = new MutableOrderNewRequest();
        request.setSourceId(id("CLIENT"));
        request.setDestinationId(id(destination));
        request.setExchangeId(id(exchange));
        request.setSymbol(symbol);
        return request;
    }

    @Test
    void caseTableRewritesDestinationAndExchangeByTheFirstMatchingRule() {
        CaseTableMessageTransformerFactory factory = new CaseTableMessageTransformerFactory();
        // Each rule has the form "destination | exchange => destination | exchange". A * on the
        // left matches anything; a * on the right keeps the field as it was, which is why the
        // first request still has exchange EX2 afterwards.
        factory.setRules(List.of("DEST1 | * => DEST2 | *", "* | EX2 => SIM | EX3"));
        OrderRequestTransformer transformer = factory.create();

        // DEST1/EX2 matches both rules, but only the first is applied: the destination becomes
        // DEST2 and the second rule never turns the exchange into EX3.
        MutableOrderNewRequest request = request("DEST1", "EX2", "AAPL");
        transformer.onNewOrderRequest(request);
        assertEquals(id("DEST2"), request.getDestinationId());
        assertEquals(id("EX2"), request.getExchangeId());

        MutableOrderCancelRequest cancel = new MutableOrderCancelRequest();
        // OTHER fails the first rule's destination, so "* | EX2" applies and rewrites both fields,
        // to SIM and EX3.
        cancel.setDestinationId(id("OTHER"));
        cancel.setExchangeId(id("EX2"));
        transformer.onCancelOrderRequest(cancel);
        assertEquals(id("SIM"), cancel.getDestinationId());
        assertEquals(id("EX3"), cancel.getExchangeId());

        MutableOrderStatusRequest status = new MutableOrderStatusRequest(); // matched without exchange
        status.setDestinationId(id("OTHER"));
        transformer.onOrderStatusRequest(status);
        assertEquals(id("OTHER"), status.getDestinationId());

        request = request("OTHER", "EX1", "AAPL"); // no rule matches
        transformer.onNewOrderRequest(request);
        assertEquals(id("OTHER"), request.getDestinationId());
        assertEquals(id("EX1"), request.getExchangeId());

        // This rule has one field on each side and no "|" separator; setRules accepts the list,
        // and create() throws when it parses it.
        factory.setRules(List.of("DEST1 => DEST2"));
        assertThrows(IllegalArgumentException.class, factory::create);
    }

    @Test
    void sessionTraderFillsTheTraderFromTheSourceUnlessSetOrNotForced() {
        SessionTraderTransformerFactory factory = new SessionTraderTransformerFactory();
        MutableOrderNewRequest request = request("DEST1", null, "AAPL");
        // With default settings the trader is filled only when the request has none; the value is
        // the source id decoded back to text, CLIENT.
        factory.create().onNewOrderRequest(request);
        assertEquals("CLIENT", request.getTraderId().toString());

        // A trader that is already set is kept, because force is off.
        request.setTraderId("BOB");
        factory.create().onNewOrderRequest(request);
        assertEquals("BOB", request.getTraderId().toString());

        // With force on, the source overwrites the existing trader BOB.
        factory.setForce(true);
        factory.create().onNewOrderRequest(request);
        assertEquals("CLIENT", request.getTraderId().toString());
    }

    @Test
    void settlementDateIsTheNextEndOfDayInTheTimezone() {
        NaiveSettlementDateTransformerFactory factory = new NaiveSettlementDateTransformerFactory();
        factory.setTimezone("Asia/Tokyo");
        factory.setEndOfDay("16:30:00");
        MutableOrderNewRequest request = request("DEST1", null, "AAPL");
        // now is taken before the call, so the window from now to now plus 24 hours surrounds the
        // computed date.
        long now = System.currentTimeMillis();
        factory.create().onNewOrderRequest(request);

        long date = request.getSettlementDate();
        // The next 16:30 in Tokyo is never more than a day ahead, so the settlement millis must
        // fall inside that window.
        assertTrue(date >= now && date <= now + 24 * 3600_000L);
        // Converting the millis back in the same zone must give exactly 16:30, which shows the end
        // of day is read in that timezone.
        assertEquals(LocalTime.of(16, 30), LocalTime.ofInstant(Instant.ofEpochMilli(date), ZoneId.of("Asia/Tokyo")));

        request.setSettlementDate(1000L); // set explicitly: kept
        factory.create().onNewOrderRequest(request);
        assertEquals(1000L, request.getSettlementDate());
    }

    @Test
    void orderAttributesRulesApplyToMatchingRequestsOnly() {
        // Both the symbol and the destination must match for the rule to fire.
        RuleCondition condition = new RuleCondition();
        condition.setSymbol("AAPL");
        condition.setDestination("DEST1");
        MutableCustomAttribute attribute = new MutableCustomAttribute();
        attribute.setKey(7001);
        attribute.setValue("X");
        TransformerRule rule = new TransformerRule();
        rule.setCondition(condition);
        rule.setTrader("T1");
        rule.setAccount("ACC");
        rule.setAttributes(List.of(attribute));
        OrderAttributesTransformerFactory factory = new OrderAttributesTransformerFactory();
        factory.setRules(List.of(rule));
        OrderRequestTransformer transformer = factory.create();

        MutableOrderNewRequest request = request("DEST1", null, "AAPL");
        transformer.onNewOrderRequest(request);
        assertEquals("T1", request.getTraderId().toString());
        assertEquals("ACC", request.getAccount().toString());
        // assertSame shows that the configured attribute object itself is placed in the request,
        // not an equal copy.
        assertSame(attribute, request.getAttributes().get(0));

        // MSFT fails the symbol and DEST2 fails the destination; either failure leaves trader,
        // account and attributes all unset.
        for (MutableOrderNewRequest other : List.of(request("DEST1", null, "MSFT"), request("DEST2", null, "AAPL"))) {
            transformer.onNewOrderRequest(other);
            assertFalse(other.hasTraderId() || other.hasAccount() || other.hasAttributes());
        }
    }

    @Test
    void thirdPartyAddsTheSourceAsOnBehalfOfCompId() {
        // The default factory adds the source id CLIENT as attribute 115 when the request has no
        // attributes.
        OrderRequestTransformer transformer = new GeminiThirdPartyRequestTransformerFactory().create();
        MutableOrderNewRequest request = request("DEST1", null, "AAPL");
        transformer.onNewOrderRequest(request);
        assertAttributes(request.getAttributes(), "115=CLIENT");

        MutableCustomAttribute attribute = new MutableCustomAttribute();
        attribute.setKey(7001);
        attribute.setValue("X");
        // An existing list is appended to: 7001=X stays first and 115=CLIENT follows it.
        ObjectArrayList<CustomAttribute> attributes = new ObjectArrayList<>();
        attributes.add(attribute);
        request.setAttributes(attributes);
        transformer.onNewOrderRequest(request);
        assertAttributes(request.getAttributes(), "7001=X", "115=CLIENT");
    }

    /**
     * Checks the count first, so a missing or extra attribute fails before any indexing, then
     * compares each entry in order as a "key=value" string.
     */
    private static void assertAttributes(ObjectList<CustomAttribute> attributes, String... expected) {
        assertEquals(expected.length, attributes.size());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], attributes.get(i).getKey() + "=" + attributes.get(i).getValue());
    }
}
