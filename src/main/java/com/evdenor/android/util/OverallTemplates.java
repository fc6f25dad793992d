package com.evdenor.android.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Pick-by-pick templates used to reorder an overall ranking. A QB template marks which picks of a
 * two-QB league go to a quarterback ("QB") and which to anyone else ("X"); the idp template marks
 * where defensive players ("IDP") come off the board. Each league size has a few QB templates,
 * differing in how early the quarterback run starts, so robot drafts differ.
 */
public class OverallTemplates {

    /** Rounds before defenders start going, then one defender every other pick. */
    public static final String[] idp = buildIdp(8 * 12, 24 * 12);

    /** Rounds into which each template pushes every team's two quarterbacks. */
    private static final int[][] QB_ROUNDS = {{1, 2, 3, 4, 5, 6}, {2, 3, 4, 5, 6, 7}, {1, 2, 4, 6, 8, 10}};
    private static final String[] VARIANTS = {"a", "b", "c"};
    private static final int ROUNDS = 16;

    private static final Random random = new Random();

    public static String[] getTemplateCodes(int teamCount) {
        String[] codes = new String[VARIANTS.length];
        for (int i = 0; i < VARIANTS.length; i++) {
            codes[i] = teamCount + VARIANTS[i];
        }
        return codes;
    }

    public static String getRandomTemplateCode(int teamCount) {
        String[] codes = getTemplateCodes(teamCount);
        return codes[random.nextInt(codes.length)];
    }

    /**
     * The template of a code from getTemplateCodes: the QB picks of its variant spread evenly over
     * its rounds, two per team.
     */
    public static String[] getTemplate(String code) {
        int teamCount = Integer.parseInt(code.substring(0, code.length() - 1));
        int variant = Arrays.asList(VARIANTS).indexOf(code.substring(code.length() - 1));
        int[] rounds = QB_ROUNDS[Math.max(variant, 0)];
        int qbs = teamCount * 2;
        int span = rounds.length * teamCount;
        String[] template = new String[ROUNDS * teamCount];
        Arrays.fill(template, "X");
        List<Integer> picks = new ArrayList<>();
        for (int round : rounds) {
            for (int p = 0; p < teamCount; p++) {
                picks.add((round - 1) * teamCount + p);
            }
        }
        for (int q = 0; q < qbs; q++) {
            template[picks.get(q * span / qbs)] = "QB";
        }
        return template;
    }

    private static String[] buildIdp(int offenseFirst, int length) {
        String[] order = new String[length];
        for (int i = 0; i < length; i++) {
            order[i] = i < offenseFirst || (i - offenseFirst) % 2 == 0 ? "X" : "IDP";
        }
        return order;
    }
}
