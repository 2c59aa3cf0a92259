package app.api;

public class ApiSnapshot { } // SKELETON
