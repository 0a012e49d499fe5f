/*
 * Adapts the full Ember callback interface onto one EnrichingOrderProcessor. New, cancel, replace,
 * list and status requests, and every single-order execution event, are passed straight to that
 * processor. The processor keeps per-order state and hands enriched copies to the
 * OrderMessageHandler given at construction. All other callbacks have empty bodies and are
 * dropped, including positions, risk, kill switches, shutdown, session status and instrument
 * updates. No router is configured, so the processor never asks a router for a destination.
 */
package lansaren.ember.service.op;

import lansaren.anvil.message.NodeStatusEvent;
import lansaren.anvil.message.ShutdownRequest;
import lansaren.anvil.message.ShutdownResponse;
import lansaren.anvil.service.proxy.ServiceOverloadException;
import lansaren.anvil.util.Factory;
import lansaren.ember.message.risk.KillSwitchEvent;
import lansaren.ember.message.risk.KillSwitchRequest;
import lansaren.ember.message.risk.RiskTableSnapshotRequest;
import lansaren.ember.message.risk.RiskTableSnapshotResponse;
import lansaren.ember.message.risk.RiskUpdateRequest;
import lansaren.ember.message.risk.RiskUpdateResponse;
import lansaren.ember.message.service.ServiceKillSwitchRequest;
import lansaren.ember.message.service.ServiceListRequest;
import lansaren.ember.message.smd.BondUpdate;
import lansaren.ember.message.smd.CfdUpdate;
import lansaren.ember.message.smd.CurrencyUpdate;
import lansaren.ember.message.smd.CustomInstrumentUpdate;
import lansaren.ember.message.smd.EquityUpdate;
import lansaren.ember.message.smd.EtfUpdate;
import lansaren.ember.message.smd.FutureUpdate;
import lansaren.ember.message.smd.IndexUpdate;
import lansaren.ember.message.smd.OptionUpdate;
import lansaren.ember.message.smd.SyntheticUpdate;
import lansaren.ember.message.trade.OrderCancelEvent;
import lansaren.ember.message.trade.OrderCancelRejectEvent;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderListRequest;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderMassStatusRequest;
import lansaren.ember.message.trade.OrderNewEvent;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderPendingCancelEvent;
import lansaren.ember.message.trade.OrderPendingNewEvent;
import lansaren.ember.message.trade.OrderPendingReplaceEvent;
import lansaren.ember.message.trade.OrderRejectEvent;
import lansaren.ember.message.trade.OrderReplaceEvent;
import lansaren.ember.message.trade.OrderReplaceRejectEvent;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderRestateEvent;
import lansaren.ember.message.trade.OrderStatusEvent;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderTradeCancelEvent;
import lansaren.ember.message.trade.OrderTradeCorrectEvent;
import lansaren.ember.message.trade.OrderTradeReportEvent;
import lansaren.ember.message.trade.SessionStatusEvent;
import lansaren.ember.message.trade.oms.BinaryMessage;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;
import lansaren.ember.message.trade.oms.PositionRequest;
import lansaren.ember.message.trade.oms.PositionResetRequest;
import lansaren.ember.message.trade.oms.PositionSnapshot;
import lansaren.ember.service.Ember;
import lansaren.ember.service.OrderMessageHandler;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * Declared not thread safe: every request and event mutates the processor below, so all callbacks
 * must come from one thread or be serialised by the caller.
 */
@NotThreadSafe
public class EnrichingEmber implements Ember {

    /**
     * The only state of this class, built once in the constructor and shared by every forwarding
     * method; the wildcard lets callers supply any EnrichedOrder subtype through the factory.
     */
    private final EnrichingOrderProcessor<? extends EnrichedOrder> orderProcessor;

    /**
     * Convenience constructor using plain EnrichedOrder instances, default cache settings and a
     * stub security metadata provider.
     */
    public EnrichingEmber(OrderMessageHandler delegate) {
        this(delegate, EnrichedOrder::new, new OrdersCacheSettings(), new SecurityMetadataProviderStub());
    }

