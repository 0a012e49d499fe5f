package lansaren.ember.service.engine.transform;

enum LookupTableType {
    Broker("SELECT PrimeBrokerId, BrokerName FROM PrimeBrokers"),
    PrimaryBroker("SELECT PrimeBrokerAccountId, PrimeBrokerName FROM PrimeBrokerAccounts"),
    PrimaryBrokerAccount("SELECT BrokerId, BrokerName FROM Brokers"),
    UserGroup("SELECT UserGroupId, UserGroupName FROM UserGroups");

    final String selectSql;

    LookupTableType(String selectSql) {
        assert !selectSql.contains("WHERE");
        this.selectSql = selectSql + " WHERE IsAlive = 1";
    }
}
