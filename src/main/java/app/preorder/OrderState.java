package app.preorder;

import app.di.MessageRouter;
import reactive.Completable;
import reactive.subscriptions.Disposable;

/**
 * The state of the pre-orders on/off switch: the router its requests go through and the toggle
 * request still running, if any (toggleRequest and its subscription toggleDisposable).
 */
public final class OrderState {

    public final MessageRouter messageRouter;
    public Completable toggleRequest;
    public Disposable toggleDisposable;

    public OrderState(MessageRouter messageRouter) {
        this.messageRouter = messageRouter;
    }
}
