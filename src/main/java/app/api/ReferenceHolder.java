package app.api;

public class ReferenceHolder { } // SKELETON
