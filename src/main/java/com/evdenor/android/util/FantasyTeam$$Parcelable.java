/*
 * Flattens a FantasyTeam into an Android Parcel and rebuilds it. Parceler's IdentityCollection
 * makes an object met twice in one write go out once; after that it is sent only as its number.
 * write and read are static so that other wrappers can embed a team in their own parcel, while the
 * instance methods wrap one team with a fresh identity map. The order of calls in write fixes the
 * layout, and read must take the same values in the same order or every later field is misread.
 */
package com.evdenor.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdenor.android.Participant$$Parcelable;
import com.evdenor.models.Roster;
import com.evdenor.models.Roster$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for FantasyTeam, in the shape of the checked-in Participant$$Parcelable: write
 * and read must keep the same field order.
 */
public class FantasyTeam$$Parcelable
    implements Parcelable, ParcelWrapper<FantasyTeam>
{

    /**
     * Android finds this field by name to recreate the wrapper, and each unparcel starts its own
     * identity map.
     */
    public static final Parcelable.Creator<FantasyTeam$$Parcelable> CREATOR = new Creator<FantasyTeam$$Parcelable>() {

        public FantasyTeam$$Parcelable createFromParcel(Parcel parcel) {
            return new FantasyTeam$$Parcelable(FantasyTeam$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FantasyTeam$$Parcelable[] newArray(int size) {
            return new FantasyTeam$$Parcelable[size] ;
        }

    }
    ;
    private FantasyTeam fantasyTeam$$0;

    public FantasyTeam$$Parcelable(FantasyTeam fantasyTeam$$2) {
        fantasyTeam$$0 = fantasyTeam$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(fantasyTeam$$0, parcel, flags, new IdentityCollection(  ));
    }

    public static void write(FantasyTeam fantasyTeam$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this team has not been written yet in this pass. Otherwise only its identity
        // number goes out, and the reader returns the instance it already built.
        int identity = identityMap.getKey(fantasyTeam$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(fantasyTeam$$1));
            parcel.writeInt(fantasyTeam$$1 .id);
            parcel.writeString(fantasyTeam$$1 .name);
            parcel.writeString(fantasyTeam$$1 .logo);
            parcel.writeString(fantasyTeam$$1 .status);
            // A flag int comes before the participant: -1 for null and 1 for present. read only
            // tests for -1.
            if (fantasyTeam$$1 .participant == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                Participant$$Parcelable.write(fantasyTeam$$1 .participant, parcel, flags, identityMap);
            }
            // The count doubles as a null marker: -1 is a null list and 0 an empty one, so the two
            // stay distinct. A roster of two entries with players [7, 9] writes 2, both Roster
            // records, then 2, 7L, 9L.
            if (fantasyTeam$$1 .roster == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(fantasyTeam$$1 .roster.size());
                for (Roster roster$$0 : fantasyTeam$$1 .roster) {
                    Roster$$Parcelable.write(roster$$0, parcel, flags, identityMap);
                }
            }
            if (fantasyTeam$$1 .players == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(fantasyTeam$$1 .players.size());
                for (Long player$$0 : fantasyTeam$$1 .players) {
                    parcel.writeLong(player$$0);
                }
            }
        }
    }

    public FantasyTeam getParcel() {
        return fantasyTeam$$0;
    }

    public static FantasyTeam read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // The team is stored right after reserve, before its nested fields are read. So a
        // participant or roster entry that points back to this team gets the same instance instead
        // of raising the loop error.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((FantasyTeam) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        FantasyTeam fantasyTeam = new FantasyTeam();
        identityMap.put(key, fantasyTeam);
        fantasyTeam.id = parcel.readInt();
        fantasyTeam.name = parcel.readString();
        fantasyTeam.logo = parcel.readString();
        fantasyTeam.status = parcel.readString();
        if (parcel.readInt() != -1) {
            fantasyTeam.participant = Participant$$Parcelable.read(parcel, identityMap);
        }
        int size = parcel.readInt();
        if (size < 0) {
            fantasyTeam.roster = null;
        } else {
            List<Roster> roster = new ArrayList<Roster>(size);
            for (int i = 0; i < size; i++) {
                roster.add(Roster$$Parcelable.read(parcel, identityMap));
            }
            fantasyTeam.roster = roster;
        }
        int playerCount = parcel.readInt();
        if (playerCount < 0) {
            fantasyTeam.players = null;
        } else {
            List<Long> players = new ArrayList<Long>(playerCount);
            for (int i = 0; i < playerCount; i++) {
                players.add(parcel.readLong());
            }
            fantasyTeam.players = players;
        }
        // Also maps the identity number read from the parcel, which equals key when the writer and
        // the reader assign numbers in the same order.
        identityMap.put(identity, fantasyTeam);
        return fantasyTeam;
    }
}
