/*
 * Read-only view of the fields every bus message carries: symbol, instrument type, timestamp,
 * source id and optional destination id, each paired with a has-method telling whether it is set.
 * copy is narrowed to return ApiMessage, so copies need no cast.
 */
package lansaren.ember.message.common;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.ember.message.smd.InstrumentType;
import lansaren.gflog.Loggable;

public interface ApiMessage extends Loggable, Copyable {

    @Required
    CharSequence getSymbol();

    boolean hasSymbol();

    @Required
    InstrumentType getInstrumentType();

    boolean hasInstrumentType();

    @Required
    @Timestamp
    long getTimestamp();

    boolean hasTimestamp();

    @Required
    @Alphanumeric
    long getSourceId();

    boolean hasSourceId();

    @Optional
    @Alphanumeric
    long getDestinationId();

    boolean hasDestinationId();

    @Override
    ApiMessage copy();

}
