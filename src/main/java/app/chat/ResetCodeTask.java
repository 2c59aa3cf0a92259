/*
 * Task that clears the presenter's ready flag when run; kind 0 also drops the presenter's saveTask
 * reference, while any other kind leaves it in place.
 */
package app.chat;

import app.order3.UserInfoPresenter;
import app.rx.Task2;

public final class ResetCodeTask implements Task2 {

    public final int kind;

    public final UserInfoPresenter controller;

    public ResetCodeTask(UserInfoPresenter controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                UserInfoPresenter controller = this.controller;

                controller.setReady(false);

                controller.saveTask = null;

                return;
            }
            default: {
                // No saveTask change for any kind other than 0.
                this.controller.setReady(false);

                return;
            }
        }
    }
}
