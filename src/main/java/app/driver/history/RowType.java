/*
 * The two row kinds of the history list, returned by getViewType of headers and transactions.
 */
package app.driver.history;

public enum RowType {
    HEADER,
    ITEM;
}
