package br;

/**
 * The page store that the message router keeps (the store PageRepository builds): the payment
 * session reads its cached pages from it. The transport (integration.ServiceDispatcher kind 7)
 * reads it as the session state.
 */
public interface Sorter extends sessions.SessionState {
}
