package br;

/**
 * The page store that the message router keeps (the store PageRepository builds): the payment
 * session reads its cached pages from it.
 */
public interface Sorter {
}
