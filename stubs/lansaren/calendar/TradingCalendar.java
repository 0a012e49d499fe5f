// Stand-in for lansaren.calendar (outside library): type only; AlgorithmContext hands one out.
package lansaren.calendar;

public interface TradingCalendar {
}
