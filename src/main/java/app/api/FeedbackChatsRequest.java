package app.api;

/**
 * Asks the server for the chats a driver's feedback can go to (the side menu's feedback topics);
 * it has no fields. The answer is a FeedbackChats.
 */
public final class FeedbackChatsRequest extends EmptyMessage {
    // guess: a free id of the API set
    public static final int ID = 3196;

    @Override
    public int getId() {
        return ID;
    }
}
