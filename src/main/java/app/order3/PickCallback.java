package app.order3;

import app.images.ImageSource;
import app.logging.PermissionType;
import app.ui.events.AccountEditEvent;

/**
 * The answer to the work profile form's request for the permission a new photo needs: kind 0 runs
 * once it is granted, kind 1 once it is refused for good.
 */
public final class PickCallback implements Runnable {
    public final AccountEditPresenter owner;
    public final ImageSource source;
    public final int kind;

    public PickCallback(AccountEditPresenter owner, ImageSource source, int kind) {
        this.owner = owner;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // The page's image picker (what SET_MAP_PROVIDER hands the page) is not in the tree.
            owner.logger.warn("No image picker for " + source);
            return;
        }
        // Ordinal 0 (the camera) needed the camera permission, any other the gallery's.
        owner.postValue(AccountEditEvent.SHOW_PERMISSION_DIALOG, source.ordinal() != 0 ? PermissionType.GALLERY : PermissionType.CAMERA);
    }
}
