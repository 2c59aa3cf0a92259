/*
 * Handles results of LinkPresenter's 3DS flow, chosen by kind. Kind 0 logs a failure and
 * dispatches IMPOSSIBLE_TO_CANCEL_3DS. Kind 1 turns an HTTP response body into an OPEN_PAGE_BODY
 * event. Any other kind reports a failure to load the page body.
 */
package app.chat;

import app.http.HttpResult;
import app.viewstate.ThreeDsAction;
import app.viewstate.ThreeDsEvent;

public final class ThreeDsConsumer implements p60.f_2 {
    public final int kind;
    public final LinkPresenter presenter;

    public ThreeDsConsumer(LinkPresenter tracker, int kind) {
        this.kind = kind;
        this.presenter = tracker;
    }


    @Override
    public final void accept(Object event) {
        switch (kind) {
            case 0: {
                Throwable exception = (Throwable) event;
                presenter.errorLogger.log(exception);
                ThreeDsAction property = ThreeDsAction.IMPOSSIBLE_TO_CANCEL_3DS;
                presenter.dispatch(new ThreeDsEvent(property, null));
            } break;

            case 1: {
                HttpResult responseEvent = (HttpResult) event;

                byte[] bytes = (byte[]) responseEvent.response.body;
                String content;
                // A null body gives a null content, not an empty string. The bytes are decoded
                // with the platform default charset.
                if (bytes != null) {
                    content = new String(bytes);
                } else {
                    content = null;
                }

                ThreeDsEvent body = new ThreeDsEvent(ThreeDsAction.OPEN_PAGE_BODY, content);
                presenter.dispatch(body);
            } break;

            default: {
                Throwable e = (Throwable) event;
                // The cause is wrapped under a fixed message, and no event is dispatched in this
                // case.
                presenter.errorLogger.report(new RuntimeException("Error on loading CDN 3ds page body", e));
            }
        }
    }
}
