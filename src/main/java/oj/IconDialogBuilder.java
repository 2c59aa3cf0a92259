package oj;

import app.dialog.ActionResult;
import app.dialog.ActionStyle;
import dialogactions.DialogAction;
import dialogs.SelectionDialog;
import app.graphics.Icon;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Collects a dialog with an icon above its title: its main action (a primary button, given when
 * the builder is made), further options in the order they are added, and a footnote shown under
 * the message. The dialog cannot be cancelled; one of its buttons must be pressed.
 */
public final class IconDialogBuilder {
    public Icon icon;
    public String title;
    public String message;
    public String footnote;
    private final List<DialogAction> actions = new ArrayList<>();

    public IconDialogBuilder(Supplier action, String text) {
        actions.add(new DialogAction(action, new ActionResult(text, ActionStyle.PRIMARY)));
    }

    public void addOption(Supplier action, String text) {
        actions.add(new DialogAction(action, new ActionResult(text, ActionStyle.SECONDARY)));
    }

    public SelectionDialog build() {
        return new SelectionDialog(icon, title, message, footnote, new ArrayList<>(actions), null);
    }
}
