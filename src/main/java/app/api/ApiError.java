package app.api;

public class ApiError { } // SKELETON
