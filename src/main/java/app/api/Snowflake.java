package app.api;

public class Snowflake { } // SKELETON
