/*
 * A Runnable that, when run, sends one command about an image request to a UserInfoPresenter. Kind
 * 0 dispatches OBTAIN_IMAGE with the request, and any other kind dispatches
 * SHOW_PERMISSION_DECLINED with it.
 */
package app.chat;

import app.order3.UserInfoPresenter;
import commands.UserInfoCommand;
import presenter.ImageRequest;

public final class ImageRequestTask implements Runnable {

    public final int kind;

    public final UserInfoPresenter owner;

    public final ImageRequest request;

    public ImageRequestTask(UserInfoPresenter owner, ImageRequest request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageRequest request = this.request;

                UserInfoCommand action = UserInfoCommand.OBTAIN_IMAGE;

                this.owner.dispatch(action, request);

                return;
            }
            // Every kind other than 0 lands here, not just 1.
            default: {
                ImageRequest request = this.request;

                UserInfoCommand action = UserInfoCommand.SHOW_PERMISSION_DECLINED;

                this.owner.dispatch(action, request);

                return;
            }
        }
    }
}
