package app.animation;

import java.util.function.Consumer;

import app.controller.ModalController;
import app.modal.ModalCallback;

/**
 * What a modal activity does with its screen controller, chosen by kind. Kind 24 tells the
 * controller that the activity started (BaseModalActivity.onStart, once per connection).
 */
public final class ControllerConsumer implements Consumer<ModalCallback> {
    public final ModalController controller;
    public final int kind;

    public ControllerConsumer(ModalController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(ModalCallback callback) {
        if (kind == 24) {
            callback.onActivityStarted(controller.activity);
        }
    }
}
