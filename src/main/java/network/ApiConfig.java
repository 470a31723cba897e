/*
 * The value is resolved once when the class loads, so later changes to the property are ignored
 * unless the field itself is reassigned.
 */
package network;

/**
 * Base URL of the template backend. It points at this machine, where the content-server stand-in
 * answers; the system property "brabelio.baseUrl" overrides it.
 */
public final class ApiConfig {
    public static String BASE_URL = System.getProperty("brabelio.baseUrl", "http://localhost:8080/");
}
