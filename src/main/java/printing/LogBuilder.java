package printing;

/** The text a message prints itself into (see protocol.Message#print). */
public final class LogBuilder {
    private final StringBuilder text = new StringBuilder();

    public LogBuilder append(String s) {
        text.append(s);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
