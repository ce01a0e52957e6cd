package app.crypto;

public class AltTextDecoder extends BaseDecoder
{// Decodes strings using the shared key characters and an offset that grows with the index.
   // Check-value constants for stub integrity-check routine.
   public static int altKeyA=55;
   public static int altKeyB=2;
   public static int altKeyC=1;
	@Override
	public String decode(String encoded, char primary)
	{
		int[] decodeStore=new int[encoded.length()];
		CharCursor scursor=new CharCursor(encoded);
		int cInd=0;
		while(scursor.hasNext())
		{
         // Integrity-check stub on the static check values.
         if (((altKeyA*(altKeyC+altKeyA))%altKeyB)!=0) {
           altKeyA=altSentinel();
           altKeyC=altSentinel();
         }
			int nInt=(int)scursor.next();
			// Select the applicable char decoder for current char set.
			CharCycler cyc=CharCycler.cyclerFor(nInt);

         // Integrity-check stub on the static check values.
         if (((altKeyA*(unitAltValue()+altKeyA))%altKeyB)!=0) {
           altKeyA=altSentinel();
           altKeyC=17;
         }
			// Same scheme as the keyed decoder but with multiplier fixed at 1: key char XOR
			// (primary + index), wrapped in previous and next of the char set.
			decodeStore[cInd]=cyc.next(cyc.previous(nInt)-(StringDecoder.keyChars()[(cInd%(int)StringDecoder.keyChars().length)]^(primary+cInd)));
			++cInd;
		}
		// Only the cInd filled entries become the result; an empty input gives an empty string.
		String nStr=new String(decodeStore,0,cInd);
		return nStr;
	}
   
   // Integrity-check helper stubs.
   public static int altSentinel() {
     return 39;
   }
   
   public static int unitAltValue() {
     return 1;
   }
		
}
