package commands;

import app.image.ImageData;

/**
 * The user-info form's values as the view shows them: name, email and photo (each may be null).
 */
public final class UserInfoState {
    public final String name;
    public final String email;
    public final ImageData avatar;

    public UserInfoState(String name, String email, ImageData avatar) {
        this.name = name;
        this.email = email;
        this.avatar = avatar;
    }
}
