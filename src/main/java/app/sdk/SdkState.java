package app.sdk;

/**
 * Whether the reporting SDK has been set up: it is ready once it knows its application id and
 * the address of its server.
 */
public final class SdkState {

    private SdkState() {
    }

    public static boolean isReady() {
        return Sdk.appId != null && Sdk.serverUrl != null;
    }
}
