package app.api;

public class ValueHolder { } // SKELETON
