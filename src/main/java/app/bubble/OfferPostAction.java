package app.bubble;

/**
 * Runs each piece of work the offers source posts for after an offer was handled (a Runnable,
 * e.g. a driver.bubble.OfferPostAction).
 */
public final class OfferPostAction implements p60.f_2<Object> {
    @Override
    public void accept(Object action) {
        ((Runnable) action).run();
    }
}
