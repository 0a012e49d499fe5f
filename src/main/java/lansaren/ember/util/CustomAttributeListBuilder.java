/*
 * Builds lists of custom attributes from pooled, reusable attribute objects. Each add method
 * borrows one from the pool, fills its key and value, and appends it, and build() hands back the
 * list itself. clear(), or begin(), returns the pooled attributes and empties the list. It must
 * run before the next list is built, and a list from build() holds only until then.
 */
package lansaren.ember.util;

import lansaren.anvil.util.ObjectPool;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Timestamp;
import lansaren.dfp.Decimal;
import lansaren.ember.message.trade.CustomAttribute;
import lansaren.util.collections.generated.ObjectArrayList;
import lansaren.util.collections.generated.ObjectList;

public class CustomAttributeListBuilder {

    protected final ObjectArrayList<CustomAttribute> attributeList;
    /**
     * The pool is given ReusableCustomAttribute::new as its factory and shares initialCapacity
     * with the list.
     */
    protected final ObjectPool<ReusableCustomAttribute> attributePool;

    public CustomAttributeListBuilder() {
        // Default capacity is 4.
        this(4);
    }

    public CustomAttributeListBuilder(int initialCapacity) {
        this.attributePool = new ObjectPool<>(initialCapacity, ReusableCustomAttribute::new);
        this.attributeList = new ObjectArrayList<>(initialCapacity);
    }

    public CustomAttributeListBuilder begin() {
        return clear();
    }

    /**
     * Copies the source's key and value text into a pooled attribute, so the caller may reuse or
     * change the source afterwards.
     */
    public CustomAttributeListBuilder add(CustomAttribute source) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.copyFrom(source);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addDecimal(int key, @Decimal long value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValueAsDecimal(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addTimestamp(int key, @Timestamp long value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValueAsTimestamp(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addInteger(int key, int value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValue(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addInteger(int key, long value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValue(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addBoolean(int key, boolean value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValue(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addEnum(int key, Enum<?> value) {
        // Stores the constant's name(), which EnumCustomAttributeHelper maps back; a null value
        // throws NullPointerException.
        return addText(key, value.name());
    }

    public CustomAttributeListBuilder addText(int key, CharSequence value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValue(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addAlphanumeric(int key, @Alphanumeric long value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValueAsAlphanumeric(value);
        attributeList.add(attribute);
        return this;
    }

    public CustomAttributeListBuilder addChar(int key, char value) {
        ReusableCustomAttribute attribute = attributePool.borrow();
        attribute.setKey(key);
        attribute.setValue(value);
        attributeList.add(attribute);
        return this;
    }

    public ObjectList<CustomAttribute> build() {
        // Returns the live list, not a copy: later adds or clear() change what the caller holds.
        return attributeList;
    }

    public CustomAttributeListBuilder clear() {
        // Only ReusableCustomAttribute entries go back to the pool. Each slot is nulled before
        // release, so the list stops referencing an object the pool may hand out again. Entries of
        // other types are just dropped by the final clear().
        for (int i = 0; i < attributeList.size(); ++i) {
            final CustomAttribute customAttribute = attributeList.get(i);
            if (customAttribute instanceof ReusableCustomAttribute) {
                attributeList.set(i, null);
                attributePool.release((ReusableCustomAttribute) customAttribute);
            }
        }

        attributeList.clear();
        return this;
    }

    public boolean isEmpty() {
        return attributeList.isEmpty();
    }
}
