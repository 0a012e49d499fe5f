/*
 * Deribit index record type that adds no fields of its own to CryptoIndex. nullify, reset and
 * copyFrom call the superclass and only narrow the return type so calls can chain. clone builds a
 * fresh object through createInstance and fills it with copyFrom. Equality and hashing come from
 * the superclass, and equals also requires the other object to be a DeribitIndexInfo. toString
 * renders the set inherited fields as a JSON-like object and leaves out any field whose has method
 * reports it unset.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;

@SchemaElement (
    name = "lansaren.securitymaster.messages.DeribitIndex",
    title = "Deribit Index"
)
@Vendors({"DERIBIT"})
public class DeribitIndex extends CryptoIndex implements DeribitIndexInterface {
    // Holds the fully qualified class name, which is the same string as the schema name in the
    // annotation above.
    public static final String CLASS_NAME = DeribitIndex.class.getName();
    // Factory used by clone; a subclass that overrides it makes clone return the subclass type.
    @Override
    protected DeribitIndex createInstance() {
        return new DeribitIndex();
    }

    @Override
    public DeribitIndex nullify() {
        super.nullify();
        return this;
    }

    @Override
    public DeribitIndex reset() {
        super.reset();
        return this;
    }

    // Copies through copyFrom rather than Object.clone, so the copy gets whatever per-field
    // copying the superclass chain applies.
    @Override
    public DeribitIndex clone() {
        final DeribitIndex t = createInstance();
        t.copyFrom(this);
        return t;
    }

    // Identity short-circuits first. After that the superclass comparison must pass, and the type
    // check rejects any object that is not a DeribitIndexInfo even when the inherited fields
    // match.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        final boolean superEquals = super.equals(obj);
        if (!superEquals) return false;
        if (!(obj instanceof DeribitIndexInfo)) return false;
        return true;
    }

    // No fields are added, so the inherited hash is returned unchanged; this stays consistent with
    // equals because the extra type check only makes equality stricter.
    @Override
    public int hashCode() {
        int hash = super.hashCode();
        return hash;
    }

    @Override
    public DeribitIndex copyFrom(RecordInfo template) {
        super.copyFrom(template);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder();
        return toString(str).toString();
    }

    // Appends to the caller's builder and returns it so output can be nested or chained. Each
    // field is written only when its has method is true, so a record with nothing set yields just
    // the type entry and the closing brace.
    @Override
    public StringBuilder toString(StringBuilder str) {
        str.append("{ \"$type\":  \"DeribitIndex\"");
        if (hasVendorName()) {
            str.append(", \"vendorName\": \"").append(getVendorName()).append("\"");
        }
        if (hasSecurity()) {
            str.append(", \"security\": \"").append(getSecurity()).append("\"");
        }
        if (hasVendorFeedSecurity()) {
            str.append(", \"vendorFeedSecurity\": \"").append(getVendorFeedSecurity()).append("\"");
        }
        if (hasVendorStatus()) {
            str.append(", \"vendorStatus\": \"").append(getVendorStatus()).append("\"");
        }
        if (hasOrderPricePrecision()) {
            str.append(", \"orderPricePrecision\": ");
            // Decimal64Utils.appendTo writes the DECIMAL64-encoded long as decimal text instead of
            // the raw long.
            Decimal64Utils.appendTo(getOrderPricePrecision(), str);
        }
        if (hasExchangeId()) {
            str.append(", \"exchangeId\": \"").append(getExchangeId()).append("\"");
        }
        if (hasBrokerID()) {
            str.append(", \"brokerID\": \"").append(getBrokerID()).append("\"");
        }
        if (hasName()) {
            str.append(", \"name\": \"").append(getName()).append("\"");
        }
        if (hasMultiplier()) {
            str.append(", \"multiplier\": ").append(getMultiplier());
        }
        if (hasTick()) {
            str.append(", \"tick\": ").append(getTick());
        }
        if (hasIssueDate()) {
            str.append(", \"issueDate\": \"").append(getIssueDate()).append("\"");
        }
        if (hasInactiveDate()) {
            str.append(", \"inactiveDate\": \"").append(getInactiveDate()).append("\"");
        }
        if (hasCurrencyCode()) {
            str.append(", \"currencyCode\": ").append(getCurrencyCode());
        }
        if (hasCurrencyAlphanumeric()) {
            str.append(", \"currencyAlphanumeric\": ").append(getCurrencyAlphanumeric());
        }
        if (hasCalendar()) {
            str.append(", \"calendar\": \"").append(getCalendar()).append("\"");
        }
        if (hasTimeStampMs()) {
            // The timestamp combines the millisecond value with the nano time cast to int, and
            // both are passed to formatNanos.
            str.append(", \"timestamp\": \"").append(formatNanos(getTimeStampMs(), (int)getNanoTime())).append("\"");
        }
        if (hasInstrumentType()) {
            str.append(", \"instrumentType\": \"").append(getInstrumentType()).append("\"");
        }
        if (hasSymbol()) {
            str.append(", \"symbol\": \"").append(getSymbol()).append("\"");
        }
        str.append("}");
        return str;
    }
}
