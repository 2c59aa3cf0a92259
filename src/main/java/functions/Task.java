package functions;

/** A task with no argument and no result (run). */
public interface Task extends p60.a_2 {
}
