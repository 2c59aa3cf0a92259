package presenter;

import model.ItemUpdate;

/**
 * Presents items and sends the user's changes to its repository; the work it starts is kept in
 * disposables, which are disposed with the presenter.
 */
public class ItemPresenter {
    public final n60.b_2 disposables = new n60.b_2(0);
    public final Repository repository;

    public ItemPresenter(Repository repository) {
        this.repository = repository;
    }

    /** Where the items are kept: update applies a change to the item with that id. */
    public interface Repository {
        void update(String id, ItemUpdate update);
    }
}
