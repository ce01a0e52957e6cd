package app.crypto;

import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.api.session.ReaderSession;
import com.assaabloy.seos.access.apdu.ApduCommand;
import com.assaabloy.seos.access.apdu.ApduResult;
import com.assaabloy.seos.access.apdu.StatusWord;

import logging.ClassLog;
import logging.ClassLogFactory;

public class SecureElementReaderSession implements ReaderSession {

  private final static ClassLog LOG = ClassLogFactory.forClass(SecureElementReaderSession.class);
  private final SecureElementConnection connection;
  private boolean open;

  public SecureElementReaderSession(SecureElementConnection connection, byte[] aid, boolean forceSelection) {
    this.connection = connection;
    connection.select(aid, forceSelection);
    this.open = true;
  }

  private void requireOpen() {
    if (!isSessionOpen()) {
      throw new IllegalStateException(StringDecoder.decodePair("", (char) (CharCodesQuaternary.quaternaryKey() ^ 0x286f9357), (char) (CharCodesTertiary.tertiaryKey() ^ 0x10713c40)));
    }
  }

  @Override
  public void close() {
    if (open) {
      if (connection.isConnectionOpen()) {
        connection.close();
      }
      open = false;
    }
  }

  @Override
  public boolean isSessionOpen() {
    return open && connection.isConnectionOpen();
  }

  @Override
  public ApduResult process(ApduCommand command) {
    requireOpen();
    try {
      return connection.send(command);
    } catch (Exception e) {
      return new ApduResult(StatusWord.UNKNOWN.toBytes());
    }
  }
}
