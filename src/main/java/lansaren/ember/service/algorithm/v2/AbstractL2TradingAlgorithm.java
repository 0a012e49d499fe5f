/*
 * Gives level-two algorithms a full order book for each instrument. Each OrderBookState builds a
 * FullOrderBook for its symbol and feeds every MarketMessageInfo it receives into that book.
 * getOrderBook looks up the state for a symbol through the base class and hands back its book.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.quoteflow.orderbook.FullOrderBook;
import lansaren.quoteflow.orderbook.OrderBookWaitingSnapshotMode;
import lansaren.quoteflow.orderbook.interfaces.DisconnectBehaviour;
import lansaren.timebase.api.messages.DataModelType;
import lansaren.timebase.api.messages.MarketMessageInfo;

import javax.annotation.Nullable;

public abstract class AbstractL2TradingAlgorithm<Instrument extends AbstractL2TradingAlgorithm.OrderBookState>
    extends AbstractTradingAlgorithm<Instrument, OutboundOrder> {

  public AbstractL2TradingAlgorithm(AlgorithmContext context) {
    super(context);
  }

  public AbstractL2TradingAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
    super(context, cacheSettings);
  }

  @Nullable
  protected FullOrderBook getOrderBook(CharSequence symbol) {
    // get(symbol) yields null when no state is registered for the symbol; the caller then also
    // gets null rather than an exception.
    Instrument instrumentExecutor = get(symbol);
    return instrumentExecutor != null ? instrumentExecutor.orderBook : null;
  }

  public class OrderBookState implements InstrumentData
  {
    public final FullOrderBook orderBook;

    public OrderBookState(CharSequence symbol) {
      // The default constructor builds a book that starts in WAITING_FOR_SNAPSHOT mode and uses
      // the level-two data model.
      this(symbol, OrderBookWaitingSnapshotMode.WAITING_FOR_SNAPSHOT, DataModelType.LEVEL_TWO);
    }

    public OrderBookState(CharSequence symbol, OrderBookWaitingSnapshotMode mode, DataModelType type) {
      orderBook = new FullOrderBook(CharSequenceUtil.toString(symbol), mode, null, type);
      // Every book made here is set to CLEAR_EXCHANGE disconnect behaviour, whichever constructor
      // was used.
      orderBook.setDisconnectBehaviour(DisconnectBehaviour.CLEAR_EXCHANGE);
    }

    @Override
    public String getSymbol() {
      // The cast holds because the constructor hands FullOrderBook the symbol already converted to
      // a String.
      return (String) orderBook.getSymbol();
    }

    @Override
    public void onMarketMessage(InstrumentMessage instrumentMessage) {
      if (instrumentMessage instanceof MarketMessageInfo) {
        // Market messages that are not MarketMessageInfo are ignored and leave the book unchanged.
        orderBook.update((MarketMessageInfo) instrumentMessage);
      }
    }
  }
}
