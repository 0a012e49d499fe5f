// Stand-in for the trading server (Ember) behind the Ebit message bus, a host that can't be had here: listens on
// localhost (port 8989 or the first argument), accepts lansaren.ebit.endpoint.session logons of application MSGBS
// and answers each request of a publication session with the events it would cause, sent to every subscription session.
package standin;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.buffer.UnsafeBuffer;
import lansaren.anvil.util.codec.AlphanumericCodec;
import lansaren.anvil.util.codec.MonoEncoder;
import lansaren.dfp.Decimal64Utils;
import lansaren.ebit.endpoint.session.Session;
import lansaren.ember.bus.client.ebit.EbitMessageBusProtocol;
import lansaren.ember.message.common.ApiMessage;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.ember.message.risk.*;
import lansaren.ember.message.service.*;
import lansaren.ember.message.trade.*;
import lansaren.ember.message.trade.oms.*;
import lansaren.util.collections.generated.ObjectArrayList;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EmberServer implements AutoCloseable {

    private static final long SOURCE_ID = AlphanumericCodec.encode("EMBER");

    private final ServerSocket server;
    private final List<DataOutputStream> subscribers = new CopyOnWriteArrayList<>();

    private final OrderNewRequestDecoder newRequestDecoder = new OrderNewRequestDecoder();
    private final OrderCancelRequestDecoder cancelRequestDecoder = new OrderCancelRequestDecoder();
    private final OrderReplaceRequestDecoder replaceRequestDecoder = new OrderReplaceRequestDecoder();
    private final OrderStatusRequestDecoder statusRequestDecoder = new OrderStatusRequestDecoder();
    private final OrderMassCancelRequestDecoder massCancelRequestDecoder = new OrderMassCancelRequestDecoder();
    private final OrderMassStatusRequestDecoder massStatusRequestDecoder = new OrderMassStatusRequestDecoder();
    private final KillSwitchRequestDecoder killSwitchRequestDecoder = new KillSwitchRequestDecoder();
    private final RiskUpdateRequestDecoder riskUpdateRequestDecoder = new RiskUpdateRequestDecoder();
    private final RiskTableSnapshotRequestDecoder riskSnapshotRequestDecoder = new RiskTableSnapshotRequestDecoder();
    private final PositionRequestDecoder positionRequestDecoder = new PositionRequestDecoder();
    private final PositionResetRequestDecoder positionResetRequestDecoder = new PositionResetRequestDecoder();
    private final PositionSnapshotDecoder positionSnapshotDecoder = new PositionSnapshotDecoder();
    private final ServiceListRequestDecoder serviceListRequestDecoder = new ServiceListRequestDecoder();
    private final ServiceKillSwitchRequestDecoder serviceKillSwitchRequestDecoder = new ServiceKillSwitchRequestDecoder();
    private final MutableOrderStatusEvent template = new MutableOrderStatusEvent();
    private final MutableOrderPendingNewEvent pendingNew = new MutableOrderPendingNewEvent();
    private final MutableOrderNewEvent newEvent = new MutableOrderNewEvent();
    private final MutableOrderPendingCancelEvent pendingCancel = new MutableOrderPendingCancelEvent();
    private final MutableOrderCancelEvent cancelEvent = new MutableOrderCancelEvent();
    private final MutableOrderPendingReplaceEvent pendingReplace = new MutableOrderPendingReplaceEvent();
    private final MutableOrderReplaceEvent replace = new MutableOrderReplaceEvent();
    private final MutableKillSwitchEvent killSwitch = new MutableKillSwitchEvent();
    private final MutableRiskUpdateResponse riskUpdateResponse = new MutableRiskUpdateResponse();
    private final MutableRiskTableSnapshotResponse riskSnapshot = new MutableRiskTableSnapshotResponse();
    private final MutablePositionReport position = new MutablePositionReport();
    private final MutableServiceListResponse serviceList = new MutableServiceListResponse();
    /** The orders still open, by order id, as of their last event. */
    private final Map<String, MutableOrderStatusEvent> live = new LinkedHashMap<>();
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
            // Each new order is accepted at once, pending new then new, with no risk check or
            // venue behind it, so no reject is possible here. The real server can reject an order,
            // for instance on its risk limits or a halt.
            case 1001 -> {
                order(newRequestDecoder.decode(buffer, 0));
                pendingNew.copyFrom(event(OrderStatus.PENDING_NEW));
                publish(pendingNew, OrderPendingNewEventEncoder.INSTANCE);
                newEvent.copyFrom(event(OrderStatus.NEW));
                publish(newEvent, OrderNewEventEncoder.INSTANCE);
                live.put(template.getOrderId().toString(), template.copy());
            }
            // The cancel is granted even for an order id that is not live, already canceled or
            // never sent, and no cancel reject is ever published. The real server refuses to
            // cancel an order it does not hold.
            case 1002 -> {
                order(cancelRequestDecoder.decode(buffer, 0));
                cancel();
            }
            case 1003 -> {
                OrderReplaceRequest request = replaceRequestDecoder.decode(buffer, 0);
                order(request);
                pendingReplace.setOriginalOrderId(request.getOriginalOrderId());
                replace.setOriginalOrderId(request.getOriginalOrderId());
                pendingReplace.copyFrom(event(OrderStatus.PENDING_REPLACE));
                publish(pendingReplace, OrderPendingReplaceEventEncoder.INSTANCE);
                replace.copyFrom(event(OrderStatus.REPLACED));
                publish(replace, OrderReplaceEventEncoder.INSTANCE);
                live.remove(request.getOriginalOrderId().toString());
                live.put(template.getOrderId().toString(), template.copy());
            }
            case 1004 -> {
                OrderStatusRequest request = statusRequestDecoder.decode(buffer, 0);
                MutableOrderStatusEvent order = live.get(String.valueOf(request.getOrderId()));
                if (order != null) {
                    template.copyFrom(order);
                } else { // an order this server doesn't hold: unknown, as FIX answers it
                    reply(template, request).setOrderId(request.getOrderId());
                    template.setSide(request.getSide());
                    template.setOrderUnknown(true);
                    template.setOrderStatus(OrderStatus.REJECTED);
                }
                template.setRequestId(request.getRequestId());
                publish(event(template.getOrderStatus()), OrderStatusEventEncoder.INSTANCE);
            }
            case 1005 -> {
                OrderMassCancelRequest request = massCancelRequestDecoder.decode(buffer, 0);
                cancel(orders(request, request.getAccount(), request.getTraderId()));
            }
            case 1006 -> {
                OrderMassStatusRequest request = massStatusRequestDecoder.decode(buffer, 0);
                for (MutableOrderStatusEvent order : orders(request, request.getAccount(), request.getTraderId())) {
                    template.copyFrom(order);
                    template.setRequestId(request.getRequestId());
                    publish(event(order.getOrderStatus()), OrderStatusEventEncoder.INSTANCE);
                }
            }
            // The kill switch is only echoed as an event and no halt state is kept, so orders sent
            // after a HALT are still accepted here. In the real server a halt stops the trading it
            // covers.
            case 1033 -> {
                KillSwitchRequest request = killSwitchRequestDecoder.decode(buffer, 0);
                killSwitch(request, request.getProjectionPath(), request.getAction(), request.getReason());
            }
            case 1067 -> {
                ServiceKillSwitchRequest request = serviceKillSwitchRequestDecoder.decode(buffer, 0);
                killSwitch(request, "Destination/" + AlphanumericCodec.decode(request.getDestinationId()),
                           request.isEnable() ? KillSwitchAction.HALT : KillSwitchAction.RESUME, request.getReason());
            }
            case 1069 -> {
                ServiceListRequest request = serviceListRequestDecoder.decode(buffer, 0);
                reply(serviceList, request).setCorrelationId(request.getCorrelationId());
                serviceList.setServices(new ObjectArrayList<>()); // the stand-in runs no services
                publish(serviceList, ServiceListResponseEncoder.INSTANCE);
            }
            // Success is reported for any commands, which are never applied, so a later table
            // snapshot stays empty. The real server applies them to its risk tables and can report
            // failure.
            case 1060 -> {
                RiskUpdateRequest request = riskUpdateRequestDecoder.decode(buffer, 0);
                reply(riskUpdateResponse, request).setRequestId(request.getRequestId());
                riskUpdateResponse.setProjection(request.getProjection());
                riskUpdateResponse.setCommands(request.getCommands());
                riskUpdateResponse.setSuccess(true);
                publish(riskUpdateResponse, RiskUpdateResponseEncoder.INSTANCE);
            }
            case 1065 -> {
                RiskTableSnapshotRequest request = riskSnapshotRequestDecoder.decode(buffer, 0);
                reply(riskSnapshot, request).setRequestId(request.getRequestId());
                riskSnapshot.setConditions(new ObjectArrayList<>()); // the stand-in keeps no risk table
                riskSnapshot.setLimits(new ObjectArrayList<>());
                riskSnapshot.setLast(true);
                riskSnapshot.setSuccess(true);
                publish(riskSnapshot, RiskTableSnapshotResponseEncoder.INSTANCE);
            }
            case 1050 -> { // no fills here, so no position is found
                PositionRequest request = positionRequestDecoder.decode(buffer, 0);
                position(request, request.getProjection()).setRequestId(request.getRequestId());
                position.setAccount(request.getAccount());
                position.setTrader(request.getTraderId());
                position.setFound(false);
                publish(position, PositionReportEncoder.INSTANCE);
            }
            // The reset is only reported and no position is stored, so a later position request
            // still answers not found. The real server clears the position it holds.
            case 1052 -> {
                PositionResetRequest request = positionResetRequestDecoder.decode(buffer, 0);
                position(request, request.getProjection()).setSize(Decimal64Utils.ZERO);
                publish(position, PositionReportEncoder.INSTANCE);
            }
            case 1053 -> {
                PositionSnapshot request = positionSnapshotDecoder.decode(buffer, 0);
                position(request, request.getProjectionPath()).setSize(request.getSize());
                position.setAverageCost(request.getAverageCost());
                position.setRealizedPnL(request.getRealizedPnL());
                position.setLast(request.isLast());
                publish(position, PositionReportEncoder.INSTANCE);
            }
            default -> System.out.println("Request of type " + type + " not answered");
        }
    }

    /** Empties the answer and fills it from the request's common fields: it goes back to the request's source. */
    private static <M extends MutableApiMessage> M reply(M answer, ApiMessage request) {
        answer.reuse();
        answer.copyFrom(request);
        answer.setSourceId(request.hasDestinationId() ? request.getDestinationId() : SOURCE_ID);
        answer.setDestinationId(request.getSourceId());
        answer.setTimestamp(System.currentTimeMillis());
        return answer;
    }

    /** Fills the template event from an order request. */
    private void order(OrderRequest request) {
        reply(template, request).setOrderId(request.getOrderId());
        template.setSide(request.getSide());
        template.setQuantity(request.getQuantity());
        template.setOrderType(request.getOrderType());
        if (request instanceof OrderEntryRequest entry) {
            template.setLimitPrice(entry.getLimitPrice());
            template.setTimeInForce(entry.getTimeInForce());
        }
        template.setAccount(request.getAccount());
        template.setTraderId(request.getTraderId());
        template.setCumulativeQuantity(Decimal64Utils.ZERO);
        template.setRemainingQuantity(request.getQuantity());
    }

    private MutableOrderStatusEvent event(OrderStatus status) {
        template.setOrderStatus(status);
        template.setEventId(Long.toString(++eventId));
        template.setTimestamp(System.currentTimeMillis());
        return template;
    }

    /** Pending cancel then cancel of the order in the template, which leaves the live orders. */
    private void cancel() {
        live.remove(template.getOrderId().toString());
        pendingCancel.copyFrom(event(OrderStatus.PENDING_CANCEL));
        publish(pendingCancel, OrderPendingCancelEventEncoder.INSTANCE);
        cancelEvent.copyFrom(event(OrderStatus.CANCELED));
        publish(cancelEvent, OrderCancelEventEncoder.INSTANCE);
    }

    private void cancel(List<MutableOrderStatusEvent> orders) {
        for (MutableOrderStatusEvent order : orders) {
            template.copyFrom(order);
            cancel();
        }
    }

    /** The live orders of the request's symbol, account and trader, each where the request sets it. */
    private List<MutableOrderStatusEvent> orders(ApiMessage request, CharSequence account, CharSequence traderId) {
        List<MutableOrderStatusEvent> orders = new ArrayList<>();
        for (MutableOrderStatusEvent order : live.values())
            if (matches(request.getSymbol(), order.getSymbol()) && matches(account, order.getAccount()) &&
                matches(traderId, order.getTraderId()))
                orders.add(order);
        return orders;
    }

    private static boolean matches(CharSequence filter, CharSequence value) {
        return filter == null || CharSequenceUtil.equals(filter, value);
    }

    private void killSwitch(ApiMessage request, CharSequence projectionPath, KillSwitchAction action, CharSequence reason) {
        reply(killSwitch, request).setProjectionPath(projectionPath);
        killSwitch.setAction(action);
        killSwitch.setReason(reason);
        publish(killSwitch, KillSwitchEventEncoder.INSTANCE);
    }

    private MutablePositionReport position(ApiMessage request, CharSequence projection) {
        reply(position, request).setProjection(projection);
        position.setFound(true);
        position.setLast(true);
        return position;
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
