/*
 * Describes an update for a synthetic instrument, pairing a required evaluation rule with a
 * required list of SyntheticLeg entries, each giving a symbol and ratio.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.ObjectList;

public interface SyntheticUpdate extends InstrumentUpdate, Loggable, Copyable {

    /**
     * Synthetic contract evaluation rule.
     */
    @Required
    public CharSequence getRule ();

    public boolean hasRule ();


    /**
     * Child instruments legs.
     */
    @Required
    public ObjectList <SyntheticLeg> getLegs ();

    public boolean hasLegs ();

    /**
     * Narrows copy() so a copy comes back typed as SyntheticUpdate.
     */
    @Override
    public SyntheticUpdate copy ();

}
