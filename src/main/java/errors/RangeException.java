/*
 * An IllegalArgumentException whose message comes from a MessageContext holding one template, with
 * the checked value placed ahead of the other arguments. The short constructor picks
 * NUMBER_TOO_SMALL with -0.5 when kind is 1, and NUMBER_TOO_LARGE with 1.5 for any other kind.
 */
package errors;

import androidx.annotation.NonNull;

import messages.MessageContext;
import messages.MessageTemplate;

public class RangeException extends IllegalArgumentException {
    public final MessageContext formatter;

    public RangeException(Double value, int kind) {
        this(kind == 1 ? MessageTemplate.NUMBER_TOO_SMALL : MessageTemplate.NUMBER_TOO_LARGE,
                value,
                kind == 1 ? -0.5 : 1.5);
    }

    public RangeException(@NonNull MessageTemplate template, @NonNull Double subject, @NonNull Object... args) {
        super();
        // Example: subject 2.0 with arguments (1.5) gives the array (2.0, 1.5).
        Object[] objs = new Object[args.length + 1];
        objs[0] = subject;
        System.arraycopy(args, 0, objs, 1, args.length);
        this.formatter = new MessageContext();
        this.formatter.addMessage(template, objs);
    }

    @NonNull
    @Override
    public final String getMessage() {
        return formatter.buildMessage();
    }

    @NonNull
    @Override
    public final String getLocalizedMessage() {
        return formatter.buildMessage();
    }
}
