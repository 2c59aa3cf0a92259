package countryviews;

import countries.CountryFlags;
import reactive.Scheduler;
import resources.StringsProvider;
import ui.ScreenView;
import usecases.SearchDebouncer;

/**
 * The country code picker's view: the searchable list of phone codes with their flags. Its texts
 * come from the strings, its updates run on the scheduler, and typed search text goes through the
 * debouncer before the list is filtered.
 */
public final class CountryCodeView implements ScreenView {
    public final StringsProvider strings;
    public final Scheduler scheduler;
    public final CountryFlags flags;
    public final SearchDebouncer searchDebouncer;

    public CountryCodeView(StringsProvider strings, Scheduler scheduler, CountryFlags flags, SearchDebouncer searchDebouncer) {
        this.strings = strings;
        this.scheduler = scheduler;
        this.flags = flags;
        this.searchDebouncer = searchDebouncer;
    }
}
