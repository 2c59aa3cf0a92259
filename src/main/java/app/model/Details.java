package app.model;

/**
 * The details of a route point, shared by every route that leads to it.
 */
public class Details implements Snapshot {
}
