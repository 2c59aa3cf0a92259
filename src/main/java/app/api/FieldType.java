package app.api;

public enum FieldType { IMAGE, TEXT; } // SKELETON
