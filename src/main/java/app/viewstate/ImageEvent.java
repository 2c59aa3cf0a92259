package app.viewstate;

/** What the image permission check tells the screen: go and get the image, or say it was refused. */
public enum ImageEvent {
    OBTAIN_IMAGE,
    SHOW_PERMISSION_DECLINED,
}
