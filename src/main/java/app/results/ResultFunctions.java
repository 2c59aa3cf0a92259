package app.results;

/**
 * The checks and mappings of the results that the checkout's payment screens give back; kind
 * tells the step. As a test: kinds 1 (Pix), 2 (Fawry), 4 (Rahal) and 9 (mobile money) let a
 * yes/no outcome (a Boolean) through, kinds 7 (card list) and 18 (payment) any result at all; a
 * screen closed without a result ends the step. As a mapping (kind 8): a card result counts as a
 * linked card (true).
 */
public final class ResultFunctions implements p60.i_2, p60.h_2 {
    public final int kind;

    public ResultFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object result) {
        switch (kind) {
            case 7:
            case 18:
                return result != null;
            default:
                // The linking screens' results go on as Booleans: the next steps cast them (MultiCallback.kt:126,
                // app/dispatch6/ResultMapper.java:39 in the first commit).
                return result instanceof Boolean;
        }
    }

    @Override
    public Object apply_2(Object result) {
        // Kind 8 follows the card test (kind 7, PaymentActionHandler.java:395-399 in the first commit) and
        // ResultMapper 1 reads a Boolean (app/dispatch6/ResultMapper.java:39 there): a card is true.
        return Boolean.valueOf(result != null);
    }
}
