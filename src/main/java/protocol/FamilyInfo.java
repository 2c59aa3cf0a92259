package protocol;

import java.util.List;

/**
 * A family of accounts and the memberships in it.
 */
public final class FamilyInfo {
    public Object family;
    public List memberships;
}
