package view.binding;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;
import java.util.function.Function;

import dialogactions.DialogAction;

/**
 * The dialog area of a presenter's screen: each dialog asked for waits in queue until the ones
 * before it are closed, and shows once a view is bound. A pressed button (or cancelling, where the
 * dialog allows it) sends that action's event on results and closes the dialog.
 */
public class PresenterScreen extends ui.PropertyScreen implements DialogHost {
    public final ui.TaskQueue queue;
    public final m70.Subject results = new m70.Subject();
    /** The dialog waiting for a view to show in, null when none waits. */
    public dialogs.Alert waiting;
    /** The dialog shown, its alert and the view it shows over; null when none shows. */
    private AlertDialog shown;
    private dialogs.Alert shownAlert;
    private Object shownOn;

    public PresenterScreen(j3.ScreenHost host, Function function, ui.TaskQueue queue) {
        super(host, function);
        this.queue = queue;
    }

    @Override
    public void show(dialogs.Alert alert) {
        queue.post(() -> display(alert));
    }

    @Override
    public void onBind(Object bound) {
        super.onBind(bound);
        dialogs.Alert alert = waiting;
        // A dialog shown over the page before this one (made again) went with it: it shows here.
        if (shown != null && shownOn != bound) {
            shown.setOnDismissListener(null);
            shown.dismiss();
            alert = shownAlert;
        }
        if (alert != null) {
            waiting = null;
            display(alert);
        }
    }

    private void display(dialogs.Alert alert) {
        if (boundValue == null) {
            waiting = alert;
            return;
        }
        View view = bz.PropertyBinder.viewOf(boundValue);
        AlertDialog.Builder builder = dialogFor(view.getContext(), alert, results::onNext);
        builder.setOnDismissListener(d -> {
            shown = null;
            next();
        });
        shown = builder.show();
        shownAlert = alert;
        shownOn = boundValue;
    }

    /**
     * The platform dialog for the alert; the event of the choice made in it goes to chosen. A button
     * whose event is null (a plain close) only closes the dialog.
     */
    public static AlertDialog.Builder dialogFor(android.content.Context context, dialogs.Alert alert, java.util.function.Consumer<Object> chosen) {
        java.util.function.Consumer<Object> taken = event -> {
            if (event != null) {
                chosen.accept(event);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(alert.title)
                .setMessage(alert.message)
                .setCancelable(alert.cancel != null);
        List<DialogAction> buttons = alert.buttons;
        if (buttons.size() > 3) {
            // More choices than the platform dialog has button places: they are a list, and the
            // cancelling one stays a button.
            List<DialogAction> choices = new java.util.ArrayList<>(buttons);
            choices.remove(alert.cancel);
            CharSequence[] texts = new CharSequence[choices.size()];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = textOf(choices.get(i));
            }
            builder.setItems(texts, (d, which) -> taken.accept(choices.get(which).event()));
            if (alert.cancel != null) {
                builder.setNegativeButton(textOf(alert.cancel), (d, which) -> taken.accept(alert.cancel.event()));
            }
            buttons = List.of();
        }
        // The platform dialog has three button places: positive, negative, neutral.
        for (int i = 0; i < buttons.size() && i < 3; i++) {
            DialogAction button = buttons.get(i);
            String text = textOf(button);
            if (i == 0) {
                builder.setPositiveButton(text, (d, which) -> taken.accept(button.event()));
            } else if (i == 1) {
                builder.setNegativeButton(text, (d, which) -> taken.accept(button.event()));
            } else {
                builder.setNeutralButton(text, (d, which) -> taken.accept(button.event()));
            }
        }
        if (alert.cancel != null) {
            builder.setOnCancelListener(d -> taken.accept(alert.cancel.event()));
        }
        return builder;
    }

    /** The caption of a dialog's choice (null: none). */
    private static String textOf(DialogAction choice) {
        return choice.result != null ? choice.result.text : null;
    }

    /** The shown dialog is gone: it leaves the queue and the next one, if any, shows. */
    private void next() {
        queue.queue.poll();
        Runnable following = (Runnable) queue.queue.peek();
        if (following != null) {
            following.run();
        }
    }
}
