/*
 * Plain holder pairing a display name with an identifier string.
 */
package done.webee.ui.onzone.model;

public class Address {
    public String name;
    public String id;

    public Address(String name, String id) {
        this.name = name;
        this.id = id;
    }
}
