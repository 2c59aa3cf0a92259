package declarations

/**
 * A module of declarations; [platform] tells which platform it was compiled for (null when it is
 * not known).
 */
interface ModuleData {
    val platform: Any?
}
