package app.api;

public class FieldDescriptor { } // SKELETON
