package screen;

import java.util.concurrent.Callable;
import repository.SectionsRepository;
import sections.Sections;

/** Loads the given sections from the repository when called (once per subscription). */
public final class SectionsLoader implements Callable<Object> {
    public final SectionsRepository repository;
    public final Sections sections;

    public SectionsLoader(SectionsRepository repository, Sections sections) {
        this.repository = repository;
        this.sections = sections;
    }

    @Override
    public Object call() {
        return repository.load(sections);
    }
}
