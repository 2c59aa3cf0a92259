package app.api;

public class DocumentItemType { } // SKELETON
