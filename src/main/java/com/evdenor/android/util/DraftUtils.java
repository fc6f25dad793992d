package com.evdenor.android.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Draft helpers over the cached rankings.
 */
public class DraftUtils {

    /**
     * The position of each player in the ECR Overall list (PPR or standard), in rank order: the
     * slots an overall list is built into. Empty when no ECR Overall list is cached.
     */
    public static List<String> getEcrTemplate(SportCache cache, boolean ppr, String sport) {
        List<String> template = new ArrayList<>();
        DraftRankings overall = cache.getEcr("Overall", ppr ? 2 : 1);
        if (overall == null) {
            return template;
        }
        for (Long id : overall.getPlayerIDs()) {
            FantasyPlayer player = cache.getPlayerFromId(id);
            if (player != null) {
                template.add(player.getPosition());
            }
        }
        return template;
    }
}
