// Stand-in for lansaren.dfp (outside library): marker for long values holding BID64 decimals.
package lansaren.dfp;

public @interface Decimal {
}
