/*
 * Currency instrument kinds carried by a currency update: spot or cross.
 */
package lansaren.ember.message.smd;

public
enum CurrencyType {
    SPOT,
    CROSS
}
