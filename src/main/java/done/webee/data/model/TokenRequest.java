/*
 * Holds a username and a password, which every new instance starts with as fixed values.
 */
package done.webee.data.model;

public class TokenRequest {

    public String username = "ios";
    public String password = "YOUR_PASSWORD";
}
