package command;

import app.label.Labeled;

/**
 * Where the code was sent, for the text above the code field: the channel type, the code length
 * (-1 where the text does not give it), and the address as a phone label or as plain text.
 */
public final class CodeMessage {
    public final int channelType;
    public final int codeLength;
    public final Labeled phoneLabel;
    public final String address;

    public CodeMessage(int channelType, int codeLength, Labeled phoneLabel, String address) {
        this.channelType = channelType;
        this.codeLength = codeLength;
        this.phoneLabel = phoneLabel;
        this.address = address;
    }
}
