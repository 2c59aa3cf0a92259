/*
 * Routes values from the chat pipelines back into ChatPresenter, and type picks the action. Type 0
 * takes an incoming ChargeSource message, adds it to the presenter's set and refreshes the view.
 * Any other type receives a Disposable and publishes SHOW_PROGRESS as true.
 */
package app.chat;

import app.command.ChatEvent;
import disposables.Disposable;
import app.functions.ItemConsumer;
import payment.model.ChargeSource;

public final class ChatMessageCallback implements ItemConsumer {
    public final int type;
    public final ChatPresenter presenter;

    public ChatMessageCallback(ChatPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                ChargeSource source = (ChargeSource) o;
                ChatPresenter chat = this.presenter;
                chat.messages.add(source);
                // Math.max keeps latestTimestamp from moving backwards when an older message
                // arrives after a newer one.
                chat.latestTimestamp = Math.max(chat.latestTimestamp, source.resolveId(1).longValue());
                chat.refreshMessages();
                return;
            default:
                Disposable disposable = (Disposable) o;
                this.presenter.publish(ChatEvent.SHOW_PROGRESS, Boolean.TRUE);
                return;
        }
    }
}
