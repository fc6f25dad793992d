/*
 * Wraps a Roster so it can be written to and rebuilt from a Parcel. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and delegate to write and read, which
 * move fields by reflection through InjectionUtil and must agree on order: a key, then slot,
 * slotIndex and playerId.
 */
package com.evdenor.models

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Roster$$Parcelable`(private val roster: Roster): Parcelable, ParcelWrapper<Roster> {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, i: Int) {
        write(roster, parcel, i, IdentityCollection())
    }

    override fun getParcel(): Roster {
        return roster
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`Roster$$Parcelable`> =
            object : Parcelable.Creator<`Roster$$Parcelable`> {
                override fun createFromParcel(p0: Parcel): `Roster$$Parcelable` {
                    return `Roster$$Parcelable`(read(p0, IdentityCollection()))
                }

                override fun newArray(p0: Int): Array<`Roster$$Parcelable`?> {
                    return arrayOfNulls<`Roster$$Parcelable`?>(p0)
                }
            }

        @JvmStatic
        fun write(roster: Roster, parcel: android.os.Parcel, flags: Int, collection: IdentityCollection) {
            // A key other than -1 means this exact instance was already written in the same
            // collection, so only its key goes out and the fields are not repeated.
            val itemKey = collection.getKey(roster)
            if (itemKey != -1) { // Already exists
                parcel.writeInt(itemKey)
            } else {
                val newItemKey = collection.put(roster)
                parcel.writeInt(newItemKey)
                // Fields go out as slot, slotIndex, playerId; read consumes them in that order, so
                // any change must be mirrored there.
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Roster::class.java,
                        roster,
                        "slot"
                    )
                )
                parcel.writeString(
                    InjectionUtil.getField(
                        String::class.java,
                        Roster::class.java,
                        roster,
                        "slotIndex"
                    )
                )
                // playerId is a primitive long, so the primitive class is passed to getField.
                parcel.writeLong(
                    InjectionUtil.getField(
                        Long::class.javaPrimitiveType,
                        Roster::class.java,
                        roster,
                        "playerId"
                    )
                )
            }
        }

        @JvmStatic
        fun read(
            parcel: android.os.Parcel,
            collection: IdentityCollection
        ): Roster {
            val itemKey = parcel.readInt()
            // A known key points either to a finished instance, returned as the same object, or to
            // a reservation still being filled, which means a reference loop.
            if (collection.containsKey(itemKey)) {
                if (collection.isReserved(itemKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return collection.get<Any>(itemKey) as Roster
            }
            // Storing the empty Roster under a reservation before reading fields lets a nested
            // reference find it; Roster() works because every property has a default.
            val reservation = collection.reserve()
            val roster = Roster()
            collection.put(reservation, roster)

            InjectionUtil.setField(
                Roster::class.java,
                roster,
                "slot",
                parcel.readString()
            )

            InjectionUtil.setField(
                Roster::class.java,
                roster,
                "slotIndex",
                parcel.readString()
            )

            InjectionUtil.setField(
                Roster::class.java,
                roster,
                "playerId",
                parcel.readLong()
            )
            // Also stored under the parcel's key so later occurrences of that key resolve to this
            // instance.
            collection.put(itemKey, roster)

            return roster
        }
    }
}
