/*
 * Writes and reads a DraftSettings so that an instance appearing twice in one parcel is written
 * once and read back as a single object. write puts an identity key first and writes the fields
 * only for a new instance. read reverses this with an IdentityCollection that maps keys to the
 * instances built so far. writeToParcel and CREATOR each start a parcel with a fresh collection,
 * so keys never carry over between parcels.
 */
package com.evdenor.android;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for DraftSettings, which is itself Parcelable: the fields go through its own
 * writeToParcel and CREATOR, behind the identity key Parceler writes first.
 */
public class DraftSettings$$Parcelable
    implements Parcelable, ParcelWrapper<com.evdenor.android.DraftSettings>
{

    public static final android.os.Parcelable.Creator<DraftSettings$$Parcelable> CREATOR = new Creator<DraftSettings$$Parcelable>() {


        public DraftSettings$$Parcelable createFromParcel(Parcel parcel) {
            return new DraftSettings$$Parcelable(DraftSettings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public DraftSettings$$Parcelable[] newArray(int size) {
            return new DraftSettings$$Parcelable[size] ;
        }

    }
    ;
    private com.evdenor.android.DraftSettings draftSettings$$0;

    public DraftSettings$$Parcelable(com.evdenor.android.DraftSettings draftSettings$$2) {
        draftSettings$$0 = draftSettings$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(draftSettings$$0, parcel, flags, new IdentityCollection(  ));
    }

    public static void write(com.evdenor.android.DraftSettings draftSettings$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this parcel; a repeat instance writes
        // only its earlier key.
        int identity = identityMap.getKey(draftSettings$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(draftSettings$$1));
            draftSettings$$1 .writeToParcel(parcel, flags);
        }
    }

    public com.evdenor.android.DraftSettings getParcel() {
        return draftSettings$$0;
    }

    public static com.evdenor.android.DraftSettings read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A key that is reserved but not yet filled belongs to an instance still being
                // built further up this read, so it cannot be returned.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evdenor.android.DraftSettings) identityMap.get(identity));
        }
        // Reserving before createFromParcel marks this instance as in progress for any nested read
        // that meets the same key.
        int key = identityMap.reserve();
        com.evdenor.android.DraftSettings draftSettings = com.evdenor.android.DraftSettings.CREATOR.createFromParcel(parcel);
        identityMap.put(key, draftSettings);
        // Also stored under the writer's key, so later references to it in this parcel resolve to
        // this same object.
        identityMap.put(identity, draftSettings);
        return draftSettings;
    }
}
