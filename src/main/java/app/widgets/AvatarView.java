package app.widgets;

/** The avatar of a screen model: the picture and the placeholder drawn while there is none. */
public final class AvatarView {
    public final Image image = new Image();

    /** The picture part of an avatar; the view showing it redraws through listener. */
    public static final class Image {
        public Object placeholder;
        public Object picture;
        public Runnable listener;

        public void setPlaceholder(Object placeholder) {
            this.placeholder = placeholder;
            if (listener != null) {
                listener.run();
            }
        }
    }
}
