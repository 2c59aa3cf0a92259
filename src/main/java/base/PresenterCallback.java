package base;

import app.account.AccountFormPresenter;

/**
 * A callback of an account form's presenter (the profile screen's); kind tells which (0: the changed phone or email
 * was verified, so the profile and license that waited for it are saved).
 */
public final class PresenterCallback implements p60.f_2<Object> {
    public final AccountFormPresenter presenter;
    public final int kind;

    public PresenterCallback(AccountFormPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            presenter.saveVerified();
        }
    }
}
