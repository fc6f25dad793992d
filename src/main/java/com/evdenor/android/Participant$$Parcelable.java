/*
 * Packs a Participant into an Android Parcel and restores it. writeToParcel writes an identity key
 * and then the two boolean fields as ints, and read reverses the steps in the same order. One
 * IdentityCollection is shared across a single write or read pass. Because of it, an instance seen
 * again is written as its key alone and comes back as the same object. read reserves a key before
 * it fills the fields, so a reference back to an instance still being built is caught as a loop
 * and not recursed into.
 */
package com.evdenor.android;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Participant$$Parcelable
    implements Parcelable, ParcelWrapper<com.evdenor.android.Participant>
{

    /**
     * Rebuilds the wrapper with a fresh IdentityCollection, so identity keys are only matched
     * within one parcel read.
     */
    public static final android.os.Parcelable.Creator<Participant$$Parcelable> CREATOR = new Creator<Participant$$Parcelable>() {


        public Participant$$Parcelable createFromParcel(Parcel parcel) {
            return new Participant$$Parcelable(Participant$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Participant$$Parcelable[] newArray(int size) {
            return new Participant$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped instance, which writeToParcel writes and getParcel returns.
     */
    private com.evdenor.android.Participant participant$$0;

    public Participant$$Parcelable(com.evdenor.android.Participant participant$$2) {
        participant$$0 = participant$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new identity map, which matches the fresh map that
        // createFromParcel uses on the read side.
        write(participant$$0, parcel, flags, new IdentityCollection(  ));
    }

    public static void write(com.evdenor.android.Participant participant$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means this instance was not yet written in this pass, so its full
        // contents follow. Any other value is written alone as a back-reference.
        int identity = identityMap.getKey(participant$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(participant$$1));
            // Booleans are stored as 1 or 0, and read turns them back with == 1. The order here,
            // isUser then human, must match the order in read.
            parcel.writeInt(participant$$1 .isUser?1 : 0);
            parcel.writeInt(participant$$1 .human?1 : 0);
        }
    }

    public com.evdenor.android.Participant getParcel() {
        return participant$$0;
    }

    public static com.evdenor.android.Participant read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known key is either finished, so the same object is returned, or only reserved, which
        // means it is still being read further up the stack.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evdenor.android.Participant) identityMap.get(identity));
        }
        // The key is reserved and bound to the new empty object before any field is read, so a
        // nested back-reference finds it.
        int key = identityMap.reserve();
        com.evdenor.android.Participant participant = new com.evdenor.android.Participant();
        identityMap.put(key, participant);
        participant.isUser = parcel.readInt() == 1;
        participant.human = parcel.readInt() == 1;
        // Also files the object under the key read from the parcel, so later back-references with
        // that number resolve to it.
        identityMap.put(identity, participant);
        return participant;
    }
}
