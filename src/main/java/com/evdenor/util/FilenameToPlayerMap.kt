/*
 * Caches fantasy players by filename: a lookup asks the default Realm for a Player with that
 * filename, resolves its id through the "nfl" sport cache, and stores any hit in a shared
 * companion map.
 */
package com.evdenor.util

import com.evdenor.android.util.FantasyPlayer
import com.evdenor.android.util.RealmObjects.Player
import com.evdenor.android.util.SportCache
import io.realm.Realm
import java.util.HashMap

class FilenameToPlayerMap {
    companion object {
        var playersFilenameMap = HashMap<String, FantasyPlayer>()
        val instance: FilenameToPlayerMap = FilenameToPlayerMap()

        /**
         * Returns nothing; callers read playersFilenameMap afterwards, and a miss in Realm or the
         * cache leaves the map unchanged.
         */
        fun findPlayerWithFilename(filename: String) {
            val r = Realm.getDefaultInstance()
            val player = r.where(Player::class.java).equalTo("filename", filename).findFirst()
            player?.let { p ->
                val playerObject = SportCache.getCache("nfl").getPlayerFromId(p.player_id.toLong())
                if (playerObject != null)
                    playersFilenameMap[filename] = playerObject
            }
            r.close()
        }
    }
}
