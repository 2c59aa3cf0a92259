package banner;

import android.view.View;

/** The connection banner of a screen: shown while the server cannot be reached. */
public final class BannerViewModel {
    public final Banner banner;

    public BannerViewModel(View view) {
        this.banner = new Banner(view);
    }

    /** The banner's view. */
    public static final class Banner {
        public final View view;

        public Banner(View view) {
            this.view = view;
        }

        public void hide() {
            view.setVisibility(View.GONE);
        }
    }
}
