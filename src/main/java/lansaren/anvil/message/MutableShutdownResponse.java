/*
 * Holds the service id carried by a shutdown response as a long, with Long.MIN_VALUE meaning unset
 * until setServiceId, copyFrom or the copying constructor supplies a value. reuse() returns it to
 * that sentinel so one instance can serve many messages. Equality covers any ShutdownResponse with
 * the same id, and appendTo prints the id through JsonUtil's alphanumeric writer.
 */
package lansaren.anvil.message;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Alphanumeric;
import lansaren.anvil.util.annotation.Required;
import lansaren.gflog.AppendableEntry;

public class MutableShutdownResponse implements ShutdownResponse, Reusable {

    @Required
    @Alphanumeric
    protected long serviceId = Long.MIN_VALUE;

    public MutableShutdownResponse() {
    }

    public MutableShutdownResponse(ShutdownResponse object) {
        serviceId = object.getServiceId();
    }

    public final void setServiceId(@Required @Alphanumeric long serviceId) {
        this.serviceId = serviceId;
    }

    @Alphanumeric
    @Required
    public final long getServiceId() {
        return serviceId;
    }

    /**
     * False both before any set and after reuse(), and also when the id stored is Long.MIN_VALUE
     * itself.
     */
    public final boolean hasServiceId() {
        return serviceId != Long.MIN_VALUE;
    }

    @Override
    public void reuse() {
        serviceId = Long.MIN_VALUE;
    }

    public void copyFrom(ShutdownResponse object) {
        serviceId = object.getServiceId();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        if (!(object instanceof ShutdownResponse))
            return false;

        ShutdownResponse that = (ShutdownResponse) object;

        if (serviceId != that.getServiceId())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;

        hash = 31 * hash + Long.hashCode(serviceId);

        return hash;
    }

    @Override
    public MutableShutdownResponse copy() {
        return new MutableShutdownResponse(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // An unset id gives only {"$type":"ShutdownResponse"}; a set one adds a comma, a space and
        // the key before the alphanumeric value.
        entry.append("{\"$type\":\"ShutdownResponse\"");

        if (hasServiceId()) {
            entry.append(", \"serviceId\":");
            JsonUtil.appendAlphanumeric(getServiceId(), entry);
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        AppendableEntryBuilder entry = new AppendableEntryBuilder(64);
        appendTo(entry);
        return entry.toString();
    }
}
