package app.model;

/**
 * The details shown under a status on a status page.
 */
public class StatusDetails {
}