    public EnrichingEmber(OrderMessageHandler delegate, Factory<? extends EnrichedOrder> orderFactory, OrdersCacheSettings orderCache, SecurityMetadataProvider securityProvider) {
        // The router argument is null, so the processor's new-order handling skips destination
        // lookup; this constructor overload also supplies the default OrderEntryReq factory.
        this.orderProcessor = new EnrichingOrderProcessor<>(delegate, orderFactory, null, orderCache, securityProvider);
    }

    /**
     * Requests are forwarded untouched, and a ServiceOverloadException raised inside the processor
     * propagates to the caller because nothing is caught here.
     */
    @Override
    public void onNewOrderRequest(final OrderNewRequest m) throws ServiceOverloadException {
        orderProcessor.onNewOrderRequest(m);
    }

    @Override
    public void onCancelOrderRequest(final OrderCancelRequest m) throws ServiceOverloadException {
        orderProcessor.onCancelOrderRequest(m);
    }

    @Override
    public void onReplaceOrderRequest(final OrderReplaceRequest m) throws ServiceOverloadException {
        orderProcessor.onReplaceOrderRequest(m);
    }

    @Override
    public void onOrderListRequest(OrderListRequest request) {
        orderProcessor.onOrderListRequest(request);
    }

    /**
     * Mass cancel is ignored: no order is cancelled and nothing is sent back, so callers must
     * cancel orders one at a time through onCancelOrderRequest.
     */
    @Override
    public void onMassCancelOrderRequest(final OrderMassCancelRequest m) {

    }

    /**
     * Mass status requests are likewise dropped without any reply.
     */
    @Override
    public void onMassOrderStatusRequest(final OrderMassStatusRequest m) {

    }

    /**
     * Reaches the processor, whose handleOrderStatusRequest override has an empty body, so no
     * status event is forwarded from there.
     */
    @Override
    public void onOrderStatusRequest(final OrderStatusRequest m) throws ServiceOverloadException {
        orderProcessor.onOrderStatusRequest(m);
    }

    /**
     * Position requests, snapshots and resets are all dropped; this class tracks no positions.
     */
    @Override
    public void onPositionRequest(final PositionRequest m) {

    }

    @Override
    public void onPositionSnapshot(PositionSnapshot m) {

    }

    /**
     * Declares ServiceOverloadException to match the interface, but the empty body cannot throw
     * it.
     */
    @Override
    public void onPositionReset(final PositionResetRequest m) throws ServiceOverloadException {

    }

    /**
     * Node status events are ignored and leave the processor's order state unchanged.
     */
    @Override
    public void onNodeStatusEvent(final NodeStatusEvent m) {

    }

    /**
     * Shutdown requests are dropped, so this class never produces a ShutdownResponse.
     */
    @Override
    public void onShutdownRequest(final ShutdownRequest m) {

    }

    @Override
    public void onShutdownResponse(final ShutdownResponse m) {

    }

    /**
     * Binary messages and discard requests are ignored; a discard does not remove the order from
     * the processor's cache.
     */
    @Override
    public void onBinaryMessage(BinaryMessage msg) {

    }

    @Override
    public void onDiscardOrderRequest(OrderDiscardRequest msg) {

    }

    /**
     * Execution events from downstream go to the processor unchanged; enrichment and forwarding to
     * the delegate happen there, not in this class.
     */
    @Override
    public void onOrderPendingNewEvent(final OrderPendingNewEvent e) {
        orderProcessor.onOrderPendingNewEvent(e);
    }

    @Override
    public void onOrderNewEvent(final OrderNewEvent e) {
        orderProcessor.onOrderNewEvent(e);
    }

    @Override
    public void onOrderRejectEvent(final OrderRejectEvent e) {
        orderProcessor.onOrderRejectEvent(e);
    }

