/*
 * Holds the running library's metadata version and compares other versions against two fixed
 * limits. The version is read once at class load, first from the package manifest's
 * Implementation-Version and otherwise from a system property. A value that fails the pattern
 * aborts class loading, so every later call sees a valid VERSION. isOldAPIVersion and
 * isOldTypeVersion treat null as not old.
 */
package lansaren.securitymaster.messages.metadata;

import lansaren.util.io.SemanticVersion;

public class Version {
    private static final String VERSION_S;
    private static final SemanticVersion VERSION;

    private static final String OLD_API_MAX_VERSION_S = "1.4.0";
    private static final String OLD_TYPE_API_VERSION_S = "1.4.18";
    private static final SemanticVersion OLD_API_MAX_VERSION = new SemanticVersion(OLD_API_MAX_VERSION_S);
    private static final SemanticVersion OLD_TYPE_API_VERSION = new SemanticVersion(OLD_TYPE_API_VERSION_S);

    public static final String OLD_API_VERSION_S = "1.3.6";
    private static final SemanticVersion OLD_API_VERSION = new SemanticVersion(OLD_API_VERSION_S);

    /**
     * Major, minor and patch numbers of one or two digits each, plus an optional dash suffix of
     * word characters: 1.4.18 and 1.4.0-SNAPSHOT match, while 1.4.180 and 1.4 do not.
     */
    private static final String VERSION_PATTERN = "^\\d{1,2}\\.\\d{1,2}\\.\\d{1,2}(-\\w+)?$";

    static {
        String version = Version.class.getPackage().getImplementationVersion();

        // Set version from system property for tests
        if (version == null)
            version = System.getProperty("lansaren.securitymaster.messages.version");

        VERSION_S = version;

        // This also catches a missing version, since isVersion rejects null; the exception thrown
        // here makes initialization of the class fail.
        if (!isVersion(VERSION_S))
            throw new IllegalArgumentException(String.format(
                    "Security metadata version is set to invalid value %s." +
                            " Use -Ddeltix.securitymaster.messages.version=VERSION to set version for tests",
                    VERSION_S));

        VERSION = new SemanticVersion(VERSION_S);
    }

    public static String getVersion() {
        return VERSION_S;
    }

    public static SemanticVersion getSemanticVersion() {
        return VERSION;
    }

    public static SemanticVersion getOldAPISemanticVersion() {
        return OLD_API_VERSION;
    }

    public static boolean isOldAPIVersion(SemanticVersion version) {
        // Any version at or below 1.4.0 counts as old: 1.3.6 is old and 1.4.1 is not.
        return version != null && version.compareTo(OLD_API_MAX_VERSION) <= 0;
    }

    public static boolean isOldTypeVersion(SemanticVersion version) {
        // Same test against the higher limit 1.4.18, so 1.4.5 is old here but not for
        // isOldAPIVersion.
        return version != null && version.compareTo(OLD_TYPE_API_VERSION) <= 0;
    }

    public static boolean isVersion(String version) {
        return version != null && version.matches(VERSION_PATTERN);
    }
}
