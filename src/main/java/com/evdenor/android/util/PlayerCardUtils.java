/*
 * Fills a player card view from a FantasyPlayer: the header with name, positions, tag, age,
 * handedness, photo and a draft button, and the stat tables for baseball or football. Each method
 * looks up its views by id in the given root and skips a view that is absent, so one helper serves
 * several layouts. The DraftWizardActivity supplies eligibility rules, stat categories and screen
 * density. When it is a SimulatorActivity, it also decides what the draft button does. The stat
 * methods clear their two target layouts first, so calling them again on the same view rebuilds
 * the tables rather than appending to them.
 */
package com.evdenor.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evdenor.android.DraftWizardActivity;
import com.evdenor.android.R;
import com.evdenor.android.SimulatorActivity;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.stats.FootballProjections;
import com.evdenor.stats.ZeileProjections;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PlayerCardUtils {

    /**
     * Returns at once for a null activity or player, but rootView itself must be non-null. Bye
     * weeks come from the private "MyPreferences" store keyed by the team string, so a team
     * without an entry shows " - Bye " with nothing after it.
     */
    public static void initPlayerHeader(FantasyPlayer player, View rootView, DraftWizardActivity context) {
        if(context==null || player==null)
            return;
        SharedPreferences preferences = context.getSharedPreferences(
                "MyPreferences", Context.MODE_PRIVATE);

        TextView tvName = rootView.findViewById(R.id.tvName);
        if (tvName != null) {
            tvName.setText(player.getFullName());
        }
        TextView tvTeam = rootView.findViewById(R.id.tvTeam);
        if (tvTeam != null) {
            tvTeam.setText(player.getRealTeam());
            // The team text is set and then hidden; the team is also shown inside tvPos and
            // tvPosAndTeam below.
            tvTeam.setVisibility(View.GONE);
        }
        TextView tvBye = rootView.findViewById(R.id.tvBye);
        // The bye text is shown only for NFL; otherwise the view keeps whatever visibility the
        // layout gave it.
        if (tvBye != null && ConfigUtils.isNFL()) {
            tvBye.setText(" - Bye " + preferences.getString(player.getRealTeam(), ""));
            tvBye.setVisibility(View.VISIBLE);
        }
        TextView tvPos = rootView.findViewById(R.id.tvPos);
        if (tvPos != null) {
            tvPos.setText(player.getEligibility(context.getEligibilityRule()));

            String tagStr = "";
            // getTag returns 1 to 3 for a tagged player, so any other value leaves tagStr empty
            // and the line reads just positions and team.
            int tagValue = PlayerTags.getTag(context, player.getFpId());
            if (tagValue == PlayerTags.TARGET)
                tagStr = " - <font color=\"#00751D\">Target</font>";
            if (tagValue == PlayerTags.SLEEPER)
                tagStr = " - <font color=\"#207EEE\">Sleeper</font>";
            if (tagValue == PlayerTags.AVOID)
                tagStr = " - <font color=\"#AA0015\">Avoid</font>";

            // This second setText replaces the plain eligibility set above. Html.fromHtml is
            // needed so the font tag colours only the tag word, e.g. "SS - ABC - Target" with
            // Target coloured.
            tvPos.setText(Html.fromHtml(player.getEligibility(context.getEligibilityRule())
                    + " - " + player.getRealTeam() + tagStr));
        }

        // position, followed by the team only when one is known
        TextView tvPosAndTeam = rootView.findViewById(R.id.tvPosAndTeam);
        if (tvPosAndTeam != null) {
            String eligibility = player.getEligibility(context.getEligibilityRule());
            if (!player.getRealTeam().isEmpty())
                tvPosAndTeam.setText(eligibility + " - " + player.getRealTeam());
            else
                tvPosAndTeam.setText(eligibility);
        }

        LinearLayout labelLayout = rootView.findViewById(R.id.labelLayout);
        if (labelLayout != null) {
            labelLayout.removeAllViews();
            // Adds one badge per comma-separated position, e.g. "2B,SS" gives two badges, each
            // with a background drawable chosen by its position name. The layout is emptied first
            // so a rebind does not duplicate badges.
            for (String pos : player.getEligibility(context.getEligibilityRule()).split(",")) {
                TextView positionView = new TextView(rootView.getContext());
                positionView.setText(pos);
                positionView.setHeight(20);
                positionView.setTextSize(14);
                positionView.setTypeface(null, Typeface.BOLD);
                positionView.setTextColor(Color.WHITE);
                positionView.setBackgroundResource(DraftWizardActivity.getDrawable(pos));

                // The width is 30 scaled-density units, so badges grow with the font scale; the 20
                // height and the 5 right margin are raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (30 * context.getScaledDensity()), ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 0, 5, 0);
                positionView.setLayoutParams(params);
                positionView.setGravity(Gravity.CENTER);
                positionView.setPadding(0, 0, 0, 0);
                positionView.setSingleLine();
                labelLayout.addView(positionView);
            }
        }

        TextView tvAge = rootView.findViewById(R.id.tvAge);
        // Ages of 10 or less leave the view's existing text untouched.
        if (tvAge != null && player.getAge() > 10) {
            tvAge.setText("Age: " + player.getAge());
        }

        TextView tvHand = rootView.findViewById(R.id.tvHand);
        if (tvHand != null && ConfigUtils.isMLB()) {
            // Only an exact "P" shows the throwing hand; any other string, such as "SP" or "P,1B",
            // shows the batting hand. An empty hand string leaves the view unchanged.
            if (player.getPositions().equals("P")) {
                if (!player.getThrowHand().isEmpty()) {
                    tvHand.setText("Throws: " + player.getThrowHand());
                }
            } else {
                if (!player.getBatHand().isEmpty()) {
                    tvHand.setText("Bats: " + player.getBatHand());
                }
            }
        }

        CircleImageView imageView = rootView.findViewById(R.id.imageView);

        if (imageView != null) {
            // With no URL the placeholder drawable is loaded directly; otherwise the same drawable
            // serves as both placeholder and error image.
            if (player.getPlayer_image_url() == null || player.getPlayer_image_url().isEmpty()) {
                Picasso.get().load(R.drawable.photo_missing).into(imageView);
            } else {
                String imgUrl = player.getPlayer_image_url();
                int jpgIndex = imgUrl.indexOf("195x270");

                // When "195x270" appears after index 0, the URL is cut there and ends with a
                // 210x210 JPEG named by the player id. For example, "img/195x270/a.png" with id 42
                // becomes "img/210x210/42.jpg". A match at index 0, or no match, keeps the URL as
                // is.
                if (jpgIndex > 0) {
                    imgUrl = imgUrl.substring(0, jpgIndex) + "210x210/" + player.getFpId() + ".jpg";
                }
                Picasso.get().load(imgUrl).placeholder(R.drawable.photo_missing).error(R.drawable.photo_missing).into(imageView);
            }
        }

        // The button is active only inside a SimulatorActivity. In drafting mode a tap drafts the
        // player, and in cross-out mode it opens the cross-out options. In every other case the
        // button is hidden.
        View draftButton = rootView.findViewById(R.id.draftButton);
        if (context instanceof SimulatorActivity) {
            SimulatorActivity simulatorActivity = (SimulatorActivity) context;
            if (simulatorActivity.allowsDrafting()) {
                draftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected view is read at tap time, not at bind time. Values 1, 2 and
                        // 3 map to Stats, ADP and SoS, and any other value stays Votes; the label
                        // goes to draft with the source "Suggestions".
                        int type = simulatorActivity.getSelectedView2();
                        String typeStr = "Votes View";
                        switch (type) {
                            case 1:
                                typeStr = "Stats View";
                                break;
                            case 2:
                                typeStr = "ADP View";
                                break;
                            case 3:
                                typeStr = "SoS View";
                                break;
                        }
                        // Each tap logs an analytics event before acting.
                        Helpers.logFirebaseEvent("mock_draft_draft_player_tap", context);
                        simulatorActivity.draft(player, "Suggestions", typeStr);
                    }
                });
            } else {
                if (simulatorActivity.allowsCrossOut()) {
                    simulatorActivity.isTaken(player.getFpId());
                    draftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Helpers.logFirebaseEvent("draft_assistant_manual_draft_draft_player_tap", context);
                            simulatorActivity.showCrossOutOptions(player);
                        }
                    });
                } else
                    draftButton.setVisibility(View.GONE);
            }
        } else
            draftButton.setVisibility(View.GONE);
    }

    /**
     * Builds the MLB tables. Each year gets a header, a divider, category labels, a divider and a
     * row of values. The projections year goes into projections_ll and the other year into
     * stats_ll. Both layouts are cleared before building.
     */
    public static void initPlayerStats(FantasyPlayer player, View convertView, DraftWizardActivity context) {

        LinearLayout columnLayout = convertView.findViewById(R.id.stats_ll);
        LinearLayout projectionsColumnLayout = convertView.findViewById(R.id.projections_ll);
        // Only stats_ll and the activity are checked, so projections_ll must exist in any layout
        // that has stats_ll.
        if (columnLayout == null || context == null)
            return;
        columnLayout.removeAllViews();
        projectionsColumnLayout.removeAllViews();

        List<Integer> types;
        // Any positions string containing "P" counts as a pitcher and gets the pitching
        // categories. Every column below comes from this list, in its order.
        if (player.getPositions().contains("P")) {
            types = context.getPitchingCategories();
        } else {
            types = context.getBattingCategories();
        }

        int youngYear = 0;
        // The first year is the projections year and the second the stats year. The year literals
        // in the switch and in every year comparison below decide which layout gets each view, so
        // changing these values means changing all of them.
        int[] years = new int[]{youngYear + 2025, youngYear + 2024}; //projections, stats

        for (int year : years) {

            TextView yearsView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The header is indented 20 scaled units and has 8 scaled units of space below it.
            params.setMargins((int) (context.getScaledDensity() * 20f), 0, 0, (int) (8 * context.getScaledDensity()));
            yearsView.setLayoutParams(params);
            yearsView.setTextSize(16);
            yearsView.setTypeface(null, Typeface.BOLD);

            switch (year) {
                case 2024:
                    yearsView.setText(year + " Stats");
                    break;
                case 2025:
                    yearsView.setText(year + " Projections");
                    break;
                default:
                    yearsView.setText("");
            }
            yearsView.setTextColor(Color.BLACK);
            if (year == 2025)
                projectionsColumnLayout.addView(yearsView);
            else
                columnLayout.addView(yearsView);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The weight sum equals the category count and each cell has weight 1, so the columns
            // share the width equally: five categories give each cell a fifth.
            rowLayout.setWeightSum(types.size());

            LinearLayout.LayoutParams tableRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableRowParams.setMargins((int) (context.getScaledDensity() * 20f), 0, (int) (context.getScaledDensity() * 20f), 0);
            rowLayout.setLayoutParams(tableRowParams);

            RelativeLayout dividerTop = new RelativeLayout(context);
            dividerTop.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    (int) (1 * context.getScaledDensity())));
            dividerTop.setBackgroundColor(Color.parseColor("#e0e0e0"));
            if (year == 2025)
                projectionsColumnLayout.addView(dividerTop);
            else
                columnLayout.addView(dividerTop);

            if (year == 2025)
                projectionsColumnLayout.addView(rowLayout);
            else
                columnLayout.addView(rowLayout);

            // One LayoutParams instance is shared by every label and value cell of this year's
            // rows.
            LinearLayout.LayoutParams paramsRow = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            for (int i = 0; i < types.size(); i++) {
                // Category indexes at or past the SHORT_NAMES length get no label cell, while the
                // value loop below still adds a cell for every category.
                if (types.get(i) < ZeileProjections.SHORT_NAMES.length) {
                    TextView label = new TextView(context);
                    label.setText(ZeileProjections.SHORT_NAMES[types.get(i)]);
                    label.setSingleLine(true);
                    label.setTextSize(11);
                    label.setTypeface(null, Typeface.BOLD);
                    label.setGravity(Gravity.CENTER);
                    label.setTextColor(Color.parseColor("#3a3a3a"));

                    label.setLayoutParams(paramsRow);
                    rowLayout.addView(label);
                }
            }

            RelativeLayout divider = new RelativeLayout(context);
            divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    (int) (1 * context.getScaledDensity())));
            divider.setBackgroundColor(Color.parseColor("#e0e0e0"));
            if (year == 2025)
                projectionsColumnLayout.addView(divider);
            else
                columnLayout.addView(divider);

            LinearLayout tableRowStats = new LinearLayout(context);
            tableRowStats.setOrientation(LinearLayout.HORIZONTAL);
            tableRowStats.setWeightSum(types.size());
            LinearLayout.LayoutParams paramsTableRowStats = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The value row gets a 10-unit bottom margin, which separates this year's block from
            // the next one.
            paramsTableRowStats.setMargins((int) (context.getScaledDensity() * 20f), 0, (int) (context.getScaledDensity() * 20f), (int) (context.getScaledDensity() * 10f));
            tableRowStats.setLayoutParams(paramsTableRowStats);
            if (year == 2025)
                projectionsColumnLayout.addView(tableRowStats);
            else
                columnLayout.addView(tableRowStats);

            for (int j = 0; j < types.size(); j++) {

                String posName = "mlb";
                // The value is looked up under "mlb" for this category and year, then format turns
                // it into display text.
                Double projection = player.getStatOrProjection(posName, types.get(j), year);

                TextView tv = new TextView(context);
                tv.setLayoutParams(paramsRow);
                tv.setText(ZeileProjections.format(projection, types.get(j), false));
                tv.setSingleLine(true);
                tv.setTextSize(15);
                tv.setTextColor(Color.parseColor("#3a3a3a"));
                tv.setGravity(Gravity.CENTER);
                tableRowStats.addView(tv);
            }
        }
    }

    /**
     * Builds the same layout as initPlayerStats, but the categories are fixed per football
     * position. Values are formatted from the player and a year index rather than from a looked-up
     * number. In preview mode the projections block and its divider are hidden, though they are
     * still cleared and filled.
     */
    public static void initFootballPlayerStats(FantasyPlayer player, View convertView, DraftWizardActivity context) {
        LinearLayout columnLayout = convertView.findViewById(R.id.stats_ll);
        LinearLayout projectionsColumnLayout = convertView.findViewById(R.id.projections_ll);
        if(Helpers.getStoredBoolean("previewMode", context)){
            projectionsColumnLayout.setVisibility(View.GONE);
            LinearLayout projectionsDivider = convertView.findViewById(R.id.projections_divider);
            projectionsDivider.setVisibility(View.GONE);
        }
        if (columnLayout == null || context == null)
            return;
        columnLayout.removeAllViews();
        projectionsColumnLayout.removeAllViews();

        List<Integer> types = new ArrayList<>();
        // The checks run in order on the position string, so QB takes precedence and WR or TE
        // share one set. A position matching none leaves the list empty, which yields a header and
        // dividers with no cells. The numbers are indexes into FootballProjections.SHORT_NAMES.
        if (player.getPosition().contains("QB")) {
            types.add(5);
            types.add(6);
            types.add(7);
            types.add(9);
            types.add(10);
        } else if (player.getPosition().contains("WR") || player.getPosition().contains("TE")) {
            types.add(11);
            types.add(12);
            types.add(13);
        } else if (player.getPosition().contains("RB")) {
            types.add(9);
            types.add(10);
            types.add(12);
            types.add(13);
        } else if (player.getPosition().contains("K")) {
            types.add(17);
            types.add(18);
        }

        int youngYear = 0;
        int[] years = new int[]{youngYear + 2024, youngYear + 2023}; //projections, stats

        // yearIndex counts loop passes: 0 for the first (projections) year and 1 for the stats
        // year. It is passed to format together with the category.
        int yearIndex = 0;
        for (int year : years) {

            TextView yearsView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins((int) (context.getScaledDensity() * 20f), 0, 0, (int) (8 * context.getScaledDensity()));
            yearsView.setLayoutParams(params);
            yearsView.setTextSize(16);
            yearsView.setTypeface(null, Typeface.BOLD);

            switch (year) {
                case 2023:
                    yearsView.setText(year + " Stats");
                    break;
                case 2024:
                    yearsView.setText(year + " Projections");
                    break;
                default:
                    yearsView.setText("");
            }
            yearsView.setTextColor(Color.BLACK);
            if (year == 2024)
                projectionsColumnLayout.addView(yearsView);
            else
                columnLayout.addView(yearsView);

            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setWeightSum(types.size());

            LinearLayout.LayoutParams tableRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableRowParams.setMargins((int) (context.getScaledDensity() * 20f), 0, (int) (context.getScaledDensity() * 20f), 0);
            rowLayout.setLayoutParams(tableRowParams);

            RelativeLayout dividerTop = new RelativeLayout(context);
            dividerTop.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    (int) (1 * context.getScaledDensity())));
            dividerTop.setBackgroundColor(Color.parseColor("#e0e0e0"));
            if (year == 2024)
                projectionsColumnLayout.addView(dividerTop);
            else
                columnLayout.addView(dividerTop);

            if (year == 2024)
                projectionsColumnLayout.addView(rowLayout);
            else
                columnLayout.addView(rowLayout);

            LinearLayout.LayoutParams paramsRow = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i) < FootballProjections.SHORT_NAMES.length) {
                    TextView label = new TextView(context);
                    label.setText(FootballProjections.SHORT_NAMES[types.get(i)]);
                    label.setSingleLine(true);
                    label.setTextSize(11);
                    label.setTypeface(null, Typeface.BOLD);
                    label.setGravity(Gravity.CENTER);
                    label.setTextColor(Color.parseColor("#3a3a3a"));

                    label.setLayoutParams(paramsRow);
                    rowLayout.addView(label);
                }
            }

            RelativeLayout divider = new RelativeLayout(context);
            divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    (int) (1 * context.getScaledDensity())));
            divider.setBackgroundColor(Color.parseColor("#e0e0e0"));
            if (year == 2024)
                projectionsColumnLayout.addView(divider);
            else
                columnLayout.addView(divider);

            LinearLayout tableRowStats = new LinearLayout(context);
            tableRowStats.setOrientation(LinearLayout.HORIZONTAL);
            tableRowStats.setWeightSum(types.size());
            LinearLayout.LayoutParams paramsTableRowStats = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramsTableRowStats.setMargins((int) (context.getScaledDensity() * 20f), 0, (int) (context.getScaledDensity() * 20f), (int) (context.getScaledDensity() * 10f));
            tableRowStats.setLayoutParams(paramsTableRowStats);
            if (year == 2024)
                projectionsColumnLayout.addView(tableRowStats);
            else
                columnLayout.addView(tableRowStats);

            for (int j = 0; j < types.size(); j++) {

                String posName = "mlb";
                player.getStatOrProjection(posName, types.get(j), year);

                TextView tv = new TextView(context);
                tv.setLayoutParams(paramsRow);
                tv.setText(FootballProjections.format(player, yearIndex, types.get(j)));
                tv.setSingleLine(true);
                tv.setTextSize(15);
                tv.setTextColor(Color.parseColor("#3a3a3a"));
                tv.setGravity(Gravity.CENTER);
                tableRowStats.addView(tv);
            }
            yearIndex++;
        }
    }

    /**
     * Adds a two-cell row, label then value, both single-line and left-aligned, sharing rowParams,
     * text size and padding. When highlight is set, the row gets a light grey background. The row
     * is attached to the table before its cells are added.
     */
    private static void addTableRow(TableLayout tableLayout, DraftWizardActivity context, TableLayout.LayoutParams layoutParams, TableRow.LayoutParams rowParams,
                                    int textSize, int left, int top, int right, int bottom, boolean highlight, String label, String value) {
        TableRow row = new TableRow(context);
        row.setLayoutParams(layoutParams);
        tableLayout.addView(row);

        TextView text = new TextView(context);
        text.setLayoutParams(rowParams);
        text.setText(label);
        text.setSingleLine(true);
        text.setTextSize(textSize);
        text.setPadding(left, top, right, bottom);
        text.setGravity(Gravity.LEFT);
        row.addView(text);

        text = new TextView(context);
        text.setLayoutParams(rowParams);
        text.setText(value);
        text.setSingleLine(true);
        text.setTextSize(textSize);
        text.setPadding(left, top, right, bottom);
        text.setGravity(Gravity.LEFT);

        row.addView(text);

        if (highlight) {
            row.setBackgroundColor(Color.rgb(230, 230, 230));
        }
    }

}
