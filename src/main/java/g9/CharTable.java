package g9;

/** The hexadecimal digits, lower case, by value. */
public final class CharTable {
    public static final char[] values = "0123456789abcdef".toCharArray();

    private CharTable() {}
}
