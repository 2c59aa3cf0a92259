/*
 * Turns a permission outcome into an image command for the picker controller: kind 0 emits
 * OBTAIN_IMAGE, any other kind emits SHOW_PERMISSION_DECLINED, and each time the stored callback
 * is passed along unchanged.
 */
package app.chat;

import app.base.ControllerCallback;
import app.commands.ImageCommand;

public final class ImagePermissionRunnable implements Runnable {
    public final int kind;
    public final ImagePickerController owner;
    public final ControllerCallback payload;

    public ImagePermissionRunnable(ImagePickerController owner, ControllerCallback payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only 0 is special here; 1, -1 or any other value all take the declined branch.
        switch (this.kind) {
            case 0: {
                ControllerCallback callback = this.payload;
                ImageCommand command = ImageCommand.OBTAIN_IMAGE;
                owner.emit(command, callback);
                return;
            }
            default: {
                ControllerCallback callback = this.payload;
                ImageCommand command = ImageCommand.SHOW_PERMISSION_DECLINED;
                owner.emit(command, callback);
                return;
            }
        }
    }
}
