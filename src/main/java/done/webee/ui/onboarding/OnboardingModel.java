/*
 * Holds one onboarding page: image and icon as drawable resource ids, plus title and description
 * text, with Gson names equal to the field names. Parceling writes and reads the four fields in
 * one fixed order (image, icon, title, description), so a new field must take the same position in
 * both the Parcel constructor and writeToParcel.
 */
package done.webee.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OnboardingModel implements Parcelable {
    @SerializedName("image")
    public int image;

    @SerializedName("icon")
    public int icon;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;


    /**
     * Reads in exactly the order writeToParcel writes; title and description come back null if
     * they were written as null.
     */
    protected OnboardingModel(Parcel in) {
        image = in.readInt();
        icon = in.readInt();
        title = in.readString();
        description = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(image);
        dest.writeInt(icon);
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnboardingModel> CREATOR = new Creator<OnboardingModel>() {
        @Override
        public OnboardingModel createFromParcel(Parcel in) {
            return new OnboardingModel(in);
        }

        @Override
        public OnboardingModel[] newArray(int size) {
            return new OnboardingModel[size];
        }
    };


}
