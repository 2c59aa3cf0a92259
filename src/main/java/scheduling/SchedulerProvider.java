package scheduling;

/** Gives the schedulers the cleanup of stored account state runs on. */
public interface SchedulerProvider {
}
