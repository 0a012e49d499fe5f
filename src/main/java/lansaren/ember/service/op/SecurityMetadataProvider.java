/*
 * Looks up instrument metadata by symbol, as InstrumentInfo or InstrumentUpdate, either possibly
 * null, and visits every known instrument. It is marked not thread safe.
 */
package lansaren.ember.service.op;

import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.service.data.InstrumentInfo;

import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.jcip.annotations.NotThreadSafe;

@NotThreadSafe
public interface SecurityMetadataProvider {
    @Nullable
    InstrumentInfo get(CharSequence symbol);

    @Nullable
    InstrumentUpdate getSMD(CharSequence symbol);

    void forEach(@Nonnull Consumer<InstrumentInfo> visitor);
}
