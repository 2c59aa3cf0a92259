package bindings;

/**
 * The model of the order page: toolbar, title, list of the order's rows with its section, and the
 * footer hint. The page's view draws each part and redraws it through the part's listener.
 */
public final class OrderBinding extends ui.Presenter {
    public final Part toolbar = new Part();
    public final Part titleView = new Part();
    public final ListPart list = new ListPart();
    public final widgets.ListSection section;
    public final Part footer = new Part();
    /** The progress shown while an earlier page loads: its content is Boolean.TRUE while shown. */
    public final Part progress = new Part();

    /** Taps on the toolbar's back button. */
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> backClicks = io.reactivex.rxjava3.subjects.PublishSubject.create();

    public OrderBinding(ui.AttachHost controller, widgets.ListSection section) {
        super(controller);
        this.section = section;
    }

    /** A part showing one content (an icon or a text), optionally tinted. */
    public static final class Part {
        public Object content;
        public int tint;
        public Runnable listener;

        public void setContent(Object content) {
            this.content = content;
            changed();
        }

        /** tint is a colour int. */
        public void setTint(int tint) {
            this.tint = tint;
            changed();
        }

        private void changed() {
            if (listener != null) {
                listener.run();
            }
        }
    }

    /** The list part: what a tap on a row calls. */
    public static final class ListPart {
        public Object onItemClick;

        public void setOnItemClick(Object callback) {
            this.onItemClick = callback;
        }
    }
}
