package app.reflect.aliases;

import app.reflect.model.AliasEntry;
import app.reflect.model.ClassEntry;

/**
 * A type alias that names a class.
 */
public final class AliasEntryImpl implements AliasEntry {
    public final ClassEntry targetClass;

    public AliasEntryImpl(ClassEntry targetClass) {
        this.targetClass = targetClass;
    }

    /** The class the alias stands for, or null when it stands for no class. */
    public ClassEntry getTargetClass() {
        return targetClass;
    }
}
