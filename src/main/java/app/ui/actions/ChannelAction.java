package app.ui.actions;

/**
 * Represents UI actions for messenger channel selection page.
 *
 */

public enum ChannelAction {

    /**
     * The user has decided to leave the page without any further action.
     */
    EXIT,

    /**
     * The user has decided to switch the channel.
     */
    SWITCH_CHANNEL,

    /**
     * The user has decided to save the channel.
     */
    SAVE
}
