/*
 * Decodes an order status event from a buffer into a MutableOrderStatusEvent. The wire form is a
 * fixed block of eight-byte numbers, a four-byte sequence number, two-byte length slots and
 * one-byte flags and codes, followed by variable-length ASCII strings and a list of custom
 * attributes packed in the same order as their slots. One decode path reads the newest fixed
 * layout at hard-coded positions. The other rebuilds every field offset from a journal version, so
 * fields added in versions 21 and 22 are skipped on older data. Both paths re-point the decoder's
 * own flyweights and attribute list on every call and return the position just past the last byte
 * consumed.
 */
package lansaren.ember.message.trade;

import lansaren.anvil.util.AsciiStringFlyweight;
import lansaren.anvil.util.BitUtil;
import lansaren.anvil.util.CachedFactory;
import lansaren.anvil.util.buffer.Buffer;
import lansaren.anvil.util.codec.MonoDecoder;
import lansaren.ember.message.smd.InstrumentTypeCodec;
import lansaren.util.collections.generated.ObjectArrayList;

/**
 * Holds one reusable flyweight per string field plus one attribute list and decoder factory. The
 * instances handed to the event's setters by one decode are re-pointed by the next decode on the
 * same decoder, so a decoder serves one decode at a time.
 */
public final 
class OrderStatusEventDecoder extends MonoDecoder<MutableOrderStatusEvent> {
	
	/**
	 * Each of the seventeen flyweights below belongs to one string field and is wrapped again on
	 * every decode that finds a non-negative length for that field.
	 */
	protected final AsciiStringFlyweight account = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight clearingAccount = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight clearingBroker = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight correlationOrderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight eventId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight externalOrderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight moduleKey = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight orderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight originalOrderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight parentOrderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight party = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight portfolioKey = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight requestId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight symbol = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight traderGroup = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight traderId = new AsciiStringFlyweight();

	protected final AsciiStringFlyweight userData = new AsciiStringFlyweight();
	
	/**
	 * Receives the decoded custom attributes; it is cleared at the start of any decode whose
	 * attribute count is non-negative, then refilled.
	 */
	protected final ObjectArrayList<CustomAttribute> 
		attributes;
	
	/**
	 * Supplies one CustomAttributeDecoder per attribute element; reuse() is called once per decode
	 * before any create() call.
	 */
	protected final CachedFactory<CustomAttributeDecoder>
		attributesFactory;
	
	/**
	 * Builds its own event, a 16-slot attribute list and a factory of capacity 16 that makes new
	 * CustomAttributeDecoder instances.
	 */
	public 
	OrderStatusEventDecoder () {
		this (new MutableOrderStatusEvent (), 
				new ObjectArrayList<CustomAttribute> (16),
				new CachedFactory<CustomAttributeDecoder> (16, CustomAttributeDecoder::new));
	}
	
	/**
	 * Lets callers pass in the attribute list and factory, for example to share them, while still
	 * creating a fresh event object.
	 */
	public 
	OrderStatusEventDecoder (ObjectArrayList<CustomAttribute> attributes,
			CachedFactory<CustomAttributeDecoder> attributesFactory) {
		this (new MutableOrderStatusEvent (), attributes, attributesFactory);
	}
	
	/**
	 * The given event object is handed to the superclass; the list and factory are kept as given,
	 * with no copy and no null check.
	 */
	public
	OrderStatusEventDecoder (MutableOrderStatusEvent object, ObjectArrayList<CustomAttribute> attributes,
			CachedFactory<CustomAttributeDecoder> attributesFactory) {
		
		super (1026, object);
		
		this.attributes = attributes;
		this.attributesFactory = attributesFactory;
	}

	/**
	 * Returns a fresh, separate event each time, unlike the event passed to the constructor.
	 */
	@Override
	public 
	MutableOrderStatusEvent newObject () {
		return (new MutableOrderStatusEvent ());
	}
	
