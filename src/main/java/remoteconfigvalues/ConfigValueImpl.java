package remoteconfigvalues;

/**
 * One value of the remote config, kept as the text it was fetched as.
 */
public final class ConfigValueImpl {
    public final String value;

    public ConfigValueImpl(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
