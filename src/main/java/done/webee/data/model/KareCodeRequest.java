/*
 * Request body carrying a single tel value, set through the constructor.
 */
package done.webee.data.model;

public class KareCodeRequest {
    public String tel;

    public KareCodeRequest(String tel) {
        this.tel = tel;
    }
}
