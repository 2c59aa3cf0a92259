package app.api;

public class OptionSet { } // SKELETON
