/*
 * Keeps the latest top-of-book and trade prices for each instrument so trading algorithms can read
 * them. Market messages reach L1InstrumentState.onMarketMessage, which unpacks package entries.
 * Trade entries go to onTradeMessage and L1 entries go to onBBOMessage, and each overwrites one of
 * three cached Decimal64 prices. The algorithm class itself only passes its context and optional
 * cache settings up to AbstractTradingAlgorithm.
 */
package lansaren.ember.service.algorithm.v2;

import lansaren.anvil.util.CharSequenceUtil;
import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.ember.service.algorithm.AlgorithmContext;
import lansaren.ember.service.algorithm.md.InstrumentData;
import lansaren.ember.service.algorithm.v2.order.OutboundOrder;
import lansaren.ember.service.oms.cache.OrdersCacheSettings;
import lansaren.qsrv.hf.pub.InstrumentMessage;
import lansaren.timebase.api.messages.QuoteSide;
import lansaren.timebase.api.messages.universal.BaseEntryInfo;
import lansaren.timebase.api.messages.universal.L1Entry;
import lansaren.timebase.api.messages.universal.PackageHeader;
import lansaren.timebase.api.messages.universal.TradeEntry;
import lansaren.util.collections.generated.ObjectArrayList;

public abstract class AbstractL1TradingAlgorithm<Instrument extends AbstractL1TradingAlgorithm.L1InstrumentState, O extends OutboundOrder> extends AbstractTradingAlgorithm<Instrument, O> {

    public AbstractL1TradingAlgorithm(AlgorithmContext context) {
        super(context);
    }

    public AbstractL1TradingAlgorithm(AlgorithmContext context, OrdersCacheSettings cacheSettings) {
        super(context, cacheSettings);
    }

    public static class L1InstrumentState implements InstrumentData {
        final String symbol;
        /**
         * Prices are Decimal64 values packed in longs. Each stays Decimal64Utils.NULL until the
         * first matching entry arrives, so readers must check for NULL before doing arithmetic
         * with it.
         */
        @Decimal long lastBid = Decimal64Utils.NULL;
        @Decimal long lastOffer = Decimal64Utils.NULL;
        @Decimal long lastTrade = Decimal64Utils.NULL;

        public L1InstrumentState(CharSequence symbol) {
            this.symbol = CharSequenceUtil.toString(symbol);
        }

        @Override
        public String getSymbol() {
            return symbol;
        }

        @Override
        public void onMarketMessage(InstrumentMessage instrumentMessage) {
            if (instrumentMessage instanceof PackageHeader) {
                PackageHeader packageHeader = (PackageHeader) instrumentMessage;
                ObjectArrayList<BaseEntryInfo> entries = packageHeader.getEntries();
                // Entries are applied in package order, so if one package carries two bid entries
                // the later price wins. Entry types other than trade and L1 are skipped, and
                // messages that are not a PackageHeader change nothing.
                for (int i = 0; i < entries.size(); i++) {
                    BaseEntryInfo entry = entries.get(i);
                    if (entry instanceof TradeEntry) {
                        onTradeMessage((TradeEntry) entry);
                    } else if (entry instanceof L1Entry) {
                        onBBOMessage((L1Entry) entry);
                    }
                }
            }
        }

        protected void onBBOMessage(L1Entry message) {
            if (message.getSide() == QuoteSide.BID) {
                lastBid = message.getPrice();
            } else {
                lastOffer = message.getPrice();
            }
        }

        protected void onTradeMessage(TradeEntry message) {
            lastTrade = message.getPrice();
        }
    }
}
