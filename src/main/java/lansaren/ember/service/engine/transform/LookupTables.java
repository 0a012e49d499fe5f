/*
 * Holds one LookupTable per LookupTableType in an array indexed by the constant's ordinal, so
 * lookup is a direct array access. reload passes the same connection to each table in declaration
 * order and stops at the first SQLException.
 */
package lansaren.ember.service.engine.transform;

import java.sql.Connection;
import java.sql.SQLException;

class LookupTables {

    final LookupTable[] lookupTables;

    LookupTables() {
        LookupTableType[] tableTypes = LookupTableType.values();
        lookupTables = new LookupTable[tableTypes.length];
        for (int i = 0; i < tableTypes.length; i++)
            lookupTables[i] = new LookupTable(tableTypes[i]);
    }

    String lookup(LookupTableType type, CharSequence guid) {
        return lookupTables[type.ordinal()].lookup(guid);
    }

    void reload(Connection conn) throws SQLException {
        for (int i = 0; i < lookupTables.length; i++)
            lookupTables[i].reload(conn);
    }
}
