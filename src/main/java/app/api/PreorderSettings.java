package app.api;

public class PreorderSettings { } // SKELETON
