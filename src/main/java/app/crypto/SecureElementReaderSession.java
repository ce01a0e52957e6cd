/*
 * Adapts a secure element connection to a reader session. The constructor selects the applet by
 * AID and marks the session open, `process` forwards APDU commands while the session is open, and
 * `close` ends both the session and the connection.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecureElementReaderSession implements ReaderSession {

  private final static Logger LOG = LoggerFactory.getLogger(SecureElementReaderSession.class);
  private final SecureElementConnection connection;
  private boolean open;

  public SecureElementReaderSession(SecureElementConnection connection, byte[] aid, boolean forceSelection) {
    this.connection = connection;
    connection.select(aid, forceSelection);
    this.open = true;
  }

  private void requireOpen() {
    if (!isSessionOpen()) {
      // Every `process` call checks this first, so commands on a closed session raise
      // `IllegalStateException`.
      throw new IllegalStateException(StringDecoder.decode("", (char) (CharCodesQuaternary.value() ^ 0x286f9357), (char) (CharCodesTertiary.value() ^ 0x10713c40)));
    }
  }

  @Override
  public void close() {
    // A second call does nothing, and the connection is closed only if it is still open.
    if (open) {
      if (connection.isConnectionOpen()) {
        connection.close();
      }
      open = false;
    }
  }

  @Override
  public boolean isSessionOpen() {
    // The session counts as open only while its own flag is set and the connection also reports
    // open.
    return open && connection.isConnectionOpen();
  }

  @Override
  public ApduResult process(ApduCommand command) {
    requireOpen();
    try {
      return connection.send(command);
    } catch (Exception e) {
      // Send failures never propagate; callers receive a result that carries only the unknown
      // status word.
      return new ApduResult(StatusWord.UNKNOWN.toBytes());
    }
  }
}
