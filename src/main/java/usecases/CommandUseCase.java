package usecases;

/**
 * A checkout step that writes through one repository (menus, tips or invoices); the checkout use
 * case sends its changes to the repository it was built with. It is an app.sdk.core.LinkResolver
 * over that repository (the checkout's payment method repository takes it as one); service is the
 * same repository, under the name the wallet's payment steps read it by.
 */
public final class CommandUseCase extends app.sdk.core.LinkResolver {
    public final Object repository;

    public CommandUseCase(Object repository) {
        super(repository);
        this.repository = repository;
    }
}
