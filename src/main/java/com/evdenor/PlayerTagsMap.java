package com.evdenor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Singleton. playersWithTags and playerTagMap are filled by update, add, remove and clear.
 * tagPlayerList is separate and none of those methods touch it.
 */
public class PlayerTagsMap {

    private static PlayerTagsMap mInstance = null;

    private ArrayList<Long> playersWithTags = new ArrayList<>();
    private HashMap<Long, TagPlayer> playerTagMap = new HashMap<>();

    //Master Tagged List
    public ArrayList<TagPlayer> tagPlayerList = new ArrayList<>();

    private PlayerTagsMap() {
    }

    public static PlayerTagsMap getInstance() {
        if (mInstance == null) {
            mInstance = new PlayerTagsMap();
        }
        return mInstance;
    }

    // Update the hashmap of players with tags
    public void updatePlayerTags(HashMap<Long, TagPlayer> tagMap) {
        playersWithTags.clear();
        playerTagMap.clear();

        Iterator tagIterator = tagMap.entrySet().iterator();
        while (tagIterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) tagIterator.next();
            Long playerId = (Long) mapElement.getKey();
            TagPlayer tagPlayer = (TagPlayer) mapElement.getValue();

            // Keeps each id from tagMap once in playersWithTags.
            if (!playersWithTags.contains(playerId)) {
                playersWithTags.add(playerId);
            }
            playerTagMap.put(playerId, tagPlayer);

        }
    }

    // Add a tagged player to the list and the map
    public void addPlayerTag(TagPlayer tagPlayer) {

        //Update players with Tags ArrayList
        playersWithTags.addAll(tagPlayer.getPlayerIds());

        //Map the player's first id to the tag
        playerTagMap.put((Long) tagPlayer.getPlayerIds().get(0), tagPlayer);

    }

    // Remove a player from the tag map
    public void removePlayerTag(Long playerId) {

        // remove(Object) with a Long drops the first equal element, not an index. Repeat until
        // every copy added by addPlayerTag is gone.
        while (playersWithTags.remove(playerId)) {
        }
        playerTagMap.remove(playerId);

    }

    //Clear the Map and all elements so we can start over
    public void clear() {
        playersWithTags.clear();
        playerTagMap.clear();
    }

    //See if the player has a tag
    public boolean containsTagPlayer(long id) {

        boolean containsTag = false;

        if (playersWithTags != null && playersWithTags.size() >= 1) {

            // id is boxed to Long, so it matches stored Long values by equals.
            containsTag = playersWithTags.contains(id);
        }

        return containsTag;
    }


    public TagPlayer getPlayerTag(long playerId) {
        // Returns null for an untagged id. Keys are the first id given to addPlayerTag or the keys
        // passed to updatePlayerTags.
        return playerTagMap.get(playerId);
    }

    //Get the Tagged players ArrayList
    public ArrayList<TagPlayer> getPlayerTagList() {
        // Returns the live list. Changes made by callers alter the master list.
        return tagPlayerList;
    }

    /**
     * Do a quick search of all tagged ids to see if that player is in the map
     *
     * @param playerId The only value to check against the tagged players
     * @return true if the player has a tag
     */
    public boolean searchTagsForPlayer(long playerId) {

        boolean hasPlayerId = false;

        // Searches tagPlayerList, not playersWithTags or playerTagMap. The first tag listing the
        // id wins.
        for (TagPlayer tagPlayer : tagPlayerList) {

            if (tagPlayer.getPlayerIds().contains(playerId)) {
                hasPlayerId = true;
                break;
            }

        }// end loop

        return hasPlayerId;

    }

    //Do a quick search of all the master tag aggregation (all tag for any player pid)
    public TagPlayer getPlayerTagFromAll(long playerId) {

        // Stays null when no tag lists playerId.
        TagPlayer returnTag = null;

        for (TagPlayer tagPlayer : tagPlayerList) {

            if (tagPlayer.getPlayerIds().contains(playerId)) {
                returnTag = tagPlayer;
                break;
            }

        }// end loop

        return returnTag;

    }

}
