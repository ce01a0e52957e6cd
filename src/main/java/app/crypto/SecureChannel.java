package app.crypto;

import params.BaseKeyParameters;
import params.ChannelKeyParameters;

import org.bouncycastle.crypto.h_2;

/**
 * Channel cipher whose state and key live in the ChannelEngine held in instance; the base class
 * holds the base key.
 */
public class SecureChannel extends ChannelBase2 implements CipherIface {
  public SecureChannel(short length) {
    super((byte) 7, length);
  }
  
  /**
   * The engine key is loaded right away, so a channel built from parameters needs no separate
   * setKeyParameters call.
   */
  public SecureChannel(ChannelKeyParameters p) {
    super(p);
    setKeyParameters(p);
  }
  
  @Override
  public void update(byte[] src, short offset, short length) {
    this.instance.update(src, offset, length);
  }
  
  @Override
  public short getEncodedLength(byte[] src, short offset) {
    return this.instance.encodedLength(src, offset);
  }
  
  @Override
  public boolean isReady() {
    // Ready only when both the base state and the engine are ready.
    return (super.isReady() && this.instance.ready());
  }
  
  @Override
  public h_2 getKeyParameters() {
    // Fault 2 is raised before any key is read, so an unready channel never hands out partial
    // parameters.
    if (!isReady())
      ErrorSignal.fail((short)2); 
    return new ChannelKeyParameters(this.instance
        .keyParams(), ((BaseKeyParameters)super.getKeyParameters()).getBaseKey());
  }
  
  @Override
  public void setKeyParameters(h_2 p) {
    // Only the engine key is loaded here; the argument must be a ChannelKeyParameters or the cast
    // throws.
    this.instance.loadKey(((ChannelKeyParameters)p).getEngineKey());
  }
  
  @Override
  public void reset() {
    // Base state is reset first, then the engine state.
    super.reset();
    this.instance.resetState();
  }
  
  public ChannelEngine instance = new ChannelEngine();
}
