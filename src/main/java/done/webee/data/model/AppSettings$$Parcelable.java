/*
 * Serializes AppSettings into an Android Parcel and back, with the language list as its only
 * payload. write emits an identity key and then the list as a length followed by each string,
 * using -1 for a null list. read reverses this into an ArrayList. The shared IdentityCollection
 * turns a settings object repeated in one pass into a bare key, and CREATOR gives each read a
 * fresh map.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class AppSettings$$Parcelable implements Parcelable, ParcelWrapper<AppSettings> {

    private AppSettings appSettings$$0;
    public static final Parcelable.Creator<AppSettings$$Parcelable> CREATOR = new Parcelable.Creator<AppSettings$$Parcelable>() {
        @Override
        public AppSettings$$Parcelable createFromParcel(Parcel parcel) {
            return new AppSettings$$Parcelable(AppSettings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AppSettings$$Parcelable[] newArray(int size) {
            return new AppSettings$$Parcelable[size];
        }
    };

    public AppSettings$$Parcelable(AppSettings settings) {
        this.appSettings$$0 = settings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.appSettings$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(AppSettings settings, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(settings);
        if(identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(settings));
            // The -1 length marks null, so null and empty stay distinct: an empty list writes 0
            // and reads back as an empty list, not null.
            if(settings.supportedLanguages == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(settings.supportedLanguages.size());

                // The loop body is empty because each string is written in the update clause; for
                // ["en", "tr"] the parcel gets 2, "en", "tr".
                for(Iterator<String> languages = settings.supportedLanguages.iterator(); languages.hasNext(); parcel.writeString(languages.next())) {
                    ;
                }
            }

        }
    }

    public static AppSettings read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if(identityMap.containsKey(identity)) {
            if(identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AppSettings)identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            AppSettings settings = new AppSettings();
            identityMap.put(reservation, settings);
            // Any negative count is read as a null list. Otherwise exactly count strings are read,
            // so the count must match what write stored.
            int count = parcel.readInt();
            ArrayList<String> languages;
            if(count < 0) {
                languages = null;
            } else {
                // The list always comes back as an ArrayList, whatever List type was written.
                languages = new ArrayList<>(count);

                for(int index = 0; index < count; ++index) {
                    languages.add(parcel.readString());
                }
            }

            settings.supportedLanguages = languages;
            identityMap.put(identity, settings);
            return settings;
        }
    }

    @Override
    public AppSettings getParcel() {
        return this.appSettings$$0;
    }
}
