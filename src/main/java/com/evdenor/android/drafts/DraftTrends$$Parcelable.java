/*
 * Wraps a DraftTrends so Parceler can carry it through a Parcel while instances that appear more
 * than once stay a single object. writeToParcel and CREATOR each begin with a new
 * IdentityCollection and delegate to the static write and read, which can also be called with a
 * collection that spans a larger write. DraftTrends' own writeToParcel and CREATOR handle its
 * fields. The two sides stay in step: an int key always comes first, followed by the fields only
 * on an instance's first occurrence.
 */
package com.evdenor.android.drafts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for DraftTrends, which is itself Parcelable: the fields go through its own
 * writeToParcel and CREATOR, behind the identity key Parceler writes first.
 */
public class DraftTrends$$Parcelable
    implements Parcelable, ParcelWrapper<com.evdenor.android.drafts.DraftTrends>
{

    public static final android.os.Parcelable.Creator<DraftTrends$$Parcelable> CREATOR = new Creator<DraftTrends$$Parcelable>() {


        public DraftTrends$$Parcelable createFromParcel(Parcel parcel) {
            return new DraftTrends$$Parcelable(DraftTrends$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DraftTrends$$Parcelable[] newArray(int size) {
            return new DraftTrends$$Parcelable[size] ;
        }

    }
    ;
    private com.evdenor.android.drafts.DraftTrends draftTrends$$0;

    public DraftTrends$$Parcelable(com.evdenor.android.drafts.DraftTrends draftTrends$$2) {
        draftTrends$$0 = draftTrends$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(draftTrends$$0, parcel, flags, new IdentityCollection(  ));
    }

    public static void write(com.evdenor.android.drafts.DraftTrends draftTrends$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this collection has not written the instance yet. Otherwise only
        // the earlier key is written, and read returns the instance it built when it first met
        // that key.
        int identity = identityMap.getKey(draftTrends$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written ahead of the fields, since read takes one int first and uses it
            // to decide whether any fields follow.
            parcel.writeInt(identityMap.put(draftTrends$$1));
            draftTrends$$1 .writeToParcel(parcel, flags);
        }
    }

    public com.evdenor.android.drafts.DraftTrends getParcel() {
        return draftTrends$$0;
    }

    public static com.evdenor.android.drafts.DraftTrends read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evdenor.android.drafts.DraftTrends) identityMap.get(identity));
        }
        // The slot is reserved before the fields are read, so a nested read that reaches this
        // instance sees it as reserved and throws rather than using a partly built object.
        int key = identityMap.reserve();
        com.evdenor.android.drafts.DraftTrends draftTrends = com.evdenor.android.drafts.DraftTrends.CREATOR.createFromParcel(parcel);
        // The instance is registered under both the reserved slot and the parcel's key, so any
        // later occurrence of that key returns this same instance.
        identityMap.put(key, draftTrends);
        identityMap.put(identity, draftTrends);
        return draftTrends;
    }
}
