package app.model;

/**
 * The kind of Pix key: a personal (CPF) or company (CNPJ) tax number.
 */
public enum PixKeyType {
    CPF(0),
    CNPJ(1);

    /** The code this value travels as. */
    public final int code;

    PixKeyType(int code) {
        this.code = code;
    }

    /** The value of a code, or null for a code this version does not know. */
    public static PixKeyType of(int code) {
        for (PixKeyType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
