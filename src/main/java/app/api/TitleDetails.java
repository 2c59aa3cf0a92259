package app.api;

/**
 * What a title screen shows: the reason the order's payment failed (CommentError), which the
 * report-unpaid page shows as its title.
 */
public interface TitleDetails {
}
