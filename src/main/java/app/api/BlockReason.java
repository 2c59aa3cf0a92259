package app.api;

public class BlockReason { } // SKELETON
