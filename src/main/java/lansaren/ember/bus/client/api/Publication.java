/*
 * Declares the sending side of a bus connection, covering order, risk, position and service
 * requests. Each request method is redeclared from the handler interfaces with a
 * PublicationException throws clause, which documents the failure type without forcing callers to
 * catch it, since that exception is unchecked. Failures appear as the PublicationException
 * subtypes in this package, such as back pressure, closed, not connected and max position.
 * Instances carry no internal locking, so each should be driven by one thread.
 */
package lansaren.ember.bus.client.api;

import lansaren.ember.message.risk.KillSwitchRequest;
import lansaren.ember.message.risk.RiskUpdateRequest;
import lansaren.ember.message.service.ServiceKillSwitchRequest;
import lansaren.ember.message.service.ServiceListRequest;
import lansaren.ember.message.trade.OrderCancelRequest;
import lansaren.ember.message.trade.OrderMassCancelRequest;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.message.trade.OrderStatusRequest;
import lansaren.ember.message.trade.oms.OrderDiscardRequest;
import lansaren.ember.message.trade.oms.PositionRequest;
import lansaren.ember.message.trade.oms.PositionSnapshot;
import lansaren.ember.service.OrderRequestHandler;
import lansaren.ember.service.PositionRequestHandler;
import lansaren.ember.service.RiskRequestHandler;
import lansaren.ember.service.ServiceRequestHandler;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * NotThreadSafe: callers sharing a publication across threads must synchronize externally.
 */
@NotThreadSafe
public interface Publication extends OrderRequestHandler, RiskRequestHandler, PositionRequestHandler, ServiceRequestHandler,
        AutoCloseable {

    /**
     * PublicationException extends RuntimeException, so this clause does not oblige callers to
     * catch anything.
     */
    void onNewOrderRequest(OrderNewRequest message) throws PublicationException;

    void onCancelOrderRequest(OrderCancelRequest message) throws PublicationException;

    void onDiscardOrderRequest(OrderDiscardRequest message) throws PublicationException;

    void onReplaceOrderRequest(OrderReplaceRequest message) throws PublicationException;

    void onOrderStatusRequest(OrderStatusRequest message) throws PublicationException;

    void onMassCancelOrderRequest(OrderMassCancelRequest message) throws PublicationException;

    void onKillSwitchRequest(KillSwitchRequest message) throws PublicationException;

    void onServiceListRequest(ServiceListRequest message) throws PublicationException;

    void onRiskUpdateRequest(RiskUpdateRequest message) throws PublicationException;

    void onServiceKillSwitchRequest(ServiceKillSwitchRequest message) throws PublicationException;

    void onPositionRequest(PositionRequest message) throws PublicationException;

    void onPositionSnapshot(PositionSnapshot message) throws PublicationException;

    /**
     * Lets callers check the connection before sending rather than relying on a thrown exception.
     */
    boolean isConnected();

    long getConnectionId();

    /**
     * Redeclared without a checked exception so closing needs no catch block.
     */
    @Override
    void close();
}
