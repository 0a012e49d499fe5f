/*
 * Mutable value object for one leg of a spread instrument, with six optional fields. Each field
 * marks absence with a sentinel instead of a wrapper: null for references, Integer.MIN_VALUE for
 * the ints and Decimal64Utils.NULL for the decimals. The has* methods test for that sentinel, and
 * the nullify* methods restore it. copyFrom, clone, equals, hashCode and toString all work on
 * these fields, and equals and copyFrom accept any CMELegInfo, not only this class.
 */
package lansaren.securitymaster.messages;

import lansaren.dfp.Decimal;
import lansaren.dfp.Decimal64Utils;
import lansaren.qsrv.hf.pub.RecordInfo;
import lansaren.timebase.api.SchemaDataType;
import lansaren.timebase.api.SchemaElement;
import lansaren.timebase.api.SchemaType;
import lansaren.timebase.api.messages.trade.Side;

import rtmath.containers.CharSequenceUtils;

/**
 A leg of a CME spread instrument
 */
@SchemaElement(name = "lansaren.securitymaster.messages.CMELeg", title = "CME Leg")
public class CMELeg implements CMELegInterface {
	public static final String CLASS_NAME = CMELeg.class.getName();

	protected CharSequence security = null;

	/**
	 * Integer.MIN_VALUE marks the id as unset, so a stored Integer.MIN_VALUE always reads as no
	 * id.
	 */
	protected int securityId = Integer.MIN_VALUE;

	protected Side side = null;

	protected int ratioQuantity = Integer.MIN_VALUE;

	/**
	 * Price and option delta are Decimal64 values packed into a long, with Decimal64Utils.NULL
	 * meaning unset.
	 */
	@Decimal
	protected long price = Decimal64Utils.NULL;

	@Decimal
	protected long optionDelta = Decimal64Utils.NULL;

	@SchemaElement(name = "security", title = "Security")
	@SchemaType(isNullable = true)
	@Override
	public CharSequence getSecurity () { return security; }

	@Override
	public void setSecurity (CharSequence value) { security = value; }

	@Override
	public boolean hasSecurity () { return security != null; }

	@Override
	public void nullifySecurity () { security = null; }

	@SchemaElement(name = "securityId", title = "Security Id")
	@SchemaType(isNullable = true, encoding = "SIGNED(32)", dataType = SchemaDataType.INTEGER)
	@Override
	public int getSecurityId () { return securityId; }

	@Override
	public void setSecurityId (int value) { securityId = value; }

	@Override
	public boolean hasSecurityId () { return securityId != Integer.MIN_VALUE; }

	@Override
	public void nullifySecurityId () { securityId = Integer.MIN_VALUE; }

	@SchemaElement(name = "side", title = "Side")
	@SchemaType(isNullable = true)
	@Override
	public Side getSide () { return side; }

	@Override
	public void setSide (Side value) { side = value; }

	@Override
	public boolean hasSide () { return side != null; }

	@Override
	public void nullifySide () { side = null; }

	@SchemaElement(name = "ratioQuantity", title = "Ratio Quantity")
	@SchemaType(isNullable = true, encoding = "SIGNED(32)", dataType = SchemaDataType.INTEGER)
	@Override
	public int getRatioQuantity () { return ratioQuantity; }

	@Override
	public void setRatioQuantity (int value) { ratioQuantity = value; }

	@Override
	public boolean hasRatioQuantity () { return ratioQuantity != Integer.MIN_VALUE; }

	@Override
	public void nullifyRatioQuantity () { ratioQuantity = Integer.MIN_VALUE; }

	@SchemaElement(name = "price", title = "Price")
	@SchemaType(isNullable = true, encoding = "DECIMAL64", dataType = SchemaDataType.FLOAT)
	@Override
	@Decimal
	public long getPrice () { return price; }

	@Override
	public void setPrice (@Decimal long value) { price = value; }

	@Override
	public boolean hasPrice () { return price != Decimal64Utils.NULL; }

	@Override
	public void nullifyPrice () { price = Decimal64Utils.NULL; }

	@SchemaElement(name = "optionDelta", title = "Option Delta")
	@SchemaType(isNullable = true, encoding = "DECIMAL64", dataType = SchemaDataType.FLOAT)
	@Override
	@Decimal
	public long getOptionDelta () { return optionDelta; }

