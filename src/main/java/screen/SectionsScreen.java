package screen;

import java.util.Collections;
import java.util.List;
import section.SectionItem;

/** A screen showing a list in sections; dataSubject holds what the list shows. */
public class SectionsScreen {
    public final Data dataSubject = new Data();

    /**
     * The sections shown, the item to bring into view once the list view is there (pendingItem)
     * and the list view itself (null until it is attached).
     */
    public static final class Data {
        public List<?> sections = Collections.emptyList();
        public SectionItem pendingItem;
        public Object listView;

        public void setSections(List<?> sections) {
            this.sections = sections;
        }
    }
}
