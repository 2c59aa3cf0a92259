/*
 * A Runnable that pushes its stored ImageRequest into the ImagePresenter's view state: mode 0
 * sends it as OBTAIN_IMAGE, and any other mode sends it as SHOW_PERMISSION_DECLINED.
 */
package app.order3;

import app.media.ImageRequest;
import app.viewstate.ImageEvent;

public final class ImagePermissionTask implements Runnable {
    public final int mode;
    public final ImagePresenter owner;
    public final ImageRequest item;

    public ImagePermissionTask(ImagePresenter imagePresenter, ImageRequest imageRequest, int i) {
        this.mode = i;
        this.owner = imagePresenter;
        this.item = imageRequest;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ImageRequest imageRequest = this.item;
                ImageEvent imageEvent = ImageEvent.OBTAIN_IMAGE;
                this.owner.setViewState(imageEvent, imageRequest);
                return;
            // Any mode other than 0 takes this branch, not just 1.
            default:
                ImageRequest imageRequest2 = this.item;
                ImageEvent imageEvent2 = ImageEvent.SHOW_PERMISSION_DECLINED;
                this.owner.setViewState(imageEvent2, imageRequest2);
                return;
        }
    }
}
