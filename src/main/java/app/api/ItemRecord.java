package app.api;

public class ItemRecord { } // SKELETON
