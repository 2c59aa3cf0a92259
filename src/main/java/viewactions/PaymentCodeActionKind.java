package viewactions;

/** What the payment code screen's view asks of its presenter. */
public enum PaymentCodeActionKind {
    CLOSE,
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE,
}
