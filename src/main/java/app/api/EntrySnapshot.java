package app.api;

public class EntrySnapshot { } // SKELETON
