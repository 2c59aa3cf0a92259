/*
 * Iterator that returns one given element exactly once. After that, hasNext is false and next
 * throws NoSuchElementException.
 */
package tagmanager;

import java.util.NoSuchElementException;

public final class SingletonIterator extends AbstractIterator {

    public final Object element;
    public boolean consumed = false;

    public SingletonIterator(Object obj) {
        // A null element is returned like any other.
        this.element = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.element;
    }
}
