package app.api;

/** The legal documents the server links to: the address of the terms page (blank if none). */
public final class LegalLinks {
    public String termsUrl;
}
