/*
 * Declares the fields shared by instrument updates, each getter paired with a has method.
 * CustomInstrumentUpdate and EtfUpdate extend it, and CustomInstrumentUpdateEncoder writes every
 * field declared here.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface InstrumentUpdate extends Loggable, Copyable {

    @Required
    CharSequence getName();

    boolean hasName();

    @Required
    @Timestamp
    long getTimestamp();

    boolean hasTimestamp();

    @Required
    CharSequence getSymbol();

    boolean hasSymbol();

    @Required
    InstrumentType getInstrumentType();

    boolean hasInstrumentType();

    @Required
    @Decimal
    long getTick();

    boolean hasTick();

    @Required
    @Decimal
    long getMultiplier();

    boolean hasMultiplier();

    @Required
    @Alphanumeric
    long getCurrency();

    boolean hasCurrency();

    @Required
    CharSequence getExchange();

    boolean hasExchange();

    @Required
    @Timestamp
    long getIssueDate();

    boolean hasIssueDate();

    @Required
    CharSequence getCalendar();

    boolean hasCalendar();

    @Required
    CharSequence getGateway();

    boolean hasGateway();

    @Required
    CharSequence getBroker();

    boolean hasBroker();

    @Required
    @Timestamp
    long getInactiveDate();

    boolean hasInactiveDate();

    /**
     * The attributes are key/value pairs that the encoders write as a nested list through
     * InstrumentAttributeEncoder, after all string data.
     */
    @Required
    ObjectList<InstrumentAttribute> getAttributes();

    boolean hasAttributes();

    @Override
    InstrumentUpdate copy();
}
