package app.viewstate;

/** What the payment code screen's button does: copy the code, or ask for a new one. */
public enum PaymentCodeActionType {
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE,
}
