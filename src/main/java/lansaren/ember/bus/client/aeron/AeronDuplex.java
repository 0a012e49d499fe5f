/*
 * Joins one outbound publication and one inbound subscription into a single two-way endpoint.
 * Every request method forwards unchanged to the publication, and polling forwards to the
 * subscription. The endpoint counts as connected only while both sides are. When AeronMessageBus
 * builds one, the publication is an AeronPublication, so its sequence check and size-based send
 * path apply to the order requests sent here.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.CloseHelper;
import lansaren.ember.bus.client.api.Duplex;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.PublicationException;
import lansaren.ember.bus.client.api.Subscriber;
import lansaren.ember.bus.client.api.Subscription;
import lansaren.ember.message.risk.KillSwitchRequest;
import lansaren.ember.message.risk.RiskTableSnapshotRequest;
import lansaren.ember.message.risk.RiskUpdateRequest;
import lansaren.ember.message.service.ServiceKillSwitchRequest;
import lansaren.ember.message.service.ServiceListRequest;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderMassStatusRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;
import lansaren.ember.message.trade.oms.PositionRequest;
import lansaren.ember.message.trade.oms.PositionResetRequest;
import lansaren.ember.message.trade.oms.PositionSnapshot;

public final class AeronDuplex implements Duplex {

    /**
     * Outbound side; receives every request sent through this endpoint.
     */
    private final Publication  publication;
    /**
     * Inbound side; used only by poll and the connection and close checks.
     */
    private final Subscription subscription;

    public AeronDuplex(Publication publication, Subscription subscription) {
        this.publication = publication;
        this.subscription = subscription;
    }

    @Override
    public boolean isConnected() {
        // False as soon as either side drops, even if the other is still connected.
        return publication.isConnected() && subscription.isConnected();
    }

    @Override
    public long getConnectionId() {
        // Not a real connection identifier: 1 while both sides are connected and -1 otherwise, so
        // the value changes as the connection state changes.
        return isConnected() ? 1L : -1L;
    }

    @Override
    public void close() {
        // Hands both sides to CloseHelper, so the publication and the subscription are closed
        // together.
        CloseHelper.close(publication, subscription);
    }

    @Override
    public int poll(Subscriber subscriber, int messageLimit) {
        // Returns whatever count the subscription's poll reports for at most messageLimit messages
        // delivered to the subscriber.
        return subscription.poll(subscriber, messageLimit);
    }

    @Override
    public void onNewOrderRequest(OrderNewRequest request) throws PublicationException {
        // Order-related requests such as this one reach the publication's verify step, which
        // rejects a request that already has a sequence set.
        publication.onNewOrderRequest(request);
    }

    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request) throws PublicationException {
        publication.onReplaceOrderRequest(request);
    }

    @Override
    public void onCancelOrderRequest(OrderCancelRequest request) throws PublicationException {
        publication.onCancelOrderRequest(request);
    }

    @Override
    public void onMassCancelOrderRequest(OrderMassCancelRequest request) throws PublicationException {
        publication.onMassCancelOrderRequest(request);
    }

    @Override
    public void onDiscardOrderRequest(OrderDiscardRequest request) throws PublicationException {
        publication.onDiscardOrderRequest(request);
    }

    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) throws PublicationException {
        publication.onOrderStatusRequest(request);
    }

    @Override
    public void onMassOrderStatusRequest(OrderMassStatusRequest request) throws PublicationException {
        publication.onMassOrderStatusRequest(request);
    }

    @Override
    public void onRiskUpdateRequest(RiskUpdateRequest request) throws PublicationException {
        // Risk, position and service requests skip the sequence check and are only encoded and
        // sent.
        publication.onRiskUpdateRequest(request);
    }

    @Override
    public void onRiskTableSnapshotRequest(RiskTableSnapshotRequest request) {
        publication.onRiskTableSnapshotRequest(request);
    }

    @Override
    public void onPositionRequest(PositionRequest request) throws PublicationException {
        publication.onPositionRequest(request);
    }

    @Override
    public void onPositionSnapshot(PositionSnapshot request) throws PublicationException {
        publication.onPositionSnapshot(request);
    }

    @Override
    public void onPositionReset(PositionResetRequest request) {
        publication.onPositionReset(request);
    }

    @Override
    public void onKillSwitchRequest(KillSwitchRequest request) throws PublicationException {
        publication.onKillSwitchRequest(request);
    }

    @Override
    public void onServiceKillSwitchRequest(ServiceKillSwitchRequest request) throws PublicationException {
        publication.onServiceKillSwitchRequest(request);
    }

    @Override
    public void onServiceListRequest(ServiceListRequest request) throws PublicationException {
        publication.onServiceListRequest(request);
    }

}
