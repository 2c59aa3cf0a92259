package app.api;

public class StatusResult { } // SKELETON
