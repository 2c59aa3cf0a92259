package app.api;

public class ChannelSettings { } // SKELETON
