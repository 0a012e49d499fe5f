/*
 * Read-only view of one named risk limit. The name is required, while the value is optional and
 * may be absent.
 */
package lansaren.ember.message.risk;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface RiskLimit extends Loggable, Copyable {
    @Required
    CharSequence getName();

    boolean hasName();

    @Optional
    CharSequence getValue();

    boolean hasValue();

    @Override
    RiskLimit copy();
}
