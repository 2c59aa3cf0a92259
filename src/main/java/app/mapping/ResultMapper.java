package app.mapping;

import app.model.SettingsItem;

/**
 * Turns the result of a closed screen into what its opener takes, chosen by kind. Kind 17 is the
 * channel picker (ChannelSettingsPresenter): its result is the option the driver chose.
 */
public final class ResultMapper implements p60.h_2 {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        switch (kind) {
            case 17:
                return (SettingsItem) result;
            default:
                throw new IllegalStateException("No result mapping of kind " + kind);
        }
    }
}