	@Override
	public void setOptionDelta (@Decimal long value) { optionDelta = value; }

	@Override
	public boolean hasOptionDelta () { return optionDelta != Decimal64Utils.NULL; }

	@Override
	public void nullifyOptionDelta () { optionDelta = Decimal64Utils.NULL; }

	/**
	 * clone builds its copy through this method, so a subclass that overrides it gets clones of
	 * its own type.
	 */
	protected CMELeg createInstance () {
		return new CMELeg();
	}

	@Override
	public CMELeg nullify () {
		nullifySecurity();
		nullifySecurityId();
		nullifySide();
		nullifyRatioQuantity();
		nullifyPrice();
		nullifyOptionDelta();
		return this;
	}

	@Override
	public CMELeg reset () {
		// reset has no work of its own and simply runs nullify.
		return nullify();
	}

	@Override
	public CMELeg clone () {
		return createInstance().copyFrom(this);
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj)
			return true;
		// Any CMELegInfo can equal this leg; security is compared by content, and the decimals go
		// through Decimal64Utils.equals instead of being compared as raw longs.
		if (!(obj instanceof CMELegInfo))
			return false;
		CMELegInfo other = (CMELegInfo) obj;
		return CharSequenceUtils.equals(getSecurity(), other.getSecurity()) && getSecurityId() == other.getSecurityId()
			&& getSide() == other.getSide() && getRatioQuantity() == other.getRatioQuantity()
			&& Decimal64Utils.equals(getPrice(), other.getPrice())
			&& Decimal64Utils.equals(getOptionDelta(), other.getOptionDelta());
	}

	@Override
	public int hashCode () {
		// An unset security contributes 0 and an unset side contributes -1, while the ints and
		// decimals are mixed in as raw values, sentinels included.
		int hash = hasSecurity() ? getSecurity().toString().hashCode() : 0;
		hash = 31 * hash + securityId;
		hash = 31 * hash + (hasSide() ? getSide().ordinal() : -1);
		hash = 31 * hash + ratioQuantity;
		hash = 31 * hash + Long.hashCode(price);
		return 31 * hash + Long.hashCode(optionDelta);
	}

	@Override
	public CMELeg copyFrom (RecordInfo template) {
		// A template that is not a CMELegInfo leaves this leg unchanged.
		if (template instanceof CMELegInfo) {
			CMELegInfo t = (CMELegInfo) template;
			// The security text is copied into a new StringBuilder, so later changes to the
			// template's sequence do not show up in this leg.
			if (t.hasSecurity())
				setSecurity(new StringBuilder(t.getSecurity()));
			else
				nullifySecurity();
			// The remaining fields are copied as they are, so a field left unset by a sentinel in
			// the template stays unset here.
			setSecurityId(t.getSecurityId());
			setSide(t.getSide());
			setRatioQuantity(t.getRatioQuantity());
			setPrice(t.getPrice());
			setOptionDelta(t.getOptionDelta());
		}
		return this;
	}

	@Override
	public String toString () {
		return toString(new StringBuilder()).toString();
	}

	@Override
	public StringBuilder toString (StringBuilder str) {
		// Unset fields are left out; for example, a leg with only securityId 42 and ratioQuantity
		// 2 set prints the type entry, then "securityId": 42 and "ratioQuantity": 2, then the
		// closing brace.
		str.append("{ \"$type\":  \"CMELeg\"");
		if (hasSecurity()) str.append(", \"security\": \"").append(getSecurity()).append('"');
		if (hasSecurityId()) str.append(", \"securityId\": ").append(getSecurityId());
		if (hasSide()) str.append(", \"side\": \"").append(getSide()).append('"');
		if (hasRatioQuantity()) str.append(", \"ratioQuantity\": ").append(getRatioQuantity());
		// Decimals are written by Decimal64Utils straight into the same builder, without quotes.
		if (hasPrice()) Decimal64Utils.appendTo(getPrice(), str.append(", \"price\": "));
		if (hasOptionDelta()) Decimal64Utils.appendTo(getOptionDelta(), str.append(", \"optionDelta\": "));
		return str.append('}');
	}
}
