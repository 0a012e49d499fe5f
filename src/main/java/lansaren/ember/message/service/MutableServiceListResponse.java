/*
 * Holds a service list response as a settable, reusable message that adds a correlation id and a
 * list of service infos to the fields inherited from MutableApiMessage. Unset state is marked by
 * sentinels: Long.MIN_VALUE for the correlation id and null for the list, and each has-method
 * tests against them. reuse restores both sentinels so one instance can be refilled, for example
 * by a decoder. equals, hashCode and appendTo each read the same seven fields, both own and
 * inherited.
 */
package lansaren.ember.message.service;

import lansaren.anvil.util.AppendableEntryBuilder;
import lansaren.anvil.util.CharSequenceUtil;
import lansaren.anvil.util.JsonUtil;
import lansaren.anvil.util.Reusable;
import lansaren.anvil.util.annotation.Optional;
import lansaren.anvil.util.annotation.Required;
import lansaren.ember.message.common.MutableApiMessage;
import lansaren.gflog.AppendableEntry;
import lansaren.util.collections.CollectionUtil;
import lansaren.util.collections.generated.ObjectList;

public class MutableServiceListResponse extends MutableApiMessage implements ServiceListResponse, Reusable  {
    @Optional
    protected long correlationId = Long.MIN_VALUE;

    @Required
    protected ObjectList<ServiceInfo> services = null;

    public MutableServiceListResponse() {
    }

    public MutableServiceListResponse(ServiceListResponse object) {
        super(object);
        
        this.correlationId = object.getCorrelationId();
        // Each entry goes through ServiceInfo::copy, handed to CollectionUtil.copy, rather than
        // the source list being stored directly.
        this.services = CollectionUtil.copy(object.getServices(), ServiceInfo::copy);
    }

    public final void setCorrelationId(@Optional long correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    @Optional
    public final long getCorrelationId() {
        return correlationId;
    }

    @Override
    public final boolean hasCorrelationId() {
        return correlationId != Long.MIN_VALUE;
    }
    
    public final void setServices(@Required ObjectList<ServiceInfo> services) {
        this.services = services;
    }

    @Override
    @Required
    public final ObjectList<ServiceInfo> getServices() {
        return services;
    }

    @Override
    public final boolean hasServices() {
        return services != null;
    }


    @Override
    public void reuse() {
        // super.reuse resets the inherited fields first, and the two lines after it return this
        // class's fields to the same sentinels a fresh instance has.
        super.reuse();
        this.correlationId = Long.MIN_VALUE;
        this.services = null;
    }

    public void copyFrom(ServiceListResponse object) {
        super.copyFrom(object);
        
        this.correlationId = object.getCorrelationId();
        this.services = object.getServices(); // TODO: Copy deeply any modifiable entities  
    }

    /**
     *  Tests for deep equality with passed object.
     *  Note, that primitive values are not compared with null, i.e. field of primitive type with set isNull flag will be 
     *  compared by actual value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;

        // Any ServiceListResponse implementation can match, not just this class, because the other
        // side is read only through the interface getters.
        if (!(object instanceof ServiceListResponse))
            return false;

        ServiceListResponse that = (ServiceListResponse) object;
        
        if (correlationId != that.getCorrelationId())
            return false;
        
        if (!CollectionUtil.equals(services, that.getServices()))
            return false;
            
        // symbol, instrumentType, timestamp, sourceId and destinationId are the inherited fields;
        // instrumentType is an enum, so reference comparison matches by constant.
        if (!CharSequenceUtil.equals(symbol, that.getSymbol()))
            return false;
            
        if (instrumentType != that.getInstrumentType())
            return false;
            
        if (timestamp != that.getTimestamp())
            return false;
            
        if (sourceId != that.getSourceId())
            return false;
            
        if (destinationId != that.getDestinationId())
            return false;
        
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields as equals with the usual 31 multiplier, so equal objects
        // hash alike; a null instrumentType contributes -1, a value no ordinal can take.
        int hash = 0;
        
        hash = 31 * hash + Long.hashCode(correlationId);
        hash = 31 * hash + CollectionUtil.hashCode(services);
        hash = 31 * hash + CharSequenceUtil.hashCode(symbol);
        hash = 31 * hash + (instrumentType == null ? -1 : instrumentType.ordinal());
        hash = 31 * hash + Long.hashCode(timestamp);
        hash = 31 * hash + Long.hashCode(sourceId);
        hash = 31 * hash + Long.hashCode(destinationId);
        
        return hash;
    }
    

    @Override
    public MutableServiceListResponse copy() {
        return new MutableServiceListResponse(this);
    }

    @Override
    public void appendTo(AppendableEntry entry) {
        // Writes a JSON-style object tagged with $type, adding each field only when its has-method
        // reports it set; an instance with only correlationId 7 set yields
        // {"$type":"ServiceListResponse","correlationId":7}.
        entry.append("{\"$type\":\"ServiceListResponse\"");
        
        if (hasCorrelationId()) {
            entry.append(",\"correlationId\":");
            entry.append(getCorrelationId());
        }        

        if (hasServices()) {
            entry.append(",\"services\":");
            JsonUtil.appendObjectList(getServices(), entry);
        }

        if (hasSymbol()) {
            entry.append(",\"symbol\":");
            JsonUtil.appendQuotedText(getSymbol(), entry);
        }

        if (hasInstrumentType()) {
            entry.append(",\"instrumentType\":");
            entry.append('\"').append(getInstrumentType()).append('\"');
        }

        if (hasTimestamp()) {
            entry.append(",\"timestamp\":");
            JsonUtil.appendTimestamp(getTimestamp(), entry);
        }

        if (hasSourceId()) {
            entry.append(", \"sourceId\":");
            JsonUtil.appendAlphanumeric(getSourceId(), entry);
        }

        if (hasDestinationId()) {
            entry.append(", \"destinationId\":");
            JsonUtil.appendAlphanumeric(getDestinationId(), entry);
        }

        entry.append('}');
    }

    @Override
    public String toString() {
        final AppendableEntryBuilder entry = new AppendableEntryBuilder(256);
        
        this.appendTo(entry);
        
        return entry.toString();
    }
}
