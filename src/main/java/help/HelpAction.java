package help;

/**
 * What runs once a help request went through; kind 0 tells the driver that support got it.
 */
public final class HelpAction implements p60.a_2 {
    public final HelpRepository repository;
    public final int kind;

    public HelpAction(HelpRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            repository.confirmRequest();
            return;
        }
        throw new IllegalStateException("Unknown help action " + kind);
    }
}
