package model;

/**
 * An update the UpdateSender sends to the server.
 */
public class Update {
}
