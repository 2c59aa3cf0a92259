package app.reflect.model;

import app.reflect.scopes.ClassScope;

import java.util.Collection;

/**
 * A class found in a scope: its name, its own type, its direct supertypes and the scope of its
 * inner classes.
 */
public interface ClassEntry {
    /** True when this entry is only a declaration, to be looked up by name for the actual class. */
    boolean needsLookup();

    String getName();

    /** The type this class declares (what its subclasses name as a supertype). */
    Object getOwnType();

    TypeHead getTypeHead();

    ClassScope getUnsubstitutedInnerClassesScope();

    /** The head of a class's type: the supertypes it names directly. */
    interface TypeHead {
        Collection<Object> getSupertypes();
    }
}
