package command;

/** What the verification code screen tells its view. */
public enum VerificationCommand {
    /** Show the code typed so far; the payload is a CodeState. */
    SET_CODE,
    /** Show where the code was sent; the payload is a CodeMessage. */
    SET_MESSAGE,
    /** Tell that a code was sent already; the payload is a CodeAlreadySentNotice. */
    NOTIFY_CODE_ALREADY_SENT,
    /** Open a page; the payload is its URL. */
    SHOW_WEB_PAGE,
}
