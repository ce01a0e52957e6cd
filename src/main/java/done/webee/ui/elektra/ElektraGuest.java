/*
 * Plain holder for a guest's contact details.
 */
package done.webee.ui.elektra;

public class ElektraGuest {
    public String phone;
    public String email;
    public String name;
    public String surname;

    /**
     * Takes email before phone, unlike the field order.
     */
    public ElektraGuest(String email, String phone, String name, String surname) {
        this.email = email;
        this.phone = phone;
        this.name = name;
        this.surname = surname;
    }
}
