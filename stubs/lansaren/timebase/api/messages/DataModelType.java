// Stand-in for lansaren.timebase.api.messages (outside library): depth of market data an order book keeps.
package lansaren.timebase.api.messages;

public enum DataModelType {
    LEVEL_TWO
}
