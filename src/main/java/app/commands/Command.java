package app.commands;

/**
 * Something an order screen's view asks the order presenter to do.
 */
public interface Command {
}
