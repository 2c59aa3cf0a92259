package app.api;

public class ListResponse { } // SKELETON
