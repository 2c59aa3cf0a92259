package alerts;

import dialogactions.DialogAction;

import dialogs.MessageDialog;

import view.binding.DialogHost;

/**
 * Puts up a plain alert on a screen's dialog host: a title (null for none), a message and one
 * button.
 */
public final class Alerts {

    private Alerts() {
    }

    public static void show(String title, String message, DialogAction button, DialogHost host) {
        host.show(new MessageDialog(title, message, button));
    }
}
