/*
 * Enumerates lookup tables, each carrying an id-and-name SELECT; the constructor appends a filter
 * keeping only rows with IsAlive = 1, and its assertion rejects queries already containing WHERE.
 */
package lansaren.ember.service.engine.transform;

enum LookupTableType {
    Broker("SELECT BrokerId, BrokerName FROM Brokers"),
    PrimaryBroker("SELECT PrimeBrokerId, BrokerName FROM PrimeBrokers"),
    PrimaryBrokerAccount("SELECT PrimeBrokerAccountId, PrimeBrokerName FROM PrimeBrokerAccounts"),
    UserGroup("SELECT UserGroupId, UserGroupName FROM UserGroups");

    final String selectSql;

    LookupTableType(String selectSql) {
        assert !selectSql.contains("WHERE");
        this.selectSql = selectSql + " WHERE IsAlive = 1";
    }
}
