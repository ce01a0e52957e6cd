/*
 * Response envelope; boxed Boolean fields stay null when their key is absent.
 */
package done.webee.data.model;

public class KareCodeResponse {
    public Boolean api;
    public String date;
    public KareCodeData data;
    public Boolean status;
    public String error;
}
