package app.crypto;

public interface ActivationControl {
   /**
    * Stores the state that checkActive is later called against.
    */
   public void setActive(boolean activeState);
	
	public boolean checkActive(boolean active);
}
