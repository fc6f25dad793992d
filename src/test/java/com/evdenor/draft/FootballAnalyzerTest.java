package com.evdenor.draft;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * A draft's grade compares the user's score with the average of the top third of the league
 * (at least two teams), plus half the league size minus the user's rank.
 */
public class FootballAnalyzerTest {

    private static String grade(int userPos, Double... scores) {
        FootballAnalyzer analyzer = new FootballAnalyzer(new ArrayList<>(), new ArrayList<>(), userPos,
                "nfl", new ArrayList<>(), "STD", new ArrayList<>(), null);
        analyzer.rotoPoints = new ArrayList<>(Arrays.asList(scores));
        List<Double> ranked = new ArrayList<>(analyzer.rotoPoints);
        Collections.sort(ranked);
        Collections.reverse(ranked);
        analyzer.rankedRotoPoints = ranked;
        return analyzer.getGrade();
    }

    @Test
    public void onlyAClearLeaderGetsAnA() {
        // The top third of 6 is 2 teams averaging 100: a leader tied with the second team scores
        // 100% + (3 - 1) = 102, a B; 120 against an average of 110 gives 109.1 + 2, an A+.
        assertEquals("B", grade(0, 100.0, 100.0, 90.0, 80.0, 70.0, 60.0));
        assertEquals("A+", grade(0, 120.0, 100.0, 90.0, 80.0, 70.0, 60.0));
    }

    @Test
    public void lowerRanksGradeLower() {
        // 80 of an average of 110 is 72.7%, plus 3 - 4 = -1: an F.
        assertEquals("F", grade(3, 120.0, 100.0, 90.0, 80.0, 70.0, 60.0));
        // 100 of 110 is 90.9%, plus 3 - 2 = 1: 91.9, a C-.
        assertEquals("C-", grade(1, 120.0, 100.0, 90.0, 80.0, 70.0, 60.0));
    }

    @Test
    public void userOutsideTheLeagueGradesF() {
        assertEquals("F", grade(9, 120.0, 100.0));
    }
}
