/*
 * Turns client requests into records on a send ring buffer, which a background worker drains onto
 * a network session. The constructor takes the queue from the settings and builds an EbitSession
 * that reads that queue and has no receive queue. It then opens a WorkerRunner that drives the
 * session with the settings' thread factory and idle strategy. Each request method may first
 * reject a trade message that carries a sequence, then calls offer. offer writes the current
 * connection id in front of the encoded body, so the session can skip records queued under an
 * earlier connection.
 */
package lansaren.ember.bus.client.ebit;

import lansaren.anvil.util.buffer.AtomicBuffer;
import lansaren.anvil.util.buffer.MutableBuffer;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.anvil.util.concurrent.WorkerRunner;
import lansaren.anvil.util.concurrent.buffer.RingBuffer;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.PublicationBackPressure;
import lansaren.ember.bus.client.api.PublicationException;
import lansaren.ember.bus.client.api.PublicationNotConnected;
import lansaren.ember.message.risk.KillSwitchRequest;
import lansaren.ember.message.risk.KillSwitchRequestEncoder;
import lansaren.ember.message.risk.RiskTableSnapshotRequest;
import lansaren.ember.message.risk.RiskTableSnapshotRequestEncoder;
import lansaren.ember.message.risk.RiskUpdateRequest;
import lansaren.ember.message.risk.RiskUpdateRequestEncoder;
import lansaren.ember.message.service.ServiceKillSwitchRequest;
import lansaren.ember.message.service.ServiceKillSwitchRequestEncoder;
import lansaren.ember.message.service.ServiceListRequest;
import lansaren.ember.message.service.ServiceListRequestEncoder;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderCancelRequestEncoder;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderMassCancelRequestEncoder;
import lansaren.ember.message.trade.OrderMassStatusRequest;
import lansaren.ember.message.trade.OrderMassStatusRequestEncoder;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderNewRequestEncoder;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderReplaceRequestEncoder;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.OrderStatusRequestEncoder;
import lansaren.ember.message.trade.TradeApiMessage;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;
import lansaren.ember.message.trade.oms.OrderDiscardRequestEncoder;
import lansaren.ember.message.trade.oms.PositionRequest;
import lansaren.ember.message.trade.oms.PositionRequestEncoder;
import lansaren.ember.message.trade.oms.PositionResetRequest;
import lansaren.ember.message.trade.oms.PositionResetRequestEncoder;
import lansaren.ember.message.trade.oms.PositionSnapshot;
import lansaren.ember.message.trade.oms.PositionSnapshotEncoder;

final class EbitPublication implements Publication {

    /**
     * Shared with the session: caller threads claim and commit records here, and the session's
     * worker reads them.
     */
    private final RingBuffer queue;
    private final EbitSession session;
    private final WorkerRunner runner;

    /**
     * Expects settings on which conclude() has run, because the queue, thread factory and idle
     * strategy are read here with no defaults of their own.
     */
    public EbitPublication(EbitPublicationSettings settings) {
        this.queue = settings.sendQueue();
        this.session = new EbitSession(settings.session(), queue, null);
        this.runner = new WorkerRunner(settings.threadFactory(), session, settings.idleStrategy());
        // The runner is opened only after the session has been built, so the worker starts with a
        // complete session.
        runner.open();
    }

    @Override
    public boolean isConnected() {
        // The session holds NOT_CONNECTED (-1) until it reaches SESSION_CONNECTED, where the id
        // becomes 1 or more, so the sign alone tells the state.
        return session.getConnectionId() >= 0;
    }

    @Override
    public long getConnectionId() {
        return session.getConnectionId();
    }

    @Override
    public void close() {
        runner.close();
    }

    @Override
    public void onNewOrderRequest(OrderNewRequest request) throws PublicationException {
        // verify runs before offer, so a rejected message never takes queue space.
        verify(request);
        offer(request, OrderNewRequestEncoder.INSTANCE);
    }

    @Override
    public void onCancelOrderRequest(OrderCancelRequest request) throws PublicationException {
        verify(request);
        offer(request, OrderCancelRequestEncoder.INSTANCE);
    }

