package collections;

import java.util.HashMap;

/**
 * For each enum class, the case numbers a switch maps its constants to (by ordinal), filled the
 * first time that switch runs; clear drops them all.
 */
public final class EnumSwitchMappings extends HashMap<Class<?>, int[]> {
}
