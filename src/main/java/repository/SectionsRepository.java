package repository;

import sections.Sections;

/** Where the rows of a list in sections come from. */
public interface SectionsRepository {
    /** The rows of the given sections, as a Single. */
    m60.t_2 load(Sections sections);
}
