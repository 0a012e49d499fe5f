/*
 * Sets the version system property before the tests run, then checks which version strings are
 * valid and which count as old against the API and type limits.
 */
package lansaren.securitymaster.messages.metadata;

import lansaren.util.io.SemanticVersion;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.*;

/** The version comes from its system property and is compared with the API limits. */
class VersionTest {

    static {
        // The static block runs before any test method, so the property is in place when Version
        // is first read; 1.4.2-beta itself must not count as an old API.
        System.setProperty("lansaren.securitymaster.messages.version", "1.4.2-beta");
    }

    /**
     * Rows mark the limits. Up to 1.4.0 is an old API and 1.4.1 is not. 1.10.0 is compared
     * numerically and, unlike 1.4.18, is not an old type. 1.4 has no patch part, so it is invalid,
     * and the null it yields is neither.
     */
    @ParameterizedTest
    @CsvSource({"1.3.6, true, true, true", "1.4.0-rc1, true, true, true", "1.4.0, true, true, true",
        "1.4.1, true, false, true", "1.4.18, true, false, true", "1.10.0, true, false, false",
        "1.4, false, false, false"})
    void comparesVersions(String version, boolean valid, boolean oldApi, boolean oldType) {
        assertEquals("1.4.2-beta", Version.getVersion());
        assertFalse(Version.isOldAPIVersion(Version.getSemanticVersion()));
        assertEquals(valid, Version.isVersion(version));
        SemanticVersion semantic = valid ? new SemanticVersion(version) : null;
        assertEquals(oldApi, Version.isOldAPIVersion(semantic));
        assertEquals(oldType, Version.isOldTypeVersion(semantic));
    }
}
