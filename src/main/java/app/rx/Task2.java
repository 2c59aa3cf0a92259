package app.rx;

/** A task with no argument and no result (run), usable as a Runnable and as an action (p60.a_2). */
public interface Task2 extends p60.a_2, Runnable {

    @Override
    void run();
}
