// Stand-in for Realm Java (io.realm:realm-android-library; its bytecode transformer and native
// store cannot run here): RealmObject, the base of the app's stored models.
package io.realm;

/** A model the Realm stand-in stores. Instances handed out by Realm are the stored objects. */
public abstract class RealmObject {
}
