/*
 * Lists the attributes a risk condition can be keyed on, returned by
 * RiskCondition.getProjectionKey.
 */
package lansaren.ember.message.risk;

public enum ProjectionKey {
    Source,
    Destination,
    Account,
    Trader,
    Exchange,
    Symbol,
    Currency,
    RootSymbol,
    UserData,
    TraderGroup,
    ModuleKey,
    PortfolioKey,
    SettlementDate,
    Party,
    ClearingBroker,
    ClearingAccount,
    InstrumentType,
}
