package app.dispatch9;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.screen.ActivityNavigator;
import app.chat.CardsPresenter;
import app.chat.VerificationCodeController;
import app.viewstate.NotificationListAction;
import dispatch.ServiceLifecycle;

import java.util.Collection;

/**
 * Callbacks of several screens, chosen by kind, over target:
 * - 16: shows the notifications the notification list presenter received (a CardsPresenter target);
 * - 17: keeps the screen on while the keep-screen-on state says so (a ServiceLifecycle target
 *   holding the activity holder);
 * - 10: logs a failed SMS code login check;
 * - 12: updates the verification code screen's retry message on each timer tick;
 * - 20: a message the chat send screen sent has reached its chat (a ChatSendPresenter target): its
 *   page tells the driver so, and confirming it (EventSupplier 19) marks the presenter done and
 *   closes it;
 * - other kinds used as a mapping step pass the value on unchanged.
 */
public final class MultiTypeHandler implements p60.f_2<Object>, p60.h_2<Object, Object>, View.OnClickListener, Runnable {
    public final Object target;
    public final int kind;

    public MultiTypeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 16:
                ((CardsPresenter) target).emit(NotificationListAction.SHOW_NOTIFICATIONS, value);
                return;
            case 17: {
                ActivityNavigator holder = (ActivityNavigator) ((ServiceLifecycle) target).holder;
                boolean keepOn = Boolean.TRUE.equals(value);
                holder.keepScreenOn = keepOn;
                Activity activity = holder.activity;
                if (activity != null) {
                    // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    if (keepOn) {
                        activity.getWindow().addFlags(128);
                    } else {
                        activity.getWindow().clearFlags(128);
                    }
                }
                return;
            }
            case 20: {
                app.chat.ChatSendPresenter presenter = (app.chat.ChatSendPresenter) target;
                app.strings.MessageConfirmation texts = presenter.model.session.strings();
                dialogactions.DialogAction confirm = new dialogactions.DialogAction(new app.order2.EventSupplier(19),
                        new app.dialog.ActionResult(texts.ok(), app.dialog.ActionStyle.PRIMARY));
                dialogs.MessageDialog sent = new dialogs.MessageDialog(null, texts.messageSent(), confirm);
                // Kept, as the presenter's dispatch keeps its events: a page made again shows it too.
                presenter.kept.put(app.event.FeedbackEvent.SUCCESS_CONFIRMED, sent);
                presenter.events.onNext(sent);
                return;
            }
            case 10:
                Log.w("MultiTypeHandler", "SMS code login check failed", (Throwable) value);
                return;
            default:
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    /**
     * Kind 12 is the verification code screen's timer tick: it updates the retry message. Other
     * kinds forward the click or run to a target that is itself runnable.
     */
    @Override
    public void run() {
        if (kind == 12) {
            ((VerificationCodeController) target).updateMessage();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
