package repository;

import model.ItemUpdate;
import presenter.ItemPresenter;

/** An action on a repository, picked by kind; 5 applies the update to the item with that id. */
public final class RepositoryAction implements p60.a_2 {
    public final Object repository;
    public final String id;
    public final Object value;
    public final int kind;

    public RepositoryAction(Object repository, String id, Object value, int kind) {
        this.repository = repository;
        this.id = id;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) {
            throw new IllegalStateException("Unknown repository action " + kind);
        }
        ((ItemPresenter.Repository) repository).update(id, (ItemUpdate) value);
    }
}
