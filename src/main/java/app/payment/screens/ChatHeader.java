package app.payment.screens;

import java.util.function.Function;

import ui.IconField;
import ui.label.TextLabel;

/** The chat page's toolbar: the icon on its left and its title. */
public final class ChatHeader {
    public final IconField icon;
    public final TextLabel title;

    public ChatHeader(j3.ScreenHost host, Function iconView, Function titleView) {
        this.icon = new IconField(host, iconView);
        this.title = new TextLabel(host, titleView);
    }

    public void setIcon(Object icon) {
        this.icon.setValue(icon);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
