package usecases;

/** A use case of a repository; kind names which (6 the saved cards, 9 the Pix accounts). */
public final class RepositoryUseCase {
    public final Object repository;
    public final int kind;

    public RepositoryUseCase(Object repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }
}
