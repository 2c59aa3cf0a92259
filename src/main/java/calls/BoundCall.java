package calls;

import app.commands.Command;
import handlers.CommandHandler;
import protocol.ProtocolRequest;
import protocol.ProtocolValue;
import requests.RequestSender;

/**
 * An action bound to its target and argument, run when the Completable it backs is subscribed;
 * kind picks it: 6 sends a request, 9 stores a value in a repository, 11 hands a command to its
 * handler.
 */
public final class BoundCall implements p60.a_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public BoundCall(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((RequestSender) target).send((ProtocolRequest) argument);
                return;
            case 9:
                ((java.util.function.Consumer<ProtocolValue>) target).accept((ProtocolValue) argument);
                return;
            case 11:
                ((CommandHandler) target).handle((Command) argument);
                return;
            default:
                throw new IllegalStateException("Unknown call " + kind);
        }
    }
}
