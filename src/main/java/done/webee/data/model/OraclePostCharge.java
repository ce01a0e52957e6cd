/*
 * Holds two plain strings, result and message, under their field names.
 */
package done.webee.data.model;

public class OraclePostCharge {

    public String result;
    public String message;

}
