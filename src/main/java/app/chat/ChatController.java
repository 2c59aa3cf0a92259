package app.chat;

/**
 * The controller of one chat, as the deferred actions of the chat screens refer to it.
 */
public final class ChatController {
}
