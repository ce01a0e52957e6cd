package done.webee.data.network;

/**
 * Builds the BookIt service; the app login token travels in the request bodies.
 */
public class BookItServiceFactory {

    public static BookItService create(String baseUrl) {
        return AppSettingsServiceFactory.create(baseUrl, BookItService.class);
    }
}
