/*
 * A DataSource that carries only an integer id. getData always returns null and release does
 * nothing. Equality and hash code depend on the id alone, so two instances with the same id act as
 * the same map key.
 */
package app.misc;

import data.DataSource;

public final class EmptyDataSource implements DataSource {
    public final int id;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EmptyDataSource)
            return ((EmptyDataSource) obj).id == id;
        return false;
    }

    public EmptyDataSource(int id) {
        this.id = id;
    }

    @Override
    public String getData() {
        return null;
    }

    @Override
    public void release() {

    }

    @Override
    public int hashCode() {
        return id;
    }
}
