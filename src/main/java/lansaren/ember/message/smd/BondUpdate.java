/*
 * Read-only view of a bond's instrument update. It adds a coupon schedule, coupon rate, par
 * amount, maturity, issuer and settlement days to the shared instrument fields, and narrows copy
 * so it returns a BondUpdate.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.Copyable;
import lansaren.anvil.util.annotation.Required;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.gflog.Loggable;
import lansaren.util.collections.generated.LongList;

public interface BondUpdate extends InstrumentUpdate, Loggable, Copyable {

    /**
     * Each required getter has a has-method, so callers can check that a value is present before
     * reading it; the first coupon date is marked as a timestamp.
     */
    @Required @Timestamp
    public long         getFirstCouponDate ();
    public boolean      hasFirstCouponDate ();

    @Required
    public int          getCouponFrequency ();
    public boolean      hasCouponFrequency ();

    @Required
    public double       getCoupon          ();
    public boolean      hasCoupon          ();

    @Required
    public double       getParAmount       ();
    public boolean      hasParAmount       ();

    @Required
    public long         getMaturity        ();
    public boolean      hasMaturity        ();

    @Required
    public LongList     getCouponDates     ();
    public boolean      hasCouponDates     ();

    @Required
    public CharSequence getIssuer          ();
    public boolean      hasIssuer          ();

    @Required
    public int          getDaysToSettle    ();
    public boolean      hasDaysToSettle    ();

    @Override
    public BondUpdate   copy ();
    
}
