package dialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import dialogactions.DialogAction;

/**
 * Collects the texts and buttons of an {@link Alert}. The positive button comes first, then the
 * options in the order they were added, then the neutral and the negative button; the negative
 * button is also what cancelling the dialog stands for.
 */
public final class AlertBuilder {
    public String title;
    public String message;
    public DialogAction positive;
    public DialogAction neutral;
    public DialogAction negative;
    public final List<DialogAction> options = new ArrayList<>();

    /**
     * Called the way the Kotlin default-argument constructor is: the number only tells which
     * arguments were left at their default (all of them), so it is not kept.
     */
    public AlertBuilder(int defaults) {
    }

    public void setPositive(Supplier action, String text) {
        positive = new DialogAction(action, new ActionResult(text, ActionStyle.PRIMARY));
    }

    public void setNegative(Supplier action, String text) {
        negative = new DialogAction(action, new ActionResult(text, ActionStyle.SECONDARY));
    }

    public void setNeutral(Supplier action, String text) {
        neutral = new DialogAction(action, new ActionResult(text, ActionStyle.SECONDARY));
    }

    public void addOption(Supplier action, String text) {
        options.add(new DialogAction(action, new ActionResult(text, ActionStyle.SECONDARY)));
    }

    public Alert build() {
        List<DialogAction> buttons = new ArrayList<>(options.size() + 3);
        if (positive != null) {
            buttons.add(positive);
        }
        buttons.addAll(options);
        if (neutral != null) {
            buttons.add(neutral);
        }
        if (negative != null) {
            buttons.add(negative);
        }
        return new Alert(title, message, buttons, negative);
    }
}
