/*
 * Lists three multi-leg reporting kinds; the order of the constants fixes each encoded byte value.
 */
package lansaren.ember.message.trade;

public enum MultiLegReportingType {
    SINGLE_SECURITY,
    INDIVIDUAL_LEG_SECURITY,
    MULTI_LEG_SECURITY
}
