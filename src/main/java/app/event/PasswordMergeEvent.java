/*
 * Enum of nine codes, from EXIT through AGREE_TO_MERGE, with no other members.
 */
package app.event;

public enum PasswordMergeEvent {
    EXIT,
    CALL_WARNING_ACCEPTED,
    NO_CODE,
    SHOW_TERMS,
    TRY_AGAIN,
    CODE_CHANGED,
    INPUT_CURRENT_PASSWORD,
    INPUT_MERGE_PASSWORD,
    AGREE_TO_MERGE;
}
