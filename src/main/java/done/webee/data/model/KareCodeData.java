/*
 * Message, title and numeric status; with no annotations, Gson matches the field names as keys.
 */
package done.webee.data.model;

public class KareCodeData {
    public String message;
    public String title;
    public int status;
}