    @Override
    public void onOrderPendingCancelEvent(final OrderPendingCancelEvent e) {
        orderProcessor.onOrderPendingCancelEvent(e);
    }

    @Override
    public void onOrderCancelEvent(final OrderCancelEvent e) {
        orderProcessor.onOrderCancelEvent(e);
    }

    @Override
    public void onOrderCancelRejectEvent(final OrderCancelRejectEvent m) {
        orderProcessor.onOrderCancelRejectEvent(m);
    }

    @Override
    public void onOrderPendingReplaceEvent(final OrderPendingReplaceEvent m) {
        orderProcessor.onOrderPendingReplaceEvent(m);
    }

    @Override
    public void onOrderReplaceEvent(final OrderReplaceEvent m) {
        orderProcessor.onOrderReplaceEvent(m);
    }

    @Override
    public void onOrderReplaceRejectEvent(final OrderReplaceRejectEvent m) {
        orderProcessor.onOrderReplaceRejectEvent(m);
    }

    @Override
    public void onOrderTradeReportEvent(final OrderTradeReportEvent m) {
        orderProcessor.onOrderTradeReportEvent(m);
    }

    @Override
    public void onOrderTradeCancelEvent(final OrderTradeCancelEvent m) {
        orderProcessor.onOrderTradeCancelEvent(m);
    }

    @Override
    public void onOrderTradeCorrectEvent(final OrderTradeCorrectEvent m) {
        orderProcessor.onOrderTradeCorrectEvent(m);
    }

    @Override
    public void onOrderStatusEvent(final OrderStatusEvent m) {
        orderProcessor.onOrderStatusEvent(m);
    }

    /**
     * EnrichingOrderProcessor has no restate-specific override, so only its base class decides
     * what happens to a restate.
     */
    @Override
    public void onOrderRestateEvent(OrderRestateEvent m) {
        orderProcessor.onOrderRestateEvent(m);
    }

    /**
     * Kill switch requests and events are ignored, so this class never halts trading.
     */
    @Override
    public void onKillSwitchRequest(KillSwitchRequest request) {}

    @Override
    public void onKillSwitchEvent(KillSwitchEvent event) {}

    /**
     * Service list requests and all risk messages are dropped with no response.
     */
    @Override
    public void onServiceListRequest(ServiceListRequest request) {}

    @Override
    public void onRiskUpdateRequest(RiskUpdateRequest riskUpdateRequest) {}

    @Override
    public void onRiskUpdateResponse(RiskUpdateResponse riskUpdateResponse) {}

    @Override
    public void onRiskTableSnapshotResponse(RiskTableSnapshotResponse response) {}

    @Override
    public void onRiskTableSnapshotRequest(RiskTableSnapshotRequest request) {}

    @Override
    public void onServiceKillSwitchRequest(ServiceKillSwitchRequest ssm) {}

    /**
     * Session status events are ignored, and orders are not touched when a session changes state.
     */
    @Override
    public void onSessionStatusEvent(SessionStatusEvent event) {}

    /**
     * Instrument updates of every kind are dropped, so this class never refreshes the
     * SecurityMetadataProvider given to the constructor.
     */
    @Override
    public void onBondUpdate(BondUpdate m) {}

    @Override
    public void onCfdUpdate(CfdUpdate m) {}

    @Override
    public void onCurrencyUpdate(CurrencyUpdate m) {}

    @Override
    public void onCustomInstrumentUpdate(CustomInstrumentUpdate m) {}

    @Override
    public void onEquityUpdate(EquityUpdate m) {}

    @Override
    public void onEtfUpdate(EtfUpdate m) {}

    @Override
    public void onFutureUpdate(FutureUpdate m) {}

    @Override
    public void onIndexUpdate(IndexUpdate m) {}

    @Override
    public void onOptionUpdate(OptionUpdate m) {}

    @Override
    public void onSyntheticUpdate(SyntheticUpdate m) {}
}
