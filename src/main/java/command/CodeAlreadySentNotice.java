package command;

import model.ContactType;

/**
 * Tells the view that the code was sent before and is still valid: the kind of address it went
 * to, the channel type (1 message, 2 call, 3 mail) and what the server said of that send.
 */
public final class CodeAlreadySentNotice {
    public final ContactType channel;
    public final int channelType;
    public final String sendInfo;

    public CodeAlreadySentNotice(ContactType channel, int channelType, String sendInfo) {
        this.channel = channel;
        this.channelType = channelType;
        this.sendInfo = sendInfo;
    }
}
