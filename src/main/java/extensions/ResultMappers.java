package extensions;

/**
 * Maps the outcome of a request. Kind 12 turns a permission request's outcome into whether the
 * permission was granted: a Boolean stays as it is, any other outcome counts as granted.
 */
public final class ResultMappers implements p60.h_2<Object, Object> {
    public final int kind;

    public ResultMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object outcome) {
        if (kind != 12) {
            throw new IllegalStateException("No mapper of kind " + kind);
        }
        return outcome instanceof Boolean ? outcome : Boolean.valueOf(outcome != null);
    }
}
