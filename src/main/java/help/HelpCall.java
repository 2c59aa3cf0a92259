package help;

import java.util.concurrent.Callable;

import model.Profile;

/**
 * The sending of a help request, run when its task is subscribed; kind 2 asks for help with the
 * registration of the given profile.
 */
public final class HelpCall implements Callable<Object> {
    public final HelpRepository repository;
    public final Object subject;
    public final int kind;

    public HelpCall(HelpRepository repository, Object subject, int kind) {
        this.repository = repository;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (kind == 2) {
            return repository.sendRegistrationHelp((Profile) subject);
        }
        throw new IllegalStateException("Unknown help call " + kind);
    }
}
