/*
 * Callback whose lifecycleKey picks one of three reactions on a DialogPresenter. Key 0 shows an
 * attention dialog with cancel and confirm choices, and key 1 closes the owner with true. Any
 * other key shows a payment dialog chosen by the PaymentType it receives.
 */
package app.order3;

import app.api.PaymentType;
import app.dialog.ConfirmDialog;
import app.dialog.SelectionDialog;
import app.dialog.actions.DialogAction;
import app.order2.EventSupplier;
import app.graphics.Icon;
import app.dialog.ActionResult;
import app.dialog.ActionStyle;

import java.util.ArrayList;

public final class DialogConsumer implements p60.f_2 {
    public final DialogPresenter owner;
    public final int lifecycleKey;

    public DialogConsumer(DialogPresenter owner, int lifecycleKey) {
        this.lifecycleKey = lifecycleKey;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (lifecycleKey) {
            case 0: {
                ArrayList<DialogAction> actions = new ArrayList<>();
                // Passed as the SelectionDialog's last argument, separate from the listed actions;
                // it has an empty label and the same EventSupplier(22) as the confirm button.
                DialogAction cancel = new DialogAction(new EventSupplier(22), new ActionResult("", ActionStyle.PRIMARY));
                Icon icon = owner.icons.get("DIALOG_ATTENTION");
                String title = owner.dialogStrings.attentionTitle();
                String message = owner.dialogStrings.attentionMessage();
                actions.add(new DialogAction(new EventFactory(1), new ActionResult(owner.commonStrings.cancelText(), ActionStyle.SECONDARY)));
                actions.add(new DialogAction(new EventSupplier(22), new ActionResult(owner.commonStrings.confirmText(), ActionStyle.PRIMARY)));
                if (actions.size() == 0) {
                    throw new RuntimeException("SelectionDialog should have at least one action to select");
                }
                SelectionDialog d = new SelectionDialog(icon, title, message, null, actions, cancel);
                owner.screen.dialogs.show(d);
                break;
            }
            case 1:
                owner.close(true);
                break;
            default: {
                // Here o must be a PaymentType or null; a null type uses the default payment
                // message.
                PaymentType type = (PaymentType) o;
                DialogAction action = new DialogAction(new EventSupplier(22), new ActionResult(owner.commonStrings.okText(), ActionStyle.PRIMARY));
                String title = owner.commonStrings.paymentTitle();
                String messageText;
                if (type == null) {
                    messageText = owner.dialogStrings.defaultPaymentMessage();
                } else {
                    // Ordinal 0 uses the common payment message and 1 the alternative one; any
                    // other ordinal throws IncompatibleClassChangeError.
                    switch (type.ordinal()) {
                        case 0:
                            messageText = owner.commonStrings.paymentMessage();
                            break;
                        case 1:
                            messageText = owner.dialogStrings.alternativePaymentMessage();
                            break;
                        default:
                            throw new IncompatibleClassChangeError();
                    }
                }
                // The dialog's only action is an OK button in the primary style.
                ConfirmDialog h = new ConfirmDialog(title, messageText, action);
                owner.screen.dialogs.show(h);
                break;
            }
        }
    }
}
