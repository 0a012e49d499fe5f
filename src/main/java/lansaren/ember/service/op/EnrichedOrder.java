/*
 * Extends Order with fields copied from the new-order request: its sequence, symbol, instrument
 * type and clearing account. The symbol and clearing-account buffers are reused across clear and
 * copyFrom cycles.
 */
package lansaren.ember.service.op;

import lansaren.anvil.util.AsciiStringBuilder;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.service.data.Order;

public class EnrichedOrder extends Order {
  /**
   * Long.MIN_VALUE marks an order that has no request copied into it yet.
   */
  private long openSequence = Long.MIN_VALUE;
  private final AsciiStringBuilder symbol = new AsciiStringBuilder(16);
  private InstrumentType instrumentType;
  private AsciiStringBuilder clearingAccount;

  public EnrichedOrder() {
  }

  @Override
  public void clear() {
    super.clear();
    openSequence = Long.MIN_VALUE;
    symbol.clear();
    instrumentType = null;
    if (clearingAccount != null) {
      clearingAccount.clear();
    }
  }

  @Override
  public void copyFrom(OrderNewRequest request) {
    super.copyFrom(request);
    this.openSequence = request.getSequence();
    // The symbol is appended, not replaced, so copyFrom expects clear() to have emptied the buffer
    // first. A request without a symbol stores UNKNOWN.
    this.symbol.append(request.hasSymbol() ? request.getSymbol() : "UNKNOWN");
    this.instrumentType = request.getInstrumentType();

    CharSequence clearingAccount = request.getClearingAccount();
    if (clearingAccount != null) {
      if (this.clearingAccount == null) {
        this.clearingAccount = new AsciiStringBuilder();
      }
      // The builder is allocated on first use and then kept; clear() only empties it.
      this.clearingAccount.append(clearingAccount);
    }
  }

  public long getOpenSequence() {
    return openSequence;
  }

  @Override
  public CharSequence getSymbol() {
    return symbol;
  }

  @Override
  public InstrumentType getInstrumentType() {
    // Falls back to the base class when the request carried no type.
    return instrumentType != null ? instrumentType : super.getInstrumentType();
  }

  @Override
  public CharSequence getClearingAccount() {
    // An empty buffer, as after clear(), reads as no clearing account.
    return clearingAccount != null && !clearingAccount.isEmpty() ? clearingAccount : null;
  }
}
