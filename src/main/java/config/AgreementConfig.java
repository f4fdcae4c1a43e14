/*
 * Holds the two agreement addresses as mutable static strings, read at the moment an agreement
 * screen is opened.
 */
package config;

/**
 * Addresses of the privacy policy and the user agreement; the scan menu sets them again before its
 * settings tab is shown.
 */
public final class AgreementConfig {

    public static String privacyUrl = "http://api.example/agreement/privacy";

    public static String userUrl = "http://api.example/agreement/user";
}
