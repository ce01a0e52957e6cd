package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKey;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;

/**
 * Uploads readback data to the readback URLs of the mobile keys.
 */
public class ReadbackUploader {
    private static final Logger LOG = LoggerFactory.getLogger(ReadbackUploader.class);

    private final SeosElementAccessor accessor;

    public ReadbackUploader(final SeosElementAccessor accessor) {
        this.accessor = accessor;
    }

    private void uploadAll(final List<MobileKey> sites) {
        for (final MobileKey site : sites) {
            try {
                final String url = site.getReadbackURL();
                if (url != null && url.length() > 0) {
                    new ReadbackRequest(this.accessor, site.getExternalId(), site.getIdentifier().value())
                            .send(url);
                }
            } catch (final Exception e) {
                site.getIdentifier().value();
            }
        }
    }

    /**
     * Uploads all readback data to its relevant site URLs.
     */
    public synchronized void upload() {
        try {
            final List<MobileKey> sites = new ReadbackRepository(this.accessor).loadKeys();
            uploadAll(sites);
        } catch (final Exception e) {
        }
    }
}
