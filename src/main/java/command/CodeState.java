package command;

/** The code typed so far (null if none) and the number of digits a full code has. */
public final class CodeState {
    public final String code;
    public final int length;

    public CodeState(String code, int length) {
        this.code = code;
        this.length = length;
    }
}
