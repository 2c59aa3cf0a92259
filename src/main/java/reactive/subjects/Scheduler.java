package reactive.subjects;

/**
 * A subject (m70.o_2) that the offer feed pushes its later entries through, under the name some
 * callers give it; subscribers get the entries sent after they subscribed.
 */
public interface Scheduler extends reactive.Observable {
}
