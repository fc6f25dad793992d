/*
 * Flattens a MockDraft into an Android Parcel and rebuilds it, reading and writing each of its
 * private fields by name through InjectionUtil. CREATOR and writeToParcel each start a fresh
 * IdentityCollection and hand off to the static read and write. These two must visit the fields in
 * exactly the same order with the same null markers, because the parcel carries no field names.
 * The shared IdentityCollection lets an object met twice in one pass be written once and then
 * referenced by its integer key. It is also passed to FantasyTeam$$Parcelable, so teams share the
 * same key space.
 */
package com.evdenor.android.drafts;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdenor.android.util.FantasyTeam;
import com.evdenor.android.util.FantasyTeam$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MockDraft$$Parcelable
    implements Parcelable, ParcelWrapper<MockDraft>
{

    /**
     * The draft this wrapper carries; set by the constructor and handed back unchanged by
     * getParcel.
     */
    private MockDraft mockDraft$$0;
    public static final Parcelable.Creator<MockDraft$$Parcelable> CREATOR = new Parcelable.Creator<MockDraft$$Parcelable>() {


        @Override
        public MockDraft$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // Each top-level unparcel begins with an empty IdentityCollection, so identity keys
            // resolve only within this one parcel read.
            return new MockDraft$$Parcelable(MockDraft$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public MockDraft$$Parcelable[] newArray(int size) {
            return new MockDraft$$Parcelable[size] ;
        }

    }
    ;

    public MockDraft$$Parcelable(MockDraft mockDraft$$2) {
        mockDraft$$0 = mockDraft$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // As in createFromParcel, a fresh IdentityCollection per call means identity sharing spans
        // a single writeToParcel call.
        write(mockDraft$$0, parcel$$1, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first, and writes the fields after it only the first time this
     * collection sees the instance. Field order: scoring, inProgress, teams, scoringCategories,
     * totalRounds, picks, eligibility, positions, teamMap, robotsConfig, draftType, teamIds,
     * scheduledDraftKey, dateCreated, round, universe, teamId, grade, name, draftOrder, id, sport,
     * draftAgainst, key; read must follow it exactly.
     */
    public static void write(MockDraft mockDraft$$1, android.os.Parcel parcel$$2, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey yields -1 for an instance not yet in the collection; any other value means it was
        // already written, so the key alone stands for it. Example: a draft reached twice in one
        // pass gets key k followed by all its fields the first time, and just k the second time.
        int identity$$0 = identityCollection$$0 .getKey(mockDraft$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key before any field is written, so a
            // nested reference back to this same draft finds it and writes only the key.
            identity$$0 = identityCollection$$0 .put(mockDraft$$1);
            parcel$$2 .writeInt(identity$$0);
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "scoring"));
            // Boxed Boolean layout: -1 for null, otherwise 1 followed by 1 for true or 0 for
            // false.
            if (InjectionUtil.getField(Boolean.class, (Class<?> ) MockDraft.class, mockDraft$$1, "inProgress") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(((InjectionUtil.getField(Boolean.class, (Class<?> ) MockDraft.class, mockDraft$$1, "inProgress") ?1 : 0)));
            }
            // List layout: -1 for null, otherwise the size followed by each element, so an empty
            // list writes just 0. Each team goes through FantasyTeam$$Parcelable.write with the
            // same collection, so a team already written appears as its key only.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<FantasyTeam>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teams") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<FantasyTeam>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teams").size());
                for (Iterator<FantasyTeam> iterator$$0 = InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<FantasyTeam>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teams") .iterator(); iterator$$0 .hasNext();) {
                    FantasyTeam fantasyTeam$$0 = iterator$$0 .next();
                    FantasyTeam$$Parcelable.write(fantasyTeam$$0, parcel$$2, flags$$0, identityCollection$$0);
                }
            }
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "scoringCategories"));
            // Primitive int fields are written directly, with no null marker.
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, (Class<?> ) MockDraft.class, mockDraft$$1, "totalRounds"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "picks") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "picks").size());
                // Each Integer element carries its own marker, -1 for null or 1 followed by the
                // value, so a list [3, null] writes 2, 1, 3, -1.
                for (Iterator<Integer> iterator$$1 = InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "picks") .iterator(); iterator$$1 .hasNext();) {
                    Integer integer$$0 = iterator$$1 .next();
                    if (integer$$0 == null) {
                        parcel$$2 .writeInt(-1);
                    } else {
                        parcel$$2 .writeInt(1);
                        parcel$$2 .writeInt(integer$$0);
                    }
                }
            }
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, (Class<?> ) MockDraft.class, mockDraft$$1, "eligibility"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "positions"));
            // Map layout: -1 for null, otherwise the entry count, then for each entry a marked key
            // (-1, or 1 and the int) followed by the value string. Entries go out in HashMap
            // iteration order, which read does not depend on.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<Integer,String>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamMap") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<Integer,String>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamMap").size());
                for (Map.Entry<Integer,String> entry$$0 : InjectionUtil.getField(new InjectionUtil.GenericType<HashMap<Integer,String>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamMap").entrySet()) {
                    if (entry$$0 .getKey() == null) {
                        parcel$$2 .writeInt(-1);
                    } else {
                        parcel$$2 .writeInt(1);
                        parcel$$2 .writeInt(entry$$0 .getKey());
                    }
                    parcel$$2 .writeString(entry$$0 .getValue());
                }
            }
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "robotsConfig"));
            // draftType uses the same marker as the list elements: -1 for null, otherwise 1
            // followed by the value.
            if (InjectionUtil.getField(Integer.class, (Class<?> ) MockDraft.class, mockDraft$$1, "draftType") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(InjectionUtil.getField(Integer.class, (Class<?> ) MockDraft.class, mockDraft$$1, "draftType"));
            }
            if (InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamIds") == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamIds").size());
                for (Iterator<Integer> iterator$$2 = InjectionUtil.getField(new InjectionUtil.GenericType<ArrayList<Integer>>(), (Class<?> ) MockDraft.class, mockDraft$$1, "teamIds") .iterator(); iterator$$2 .hasNext();) {
                    Integer integer$$1 = iterator$$2 .next();
                    if (integer$$1 == null) {
                        parcel$$2 .writeInt(-1);
                    } else {
                        parcel$$2 .writeInt(1);
                        parcel$$2 .writeInt(integer$$1);
                    }
                }
            }
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "scheduledDraftKey"));
            // dateCreated is the one long in the layout and takes writeLong; read must call
            // readLong at the same position or every later field shifts.
            parcel$$2 .writeLong(InjectionUtil.getField(long.class, (Class<?> ) MockDraft.class, mockDraft$$1, "dateCreated"));
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, (Class<?> ) MockDraft.class, mockDraft$$1, "round"));
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, (Class<?> ) MockDraft.class, mockDraft$$1, "universe"));
            parcel$$2 .writeInt(InjectionUtil.getField(int.class, (Class<?> ) MockDraft.class, mockDraft$$1, "teamId"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "grade"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "name"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "draftOrder"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "id"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "sport"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "draftAgainst"));
            parcel$$2 .writeString(InjectionUtil.getField(String.class, (Class<?> ) MockDraft.class, mockDraft$$1, "key"));
        }
    }

    @Override
    public MockDraft getParcel() {
        // Returns the wrapped draft: either the one given to the constructor or the one rebuilt by
        // createFromParcel.
        return mockDraft$$0;
    }

    /**
     * Rebuilds a MockDraft starting at the current parcel position, which must hold the identity
     * key, and consumes exactly the values write produced for it.
     */
    public static MockDraft read(android.os.Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key means this draft was already met in this pass; a finished one is returned as
        // is, so a second reference resolves to the same object.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A key still marked reserved is treated as an instance loop, and
            // ParcelerRuntimeException stops the whole read.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + ("  This error is most likely due to using @ParcelConstructor or @ParcelFactory."));
            }
            return ((MockDraft) identityCollection$$1 .get(identity$$1));
        }
        
		// Reserve the id for this instance before possibly looping back
		int reservation$$0 = identityCollection$$1.reserve();
        // The empty instance comes from MockDraft's public no-arg constructor and is stored under
        // the reservation before any field is read.
        MockDraft mockDraft$$3 = new MockDraft();
		identityCollection$$1.put(reservation$$0,mockDraft$$3);

        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "scoring", parcel$$3 .readString());
        Boolean boolean$$0;
        // A negative marker means the Boolean was null; otherwise the next int is 1 for true, and
        // any other value gives false.
        int int$$0 = parcel$$3 .readInt();
        if (int$$0 < 0) {
            boolean$$0 = null;
        } else {
            boolean$$0 = (parcel$$3 .readInt()==1);
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "inProgress", boolean$$0);
        ArrayList<FantasyTeam> arrayList$$0;
        int int$$1 = parcel$$3 .readInt();
        // A negative size means a null list; otherwise the ArrayList is presized to the count, and
        // each FantasyTeam read shares this collection.
        if (int$$1 < 0) {
            arrayList$$0 = null;
        } else {
            arrayList$$0 = (new ArrayList<FantasyTeam>(int$$1));
            for (int int$$2 = 0; (int$$2 < int$$1); int$$2++) {
                FantasyTeam fantasyTeam$$1 = FantasyTeam$$Parcelable.read(parcel$$3, identityCollection$$1);
                arrayList$$0 .add(fantasyTeam$$1);
            }
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "teams", arrayList$$0);
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "scoringCategories", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "totalRounds", parcel$$3 .readInt());
        ArrayList<Integer> arrayList$$1;
        int int$$3 = parcel$$3 .readInt();
        if (int$$3 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = (new ArrayList<Integer>(int$$3));
            for (int int$$4 = 0; (int$$4 < int$$3); int$$4++) {
                Integer integer$$2;
                int int$$5 = parcel$$3 .readInt();
                // Each element's own marker decides between null and the next int, mirroring
                // write.
                if (int$$5 < 0) {
                    integer$$2 = null;
                } else {
                    integer$$2 = parcel$$3 .readInt();
                }
                arrayList$$1 .add(integer$$2);
            }
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "picks", arrayList$$1);
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "eligibility", parcel$$3 .readInt());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "positions", parcel$$3 .readString());
        HashMap<Integer,String> hashMap$$0;
        int int$$6 = parcel$$3 .readInt();
        if (int$$6 < 0) {
            hashMap$$0 = null;
        } else {
            // MapsUtil.initialHashMapCapacity sizes the HashMap from the entry count; a null key
            // is kept, because HashMap allows one.
            hashMap$$0 = (new HashMap<Integer,String> (MapsUtil.initialHashMapCapacity(int$$6)));
            for (int int$$7 = 0; (int$$7 < int$$6); int$$7++) {
                Integer integer$$3;
                int int$$8 = parcel$$3 .readInt();
                if (int$$8 < 0) {
                    integer$$3 = null;
                } else {
                    integer$$3 = parcel$$3 .readInt();
                }
                String string$$0 = parcel$$3 .readString();
                // A key repeated in the parcel overwrites the earlier entry, leaving the map with
                // fewer entries than the count.
                hashMap$$0 .put(integer$$3, string$$0);
            }
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "teamMap", hashMap$$0);
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "robotsConfig", parcel$$3 .readString());
        Integer integer$$4;
        int int$$9 = parcel$$3 .readInt();
        if (int$$9 < 0) {
            integer$$4 = null;
        } else {
            integer$$4 = parcel$$3 .readInt();
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "draftType", integer$$4);
        ArrayList<Integer> arrayList$$2;
        int int$$10 = parcel$$3 .readInt();
        if (int$$10 < 0) {
            arrayList$$2 = null;
        } else {
            arrayList$$2 = (new ArrayList<Integer>(int$$10));
            for (int int$$11 = 0; (int$$11 < int$$10); int$$11++) {
                Integer integer$$5;
                int int$$12 = parcel$$3 .readInt();
                if (int$$12 < 0) {
                    integer$$5 = null;
                } else {
                    integer$$5 = parcel$$3 .readInt();
                }
                arrayList$$2 .add(integer$$5);
            }
        }
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "teamIds", arrayList$$2);
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "scheduledDraftKey", parcel$$3 .readString());
        // readLong pairs with the writeLong used for dateCreated; reading an int here would shift
        // every field after it.
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "dateCreated", parcel$$3 .readLong());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "round", parcel$$3 .readInt());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "universe", parcel$$3 .readInt());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "teamId", parcel$$3 .readInt());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "grade", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "name", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "draftOrder", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "id", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "sport", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "draftAgainst", parcel$$3 .readString());
        InjectionUtil.setField(MockDraft.class, mockDraft$$3, "key", parcel$$3 .readString());
        // Only after every field is set is the draft stored under the key read from the parcel, so
        // later references to that key resolve to this instance.
        identityCollection$$1 .put(identity$$1, mockDraft$$3);
        return mockDraft$$3;
    }

    @Override
    public int describeContents() {
        // 0 sets no content flags, such as CONTENTS_FILE_DESCRIPTOR, for this parcelable.
        return  0;
    }

}
