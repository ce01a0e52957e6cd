/*
 * Models a response whose nested body object carries a single token string.
 */
package done.webee.data.model;

public class TokenResponse {
    public Body body;

    public class Body{
        public String token;
    }
}
