package app.command;

/**
 * Who the driver is writing to in a chat.
 */
public enum RecipientType {
    CUSTOMER,
}
