package app.api;

public class ErrorItem { } // SKELETON
