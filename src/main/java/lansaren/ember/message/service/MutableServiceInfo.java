/*
 * Mutable, reusable holder for one service description: an optional alphanumeric id, a required
 * service type and two flags. Long.MIN_VALUE and null act as "not set" markers, which the has
 * methods test and the JSON output uses to skip fields. reuse() restores exactly those markers so
 * that one instance can be refilled, and equality works against any ServiceInfo.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableServiceInfo implements ServiceInfo, Reusable {
    /**
     * Long.MIN_VALUE means no id; appendTo writes the id in alphanumeric form through JsonUtil.
     */
    @Optional @Alphanumeric
    protected long                  id = Long.MIN_VALUE;
    @Required
    protected ServiceType           serviceType = null;
    @Required
    protected boolean               isSystem = false;
    @Required
    protected boolean               isDMA = false;

    public MutableServiceInfo() {
    }

    /**
     * Copies all four values from any ServiceInfo, so a read-only view can be turned into a
     * mutable one.
     */
    public MutableServiceInfo(ServiceInfo object) {
        id = object.getId();
        serviceType = object.getServiceType();
        isSystem = object.isSystem();
        isDMA = object.isDMA();
    }

    public final void setId(@Optional @Alphanumeric long id) {
        this.id = id;
    }

    @Optional @Alphanumeric
    public final long getId() {
        return id;
    }

    /**
     * A real id equal to Long.MIN_VALUE cannot be told apart from "not set".
     */
    public final boolean hasId() {
        return id != Long.MIN_VALUE;
    }

    public final void setServiceType(@Required ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    @Required
    public final ServiceType getServiceType() {
        return serviceType;
    }

    public final boolean hasServiceType() {
        return serviceType != null;
    }

    public final void setSystem(@Required boolean isSystem) {
        this.isSystem = isSystem;
    }

    @Required
    public final boolean isSystem() {
        return isSystem;
    }

    public final void setDMA(@Required boolean isDMA) {
        this.isDMA = isDMA;
    }

    @Required
    public final boolean isDMA() {
        return isDMA;
    }

    /**
     * Resets every field to its initial value, so hasId and hasServiceType report false
     * afterwards.
     */
    public void reuse() {
        id = Long.MIN_VALUE;
        serviceType = null;
        isSystem = false;
        isDMA = false;
    }

    public void copyFrom(ServiceInfo object) {
        id = object.getId();
        serviceType = object.getServiceType();
        isSystem = object.isSystem();
        isDMA = object.isDMA();
    }

    /**
     * Compares through the ServiceInfo getters, so a MutableServiceInfo can equal a different
     * implementation with the same four values.
     */
    public boolean equals(Object object) {
        if (this == object)
            return true;
        
        if (!(object instanceof ServiceInfo))
            return false;
            
        ServiceInfo that = (ServiceInfo) object;

        if (this.id != that.getId())
            return false;

        if (this.serviceType != that.getServiceType())
            return false;

        if (this.isSystem != that.isSystem())
            return false;

        if (this.isDMA != that.isDMA())
            return false;

        return true;
    }

    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(id);
        // A null type hashes as -1 and any other type by its ordinal, in step with the identity
        // check in equals.
        hash = 31 * hash + (serviceType == null ? -1 : serviceType.ordinal());
        hash = 31 * hash + Boolean.hashCode(isSystem);
        hash = 31 * hash + Boolean.hashCode(isDMA);

        return hash;
    }

    public MutableServiceInfo copy() {
        return new MutableServiceInfo(this);
    }

    /**
     * Writes a JSON object whose $type is ServiceInfo; id and serviceType are skipped when unset,
     * while both flags are always written.
     */
    public void appendTo(AppendableEntry entry) {
        entry.append("{\"$type\":\"ServiceInfo\"");

        if (hasId()) {
            entry.append(", \"id\":");
            JsonUtil.appendAlphanumeric(getId(), entry);
        }
        if (hasServiceType()) {
            entry.append(",\"serviceType\":");
            entry.append('"').append(getServiceType()).append('"');
        }

        entry.append(",\"isSystem\":");
        entry.append(isSystem());

        entry.append(",\"isDMA\":");
        entry.append(isDMA());
        entry.append('}');
    }

    @Override
    public String toString() {
        // The 128 passed in is the builder's starting size for this short record.
        AppendableEntryBuilder entry = new AppendableEntryBuilder(128);

        appendTo(entry);

        return entry.toString();
    }
}
