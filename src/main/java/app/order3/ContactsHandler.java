package app.order3;

import android.content.Intent;
import android.net.Uri;

/**
 * Opens the Stripe set-up page the server gave (a Uri) for the Stripe account screen
 * (ModePresenter mode 1); the returned Completable opens it when subscribed.
 */
public final class ContactsHandler implements p60.h_2<Object, Object> {
    public final ModePresenter screen;

    public ContactsHandler(ModePresenter screen) {
        this.screen = screen;
    }

    @Override
    public Object apply(Object page) {
        return m60.a_2.from(io.reactivex.rxjava3.core.Completable.fromAction(() -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, (Uri) page);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.context().startActivity(intent);
        }));
    }
}
