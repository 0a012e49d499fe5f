/*
 * Holds a mutable order-reject event on top of MutableOrderEvent, adding an optional reason text
 * and two int reject codes. The has-checks read null and Integer.MIN_VALUE as absent. Setters, the
 * copying constructor and copyFrom fill it, and reuse() clears it for another use. equals and
 * hashCode cover these three fields after the base ones, and appendTo writes a JSON object tagged
 * OrderRejectEvent that toString returns.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.gflog.AppendableEntry;

public class MutableOrderRejectEvent extends MutableOrderEvent implements OrderRejectEvent, Reusable {

    @Optional
    protected CharSequence reason = null;

    @Optional
    protected int lansarenRejectCode = Integer.MIN_VALUE;

    @Optional
    protected int vendorRejectCode = Integer.MIN_VALUE;

    public MutableOrderRejectEvent() {
    }

    /**
     * The reason passes through AsciiString.of, while copyFrom keeps the getter's reference as it
     * is. The codes copy directly, so an absent code stays absent.
     */
    public MutableOrderRejectEvent(OrderRejectEvent object) {
        super(object);
        this.reason = AsciiString.of(object.getReason());
        this.lansarenRejectCode = object.getLansarenRejectCode();
        this.vendorRejectCode = object.getVendorRejectCode();
    }

    public final void setReason(@Optional CharSequence reason) {
        this.reason = reason;
    }

    @Override
    public final CharSequence getReason() {
        return reason;
    }

    @Override
    public final boolean hasReason() {
        return reason != null;
    }

    public final void setLansarenRejectCode(@Optional int lansarenRejectCode) {
        this.lansarenRejectCode = lansarenRejectCode;
    }

    @Override
    public final int getLansarenRejectCode() {
        return lansarenRejectCode;
    }

    @Override
    public final boolean hasLansarenRejectCode() {
        return lansarenRejectCode != Integer.MIN_VALUE;
    }

    public final void setVendorRejectCode(@Optional int vendorRejectCode) {
        this.vendorRejectCode = vendorRejectCode;
    }

    @Override
    public final int getVendorRejectCode() {
        return vendorRejectCode;
    }

    @Override
    public final boolean hasVendorRejectCode() {
        return vendorRejectCode != Integer.MIN_VALUE;
    }

    /**
     * Clears back to the initializer values after the base reset; a field added later has to be
     * cleared here too, or a pooled instance would carry it into its next use.
     */
    @Override
    public void reuse() {
        super.reuse();
        reason = null;
        lansarenRejectCode = Integer.MIN_VALUE;
        vendorRejectCode = Integer.MIN_VALUE;
    }

    /**
     * Stores the source's reason reference without AsciiString.of, so this object and the source
     * may share one CharSequence.
     */
    public void copyFrom(OrderRejectEvent object) {
        super.copyFrom(object);
        reason = object.getReason();
        lansarenRejectCode = object.getLansarenRejectCode();
        vendorRejectCode = object.getVendorRejectCode();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Any OrderRejectEvent implementation can match, compared through its getters, once
        // super.equals has accepted the inherited fields.
        if (!(object instanceof OrderRejectEvent) || !super.equals(object))
            return false;

        OrderRejectEvent that = (OrderRejectEvent) object;
        return CharSequenceUtil.equals(reason, that.getReason())
                && lansarenRejectCode == that.getLansarenRejectCode()
                && vendorRejectCode == that.getVendorRejectCode();
    }

    /**
     * For base hash h, reason hash r and codes a and b, the result is 31^3·h + 31^2·r + 31·a + b
     * with int wraparound, using the same fields as equals.
     */
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        hash = 31 * hash + CharSequenceUtil.hashCode(reason);
        hash = 31 * hash + lansarenRejectCode;
        hash = 31 * hash + vendorRejectCode;
        return hash;
    }

    @Override
    public MutableOrderRejectEvent copy() {
        return new MutableOrderRejectEvent(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // The object is opened with its type tag here and closed by the brace below. The reason
        // and codes go first, each passed to TradeJson with its has-flag, and then the inherited
        // order-event fields follow.
        entry.append("{\"$type\":\"OrderRejectEvent\"");
        TradeJson.appendText("reason", hasReason(), getReason(), entry);
        TradeJson.appendInt("lansarenRejectCode", hasLansarenRejectCode(), getLansarenRejectCode(), entry);
        TradeJson.appendInt("vendorRejectCode", hasVendorRejectCode(), getVendorRejectCode(), entry);
        TradeJson.appendOrderEvent(this, entry);
        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(1024);
        appendTo(entry);
        return entry.toString();
    }
}
