package app.api;

public class ApiMessage { } // SKELETON
