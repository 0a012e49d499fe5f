/*
 * Checks that ValuesFilter collects values per key and that FilterHelper.filterToQuery turns them
 * into a URL-encoded query string.
 */
package lansaren.securitymaster.utils;

import java.util.List;

import lansaren.qsrv.hf.pub.InstrumentType;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A filter built up, then turned into a query. */
class FilterHelperTest {

    @Test
    void buildsFilterAndQuery() {
        ValuesFilter filter = new ValuesFilter();
        filter.put("symbol", "BTC");
        // putIfEmpty adds nothing because symbol already holds BTC. putValuesIfEmpty adds CME
        // because venue is absent, and ICE is then appended after it.
        filter.putConverted("symbol", "ETH").putValues("type", List.of(InstrumentType.FUTURE, 3, 2.5))
            .putIfEmpty("symbol", "XRP").putValuesIfEmpty("venue", List.of("CME"))
            .putConvertedValues("venue", List.of("ICE"));
        filter.put("deleted", false);
        filter.remove("deleted").remove("none");

        // Keys appear in insertion order with comma-joined values, and each pair ends with "&".
        assertEquals("?symbol=BTC,ETH&type=FUTURE,3,2.5&venue=CME,ICE&", FilterHelper.filterToQuery(filter));
        assertTrue(filter.contains("venue"));
        assertFalse(filter.contains("deleted"));
        assertEquals(List.of("x"), filter.get("deleted", List.of("x")));
        assertThrows(UnsupportedOperationException.class, () -> filter.put("side", 'B'));

        ValuesFilter special = new ValuesFilter();
        special.putValues("name", List.of("A&B=C,D", "New York", "Zürich"));
        // Reserved characters are percent-encoded, spaces become "+", and non-ASCII letters become
        // their UTF-8 bytes.
        assertEquals("?name=A%26B%3DC%2CD,New+York,Z%C3%BCrich&", FilterHelper.filterToQuery(special));
    }
}
