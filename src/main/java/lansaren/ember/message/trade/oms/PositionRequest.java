/*
 * Declares a read-only query message with a required request id and optional text and alphanumeric
 * filters, each paired with a has* method that reports whether it is set; copy() returns the same
 * interface type.
 */
package lansaren.ember.message.trade.oms;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.ApiMessage;
import lansaren.gflog.Loggable;

public interface PositionRequest extends ApiMessage, Loggable, Copyable {

    @Required
    CharSequence getRequestId();
    boolean      hasRequestId();

    @Optional
    CharSequence getProjection();
    boolean      hasProjection();

    @Optional
    @Alphanumeric
    long         getSrc();
    boolean      hasSrc();

    @Optional
    @Alphanumeric
    long         getDst();
    boolean      hasDst();

    @Optional
    CharSequence getAccount();
    boolean      hasAccount();

    @Optional
    CharSequence getTraderId();
    boolean      hasTraderId();

    @Optional
    CharSequence getTraderGroup();
    boolean      hasTraderGroup();

    @Optional
    @Alphanumeric
    long         getExchangeId();
    boolean      hasExchangeId();

    @Optional
    CharSequence getUserData();
    boolean      hasUserData();

    @Optional
    CharSequence getModuleKey();
    boolean      hasModuleKey();

    @Optional
    CharSequence getPortfolioKey();
    boolean      hasPortfolioKey();

    @Optional
    CharSequence getParty();
    boolean      hasParty();

    @Optional
    CharSequence getClearingBroker();
    boolean      hasClearingBroker();

    @Override
    PositionRequest copy();
}
