package app.api;

public class SnowflakeResponse { } // SKELETON
