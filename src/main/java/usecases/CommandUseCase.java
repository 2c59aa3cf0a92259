package usecases;

/**
 * A checkout step that writes through one repository (menus, tips or invoices); the checkout use
 * case sends its changes to the repository it was built with.
 */
public final class CommandUseCase {
    public final Object repository;

    public CommandUseCase(Object repository) {
        this.repository = repository;
    }
}
