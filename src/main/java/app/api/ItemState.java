package app.api;

public class ItemState { } // SKELETON
