/*
 * Event enum with four values, from EXIT to SUCCESS_CONFIRMED.
 */
package app.event;

public enum FeedbackEvent {
    EXIT, DETAILS_CHANGED, SEND, SUCCESS_CONFIRMED
}
