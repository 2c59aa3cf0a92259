package handlers;

import app.commands.Command;

/**
 * Carries out the commands sent to it.
 */
public interface CommandHandler {

    void handle(Command command);
}
