/*
 * The three kinds of change a risk table command can request.
 */
package lansaren.ember.message.risk;

public enum RiskTableCommandType {
    INSERT,
    UPDATE,
    DELETE,
}
