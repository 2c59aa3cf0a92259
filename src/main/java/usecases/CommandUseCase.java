package usecases;

/**
 * A checkout step that writes through one repository (menus, tips or invoices); the checkout use
 * case sends its changes to the repository it was built with.
 */
public final class CommandUseCase {
    public final Object repository;
    /** The same repository, under the name the wallet's payment steps read it by. */
    public final Object service;

    public CommandUseCase(Object repository) {
        this.repository = repository;
        this.service = repository;
    }
}
