package app.api;

public enum ContainerManager { ACCEPTED, ACCEPTED_PENDING; } // SKELETON
