package app.list;

/**
 * A group of rows in a grouped list; selecting a row selects its group too.
 */
public interface ItemGroup {
}
