package callbacks;

/** Work done once, when run, such as one step of a reset. */
public interface Task extends Runnable {
}
