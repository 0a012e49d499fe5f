package lansaren.ember.message.service;

/**
 * Type of Service
 */
public enum ServiceType {
    /**
     * ServiceInfo requires one of these. hasServiceType tells whether it was set.
     */
    ALGORITHM,
    TRADE_CONNECTOR,
}
