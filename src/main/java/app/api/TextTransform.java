package app.api;

public class TextTransform { } // SKELETON
