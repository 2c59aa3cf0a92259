package client;

/**
 * The settings an API client is built with, as the app module provides them.
 */
public interface ClientConfig {
}