    @Override
    public void onDiscardOrderRequest(OrderDiscardRequest request) throws PublicationException {
        verify(request);
        offer(request, OrderDiscardRequestEncoder.INSTANCE);
    }

    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request) throws PublicationException {
        verify(request);
        offer(request, OrderReplaceRequestEncoder.INSTANCE);
    }

    @Override
    public void onOrderStatusRequest(OrderStatusRequest request) throws PublicationException {
        verify(request);
        offer(request, OrderStatusRequestEncoder.INSTANCE);
    }

    @Override
    public void onMassCancelOrderRequest(OrderMassCancelRequest request) throws PublicationException {
        offer(request, OrderMassCancelRequestEncoder.INSTANCE);
    }

    @Override
    public void onMassOrderStatusRequest(OrderMassStatusRequest request) {
        verify(request);
        offer(request, OrderMassStatusRequestEncoder.INSTANCE);
    }

    @Override
    public void onKillSwitchRequest(KillSwitchRequest request) throws PublicationException {
        offer(request, KillSwitchRequestEncoder.INSTANCE);
    }

    @Override
    public void onRiskUpdateRequest(RiskUpdateRequest request) throws PublicationException {
        offer(request, RiskUpdateRequestEncoder.INSTANCE);
    }

    @Override
    public void onRiskTableSnapshotRequest(RiskTableSnapshotRequest request) {
        offer(request, RiskTableSnapshotRequestEncoder.INSTANCE);
    }

    @Override
    public void onServiceKillSwitchRequest(ServiceKillSwitchRequest request) throws PublicationException {
        offer(request, ServiceKillSwitchRequestEncoder.INSTANCE);
    }

    @Override
    public void onServiceListRequest(ServiceListRequest request) throws PublicationException {
        offer(request, ServiceListRequestEncoder.INSTANCE);
    }

    @Override
    public void onPositionRequest(PositionRequest request) throws PublicationException {
        offer(request, PositionRequestEncoder.INSTANCE);
    }
    @Override
    public void onPositionSnapshot(PositionSnapshot request) throws PublicationException {
        offer(request, PositionSnapshotEncoder.INSTANCE);
    }

    @Override
    public void onPositionReset(PositionResetRequest request) {
        offer(request, PositionResetRequestEncoder.INSTANCE);
    }

    /**
     * The record claimed is the encoded size plus 8 bytes. For example, a 40-byte message claims
     * 48 bytes. Those bytes follow the ring buffer header as an 8-byte connection id and then the
     * 40-byte body. The two failure cases throw shared exception instances: not connected is
     * checked first, and back pressure comes when claim returns -1.
     */
    private <M> void offer(M message, MonoEncoder<M> encoder) {
        // The id is read once, so the value checked here is the one stamped into the record. If
        // the session reconnects before the record is drained, the new id differs and the session
        // skips the record.
        long connectionId = session.getConnectionId();
        if (connectionId < 0) {
            throw PublicationNotConnected.INSTANCE;
        }

        int type = encoder.getMessageType();
        int length = encoder.size(message) + Long.BYTES;

        AtomicBuffer buffer = queue.buffer();
        // Claiming by message type lets the session pass that type to sendMessage without decoding
        // the body.
        int offset = queue.claim(type, length);

        if (offset == -1) {
            throw PublicationBackPressure.INSTANCE;
        }

        // the connection id precedes the encoded message in the claimed record
        encoder.encode(message, buffer, offset + RingBuffer.HEADER_LENGTH + Long.BYTES);
        buffer.putLong(offset + RingBuffer.HEADER_LENGTH, connectionId);
        // commit comes last, after the id and the body are both in place in the claimed slot.
        queue.commit(offset);
    }

    /**
     * Applies only to trade API messages. Any message whose sequence is already set fails with
     * IllegalArgumentException, and nothing is queued.
     */
    private static void verify(TradeApiMessage message) {
        if (message.hasSequence()) {
            throw new IllegalArgumentException("Message contains system field \"sequence\": " + message);
        }
    }


}
