package app.tokens;

/**
 * What the token provider (CoreServiceFactory kind 3) gives an order's presenter for its route
 * tracker: how the offer screens show an order's address keys (the tracker's addressResolver).
 */
public interface TokenHolder extends address.AddressResolver {
}
