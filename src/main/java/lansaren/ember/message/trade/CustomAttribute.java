/*
 * Describes an attribute with a required int key and a required string value; copy returns this
 * same interface type.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface CustomAttribute extends Loggable, Copyable {

    @Required
    int getKey();

    boolean hasKey();

    @Required
    CharSequence getValue();

    boolean hasValue();

    @Override
    CustomAttribute copy();
}
