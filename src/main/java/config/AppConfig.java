/*
 * Fixed app switches. isDebug and isUseTestServer always return false, while getServerUrl reads
 * the system property on each call.
 */
package config;

/**
 * App-wide switches and the one server setting. The server address defaults to the production
 * address and is overridden for a run or a test by the system property "mchelp.server".
 */
public class AppConfig {
    public static final String SERVER_URL = "https://api.service.example/";

    /**
     * Mutable at runtime; starts as false.
     */
    public static boolean hideWechatPay = false;

    public static boolean isDebug() {
        return false;
    }

    public static boolean isUseTestServer() {
        return false;
    }

    public static String getServerUrl() {
        return System.getProperty("mchelp.server", SERVER_URL);
    }
}
