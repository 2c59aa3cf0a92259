package repo;

/**
 * The checkout screen's name for the Fawry account statuses (app.inject.FawryAccountStore, which
 * implements it): the Fawry payment step asks it whether the destination is linked.
 */
public interface InvoiceRepository {
}
