package app.chat;

import java.util.function.Consumer;

/**
 * Presents the list of chats. Events go to the view as they are sent; updateView hands the view
 * this presenter, so it can redraw from the current state (loading included).
 */
public final class ChatListPresenter {
    public final Consumer<Object> view;
    public boolean loading;

    public ChatListPresenter(Consumer<Object> view) {
        this.view = view;
    }

    public final void sendEvent(Object event) {
        view.accept(event);
    }

    public final void updateView() {
        view.accept(this);
    }
}
