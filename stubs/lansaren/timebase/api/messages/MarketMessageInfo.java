// Stand-in for lansaren.timebase.api.messages (outside library): marks a market data message.
package lansaren.timebase.api.messages;

public interface MarketMessageInfo {
}
