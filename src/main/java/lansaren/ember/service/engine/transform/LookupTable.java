/*
 * Keeps one in-memory map from GUID text to name for a single lookup table type. reload runs the
 * type's select statement, builds a new map from the rows and swaps it in, while lookup reads
 * whichever map is current. Until the first successful reload, every lookup returns null.
 */
package lansaren.ember.service.engine.transform;

import lansaren.gflog.Log;
import lansaren.gflog.LogFactory;
import lansaren.util.collections.CharSequenceToObjectMap;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import rtmath.containers.UUID;
import rtmath.containers.interfaces.UUIDPrintFormat;

class LookupTable {
    private static final Log LOG = LogFactory.getLog(LookupTable.class);

    private final UUID uuidLoadBuffer = new UUID();
    private final LookupTableType lookupTableType;
    /**
     * Volatile so that a map swapped in by reload is seen by readers on other threads; the map is
     * replaced as a whole and never edited after it is built.
     */
    private volatile CharSequenceToObjectMap<String> lookupTable;

    protected LookupTable(LookupTableType lookupTableType) {
        this.lookupTableType = lookupTableType;
    }

    String lookup(CharSequence guid) {
        // Read once into a local variable so a single call works against one map even if reload
        // swaps it in the meantime.
        CharSequenceToObjectMap<String> lookupTable = this.lookupTable;
        return lookupTable != null ? lookupTable.getOrDefault(guid, null) : null;
    }

    void reload(Connection conn) throws SQLException {
        String sql = lookupTableType.selectSql;
        try (PreparedStatement ps = conn.prepareStatement(sql))
        {
            try (ResultSet rs = ps.executeQuery()) {
                // Assigned only after the whole result set has loaded, so a failing query leaves
                // the previous map in place.
                lookupTable = load(rs);
            }

            LOG.info("Loaded %s records for %s lookup").with(lookupTable.size()).with(lookupTableType.name());
        } catch (Exception e) {
            LOG.error("Error loading lookup table for %s:%s").with(lookupTableType.name()).with(e);
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    private CharSequenceToObjectMap<String> load(ResultSet rs) throws SQLException {
        final CharSequenceToObjectMap result = new CharSequenceToObjectMap<String>(256);

        while (rs.next()) {
            // Column 1 holds the GUID as raw bytes and column 2 holds the name; the shared
            // uuidLoadBuffer means two loads on one table must not run at the same time.
            byte[] guidBytes = rs.getBytes(1);
            String name = rs.getString(2);
            uuidLoadBuffer.assign(guidBytes);
            // Keys are stored as uppercase text, so a lookup finds a row only when the text it
            // passes matches that printed form.
            String guidAsText = uuidLoadBuffer.toString(UUIDPrintFormat.UPPERCASE);
            result.put(guidAsText, name);
        }

        return result;
    }
}
