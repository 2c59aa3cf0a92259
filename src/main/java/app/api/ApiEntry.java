package app.api;

public class ApiEntry { } // SKELETON
