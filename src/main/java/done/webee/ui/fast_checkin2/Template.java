/*
 * Data model that Gson fills from the JSON keys named in @SerializedName and that Parceler carries
 * between screens; guest and bookingMaker each hold a Section list.
 */
package done.webee.ui.fast_checkin2;

import com.google.gson.annotations.SerializedName;

import done.webee.data.model.GenericService;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Template {
    @SerializedName("covid_statement")
    public String covidStatement;

    @SerializedName("guest")
    public List<Section> guest;

    @SerializedName("generic_service")
    public GenericService genericService;

    @SerializedName("reservation_maker")
    public List<Section> bookingMaker;
}
