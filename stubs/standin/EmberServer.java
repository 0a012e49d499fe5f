// Stand-in for the trading server (Ember) behind the Ebit message bus, a host that can't be had here: listens on
// localhost (port 8989 or the first argument), accepts lansaren.ebit.endpoint.session logons of application MSGBS
// and answers each request of a publication session with the events it would cause, sent to every subscription session.
package standin;

import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ebit.endpoint.session.Session;
import lansaren.ember.bus.client.ebit.EbitMessageBusProtocol;
import lansaren.ember.message.common.ApiMessage;
import lansaren.ember.message.risk.MutableRiskUpdateResponse;
import lansaren.ember.message.risk.RiskUpdateRequest;
import lansaren.ember.message.risk.RiskUpdateRequestDecoder;
import lansaren.ember.message.risk.RiskUpdateResponseEncoder;
import lansaren.ember.message.trade.MutableOrderNewEvent;
import lansaren.ember.message.trade.MutableOrderPendingNewEvent;
import lansaren.ember.message.trade.MutableOrderPendingReplaceEvent;
import lansaren.ember.message.trade.MutableOrderReplaceEvent;
import lansaren.ember.message.trade.MutableOrderStatusEvent;
import lansaren.ember.message.trade.OrderEvent;
import lansaren.ember.message.trade.OrderNewEventEncoder;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderNewRequestDecoder;
import lansaren.ember.message.trade.OrderPendingNewEventEncoder;
import lansaren.ember.message.trade.OrderPendingReplaceEventEncoder;
import lansaren.ember.message.trade.OrderReplaceEventEncoder;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderReplaceRequestDecoder;
import lansaren.ember.message.trade.OrderRequest;
import lansaren.ember.message.trade.OrderStatus;
import lansaren.ember.message.trade.TimeInForce;
import lansaren.ember.message.trade.TradeApiMessage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EmberServer implements AutoCloseable {

    private static final long SOURCE_ID = AlphanumericCodec.encode("EMBER");

    private final ServerSocket server;
    private final List<DataOutputStream> subscribers = new CopyOnWriteArrayList<>();

    private final OrderNewRequestDecoder newRequestDecoder = new OrderNewRequestDecoder();
    private final OrderReplaceRequestDecoder replaceRequestDecoder = new OrderReplaceRequestDecoder();
    private final RiskUpdateRequestDecoder riskUpdateRequestDecoder = new RiskUpdateRequestDecoder();
    private final MutableOrderStatusEvent template = new MutableOrderStatusEvent();
    private final MutableOrderPendingNewEvent pendingNew = new MutableOrderPendingNewEvent();
    private final MutableOrderNewEvent newEvent = new MutableOrderNewEvent();
    private final MutableOrderPendingReplaceEvent pendingReplace = new MutableOrderPendingReplaceEvent();
    private final MutableOrderReplaceEvent replace = new MutableOrderReplaceEvent();
    private final MutableRiskUpdateResponse riskUpdateResponse = new MutableRiskUpdateResponse();
    private long eventId;

    public EmberServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        start(this::accept, "ember-accept");
    }

    public static void main(String[] args) throws Exception {
        EmberServer server = new EmberServer(args.length > 0 ? Integer.parseInt(args[0]) : 8989);
        System.out.println("Ember stand-in listening on localhost:" + server.port());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        try {
            while (true) {
                Socket socket = server.accept();
                start(() -> serve(socket), "ember-session");
            }
        } catch (IOException e) {
            // closed
        }
    }

    private void serve(Socket socket) {
        DataOutputStream out = null;
        try (socket; DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            int length = in.readInt();
            int type = in.readInt();
            ByteBuffer logon = ByteBuffer.wrap(in.readNBytes(length));
            boolean accepted = type == Session.LOGON && logon.getLong() == EbitMessageBusProtocol.APPLICATION_ID;
            int version = logon.getInt();
            int flags = logon.getInt();

            if (accepted && EbitMessageBusProtocol.isSubscription(flags))
                subscribers.add(out);

            send(out, accepted ? Session.LOGON_ACCEPTED : Session.LOGON_REJECTED, new byte[0], 0);
            System.out.println("Session " + socket.getRemoteSocketAddress() + (accepted ? " logged on" : " refused") +
                               ": version " + version + ", flags " + flags);

            while (accepted) {
                length = in.readInt();
                type = in.readInt();
                byte[] body = in.readNBytes(length);
                if (EbitMessageBusProtocol.isPublication(flags))
                    answer(type, body);
            }
        } catch (IOException e) {
            subscribers.remove(out);
            System.out.println("Session " + socket.getRemoteSocketAddress() + " disconnected");
        }
    }

    /** Decodes a request with the project's decoders and publishes the events it causes. */
    private synchronized void answer(int type, byte[] body) {
        UnsafeBuffer buffer = new UnsafeBuffer(body);
        switch (type) {
            case 1001 -> {
                OrderNewRequest request = newRequestDecoder.decode(buffer, 0);
                order(request, request.getLimitPrice(), request.getTimeInForce());
                pendingNew.copyFrom(event(OrderStatus.PENDING_NEW));
                publish(pendingNew, OrderPendingNewEventEncoder.INSTANCE);
                newEvent.copyFrom(event(OrderStatus.NEW));
                publish(newEvent, OrderNewEventEncoder.INSTANCE);
            }
            case 1003 -> {
                OrderReplaceRequest request = replaceRequestDecoder.decode(buffer, 0);
                order(request, request.getLimitPrice(), request.getTimeInForce());
                pendingReplace.setOriginalOrderId(request.getOriginalOrderId());
                replace.setOriginalOrderId(request.getOriginalOrderId());
                pendingReplace.copyFrom(event(OrderStatus.PENDING_REPLACE));
                publish(pendingReplace, OrderPendingReplaceEventEncoder.INSTANCE);
                replace.copyFrom(event(OrderStatus.REPLACED));
                publish(replace, OrderReplaceEventEncoder.INSTANCE);
            }
            case 1060 -> {
                RiskUpdateRequest request = riskUpdateRequestDecoder.decode(buffer, 0);
                riskUpdateResponse.reuse();
                riskUpdateResponse.copyFrom((ApiMessage) request);
                riskUpdateResponse.setRequestId(request.getRequestId());
                riskUpdateResponse.setProjection(request.getProjection());
                riskUpdateResponse.setCommands(request.getCommands());
                riskUpdateResponse.setSuccess(true);
                publish(riskUpdateResponse, RiskUpdateResponseEncoder.INSTANCE);
            }
            default -> System.out.println("Request of type " + type + " not answered: the project has no decoder for it");
        }
    }

    /** Fills the template event from an order request: the events go back to the request's source. */
    private void order(OrderRequest request, @Decimal long limitPrice, TimeInForce timeInForce) {
        template.reuse();
        template.copyFrom((TradeApiMessage) request);
        template.setSourceId(request.hasDestinationId() ? request.getDestinationId() : SOURCE_ID);
        template.setDestinationId(request.getSourceId());
        template.setTimestamp(System.currentTimeMillis());
        template.setOrderId(request.getOrderId());
        template.setSide(request.getSide());
        template.setQuantity(request.getQuantity());
        template.setOrderType(request.getOrderType());
        template.setLimitPrice(limitPrice);
        template.setTimeInForce(timeInForce);
        template.setAccount(request.getAccount());
        template.setTraderId(request.getTraderId());
        template.setCumulativeQuantity(Decimal64Utils.ZERO);
        template.setRemainingQuantity(request.getQuantity());
    }

    private OrderEvent event(OrderStatus status) {
        template.setOrderStatus(status);
        template.setEventId(Long.toString(++eventId));
        return template;
    }

    private <M> void publish(M message, MonoEncoder<M> encoder) {
        int length = encoder.size(message);
        byte[] body = new byte[length];
        encoder.encode(message, new UnsafeBuffer(body), 0);

        for (DataOutputStream out : subscribers) {
            try {
                send(out, encoder.getMessageType(), body, length);
            } catch (IOException e) {
                subscribers.remove(out);
            }
        }
    }

    private static void send(DataOutputStream out, int type, byte[] body, int length) throws IOException {
        synchronized (out) {
            out.writeInt(length);
            out.writeInt(type);
            out.write(body, 0, length);
            out.flush();
        }
    }

    private static void start(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }
}
