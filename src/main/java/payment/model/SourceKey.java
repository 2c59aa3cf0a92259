/*
 * Serializable identity for a charge source that compares by id and falls back to comparing
 * accounts only when neither side has an id.
 */
package payment.model;

import app.wallet.Account;

import java.util.Objects;

public final class SourceKey implements java.io.Serializable
{
    public Account account;

    public Long id;

    @Override
    public final boolean equals(Object thatObj)
    {
        if (this == thatObj)
        {
            return true;
        }
        else if (thatObj != null)
        {
            var klass = thatObj.getClass();

            if (SourceKey.class == klass)
            {
                var thatSourceKey = (SourceKey) thatObj;

                // If only one side has an id, the ids differ, so the keys are unequal even when
                // the accounts match.
                if (this.id == null && thatSourceKey.id == null)
                {
                    return Objects.equals(this.account, thatSourceKey.account);
                }
                else
                {
                    return Objects.equals(this.id, thatSourceKey.id);
                }
            }

            return false;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        // Keys equal by id share the id's hash, and keys without ids hash by account, which
        // matches equals in both branches.
        if (this.id != null)
        {
            return this.id.hashCode();
        }

        return Objects.hashCode(this.account);
    }
}
