package converters;

/**
 * Turns payment responses into what the top-up steps go on with, chosen by kind:
 * <ul>
 * <li>17: the checked wallet balance becomes a Maybe of it (empty when there is none);</li>
 * <li>18, 19: the Pix or Fawry account response is the account the payment screen shows;</li>
 * <li>20: a payment update that matches the session is its status.</li>
 * </ul>
 */
public final class ResponseMappers implements p60.h_2<Object, Object> {
    public final int kind;

    public ResponseMappers(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 17:
                return m60.h_2.m(value);
            case 18:
            case 19:
            case 20:
                return value;
            default:
                throw new IllegalStateException("Unknown response mapping " + kind);
        }
    }
}
