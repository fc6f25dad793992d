/*
 * Keeps one shared map from player id to injury status text, created on the first getInstance
 * call. updateInjuredPlayersSet replaces the whole map, and the lookups read it.
 */
package com.evdenor;

import android.util.SparseArray;

public class InjuryStatus {

    private static InjuryStatus mInstance = null;
    private SparseArray<String> injuredPlayers = new SparseArray<>();

    private InjuryStatus(){

    }

    public static InjuryStatus getInstance(){
        if(mInstance == null)
        {
            mInstance = new InjuryStatus();
        }
        return mInstance;
    }

    public void updateInjuredPlayersSet(SparseArray<String> injuredList){
        injuredPlayers.clear();

        for(int i  = 0; i < injuredList.size(); i++)
        {
            int key = injuredList.keyAt(i);
            String value = injuredList.get(key);

            // keyAt walks keys in ascending order, so append always adds at the end without
            // reordering.
            injuredPlayers.append(key, value);
        }
    }

    public boolean containsInjuredPlayer(int playerId) {
        if (injuredPlayers != null && injuredPlayers.size() >= 1) {
            return injuredPlayers.get(playerId) != null;
        } else {
            return false;
        }
    }

    //Return the  injured status of player if it is there
    public String getInjuryType(int playerId) {
        String injuryStatus = "";
        if (injuredPlayers != null && injuredPlayers.size() >= 1) {
            // An id absent from a non-empty map yields null here, while an empty map yields the
            // empty string.
            injuryStatus = injuredPlayers.get(playerId);
        }

        return injuryStatus;
    }

}
