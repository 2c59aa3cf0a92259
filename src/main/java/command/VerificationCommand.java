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
    /** Count down to when a new code may be asked for; the payload is that time (server ms). */
    START_COUNTDOWN,
    /** Offer to send a new code, or stop offering it; the payload is a Boolean. */
    SHOW_RESEND,
    /** Show or hide that a request runs; the payload is a Boolean. */
    SET_LOADING,
    /** Show why the code was not taken; the payload is the text. */
    SHOW_ERROR,
}
