package app.api;

public class Transfer { } // SKELETON
