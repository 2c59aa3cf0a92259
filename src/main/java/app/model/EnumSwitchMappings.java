package app.model;

/**
 * A setting value a settings request carries.
 */
public interface EnumSwitchMappings {
}
