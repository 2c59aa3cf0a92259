package permissions;

import java.util.function.Supplier;

/**
 * Asks for permissions on behalf of a screen: the request screen is supplied, and its answer comes
 * back through onResult (a Function, or null to keep it as it is); empty when the request is closed
 * with no answer.
 */
public interface PermissionRequester {
    m60.h_2 request(Object owner, Supplier screen, Object onResult);
}
