package app.build;

/**
 * Identity of the running build, as the app reports it to the server and in crash logs.
 */
public final class BuildInfo {
    /** Name of the build shown to people, such as "Driver 4.2.0 (412)". */
    public final String readableName;
    public final String buildNumber;
    public final String version;

    public BuildInfo(String readableName, String buildNumber, String version) {
        this.readableName = readableName;
        this.buildNumber = buildNumber;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
