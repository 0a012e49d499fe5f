/*
 * Mutable, reusable leg of a synthetic instrument: a symbol and a ratio, with null and NaN as the
 * absent markers the has-methods check. equals, hashCode and appendTo cover just these two fields,
 * and toString renders through appendTo.
 */
package lansaren.ember.message.smd;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.AsciiString;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.TypeConstants;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableSyntheticLeg implements SyntheticLeg, Reusable {


    @Required
    protected CharSequence symbol = null;
    @Required
    protected double ratio = Double.NaN;

    public MutableSyntheticLeg() {
        // Blank constructor
    }

    public MutableSyntheticLeg(SyntheticLeg object) {
        // The symbol passes through AsciiString.of here, whereas copyFrom keeps the source's
        // reference.
        this.symbol = AsciiString.of(object.getSymbol());
        this.ratio = object.getRatio();
    }

    public final void setSymbol(@Required CharSequence symbol) {
        this.symbol = symbol;
    }

    @Required
    @Override
    public final CharSequence getSymbol() {
        return symbol;
    }

    @Override
    public final boolean hasSymbol() {
        return symbol != null;
    }

    public final void setRatio(@Required double ratio) {
        this.ratio = ratio;
    }

    @Required
    @Override
    public final double getRatio() {
        return ratio;
    }

    @Override
    public final boolean hasRatio() {
        return !Double.isNaN(ratio);
    }

    @Override
    public void reuse() {
        this.symbol = null;
        this.ratio = Double.NaN;
    }

    public void copyFrom(SyntheticLeg object) {
        // Assigns the source's symbol object itself, so both legs hold the same sequence.
        this.symbol = object.getSymbol();
        this.ratio = object.getRatio();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;

        // Any SyntheticLeg implementation can compare equal, since only its getters are read.
        if (!(object instanceof SyntheticLeg)) return false;

        final SyntheticLeg that = (SyntheticLeg)object;

        if (!CharSequenceUtil.equals(this.symbol, that.getSymbol())) return false;
        if (!TypeConstants.isEqual(this.ratio, that.getRatio())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With symbol hash s and ratio hash r, the result is 31*s + r.
        int hash = 0;

        hash = 31 * hash + CharSequenceUtil.hashCode(this.symbol);
        hash = 31 * hash + Double.hashCode(this.ratio);

        return hash;
    }

    @Override
    public MutableSyntheticLeg copy() {
        return new MutableSyntheticLeg(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        entry.append('{').append("\"$type\":").append("\"SyntheticLeg\"");

        if (this.hasSymbol()) {
            entry.append(",\"symbol\":"); JsonUtil.appendQuotedText(this.getSymbol(), entry);
        }
        if (this.hasRatio()) {
            entry.append(",\"ratio\":").append(this.getRatio());
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        // A smaller starting size than the update classes use, since only two fields are written.
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }
}
