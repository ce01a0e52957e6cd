package done.webee.data.model;

import org.parceler.Parcel;

import s7.c_2;

/**
 * Parcel wrapper around an Authorizer, keyed "authorizer" on the wire.
 */
@Parcel
public class RequestContext {

    @c_2("authorizer")
    public Authorizer body;

}
