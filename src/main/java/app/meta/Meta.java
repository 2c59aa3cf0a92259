package app.meta;

/**
 * Where a payment configuration takes its cards from; a ListMeta lists them.
 */
public interface Meta {
}
