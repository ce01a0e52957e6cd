package app.crypto;

import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

import org.bouncycastle.crypto.CipherParameters;

/**
 * The coordinate and parameter accessors map onto CRT key parts: X to p, Y to q, Z to dP, A to dQ,
 * B to qInv.
 */
public class EcDomainEngine extends RsaKeyExchange implements BlockOps{
  public FieldElement primeP=new FieldElement();
  public FieldElement primeQ=new FieldElement();
  public FieldElement primeExponentP=new FieldElement();
  public FieldElement primeExponentQ=new FieldElement();
  public FieldElement crtCoefficient=new FieldElement();

  public EcDomainEngine(RSAPrivateCrtKeyParameters p) {
    super(new RSAKeyParameters(true, p.getModulus(), p.getExponent()));
    // Both constructors set mode 6 after the superclass constructor, which runs first.
    type=6;
    // The public exponent and modulus go to the superclass; this call stores only the five CRT
    // parts.
    this.setParams(p);
  }
  
  public EcDomainEngine(short len) {
    super(true, len);
    type=6;
  }
  
  @Override
  public void writeCoordZ(byte[] buffer, short offset, short length) {
    primeExponentP.writeTo(buffer,offset,length);
  }
  
  @Override
  public void writeCoordY(byte[] buffer, short offset, short length) {
    primeQ.writeTo(buffer,offset,length);
  }
  
  @Override
  public short readParamA(byte[] putBuff, short pbOffset) {
    return primeExponentQ.readFrom(putBuff,pbOffset);
  }
  
  @Override
  public short readParamB(byte[] putBuff, short pbOffset) {
    return crtCoefficient.readFrom(putBuff,pbOffset);
  }
  
  @Override
  public void writeCoordX(byte[] buffer, short offset, short length) {
    primeP.writeTo(buffer,offset,length);
  }
  
  @Override
  public short readCoordY(byte[] putBuff, short pbOffset) {
    return primeQ.readFrom(putBuff,pbOffset);
  }
  
  @Override
  public void writeParamB(byte[] buffer, short offset, short length) {
    crtCoefficient.writeTo(buffer,offset,length);
  }
  
  @Override
  public short readCoordZ(byte[] putBuff, short pbOffset) {
    return primeExponentP.readFrom(putBuff,pbOffset);
  }
  
  @Override
  public short readCoordX(byte[] putBuff, short pbOffset) {
    return primeP.readFrom(putBuff,pbOffset);
  }
  
  @Override
  public void writeParamA(byte[] buffer, short offset, short length) {
    primeExponentQ.writeTo(buffer,offset,length);
  }
  
  @Override
  public boolean isReady() {
    // All five parts must be set; a partly loaded key reports not ready.
    return (primeP.isSet()&&primeQ.isSet()&&primeExponentP.isSet()&&primeExponentQ.isSet()&&crtCoefficient.isSet());
  }
  
  @Override
  public CipherParameters getParams() {
    // If ErrorSignal.fail returns, the getValue calls below still run on unset parts.
    if (!this.isReady()) ErrorSignal.fail(StatusException.errorCode3);
    // The modulus is rebuilt as p times q; the two exponents are passed as null.
    return new RSAPrivateCrtKeyParameters(primeP.getValue().multiply(primeQ.getValue()), null, null, primeP.getValue(), primeQ.getValue(), primeExponentP.getValue(), primeExponentQ.getValue(), crtCoefficient.getValue());
  }
   
	@Override
	public void setParams(CipherParameters p) {
		// The superclass keeps the modulus and exponent; the superclass constructor passes only those.
		super.setParams(p);
		if (!(p instanceof RSAPrivateCrtKeyParameters)) return;
		primeP.setValue(((RSAPrivateCrtKeyParameters)p).getP());
		primeQ.setValue(((RSAPrivateCrtKeyParameters)p).getQ());
		primeExponentP.setValue(((RSAPrivateCrtKeyParameters)p).getDP());
		primeExponentQ.setValue(((RSAPrivateCrtKeyParameters)p).getDQ());
		crtCoefficient.setValue(((RSAPrivateCrtKeyParameters)p).getQInv());
	}
   
  @Override
  public void reset() {
    // The superclass state is cleared before the CRT parts, so none of them stays set after reset.
    super.reset();
    primeP.reset();
    primeQ.reset();
    primeExponentP.reset();
    primeExponentQ.reset();
    crtCoefficient.reset();
  }
  
  
}
