/*
 * Holds two plain strings, message and result, under their field names.
 */
package done.webee.data.model;

public class OracleCheckIn {

    public String message;
    public String result;

}
