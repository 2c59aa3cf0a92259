package appinfo;

/** The code that names this app (its package or product id) to the config server. */
public final class AppCode {
    public final String code;

    public AppCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
