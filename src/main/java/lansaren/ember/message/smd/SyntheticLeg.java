package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.Loggable;

public interface SyntheticLeg extends Loggable, Copyable {

    /**
     * Symbol of the instrument in the leg.
     */
    @Required
    public CharSequence getSymbol ();

    public boolean hasSymbol ();


    /**
     * Proportional part of the leg in the synthetic instrument.
     */
    @Required
    public double getRatio ();

    /**
     * The ratio is a primitive double, so this is the only way to tell unset from zero.
     */
    public boolean hasRatio ();

    @Override
    public SyntheticLeg copy ();
}
