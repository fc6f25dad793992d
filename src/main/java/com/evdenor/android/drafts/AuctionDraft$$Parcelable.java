/*
 * Wraps an AuctionDraft so Parceler can pass it through a Parcel while keeping references to the
 * same instance shared. writeToParcel and CREATOR each start a fresh IdentityCollection and go
 * through the static write and read, which can also be called with a collection that spans a
 * larger write. The draft's own writeToParcel and CREATOR handle its fields. Write and read must
 * stay symmetric: one int key, then those fields only the first time an instance is seen.
 */
package com.evdenor.android.drafts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AuctionDraft, which is itself Parcelable: the fields go through its own
 * writeToParcel and CREATOR, behind the identity key Parceler writes first.
 */
public class AuctionDraft$$Parcelable
    implements Parcelable, ParcelWrapper<com.evdenor.android.drafts.AuctionDraft>
{

    public static final android.os.Parcelable.Creator<AuctionDraft$$Parcelable> CREATOR = new Creator<AuctionDraft$$Parcelable>() {


        public AuctionDraft$$Parcelable createFromParcel(Parcel parcel) {
            return new AuctionDraft$$Parcelable(AuctionDraft$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AuctionDraft$$Parcelable[] newArray(int size) {
            return new AuctionDraft$$Parcelable[size] ;
        }

    }
    ;
    private com.evdenor.android.drafts.AuctionDraft auctionDraft$$0;

    public AuctionDraft$$Parcelable(com.evdenor.android.drafts.AuctionDraft auctionDraft$$2) {
        auctionDraft$$0 = auctionDraft$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(auctionDraft$$0, parcel, flags, new IdentityCollection(  ));
    }

    public static void write(com.evdenor.android.drafts.AuctionDraft auctionDraft$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written with this collection. A known instance
        // is written as its key alone, and read maps that key back to the instance it already
        // built.
        int identity = identityMap.getKey(auctionDraft$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes out before the fields, because read takes one int first and uses it
            // to decide whether any fields follow.
            parcel.writeInt(identityMap.put(auctionDraft$$1));
            auctionDraft$$1 .writeToParcel(parcel, flags);
        }
    }

    public com.evdenor.android.drafts.AuctionDraft getParcel() {
        return auctionDraft$$0;
    }

    public static com.evdenor.android.drafts.AuctionDraft read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evdenor.android.drafts.AuctionDraft) identityMap.get(identity));
        }
        // Reserving a slot before construction marks an instance as in progress, so a nested read
        // that reaches it finds isReserved true and throws instead of getting a half-built object.
        int key = identityMap.reserve();
        com.evdenor.android.drafts.AuctionDraft auctionDraft = com.evdenor.android.drafts.AuctionDraft.CREATOR.createFromParcel(parcel);
        // The draft is stored under both the reserved slot and the key read from the parcel, so
        // later back-references to that key resolve to this same instance.
        identityMap.put(key, auctionDraft);
        identityMap.put(identity, auctionDraft);
        return auctionDraft;
    }
}
