package server;

/** Test access to the replacement server's state (package-private there). */
public final class Backend {
    private Backend() {
    }

    /** The SMS code the server printed for mobile and type. */
    public static String code(ZiXuanServer server, String mobile, String type) {
        return server.smsCodes.get(mobile + "|" + type);
    }

    /** The newest release the server offers. */
    public static void release(ZiXuanServer server, String version) {
        server.androidVersion = version;
    }

    public static ZiXuanServer.House house(ZiXuanServer server, long publishId) {
        return server.houses.get(publishId);
    }
}
