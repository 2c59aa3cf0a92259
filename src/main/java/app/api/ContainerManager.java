package app.api;

/** Where an offer stands on the server. */
public enum ContainerManager {
    OFFERED,
    ACCEPTED_PENDING,
    ACCEPTED,
    DECLINED,
    EXPIRED;
}
