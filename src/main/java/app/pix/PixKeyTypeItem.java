package app.pix;

import app.model.PixKeyType;

/**
 * A row of the Pix key type picker: the key type and whether it is the chosen one.
 */
public final class PixKeyTypeItem {

    public final PixKeyType type;
    public final boolean selected;

    public PixKeyTypeItem(PixKeyType type, boolean selected) {
        this.type = type;
        this.selected = selected;
    }
}
