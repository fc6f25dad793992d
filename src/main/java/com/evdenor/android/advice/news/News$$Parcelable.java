/*
 * Wraps a News so it can travel in a Parcel, writing and reading its twelve fields in a fixed
 * order. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the static
 * write and read methods. Those methods number each instance they meet, so a repeated reference is
 * written once and read back as the same object.
 */
package com.evdenor.android.advice.news;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News$$Parcelable
    implements Parcelable, ParcelWrapper<com.evdenor.android.advice.news.News>
{

    public static final android.os.Parcelable.Creator<News$$Parcelable> CREATOR = new Creator<News$$Parcelable>() {


        public News$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel read begins with an empty identity map, matching the fresh one used by
            // writeToParcel.
            return new News$$Parcelable(News$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public News$$Parcelable[] newArray(int size) {
            return new News$$Parcelable[size] ;
        }

    }
    ;
    /**
     * The wrapped article that writeToParcel sends and getParcel returns.
     */
    private com.evdenor.android.advice.news.News news$$0;

    public News$$Parcelable(com.evdenor.android.advice.news.News news$$2) {
        news$$0 = news$$2;
    }

    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(news$$0, parcel, flags, new IdentityCollection(  ));
    }

    /**
     * An instance gets an identity key first. If it was already written in this pass, only that
     * key is written again, so a shared reference is not written twice.
     */
    public static void write(com.evdenor.android.advice.news.News news$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet numbered in this pass.
        int identity = identityMap.getKey(news$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next key, which is written ahead of the fields.
            parcel.writeInt(identityMap.put(news$$1));
            // read must take the fields back in this same order.
            parcel.writeString(news$$1 .id);
            parcel.writeString(news$$1 .postId);
            parcel.writeString(news$$1 .playerId);
            parcel.writeString(news$$1 .title);
            parcel.writeString(news$$1 .quote);
            parcel.writeString(news$$1 .content);
            parcel.writeString(news$$1 .author);
            parcel.writeString(news$$1 .source);
            parcel.writeString(news$$1 .url);
            parcel.writeString(news$$1 .fullImageUrl);
            parcel.writeString(news$$1 .position);
            parcel.writeLong(news$$1 .published);
        }
    }

    public com.evdenor.android.advice.news.News getParcel() {
        return news$$0;
    }

    /**
     * This mirrors write: it reads the key, then reads fields only when the key is new in this
     * pass.
     */
    public static com.evdenor.android.advice.news.News read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key already seen in this read returns the instance built earlier, so shared references
        // stay shared.
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means it was met again while its own
            // object was still being read.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.evdenor.android.advice.news.News) identityMap.get(identity));
        }
        // The slot is reserved and holds the empty instance before any field is read.
        int key = identityMap.reserve();
        com.evdenor.android.advice.news.News news = new com.evdenor.android.advice.news.News();
        identityMap.put(key, news);
        news.id = parcel.readString();
        news.postId = parcel.readString();
        news.playerId = parcel.readString();
        news.title = parcel.readString();
        news.quote = parcel.readString();
        news.content = parcel.readString();
        news.author = parcel.readString();
        news.source = parcel.readString();
        news.url = parcel.readString();
        news.fullImageUrl = parcel.readString();
        news.position = parcel.readString();
        news.published = parcel.readLong();
        // Stored again under the key taken from the parcel, which is how later occurrences of that
        // key resolve to this object.
        identityMap.put(identity, news);
        return news;
    }
}
