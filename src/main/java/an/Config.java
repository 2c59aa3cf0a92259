package an;

/** A configured entry identified by its key; holders wrap the key or keep the whole entry. */
public class Config {
    public final String key;

    public Config(String key) {
        this.key = key;
    }
}
