/*
 * Enum of three codes: EXIT, COPY_CODE_TO_CLIPBOARD and REGENERATE_CODE.
 */
package app.event;

public enum ClipboardCodeEvent {
    EXIT,
    COPY_CODE_TO_CLIPBOARD,
    REGENERATE_CODE
}
