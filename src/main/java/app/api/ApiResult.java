package app.api;

public class ApiResult { } // SKELETON
