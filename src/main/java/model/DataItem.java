package model;

/**
 * An item a DataHolder shows.
 */
public class DataItem {
}
