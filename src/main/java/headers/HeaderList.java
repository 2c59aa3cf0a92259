package headers;

import sections.SectionEntry;
import ui.SectionedListScreen;

/**
 * The sections of a sectioned list screen as its grouped adapter reads them: the screen itself,
 * and how many item rows (the header not counted) each section has.
 */
public final class HeaderList {
    public final Object screen;

    public HeaderList(SectionedListScreen screen) {
        this.screen = screen;
    }

    public int getSectionItemCount(int section) {
        SectionEntry entry = ((SectionedListScreen) screen).sections.entries.get(section);
        return entry.items.size();
    }
}
