// Stand-in for Realm Java (io.realm:realm-android-library; its bytecode transformer and native
// store cannot run here): internal.RealmObjectProxy, the interface of the generated proxies that back managed objects.
// The stand-in stores plain model objects, so none of its objects is a proxy.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
