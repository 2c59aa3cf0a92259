package app.model;

/**
 * What a pay-gate session asks the driver to do next.
 */
public class ActionKind {
}
