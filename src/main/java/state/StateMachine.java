package state;

/**
 * Something that moves between numbered states; CleanupTask kind 21 moves it to state 3.
 */
public interface StateMachine {
    void moveTo(int state);
}
