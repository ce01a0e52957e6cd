/*
 * Wraps a DSA public key whose public value Y is held in the FieldElement field, while the domain
 * parameters stay with ChannelBase2. getParams joins the two into a new DSAPublicKeyParameters
 * only once isReady confirms that both are set, and reset clears both parts.
 */
package app.crypto;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.DSAKeyParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;

public class SecureChannel extends ChannelBase2 implements SecureSource {
  public SecureChannel(short length) {
    super((byte) 7, length);
  }
  
  public SecureChannel(DSAPublicKeyParameters p) {
    super(p);
    // The initializer for instance runs after super(p) returns, so the field is already non-null
    // when setParams uses it here.
    setParams(p);
  }
  
  @Override
  public void fillBytes(byte[] src, short offset, short length) {
    this.instance.writeTo(src, offset, length);
  }
  
  @Override
  public short peekShort(byte[] src, short offset) {
    return this.instance.readFrom(src, offset);
  }
  
  @Override
  public boolean isReady() {
    return (super.isReady() && this.instance.isSet());
  }
  
  @Override
  public CipherParameters getParams() {
    if (!isReady())
      ErrorSignal.fail((short)2); 
    return new DSAPublicKeyParameters(this.instance
        .getValue(), ((DSAKeyParameters)super.getParams()).getParameters());
  }
  
  @Override
  public void setParams(CipherParameters p) {
    // Only the engine key is loaded here; the argument must be a DSAPublicKeyParameters or the cast
    // throws.
    this.instance.setValue(((DSAPublicKeyParameters)p).getY());
  }
  
  @Override
  public void reset() {
    super.reset();
    this.instance.reset();
  }
  
  public FieldElement instance = new FieldElement();
}
