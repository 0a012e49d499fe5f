// Stand-in for lansaren.calendar.providers.TradingCalendarProvider (outside library): type only, the risk
// manager context names it and nothing here calls it.
package lansaren.calendar.providers;

public interface TradingCalendarProvider {
}
