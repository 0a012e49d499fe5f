// Stand-in for lansaren.quoteflow.orderbook.interfaces (outside library): what a book does when its feed drops.
package lansaren.quoteflow.orderbook.interfaces;

public enum DisconnectBehaviour {
    CLEAR_EXCHANGE
}
