package app.api;

public class SnowflakeType { } // SKELETON
