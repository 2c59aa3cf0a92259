package sections;

import java.util.List;
import section.SectionItem;

/** The sections of a list to show (list) and the item selected in them, or null. */
public final class Sections {
    public final List<?> list;
    public final SectionItem selected;

    public Sections(List<?> list, SectionItem selected) {
        this.list = list;
        this.selected = selected;
    }
}
