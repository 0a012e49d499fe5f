/*
 * Mutable settings bean holding an exchange's list of fee tiers plus two flags, read and written
 * through plain getters and setters.
 */
package lansaren.ember.service.fees;

import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;

import java.util.List;

public class FeeSchedule {
    @Required
    private List<FeeScheduleEntry>  fees;

    /**
     * Stays true unless the setter clears it.
     */
    @Optional
    private boolean assumeTakerSide = true;

    @Optional
    private boolean isInverse = false;

    public List<FeeScheduleEntry> getFees() {
        return fees;
    }

    public void setFees(List<FeeScheduleEntry> fees) {
        this.fees = fees;
    }

    public boolean isAssumeTakerSide() {
        return assumeTakerSide;
    }

    public void setAssumeTakerSide(boolean assumeTakerSide) {
        this.assumeTakerSide = assumeTakerSide;
    }

    public boolean isInverse() {
        return isInverse;
    }

    public void setIsInverse(boolean inverse) {
        isInverse = inverse;
    }

    @Override
    public String toString() {
        // A null fee list prints as an empty string instead of throwing.
        return fees != null ? fees.toString() : "";
    }
}
