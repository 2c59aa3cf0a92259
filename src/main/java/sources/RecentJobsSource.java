package sources;

/** The driver's recent jobs as the side menu watches them (whether a rating was given). */
public final class RecentJobsSource {
    public final subjects.StateSubject jobs = new subjects.StateSubject();

    public streams.EventStream observe() {
        return jobs;
    }
}
