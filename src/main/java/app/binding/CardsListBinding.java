package app.binding;

import app.widgets.ClickButton;
import app.widgets.IconButton;
import app.widgets.ViewProperty;

/**
 * The model of the saved cards page: its toolbar button, title, subtitle, the add-card button and
 * the hint under the list; the cards and whether one may be added follow what the hosting
 * presenter tells the page. Bound to the page, the title shows in its toolbar, the subtitle heads
 * it, the list shows the cards and the hint shows while there are none.
 */
public final class CardsListBinding extends ui.Presenter {
    public final IconButton toolbar = new IconButton();
    public final ViewProperty title = new ViewProperty();
    public final ViewProperty subtitle = new ViewProperty();
    public final ClickButton addButton = new ClickButton();
    public final ViewProperty hint = new ViewProperty();

    public final ViewProperty cards = new ViewProperty(new java.util.ArrayList<>());
    public final ViewProperty addAllowed = new ViewProperty(Boolean.FALSE);

    public CardsListBinding(ui.AttachHost controller) {
        super(controller);
    }

    /** A change the hosting presenter sent (CardsListAction with its value). */
    public void show(app.bus.TypedEvent change) {
        if (change.type == app.viewstate.CardsListAction.SHOW_CARDS) {
            cards.setValue(change.payload);
        } else if (change.type == app.viewstate.CardsListAction.ALLOW_ADD_CARD) {
            addAllowed.setValue(change.payload);
        }
    }

    @Override
    public void onBind(Object view) {
        super.onBind(view);
        android.app.Activity page = (android.app.Activity) view;
        ((android.widget.TextView) page.findViewById(express.libya.driver.R.id.toolbar_title)).setText(title.value == null ? null : String.valueOf(title.value));
        ((android.widget.TextView) page.findViewById(express.libya.driver.R.id.cards_title)).setText(subtitle.value == null ? null : String.valueOf(subtitle.value));
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(express.libya.driver.R.id.cards_recycler);
        android.widget.TextView empty = page.findViewById(express.libya.driver.R.id.cards_empty_placeholder_text);
        Rows rows = new Rows();
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(page));
        list.setAdapter(rows);
        cards.listener = value -> {
            rows.items = new java.util.ArrayList<>((java.util.Collection<?>) value);
            rows.notifyDataSetChanged();
            empty.setText(rows.items.isEmpty() && hint.value != null ? String.valueOf(hint.value) : "");
        };
        cards.setValue(cards.value);
        // The placeholder is the page's addCardView (CreditCardsSupplier kind 2, CreditCardsView).
        // guess: it is the add button, shown while a card may be added (ALLOW_ADD_CARD).
        android.view.View add = page.findViewById(express.libya.driver.R.id.cards_empty_placeholder);
        addAllowed.listener = value -> add.setVisibility(Boolean.TRUE.equals(value) ? android.view.View.VISIBLE : android.view.View.GONE);
        addAllowed.setValue(addAllowed.value);
        add.setOnClickListener(v -> {
            if (addButton.onClick != null) {
                addButton.onClick.run();
            }
        });
        // The toolbar's back arrow leaves the page (EXIT).
        page.findViewById(express.libya.driver.R.id.toolbar_icon_left).setOnClickListener(v ->
                ((ui.ViewEventSink) controller).sendViewEvent(new app.event.PersonalDataWrapperEvent(app.event.CardListEvent.EXIT, null)));
    }

    @Override
    public void onUnbind(Object view) {
        cards.listener = null;
        addAllowed.listener = null;
        super.onUnbind(view);
    }

    /** The rows of the list: a card as its entry tells it. */
    private static final class Rows extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
        java.util.List<Object> items = new java.util.ArrayList<>();

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new androidx.recyclerview.widget.RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.getContext())
                    .inflate(express.libya.driver.R.layout.card_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof app.api.CardEntry) {
                // A saved card: its number as the server shows it, and its expiry.
                app.api.CardEntry card = (app.api.CardEntry) item;
                ((android.widget.TextView) holder.itemView.findViewById(express.libya.driver.R.id.card_number)).setText(card.maskedNumber);
                ((android.widget.TextView) holder.itemView.findViewById(express.libya.driver.R.id.card_expiration_date))
                        .setText(String.format(java.util.Locale.ROOT, "%02d/%02d", card.expiryMonth, card.expiryYear % 100));
                return;
            }
            ((android.widget.TextView) holder.itemView.findViewById(express.libya.driver.R.id.card_number)).setText(String.valueOf(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
