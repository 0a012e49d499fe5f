/*
 * Provider with no instruments: both lookups return null for any symbol, and forEach never calls
 * the visitor.
 */
package lansaren.ember.service.op;

import lansaren.ember.message.smd.InstrumentUpdate;
import lansaren.ember.service.data.InstrumentInfo;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class SecurityMetadataProviderStub implements SecurityMetadataProvider {
    @Nullable
    @Override
    public InstrumentInfo get(CharSequence symbol) {
        return null;
    }

    @Nullable
    @Override
    public InstrumentUpdate getSMD(CharSequence symbol) {
        return null;
    }

    /**
     * The visitor is ignored.
     */
    @Override
    public void forEach(@NotNull Consumer<InstrumentInfo> visitor) {

    }
}
