package app.api;

public class RideCatalog { } // SKELETON
