/*
 * Holds one limit's name, configured limit and current value as preformatted strings, together
 * with a Status.
 */
package lansaren.ember.service.oms.risk.api;

public class RiskLimitStats {
    public enum Status { SEVERE, WARNING, NORMAL }

    private String name;
    private String limitValue;
    private String value;
    private Status status;

    public RiskLimitStats(String name, String limitValue, String value, Status status) {
        this.name = name;
        this.limitValue = limitValue;
        this.value = value;
        this.status = status;
    }

    public String getName() { return name; }
    public String getLimitValue() { return limitValue; }
    public String getValue() { return value; }
    public Status getStatus() { return status; }
}