	/**
	 * Reads the fixed layout at positions matching those the versioned decode computes for version
	 * 22 and later, so the root block here is 199 bytes. Unlike that path, it does not branch on
	 * version and aligns attributes to 4 bytes.
	 */
	@Override
	public int 
	decode (MutableOrderStatusEvent object, Buffer buffer, int offset) {
		// The first long sits at the block start; each later += 8 steps past the previous long, so
		// the nineteen longs land at +0, +8 … +144.
		object.setCommissionCurrency (
				buffer.getLong  ((offset += 0), OrderStatusEventEncoder.BYTE_ORDER));
		object.setCurrency (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setDestinationId (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setExchangeId (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setParentSourceId (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setSequence (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setSourceId (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setAveragePrice (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setCumulativeQuantity (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setDisplayQuantity (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setLimitPrice (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setMinQuantity (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setQuantity (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setRemainingQuantity (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setStopPrice (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setTotalCommission (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setExpireTime (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setOriginalTimestamp (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		object.setTimestamp (
				buffer.getLong  ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		// The sequence number is a four-byte int read at +152, right after the last long.
		object.setSequenceNumber (
				buffer.getInt   ((offset += 8), OrderStatusEventEncoder.BYTE_ORDER));
		
		// offset now points at the sequence number field (block start + 152)
		int vOffset = offset;
		
		// The +40 skips the four-byte sequence number and the eighteen two-byte length slots (4 +
		// 36), so lastReport sits at block start + 192 and orderUnknown at +193.
		object.setLastReport (
				buffer.getBool  (vOffset += 40));		
		object.setOrderUnknown (
				buffer.getBool  (vOffset += 1));
		// Each of the five coded fields is one byte, at +194 through +198, and is turned into its
		// enum value by its own codec.
		object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (vOffset += 1)));
		object.setOrderStatus (OrderStatusCodec.decode (buffer.getByte (vOffset += 1)));
		object.setOrderType (OrderTypeCodec.decode (buffer.getByte (vOffset += 1)));
		object.setSide (SideCodec.decode (buffer.getByte (vOffset += 1)));
		object.setTimeInForce (TimeInForceCodec.decode (buffer.getByte (vOffset += 1)));

		int vLength;
		// The variable part starts right after the last fixed byte, at block start + 199; vLimit
		// then advances past each payload it consumes.
		int vLimit = vOffset + 1;
		
		AsciiStringFlyweight account = null;
		// The += 4 moves offset past the sequence number to the first length slot at +156. A
		// negative length means the field is absent: the setter gets null and no payload bytes are
		// used. A zero length still wraps the flyweight and yields an empty string.
		if ((vLength = buffer.getShort (offset += 4, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(account = this.account).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setAccount (account);
		
		AsciiStringFlyweight clearingAccount = null;
		// Each further += 2 moves to the next length slot; payloads are taken in slot order, so
		// changing the order of these blocks would misread every later string.
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(clearingAccount = this.clearingAccount).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setClearingAccount (clearingAccount);
		
		AsciiStringFlyweight clearingBroker = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(clearingBroker = this.clearingBroker).wrap (buffer, vLimit, vLength);
			vLimit+= vLength;
		}
		object.setClearingBroker(clearingBroker);
		
		AsciiStringFlyweight correlationOrderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(correlationOrderId = this.correlationOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setCorrelationOrderId (correlationOrderId);
		
		AsciiStringFlyweight eventId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(eventId = this.eventId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setEventId (eventId);
		
		AsciiStringFlyweight externalOrderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(externalOrderId = this.externalOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setExternalOrderId (externalOrderId);
		
		AsciiStringFlyweight moduleKey = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(moduleKey = this.moduleKey).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setModuleKey (moduleKey);
		
		AsciiStringFlyweight orderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(orderId = this.orderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setOrderId (orderId);
		
		AsciiStringFlyweight originalOrderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(originalOrderId = this.originalOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setOriginalOrderId (originalOrderId);
		
		AsciiStringFlyweight parentOrderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(parentOrderId = this.parentOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setParentOrderId (parentOrderId);
		
		AsciiStringFlyweight party = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(party = this.party).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setParty (party);
		
		AsciiStringFlyweight portfolioKey = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(portfolioKey = this.portfolioKey).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setPortfolioKey (portfolioKey);
		
		AsciiStringFlyweight requestId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(requestId = this.requestId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setRequestId (requestId);
		
		AsciiStringFlyweight symbol = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(symbol = this.symbol).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setSymbol (symbol);
		
		AsciiStringFlyweight traderGroup = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(traderGroup = this.traderGroup).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setTraderGroup (traderGroup);
		
		AsciiStringFlyweight traderId = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(traderId = this.traderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setTraderId (traderId);
		
		AsciiStringFlyweight userData = null;
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(userData = this.userData).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setUserData (userData);
		
		// Stays null when the attribute count is negative, so the event then gets null rather than
		// an empty list.
		ObjectArrayList<CustomAttribute> attributes = null;
		
		// The last slot, at +190, holds the number of attribute elements, not a byte length.
		if ((vLength = buffer.getShort (offset += 2, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(attributes = this.attributes).clear ();
			final CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
			factory.reuse ();
			// For a count of 3, the list is cleared, three decoders are taken from the factory,
			// and each element is decoded at the next 4-byte boundary after the previous one ends.
			for (int i = 0; i < vLength; i++) {
				final CustomAttributeDecoder decoder = factory.create ();
				final MutableCustomAttribute element = decoder.getObject ();
				// Rounds vLimit up to a multiple of 4 before each element; for example, a vLimit
				// of 205 becomes 208.
				vLimit = BitUtil.align (vLimit, 4);
				// The element decoder returns the position after the element, which becomes the
				// start of the next alignment step.
				vLimit = decoder.decode (element, buffer, vLimit);
				attributes.add (element);
			}
		}
		object.setAttributes (attributes);
		
		// The result is an absolute buffer position, not a length: for a block at offset 100 with
		// no strings and a negative attribute count, it is 299.
		return (vLimit);
	}

	/**
	 * Returns 8 for every version.
	 */
	public int getAlignment(int version) {
		if (version >= 21) return 8;
		return 8;
	}

	/**
	 * Builds each field's offset from the version, then reads the same fields as the unversioned
	 * decode. Fields that are newer than the given version are either given fixed defaults or set
	 * to null, and they never move vLimit.
	 */
	@Override
	public int
	decode (MutableOrderStatusEvent object, Buffer buffer, int offset, int version) {
		// Offsets within the fixed block depend on the journal version
		int vOffset = 0;
		final int COMMISSION_CURRENCY_OFFSET = vOffset;
		// Example: for version 20, commission currency adds nothing, so currency sits at 0; for
		// version 21 and later, currency sits at 8.
		if (version >= 21) vOffset += 8;
		final int CURRENCY_OFFSET = vOffset; vOffset += 8;
		final int DESTINATION_ID_OFFSET = vOffset; vOffset += 8;
		final int EXCHANGE_ID_OFFSET = vOffset; vOffset += 8;
		final int PARENT_SOURCE_ID_OFFSET = vOffset; vOffset += 8;
		final int SEQUENCE_OFFSET = vOffset; vOffset += 8;
		final int SOURCE_ID_OFFSET = vOffset; vOffset += 8;
		final int AVERAGE_PRICE_OFFSET = vOffset; vOffset += 8;
		final int CUMULATIVE_QUANTITY_OFFSET = vOffset; vOffset += 8;
		final int DISPLAY_QUANTITY_OFFSET = vOffset; vOffset += 8;
		final int LIMIT_PRICE_OFFSET = vOffset; vOffset += 8;
		final int MIN_QUANTITY_OFFSET = vOffset; vOffset += 8;
		final int QUANTITY_OFFSET = vOffset; vOffset += 8;
		final int REMAINING_QUANTITY_OFFSET = vOffset; vOffset += 8;
		final int STOP_PRICE_OFFSET = vOffset; vOffset += 8;
		final int TOTAL_COMMISSION_OFFSET = vOffset;
		// For version 20 the stop price ends at 112, so total commission and expire time both get
		// 112 and the timestamp lands at 120; for version 21 and later, it lands at 144.
		if (version >= 21) vOffset += 8;
		final int EXPIRE_TIME_OFFSET = vOffset; vOffset += 8;
		final int ORIGINAL_TIMESTAMP_OFFSET = vOffset;
		if (version >= 21) vOffset += 8;
		final int TIMESTAMP_OFFSET = vOffset; vOffset += 8;
		// For version 20 the sequence number sits at 128; for version 21 and later, it sits at
		// 152.
		final int SEQUENCE_NUMBER_OFFSET = vOffset; vOffset += 4;
		final int ACCOUNT_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int CLEARING_ACCOUNT_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int CLEARING_BROKER_LENGTH_OFFSET = vOffset;
		// For version 20 the clearing broker slot takes no space, so the correlation order id slot
		// follows the clearing account slot directly, at 136.
		if (version >= 22) vOffset += 2;
		final int CORRELATION_ORDER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int EVENT_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int EXTERNAL_ORDER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int MODULE_KEY_LENGTH_OFFSET = vOffset;
		if (version >= 21) vOffset += 2;
		final int ORDER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int ORIGINAL_ORDER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int PARENT_ORDER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int PARTY_LENGTH_OFFSET = vOffset;
		if (version >= 22) vOffset += 2;
		final int PORTFOLIO_KEY_LENGTH_OFFSET = vOffset;
		if (version >= 21) vOffset += 2;
		final int REQUEST_ID_LENGTH_OFFSET = vOffset;
		if (version >= 22) vOffset  += 2;
		final int SYMBOL_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int TRADER_GROUP_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int TRADER_ID_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int USER_DATA_LENGTH_OFFSET = vOffset; vOffset += 2;
		// For version 20 the attribute count slot sits at 156; for version 21 it sits at 184, and
		// for version 22 and later, at 190.
		final int ATTRIBUTES_LENGTH_OFFSET = vOffset; vOffset += 2;
		final int LAST_REPORT_OFFSET = vOffset; vOffset += 1;
		final int ORDER_UNKNOWN_OFFSET = vOffset; vOffset += 1;
		final int INSTRUMENT_TYPE_OFFSET = vOffset; vOffset += 1;
		final int ORDER_STATUS_OFFSET = vOffset; vOffset += 1;
		final int ORDER_TYPE_OFFSET = vOffset; vOffset += 1;
		final int SIDE_OFFSET = vOffset; vOffset += 1;
		final int TIME_IN_FORCE_OFFSET = vOffset; vOffset += 1;
		// This is also where the variable data begins. It is 165 for version 20, 193 for version
		// 21 and 199 for version 22 and later.
		final int ROOT_BLOCK_SIZE = vOffset;
		// Before version 21 no commission currency is stored, so Long.MIN_VALUE is set instead of
		// a read.
		if (version >= 21) {
			object.setCommissionCurrency (
					buffer.getLong (offset + COMMISSION_CURRENCY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		} else {
			object.setCommissionCurrency (Long.MIN_VALUE);
		}
		object.setCurrency(
				buffer.getLong (offset + CURRENCY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setDestinationId (
				buffer.getLong  (offset + DESTINATION_ID_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setExchangeId (
				buffer.getLong  (offset + EXCHANGE_ID_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setParentSourceId (
				buffer.getLong  (offset + PARENT_SOURCE_ID_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setSequence (
				buffer.getLong  (offset + SEQUENCE_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setSourceId (
				buffer.getLong  (offset + SOURCE_ID_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setAveragePrice (
				buffer.getLong  (offset + AVERAGE_PRICE_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setCumulativeQuantity (
				buffer.getLong  (offset + CUMULATIVE_QUANTITY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setDisplayQuantity (
				buffer.getLong  (offset + DISPLAY_QUANTITY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setLimitPrice (
				buffer.getLong  (offset + LIMIT_PRICE_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setMinQuantity (
				buffer.getLong  (offset + MIN_QUANTITY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setQuantity (
				buffer.getLong  (offset + QUANTITY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setRemainingQuantity (
				buffer.getLong  (offset + REMAINING_QUANTITY_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setStopPrice (
				buffer.getLong  (offset + STOP_PRICE_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		if (version >= 21) {
			object.setTotalCommission(
					buffer.getLong  (offset + TOTAL_COMMISSION_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		} else {
			// Before version 21 the total commission gets the fixed value -128L rather than a
			// buffer read.
			object.setTotalCommission(-128L);
		}
		object.setExpireTime (
				buffer.getLong  (offset + EXPIRE_TIME_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		if (version >= 21) {
			object.setOriginalTimestamp (
					buffer.getLong  (offset + ORIGINAL_TIMESTAMP_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		} else {
			// Before version 21 the original timestamp is set to Long.MIN_VALUE.
			object.setOriginalTimestamp(Long.MIN_VALUE);
		}
		object.setTimestamp (
				buffer.getLong  (offset + TIMESTAMP_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));
		object.setSequenceNumber (
				buffer.getInt   (offset + SEQUENCE_NUMBER_OFFSET, OrderStatusEventEncoder.BYTE_ORDER));

		object.setLastReport (
				buffer.getBool  (offset + LAST_REPORT_OFFSET));
		object.setOrderUnknown (
				buffer.getBool  (offset + ORDER_UNKNOWN_OFFSET));
		object.setInstrumentType (InstrumentTypeCodec.decode (buffer.getByte (offset + INSTRUMENT_TYPE_OFFSET)));
		object.setOrderStatus (OrderStatusCodec.decode (buffer.getByte (offset + ORDER_STATUS_OFFSET)));
		object.setOrderType (OrderTypeCodec.decode (buffer.getByte (offset + ORDER_TYPE_OFFSET)));
		object.setSide (SideCodec.decode (buffer.getByte (offset + SIDE_OFFSET)));
		object.setTimeInForce (TimeInForceCodec.decode (buffer.getByte (offset + TIME_IN_FORCE_OFFSET)));

		int vLength;
		// Unlike the unversioned path, the variable-data start here comes from the computed block
		// size, so it moves with the version.
		int vLimit = offset + ROOT_BLOCK_SIZE;

		AsciiStringFlyweight account = null;
		if ((vLength = buffer.getShort (offset + ACCOUNT_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(account = this.account).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setAccount (account);

		AsciiStringFlyweight clearingAccount = null;
		if ((vLength = buffer.getShort (offset + CLEARING_ACCOUNT_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(clearingAccount = this.clearingAccount).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setClearingAccount (clearingAccount);

		AsciiStringFlyweight clearingBroker = null;
		// Before version 22 this slot is neither read nor counted, so clearingBroker stays null
		// and vLimit does not move. The same holds for party and request id.
		if (version >= 22) {
			if ((vLength = buffer.getShort(offset + CLEARING_BROKER_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
				(clearingBroker = this.clearingBroker).wrap(buffer, vLimit, vLength);
				vLimit += vLength;
			}
		}
		object.setClearingBroker (clearingBroker);

		AsciiStringFlyweight correlationOrderId = null;
		if ((vLength = buffer.getShort (offset + CORRELATION_ORDER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(correlationOrderId = this.correlationOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setCorrelationOrderId (correlationOrderId);

		AsciiStringFlyweight eventId = null;
		if ((vLength = buffer.getShort (offset + EVENT_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(eventId = this.eventId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setEventId (eventId);

		AsciiStringFlyweight externalOrderId = null;
		if ((vLength = buffer.getShort (offset + EXTERNAL_ORDER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(externalOrderId = this.externalOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setExternalOrderId (externalOrderId);

		AsciiStringFlyweight moduleKey = null;
		// Module key exists from version 21 on; older data leaves it null and consumes no payload.
		// Portfolio key below follows the same rule.
		if (version >= 21) {
			if ((vLength = buffer.getShort(offset + MODULE_KEY_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
				(moduleKey = this.moduleKey).wrap(buffer, vLimit, vLength);
				vLimit += vLength;
			}
		}
		object.setModuleKey (moduleKey);

		AsciiStringFlyweight orderId = null;
		if ((vLength = buffer.getShort (offset + ORDER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(orderId = this.orderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setOrderId (orderId);

		AsciiStringFlyweight originalOrderId = null;
		if ((vLength = buffer.getShort (offset + ORIGINAL_ORDER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(originalOrderId = this.originalOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setOriginalOrderId (originalOrderId);

		AsciiStringFlyweight parentOrderId = null;
		if ((vLength = buffer.getShort (offset + PARENT_ORDER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(parentOrderId = this.parentOrderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setParentOrderId (parentOrderId);

		AsciiStringFlyweight party = null;
		if (version >= 22) {
			if ((vLength = buffer.getShort(offset + PARTY_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
				(party = this.party).wrap(buffer, vLimit, vLength);
				vLimit += vLength;
			}
		}
		object.setParty (party);

		AsciiStringFlyweight portfolioKey = null;
		if (version >= 21) {
			if ((vLength = buffer.getShort(offset + PORTFOLIO_KEY_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
				(portfolioKey = this.portfolioKey).wrap(buffer, vLimit, vLength);
				vLimit += vLength;
			}
		}
		object.setPortfolioKey(portfolioKey);

		AsciiStringFlyweight requestId = null;
		if (version >= 22) {
			if ((vLength = buffer.getShort(offset + REQUEST_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
				(requestId = this.requestId).wrap(buffer, vLimit, vLength);
				vLimit += vLength;
			}
		}
		object.setRequestId(requestId);

		AsciiStringFlyweight symbol = null;
		if ((vLength = buffer.getShort (offset + SYMBOL_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(symbol = this.symbol).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setSymbol (symbol);

		AsciiStringFlyweight traderGroup = null;
		if ((vLength = buffer.getShort (offset + TRADER_GROUP_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(traderGroup = this.traderGroup).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setTraderGroup (traderGroup);

		AsciiStringFlyweight traderId = null;
		if ((vLength = buffer.getShort (offset + TRADER_ID_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(traderId = this.traderId).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setTraderId (traderId);

		AsciiStringFlyweight userData = null;
		if ((vLength = buffer.getShort (offset + USER_DATA_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(userData = this.userData).wrap (buffer, vLimit, vLength);
			vLimit += vLength;
		}
		object.setUserData (userData);

		ObjectArrayList<CustomAttribute> attributes = null;

		// As in the unversioned path, a negative count leaves the event's attributes null.
		if ((vLength = buffer.getShort (offset + ATTRIBUTES_LENGTH_OFFSET, OrderStatusEventEncoder.BYTE_ORDER)) >= 0) {
			(attributes = this.attributes).clear ();
			final CachedFactory<CustomAttributeDecoder> factory = this.attributesFactory;
			factory.reuse ();
			for (int i = 0; i < vLength; i++) {
				final CustomAttributeDecoder decoder = factory.create ();
				final MutableCustomAttribute element = decoder.getObject ();
				// The boundary comes from the element decoder for this version, rather than the
				// fixed 4 used by the unversioned decode.
				vLimit = BitUtil.align(vLimit, decoder.getAlignment(version));
				// Passes the version on, so each element is decoded with the layout of the same
				// journal version.
				vLimit = decoder.decode (element, buffer, vLimit, version);
				attributes.add(element);
			}
		}
		object.setAttributes (attributes);

		// Returns the absolute position after the last string or attribute read. For version 20
		// data at offset 0 with all lengths negative, that is 165.
		return (vLimit);
	}
}
