/*
 * Turns typed requests into encoded messages on an Aeron publication, leaving the copy into the
 * log buffer to subclasses. Each request method picks its encoder, and order requests are first
 * checked by verify. offer then builds a 64-bit header from a fixed version and the encoder's
 * message type. By encoded size, it sends the message as one frame, as fragments, or rejects it.
 * Failed Aeron positions become the bus's own publication exceptions.
 */
package lansaren.ember.bus.client.aeron;

import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.ember.bus.client.api.Publication;
import lansaren.ember.bus.client.api.PublicationBackPressure;
import lansaren.ember.bus.client.api.PublicationClosed;
import lansaren.ember.bus.client.api.PublicationException;
import lansaren.ember.bus.client.api.PublicationMaxPositionExceeded;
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

public abstract class AeronPublication implements Publication {

    /**
     * The underlying Aeron publication, used by subclasses for tryClaim and offer and here for
     * size limits, connection state and close.
     */
    protected final io.aeron.Publication publication;

    public AeronPublication(io.aeron.Publication publication) {
        this.publication = publication;
    }

    @Override
    public void onKillSwitchRequest(KillSwitchRequest request) {
        // Kill switch, risk and service requests are not run through verify.
        offer(request, KillSwitchRequestEncoder.INSTANCE);
    }

    @Override
    public void onRiskUpdateRequest(RiskUpdateRequest request) throws PublicationException {
        offer(request, RiskUpdateRequestEncoder.INSTANCE);
    }

    @Override
    public void onRiskTableSnapshotRequest(RiskTableSnapshotRequest request){
        offer(request, RiskTableSnapshotRequestEncoder.INSTANCE);
    }

    @Override
    public void onServiceKillSwitchRequest(ServiceKillSwitchRequest request) throws PublicationException {
        offer(request, ServiceKillSwitchRequestEncoder.INSTANCE);
    }

    @Override
    public void onNewOrderRequest(OrderNewRequest request) {
        // verify runs before encoding, so a rejected request never reaches the publication.
        verify(request);
        offer(request, OrderNewRequestEncoder.INSTANCE);
    }

    @Override
    public void onCancelOrderRequest(OrderCancelRequest request){
        verify(request);
        offer(request, OrderCancelRequestEncoder.INSTANCE);
    }

    @Override
    public void onMassCancelOrderRequest(OrderMassCancelRequest request){
        verify(request);
        offer(request, OrderMassCancelRequestEncoder.INSTANCE);
    }

    @Override
    public void onDiscardOrderRequest(OrderDiscardRequest request) {
        verify(request);
        offer(request, OrderDiscardRequestEncoder.INSTANCE);
    }

    @Override
    public void onReplaceOrderRequest(OrderReplaceRequest request){
        verify(request);
        offer(request, OrderReplaceRequestEncoder.INSTANCE);
    }

    @Override
    public void onOrderStatusRequest(OrderStatusRequest request){
        verify(request);
        offer(request, OrderStatusRequestEncoder.INSTANCE);
    }

    /**
     * Position requests skip verify and are sent as-is.
     */
    @Override
    public void onPositionRequest(PositionRequest request) throws PublicationException {
        offer(request, PositionRequestEncoder.INSTANCE);
    }

    @Override
    public void onPositionSnapshot(PositionSnapshot request) throws PublicationException {
        offer(request, PositionSnapshotEncoder.INSTANCE);
    }

    @Override
    public void onPositionReset(PositionResetRequest request){
        offer(request, PositionResetRequestEncoder.INSTANCE);
    }

    @Override
    public void onServiceListRequest(ServiceListRequest request) {
        offer(request, ServiceListRequestEncoder.INSTANCE);
    }

    @Override
    public boolean isConnected() {
        return publication.isConnected();
    }

    @Override
    public long getConnectionId() {
        // Not a real identifier: 1 while connected, -1 otherwise.
        return isConnected() ? 1 : -1;
    }

    @Override
    public void close() {
        publication.close();
    }

    protected final <M> void offer(M message, MonoEncoder<M> encoder) {
        // With message type 5 the header is 24 << 32 | 5 = 103079215104 + 5 = 103079215109.
        final long messageVersion = 24L;
        final long messageType = encoder.getMessageType();
        // header carries the version in the upper 32 bits and the message type in the lower ones
        final long messageHeader = (messageVersion << 32) | messageType;

        // The encoder reports the exact encoded size, which sets the claim length or staging size
        // in the subclass.
        int messageLength = encoder.size(message);
        // Up to maxPayloadLength the message fits one frame and can be claimed directly; up to
        // maxMessageLength Aeron can fragment it; anything larger is rejected before touching the
        // publication.
        if (messageLength <= publication.maxPayloadLength()) {
            offerUnfragmented(messageHeader, messageLength, message, encoder);
        } else if (messageLength <= publication.maxMessageLength()) {
            offerFragmented(messageHeader, messageLength, message, encoder);
        } else {
            throw new IllegalArgumentException("Message length: " + messageLength + " exceeds max: " + publication.maxMessageLength());
        }
    }

    /**
     * Must encode into a single frame, store messageHeader as its reserved value, and map failed
     * positions through throwPublicationException.
     */
    protected abstract <M> void offerUnfragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder);

    /**
     * Called only when the size lies between maxPayloadLength and maxMessageLength; every fragment
     * must carry messageHeader.
     */
    protected abstract <M> void offerFragmented(long messageHeader, int messageLength, M message, MonoEncoder<M> encoder);

    protected void verify(TradeApiMessage message) {
        // A request with sequence already set is refused with IllegalArgumentException.
        if (message.hasSequence()) {
            throw new IllegalArgumentException("Message contains system field \"sequence\": " + message);
        }
    }

    /**
     * Maps each Aeron failure code to a shared exception instance, and any other code, including
     * ADMIN_ACTION if passed in, to a new PublicationException naming the value; it never returns
     * normally.
     */
    protected static void throwPublicationException(long position) {
        if (position == io.aeron.Publication.BACK_PRESSURED) {
            throw PublicationBackPressure.INSTANCE;
        } else if (position == io.aeron.Publication.NOT_CONNECTED) {
            throw PublicationNotConnected.INSTANCE;
        } else if (position == io.aeron.Publication.CLOSED) {
            throw PublicationClosed.INSTANCE;
        } else if (position == io.aeron.Publication.MAX_POSITION_EXCEEDED) {
            throw PublicationMaxPositionExceeded.INSTANCE;
        } else {
            throw new PublicationException("Unknown position: " + position);
        }
    }

}
