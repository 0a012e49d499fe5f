/*
 * Read-only view of a futures instrument update that adds roll, contract and trading-date fields
 * to InstrumentUpdate. A has-check sits beside each getter, and copy returns the same type.
 */
package lansaren.ember.message.smd;

import lansaren.gflog.Loggable;

public interface FutureUpdate extends InstrumentUpdate, Loggable, lansaren.anvil.util.Copyable {

    /**
     * Each Required getter is paired with a has-method, because long, short and byte results
     * cannot by themselves show that a value is absent.
     */
    @lansaren.anvil.util.annotation.Required
    @lansaren.anvil.util.annotation.Timestamp
    long getRollDate();

    boolean hasRollDate();

    @lansaren.anvil.util.annotation.Required
    short getContractYear();

    boolean hasContractYear();

    @lansaren.anvil.util.annotation.Required
    CharSequence getRootSymbol();

    boolean hasRootSymbol();

    @lansaren.anvil.util.annotation.Required
    byte getContractMonth();

    boolean hasContractMonth();

    @lansaren.anvil.util.annotation.Required
    CharSequence getContractMonths();

    boolean hasContractMonths();

    @lansaren.anvil.util.annotation.Required
    @lansaren.anvil.util.annotation.Timestamp
    long getExpirationDate();

    boolean hasExpirationDate();

    @lansaren.anvil.util.annotation.Required
    @lansaren.anvil.util.annotation.Timestamp
    long getFirstTradedDate();

    boolean hasFirstTradedDate();

    @lansaren.anvil.util.annotation.Required
    @lansaren.anvil.util.annotation.Timestamp
    long getFirstNoticeDate();

    boolean hasFirstNoticeDate();

    @lansaren.anvil.util.annotation.Required
    @lansaren.anvil.util.annotation.Timestamp
    long getLastTradedDate();

    boolean hasLastTradedDate();

    /**
     * Narrows the Copyable result to FutureUpdate.
     */
    @Override
    FutureUpdate copy();

}
