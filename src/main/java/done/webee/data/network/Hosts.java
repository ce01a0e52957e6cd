package done.webee.data.network;

/**
 * The app's fixed hosts (settings, BookIt, payment page, LifeCo id map) are *.example names. When the
 * system property "webee.backend" names a server (e.g. the stand-in on loopback), a URL on such a
 * host is sent there instead, with the host kept as the first path segment; otherwise it stays.
 */
public final class Hosts {

    public static final String SETTING = "webee.backend";

    private Hosts() {
    }

    public static String resolve(String url) {
        String backend = System.getProperty(SETTING);
        if (backend == null || backend.isEmpty()) return url;
        java.net.URI uri = java.net.URI.create(url);
        if (uri.getHost() == null || !uri.getHost().endsWith(".example")) return url;
        String rest = url.substring(url.indexOf(uri.getHost()) + uri.getHost().length());
        return backend.replaceAll("/+$", "") + "/" + uri.getHost() + (rest.isEmpty() ? "/" : rest);
    }
}
