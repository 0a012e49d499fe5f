/*
 * Holds one market-data feed entry of a CME record: an optional feed type and an optional market
 * depth, each with get, set, has and nullify accessors. Absence lives in the field itself: null
 * for the enum and Integer.MIN_VALUE for the int. equals, hashCode, copyFrom and toString all read
 * presence through the has checks rather than the raw values. clone works by createInstance
 * followed by copyFrom.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;

@SchemaElement(name = "lansaren.securitymaster.messages.CMEMdFeed", title="CME MD Feed")
public class CMEMdFeed implements CMEMdFeedInterface {
    /**
     * Fully qualified class name, which matches the name given in the class's SchemaElement
     * annotation.
     */
    public static final String CLASS_NAME     = CMEMdFeed.class.getName();

    protected CMEMdFeedType                                  mdFeedType = null;
    /**
     * Integer.MIN_VALUE marks "no depth", so setMarketDepth(Integer.MIN_VALUE) has the same effect
     * as nullifyMarketDepth: hasMarketDepth then returns false and toString omits the field.
     */
    protected int                                            marketDepth = Integer.MIN_VALUE;

    @Override
    @SchemaElement(name = "mdFeedType", title="MD Feed Type")
    @SchemaType(isNullable = true)
    public CMEMdFeedType                                  getMdFeedType()                                                {
        return mdFeedType;
    }

    @Override
    public void                                                 setMdFeedType(CMEMdFeedType value)                              {
        this.mdFeedType = value;
    }

    @Override
    public boolean                                              hasMdFeedType()                                                {
        return this.mdFeedType != null;
    }

    @Override
    public void                                                 nullifyMdFeedType()                                             {
        this.mdFeedType = null;
    }

    @Override
    @SchemaElement(name = "marketDepth", title="Market Depth")
    @SchemaType(encoding = "SIGNED(32)", isNullable = true)
    public int                                               getMarketDepth()                                               {
        return marketDepth;
    }

    @Override
    public void                                                 setMarketDepth(int value)                                  {
        this.marketDepth = value;
    }

    @Override
    public boolean                                              hasMarketDepth()                                           {
        return this.marketDepth != Integer.MIN_VALUE;
    }

    @Override
    public void                                                 nullifyMarketDepth()                                       {
        this.marketDepth = Integer.MIN_VALUE;
    }

    /**
     * Factory used by clone; a subclass that overrides it makes clone return its own type, already
     * filled by copyFrom.
     */
    protected CMEMdFeed                                                              createInstance                      () {
        return new CMEMdFeed ();
    }

    /**
     * Clears through the two nullify methods, so overrides of them take part; reset below writes
     * the same absent values straight into the fields.
     */
    @Override
    public CMEMdFeed                                                                 nullify                             () {

        nullifyMdFeedType                                                    ();
        nullifyMarketDepth                                                   ();

        return this;
    }
    @Override
    public CMEMdFeed                                                                 reset                               () {

        mdFeedType                                                           = null;
        marketDepth                                                          = Integer.MIN_VALUE;

        return this;
    }

    @Override
    public CMEMdFeed                                                                 clone                               () {
        CMEMdFeed                    t = createInstance                     ();
        t.copyFrom                          (this);
        return t;
    }

    /**
     * Accepts any CMEMdFeedInfo, not only CMEMdFeed. Each field is compared by presence first and
     * by value only when both sides have it, so two records with nothing set are equal.
     */
    @Override
    public boolean                                                                  equals                              (Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CMEMdFeedInfo)) {
            return false;
        }
        CMEMdFeedInfo t = (CMEMdFeedInfo) obj;

        if (hasMdFeedType() != t.hasMdFeedType()) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison is enough here.
        if (hasMdFeedType() && getMdFeedType() != t.getMdFeedType()) {
            return false;
        }
        if (hasMarketDepth() != t.hasMarketDepth()) {
            return false;
        }
        if (hasMarketDepth() && getMarketDepth() != t.getMarketDepth()) {
            return false;
        }

        return true;
    }

    /**
     * Mixes only present fields with the factor 31, using the feed type's getNumber rather than
     * the enum's identity hash, so the result is the same in every run. Example: GBX (number 1)
     * with depth 10 gives 0*31+1 = 1, then 1*31+10 = 41; depth 10 alone gives 10; an empty record
     * gives 0.
     */
    @Override
    public int                                                                       hashCode                           () {
        int                          hash = 0;

        if (hasMdFeedType()) {
            hash = hash * 31 + getMdFeedType().getNumber();
        }
        if (hasMarketDepth()) {
            hash = hash * 31 + getMarketDepth();
        }

        return hash;
    }

    /**
     * Copies both fields from any CMEMdFeedInfo and clears a local field where the template has
     * none, so no stale value survives. A template of another RecordInfo type leaves this record
     * unchanged. Returns this for chaining.
     */
    @Override
    public CMEMdFeed                                                                copyFrom                            (RecordInfo template) {
        if (template instanceof CMEMdFeedInfo) {
            CMEMdFeedInfo                   t = (CMEMdFeedInfo) template;

            if (t.hasMdFeedType()) {
                setMdFeedType(t.getMdFeedType());
            } else {
                nullifyMdFeedType();
            }
            if (t.hasMarketDepth()) {
                setMarketDepth(t.getMarketDepth());
            } else {
                nullifyMarketDepth();
            }
        }

        return this;
    }

    @Override
    public String                                                                    toString                            () {
        StringBuilder                str = new StringBuilder ();

        return toString (str).toString ();
    }

    /**
     * Appends a JSON-like form to the caller's builder and returns that builder. Example: feed
     * type GBX and depth 10 give { "$type":  "CMEMdFeed", "mdFeedType": "GBX", "marketDepth": 10};
     * absent fields are left out.
     */
    @Override
    public StringBuilder                                                            toString                           (StringBuilder str) {

        str.append ("{ \"$type\":  \"CMEMdFeed\"");

        if (hasMdFeedType()) {
            str.append (", \"mdFeedType\": \"").append (getMdFeedType()).append ("\"");
        }
        if (hasMarketDepth()) {
            str.append (", \"marketDepth\": ").append (getMarketDepth());
        }
        str.append ("}");

        return str;
    }
}
