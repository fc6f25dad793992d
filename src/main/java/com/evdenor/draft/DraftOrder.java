/*
 * Builds and queries the order in which teams pick, held as one list of team ids per round. An
 * order comes either from a draft type, a round count and a team list, or from a text form.
 * Lookups by overall pick go through a flattened cache that is built on first use, so the rounds
 * should be complete before any lookup runs.
 */
package com.evdenor.draft;

import java.util.ArrayList;
import java.util.List;

public class DraftOrder {
    /**
     * The outer index is the 0-based round; the inner list holds the team ids in the order they
     * pick in that round.
     */
    private List<List<Integer>> picks;
    /**
     * Each entry is {round, position in round, team id}, both counts 1-based; once built it is
     * never rebuilt, so later edits through getPicks are not seen by the lookups.
     */
    private List<int[]> pickInfos;

    public DraftOrder() {
        picks = new ArrayList<>();
    }

    public static DraftOrder generateDraftOrder(int draftType, int rounds, List<Integer> teamIds) {
        DraftOrder draftOrder = new DraftOrder();

        for (int r = 0; r < rounds; r++) {
            List<Integer> round = new ArrayList<>();

            // With teams [1,2,3] and four rounds, type 5 gives 1-2-3, 3-2-1, 3-2-1, 1-2-3. Every
            // type other than 2 and 3 alternates 1-2-3, 3-2-1.
            if (draftType == 5) {
                // forward in the first round and in odd-indexed rounds from the third on
                if (r == 0 || (r >= 2 && r % 2 == 1)) {
                    // default ordering
                    round.addAll(teamIds);
                } else {
                    for (int i = teamIds.size() - 1; i >= 0; i--) {
                        round.add(teamIds.get(i));
                    }
                }
            } else if (r % 2 == 0 || draftType == 2 || draftType == 3) {
                // even-indexed rounds, and every round for draft types 2 and 3, keep the default ordering
                round.addAll(teamIds);
            } else {
                // this is a round where the order goes in reverse (e.g. second round of standard snake draft)
                for (int i = teamIds.size() - 1; i >= 0; i--) {
                    round.add(teamIds.get(i));
                }
            }
            draftOrder.getPicks().add(round);
        }

        return draftOrder;
    }

    public static DraftOrder generateCustomDraftOrder(String customDraftOrder) {
        DraftOrder draftOrder = new DraftOrder();

        if (!customDraftOrder.isEmpty()) {
            // Rounds are split by semicolons and teams by commas, as in "1,2,3;3,2,1"; empty team
            // tokens are skipped, and a non-integer token makes Integer.valueOf throw
            // NumberFormatException.
            String[] rounds = customDraftOrder.split(";");
            for (String round : rounds) {
                List<Integer> picks = new ArrayList<>();
                String[] pickList = round.split(",");
                for (String pick : pickList) {
                    if (!pick.isEmpty()) {
                        picks.add(Integer.valueOf(pick));
                    }
                }
                draftOrder.getPicks().add(picks);
            }
        }

        return draftOrder;
    }

    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof DraftOrder) {
            DraftOrder order = (DraftOrder) obj;
            return picks.equals(order.picks);
        }
        return false;
    }

    public int getTotalRounds() {
        return picks.size();
    }

    public List<List<Integer>> getPicks() {
        return picks;
    }

    private List<int[]> getPickList() {
        if (pickInfos == null) {
            pickInfos = new ArrayList<>();

            for (int i = 0; i < picks.size(); i++) {
                for (int j = 0; j < picks.get(i).size(); j++) {
                    Integer teamId = picks.get(i).get(j);
                    // A null team id is skipped but still advances j, so the next pick keeps its
                    // slot number.
                    if (teamId == null) continue;
                    int[] info = new int[3];
                    info[0] = i + 1;
                    info[1] = j + 1;
                    info[2] = teamId;
                    pickInfos.add(info);
                }
            }
        }

        return pickInfos;
    }

    /**
     * The cache index is the 0-based overall pick; past the end the result is a round one beyond
     * the last, position 0 and team -1.
     */
    private int[] getPickInfo(int overallPick) {
        if (overallPick < getPickList().size()) {
            return getPickList().get(overallPick);
        }
        // Return dummy value
        return new int[]{picks.size()+1, 0, -1};
    }

    public int getRound(int overallPick) {
        int[] info = getPickInfo(overallPick);
        return info[0];
    }

    public int getPosInRound(int overallPick) {
        int[] info = getPickInfo(overallPick);
        return info[1];
    }

    public int getTeamId(int overallPick) {
        int[] info = getPickInfo(overallPick);
        return info[2];
    }

    public int getTotalPicks() {
        return getPickList().size();
    }

    /**
     * Returns the 0-based overall index of the team's rank-th pick inside the given round, or -1
     * if there is none. Because the cache is in round order, the scan stops at the first pick of a
     * later round; e.g. rank 2 for a team with two round-3 picks returns the second one.
     */
    public int getRankedPickInRound(int teamId, int round, int rank) {
        int count = 0;

        for (int p = 0; p < getPickList().size(); p++) {
            int[] info = getPickList().get(p);
            if (info[0] < round) continue;
            if (info[0] > round) return -1;

            if (info[2] == teamId) {
                count++;
                if (rank == count) return p;
            }
        }

        return -1;
    }

    public List<Integer> getSortedTeamIds() {
        List<Integer> sortedIds = new ArrayList<>();

        // Teams come out in order of their first pick, each listed once.
        for (int[] pick : getPickList()) {
            if (!sortedIds.contains(pick[2])) {
                sortedIds.add(pick[2]);
            }
        }

        return sortedIds;
    }
}
