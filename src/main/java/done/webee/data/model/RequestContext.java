/*
 * Wraps the authorizer; the field body is bound to the JSON key authorizer.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class RequestContext {

    @SerializedName("authorizer")
    public Authorizer body;

}
