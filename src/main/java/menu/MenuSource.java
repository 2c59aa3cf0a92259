package menu;

import storage.KeyValueStorage;

/**
 * Builds the side menu's entries from the state of its view model.
 */
public final class MenuSource {
    public final ViewModel viewModel;

    public MenuSource(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * What the side menu shows: the profile (its progress), whether a ladder and an update are
     * there, the onboarding hints and whether the credit was viewed.
     */
    public static final class ViewModel {
        public final Profile profile;
        public final Onboarding onboarding;
        public final CreditState creditState;
        public boolean hasLadder;
        public String updateVersion;

        public ViewModel(Profile profile, Onboarding onboarding, CreditState creditState) {
            this.profile = profile;
            this.onboarding = onboarding;
            this.creditState = creditState;
        }
    }

    /** The driver's profile: current is its progress as it is now, null when none is loaded. */
    public interface Profile {
        Number current();
    }

    /** The onboarding hints, kept in the repository's storage. */
    public static final class Onboarding {
        public final Repository repository;

        public Onboarding(Repository repository) {
            this.repository = repository;
        }
    }

    /** Where the onboarding hints are stored. */
    public static final class Repository {
        public final Storage storage;

        public Repository(Storage storage) {
            this.storage = storage;
        }
    }

    /** The stored hint values (values), by key. */
    public static final class Storage {
        public final KeyValueStorage values;

        public Storage(KeyValueStorage values) {
            this.values = values;
        }
    }

    /** Whether the driver has viewed the credit entry. */
    public static final class CreditState {
        public boolean viewed;
    }
}
