/*
 * Wraps a Module so Android can pass it through a Parcel, writing and reading its type and
 * parameters in one fixed order. The static write and read keep an IdentityCollection, so an
 * instance already seen in the same pass is written as a bare id and read back as the same object.
 * CREATOR starts a fresh collection for each top-level read, as writeToParcel does for each write.
 * Read must consume values in exactly the order that write emits them.
 */
package done.webee.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import org.parceler.ParcelerRuntimeException;

public class Module$$Parcelable implements Parcelable, ParcelWrapper<done.webee.data.model.Module> {

	private done.webee.data.model.Module module;

	public Module$$Parcelable(done.webee.data.model.Module module) {
		this.module = module;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(module, parcel, flags, new IdentityCollection());
	}

	public static void write(done.webee.data.model.Module module, Parcel parcel, int flags, IdentityCollection identityMap) {
		// getKey returns -1 for an instance not yet in the map; any other value means it was
		// written earlier in this pass, so only its id goes out.
		int id = identityMap.getKey(module);
		if (id != -1) {
			parcel.writeInt(id);
		} else {
			parcel.writeInt(identityMap.put(module));
			done.webee.ui.dashboard.ModuleType moduleType = module.type;
			// The enum travels as its constant name, and null is written as a null string so that
			// read can restore null instead of calling valueOf.
			parcel.writeString(moduleType == null ? null : moduleType.name());
			parcel.writeString(module.parameters);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public done.webee.data.model.Module getParcel() {
		return module;
	}

	public static final Parcelable.Creator<done.webee.data.model.Module$$Parcelable> CREATOR = new Parcelable.Creator<done.webee.data.model.Module$$Parcelable>() {
		@Override
		public done.webee.data.model.Module$$Parcelable createFromParcel(Parcel parcel) {
			return new done.webee.data.model.Module$$Parcelable(read(parcel, new IdentityCollection()));
		}

		@Override
		public done.webee.data.model.Module$$Parcelable[] newArray(int size) {
			return new done.webee.data.model.Module$$Parcelable[size];
		}
	};

	public static done.webee.data.model.Module read(Parcel parcel, IdentityCollection identityMap) {
		int id = parcel.readInt();
		if (identityMap.containsKey(id)) {
			if (identityMap.isReserved(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (done.webee.data.model.Module) identityMap.get(id);
		} else {
			int reservedId = identityMap.reserve();
			done.webee.data.model.Module module = new done.webee.data.model.Module();
			identityMap.put(reservedId, module);
			String name = parcel.readString();
			module.type = name == null ? null : Enum.valueOf(done.webee.ui.dashboard.ModuleType.class, name);
			module.parameters = parcel.readString();
			identityMap.put(id, module);
			return module;
		}
	}
}
