/*
 * Renders a RecyclerView list of queued fantasy players, with one card row per list entry and one
 * extra footer row that uses its own layout. onCreateViewHolder picks the layout from the view
 * type and the screen width. onBindViewHolder fills a row with PlayerCardUtils header and stats, a
 * tag or injury badge, and up to seven styled stat cells whose content depends on whether
 * ConfigUtils reports NFL or MLB. NFL cells whose player leads the whole list are tinted; the find
 * helpers work this out by scanning every player on each bind. Rankings, ADP, vote percents and
 * the current scoring type are read from the activity and SportCache at bind time.
 */
package com.evdenor.android.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenor.InjuryStatus;
import com.evdenor.PlayerTagsMap;
import com.evdenor.TagPlayer;
import com.evdenor.android.R;
import com.evdenor.android.SimulatorActivity;
import com.evdenor.android.util.CombinedStats;
import com.evdenor.android.util.DraftRankings;
import com.evdenor.android.util.FantasyPlayer;
import com.evdenor.android.util.Helpers;
import com.evdenor.android.util.Logger;
import com.evdenor.android.util.PlayerCardUtils;
import com.evdenor.android.util.PlayerTags;
import com.evdenor.android.util.SportCache;
import com.evdenor.stats.FootballProjections;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QueueCardAdapter extends RecyclerView.Adapter<QueueCardAdapter.ViewHolder>
{
    private static final Logger log = Logger.getLogger();
    private SimulatorActivity simulatorActivity;
    private List<FantasyPlayer> players;
    /**
     * Scoring type given at construction; only getScoring reads it, for the projected-points cell,
     * while every other lookup asks simulatorActivity.getScoringType() at bind time.
     */
    int scoringType;
    List<Integer> statsCodes = new ArrayList<>();
    /**
     * Resolved once in the constructor and applied as a ForegroundColorSpan to the NFL cell values
     * of the player who leads the list in that stat.
     */
    int highlightColor = 0;
    /**
     * Read once from the stored "previewMode" flag, so it stays fixed for the adapter's lifetime.
     * When true, NFL cells show raw nflStats values instead of FootballProjections output, and the
     * fourth cell is hidden.
     */
    boolean isInPreviewMode = false;
    public QueueCardAdapter(SimulatorActivity simulatorActivity, List<FantasyPlayer> players,  int scoringType) {
        this.simulatorActivity = simulatorActivity;
        this.players = players;
        this.scoringType= scoringType;
        highlightColor  = simulatorActivity.getResources().getColor(R.color.simulator_green);
        isInPreviewMode = Helpers.getStoredBoolean("previewMode", simulatorActivity);
    }


    /**
     * Player rows all share the activity's current selected-view value as their type, and the
     * extra footer position gets -1. onCreateViewHolder checks only for -1, so any other value
     * inflates a player layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < players.size()) {
            return simulatorActivity.getSelectedView2();
        }
        return -1;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Footer rows get the suggest-more layout. Player rows get the narrow layout below 360dp
        // of screen width and the regular one otherwise: 320dp gives narrow, while 360dp and above
        // give regular.
        int layoutFile;
        if (viewType == -1) {
            layoutFile = R.layout.fragment_queued_suggest_more_no_ads;
        } else {
            int screenWidth = simulatorActivity.getScreenWidthDp();
            if (screenWidth < 360) {
                 layoutFile = R.layout.fragment_queued_player_narrow;
            } else {
                layoutFile = R.layout.fragment_queued_player;
            }
        }
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(simulatorActivity).inflate(
                layoutFile, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        if (position >= players.size()) { //The trailing footer row has no player to bind
            return;
        }
        int backgroundColor;
        // Rows alternate in color: positions 0, 2, 4 get the light grey and 1, 3, 5 get white. The
        // color is set on every bind because recycled views keep whatever color they had last.
        if (position % 2 == 0) {
            backgroundColor = Color.parseColor("#f6f6f6");
        } else {
            backgroundColor = Color.WHITE;
        }
        holder.mView.setBackgroundColor(backgroundColor);
        // The background is set before this null check, so a null entry still gets its stripe, but
        // nothing else on the row is rebound.
        final FantasyPlayer player = players.get(position);
        if(player ==null)
            return;
        PlayerCardUtils.initPlayerHeader(player, holder.mView, simulatorActivity);
        // The listener captures this bind's player and replaces any listener left from a previous
        // bind of the recycled view, so a click always opens the card of the player now shown.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simulatorActivity.displayPlayerCard(player);
            }
        });
        try {
            TextView playerTag = (TextView)holder.mView.findViewById(R.id.playerTag);
            CardView playerTagCard = (CardView) holder.mView.findViewById(R.id.playerTagView);
            // A custom tag in PlayerTagsMap takes priority over an injury. The injury lookup casts
            // the fpId to int, and with neither present the badge card is removed from layout.
            if (PlayerTagsMap.getInstance().containsTagPlayer(player.getFpId())){
                playerTagCard.setVisibility(View.VISIBLE);
                TagPlayer tag = PlayerTagsMap.getInstance().getPlayerTag(player.getFpId());
                playerTag.setText(tag.getText());
                // Color.parseColor throws on a string it cannot parse. The catch below swallows
                // that, along with any null view lookup, so the rest of the badge and bulk-select
                // setup is skipped but binding continues.
                playerTag.setBackgroundColor(Color.parseColor(tag.getBaseColor()));
            } else if (InjuryStatus.getInstance().containsInjuredPlayer((int)player.getFpId())){
                playerTagCard.setVisibility(View.VISIBLE);
                playerTag.setText(InjuryStatus.getInstance().getInjuryType((int)player.getFpId()));
                playerTag.setBackgroundColor(simulatorActivity.getResources().getColor(R.color.ir_red));
            } else {
                playerTagCard.setVisibility(View.GONE);
            }

            //Bulk select
            LinearLayout layoutSelet = (LinearLayout)holder.mView.findViewById(R.id.layoutTag);
            // Only some layouts contain this container. Its old children are removed first so that
            // a recycled row does not pile up views from earlier binds, and it is left invisible
            // but still taking space.
            if (layoutSelet != null) {
                layoutSelet.setVisibility(View.GONE);
                layoutSelet.removeAllViews();
                layoutSelet.setVisibility(View.INVISIBLE);
                int tag = PlayerTags.getTag(simulatorActivity, player.getFpId());
                if (tag > 0) {
                    TextView textView = new TextView(simulatorActivity);
                    textView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setLayoutParams(textViewLayout);
                    layoutSelet.addView(textView);
                }
            }

        } catch (Exception e){}

        // Each builder feeds one stat cell. The mapping at the end is sb to the first cell, sb2 to
        // the second, sb4 to the third, sb3 to the fourth, sb5 to the fifth, sb6 to the sixth and
        // sb7 to the seventh. Builders a sport branch never fills stay empty and clear their cell.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        SpannableStringBuilder sb3 = new SpannableStringBuilder();
        SpannableStringBuilder sb4 = new SpannableStringBuilder();
        SpannableStringBuilder sb5 = new SpannableStringBuilder();
        SpannableStringBuilder sb6 = new SpannableStringBuilder();
        SpannableStringBuilder sb7 = new SpannableStringBuilder();

        // For MLB this block fills only the ECR and ADP cells and the vote labels. The MLB branch
        // after the NFL block fills the other five cells.
        if (ConfigUtils.isMLB()) {
            TextView votePercent = (TextView) holder.mView.findViewById(R.id.votePercent);
            if ( votePercent!= null && position < simulatorActivity.getPercents().size() ) {
                // The stored value is a fraction that the percent formatter scales by 100 and
                // rounds, so 0.42 is shown as 42 percent in the default locale. Only the first row
                // is colored green.
                votePercent.setText(DecimalFormat.getPercentInstance().format(simulatorActivity.getPercents().get(position)));
                if ( position == 0 ) {
                    votePercent.setTextColor(simulatorActivity.getResources().getColor(R.color.simulator_green));
                }
            }
            
	        TextView voteSubtitle = (TextView) holder.mView.findViewById(R.id.voteSubtitle);
	        if ( voteSubtitle != null ) {
	        	voteSubtitle.setText("Experts\nAGREE");
	        }
            
	        int overallECRIndex = -1;
            DraftRankings overallECR = simulatorActivity.getSimulatorRankings(SportCache.getCache(player.getSport()).getEcr("Overall", simulatorActivity.getScoringType()));
            if ( overallECR != null ) {
                // The ECR rank is the player's zero-based index in the ranking's ID list plus one,
                // so index 0 is shown as 1. A missing ranking or an absent player leaves -1, which
                // is shown as "-".
                overallECRIndex = overallECR.getPlayerIDs().indexOf(player.getFpId());
            }
            if ( overallECRIndex != -1 ) {
                sb.append(String.valueOf(overallECRIndex + 1));
            } else {
                sb.append("-");
            }

            // Both spans are set while the builder holds only the rank, before the "\nECR" label
            // is appended below it.
            sb.setSpan(new RelativeSizeSpan(1.1f), 0, sb.length(), 0);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), 0);
            sb.append("\nECR");

            SportCache cache = SportCache.getCache(player.getSport());
            int ADP = cache.getPlayerADP(player.getFpId(), simulatorActivity.getScoringType());
            // A zero or negative ADP counts as having none and is shown as "-"; an ADP of 12 is
            // shown as "12".
            if ( ADP <= 0 ) {
                sb2.append("-");
            } else {
                sb2.append(String.valueOf(ADP));
            }

            sb2.setSpan(new RelativeSizeSpan(1.1f), 0, sb2.length(), 0);
            sb2.setSpan(new StyleSpan(Typeface.BOLD), 0, sb2.length(), 0);
            sb2.append("\nADP");

        }

        if (ConfigUtils.isNFL()) {

            // With IDP, the overall ranking is read directly from the cache, not through
            // getSimulatorRankings. Any overall index found is used; otherwise the IDP
            // ranking, fetched with scoring type 1, is used.
            if(simulatorActivity.hasIDP()) {

                // The overall ranking here is taken straight from SportCache with the current
                // scoring type, without passing through getSimulatorRankings as the non-IDP branch
                // does.
                DraftRankings overallDraftRankings = SportCache.getCache(player.getSport()).getEcr("Overall", simulatorActivity.getScoringType());
                int overallECRIndex = -1;
                if (overallDraftRankings != null)
                    overallECRIndex = overallDraftRankings.getPlayerIDs().indexOf(player.getFpId());
                if (overallECRIndex != -1) {
                    sb.append(String.valueOf(overallECRIndex + 1));

                    sb.setSpan(new RelativeSizeSpan(1.1f), 0, sb.length(), 0); // makes the overall rank # larger to stand out
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), 0);
                    sb.append("\nECR");

                } else {

                    DraftRankings idpECR = SportCache.getCache(player.getSport()).getEcr("IDP", 1);

                    int idpECRRank = -1;
                    if (idpECR != null)
                        idpECRRank = idpECR.getPlayerIDs().indexOf(player.getFpId());
                    // The IDP index is shown as a one-based rank, and as "-" when the player is
                    // absent.
                    sb.append(idpECRRank != -1 ? String.valueOf(idpECRRank + 1) : "-");
                    sb.setSpan(new RelativeSizeSpan(1.1f), 0, sb.length(), 0); // shows the IDP ranks, to stand out
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), 0);
                    sb.append("\nECR");

                }
            }

            else {



                    int overallECRIndex = -1;
                    // Non-IDP leagues take the overall ranking through getSimulatorRankings, the
                    // same call the MLB block uses.
                    DraftRankings overallECR = simulatorActivity.getSimulatorRankings(SportCache.getCache(player.getSport()).getEcr("Overall", simulatorActivity.getScoringType()));
                    if (overallECR != null) {
                        overallECRIndex = overallECR.getPlayerIDs().indexOf(player.getFpId());
                    }
                    sb.append(String.valueOf(overallECRIndex + 1));
                    sb.setSpan(new RelativeSizeSpan(1.1f), 0, sb.length(), 0);
                    sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), 0);
                    sb.append("\nECR");

            }

                // NFL rows repeat the MLB ADP and vote-label logic because this branch fills all
                // of its own cells.
                SportCache cache = SportCache.getCache(player.getSport());
                int ADP = cache.getPlayerADP(player.getFpId(), simulatorActivity.getScoringType());
                if (ADP <= 0) {
                sb2.append("-");
                } else {
                    sb2.append(String.valueOf(ADP));
                }

                sb2.setSpan(new RelativeSizeSpan(1.1f), 0, sb2.length(), 0);
                sb2.setSpan(new StyleSpan(Typeface.BOLD), 0, sb2.length(), 0);

                sb2.append("\nADP");

                TextView votePercent = (TextView) holder.mView.findViewById(R.id.votePercent);
                if (votePercent != null && position < simulatorActivity.getPercents().size()) {
                    votePercent.setText(DecimalFormat.getPercentInstance().format(simulatorActivity.getPercents().get(position)));
                    if (position == 0) {
                        votePercent.setTextColor(simulatorActivity.getResources().getColor(R.color.simulator_green));
                    }
                }
                TextView voteSubtitle = (TextView) holder.mView.findViewById(R.id.voteSubtitle);
                if (voteSubtitle != null) {
                    voteSubtitle.setText("Experts\nAGREE");
                }
                if (ConfigUtils.isNFL()) {
                    // Finds the list leader in projected points so that only that player's
                    // projection is tinted. Because the whole list is scanned on every bind, the
                    // highlight follows the current contents of the list.
                    long pid = findPlyerWithMostProjPoints(players);

                    Double scoring = getScoring(scoringType, player);
                    // The projection is rounded half-up to a whole number, so 245.5 becomes 246
                    // and 245.49 becomes 245. The label below adds the configured current year.
                    sb3.append(new BigDecimal(scoring).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    if (player.getFpId() == pid) {
                        sb3.setSpan(new ForegroundColorSpan(highlightColor), 0, sb3.length(), 0);

                    }
                    sb3.setSpan(new RelativeSizeSpan(1.1f), 0, sb3.length(), 0);
                    sb3.setSpan(new StyleSpan(Typeface.BOLD), 0, sb3.length(), 0);
                    sb3.append("\n" + ConfigUtils.CURRENT_YEAR + " Proj");
                } else if (ConfigUtils.isMLB()) {

                }

                if (ConfigUtils.isNFL()) {
                    // Finds the leader in last season's points using the activity's scoring type,
                    // which is compared against this row's fpId below.
                    long pointsPid = findPlayerWithMostPoints(players);
                    // 5 = half PPR, 2 = PPR
                    double points = player.getPosition().contains("DST") ?
                            player.nflStats.pointsSTD : simulatorActivity.getScoringType() == 5 ?
                            player.nflStats.pointsHalf : simulatorActivity.getScoringType() == 2 ?
                            player.nflStats.pointsPPR : player.nflStats.pointsSTD;
                    // The label year is CURRENT_YEAR minus one, which Integer.parseInt requires to
                    // be a plain integer string. Otherwise it throws NumberFormatException.
                    sb4.append(""+new BigDecimal(points).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
                    if (player.getFpId() == pointsPid) {
                        sb4.setSpan(new ForegroundColorSpan(highlightColor), 0, sb4.length(), 0);
                    }
                    sb4.setSpan(new RelativeSizeSpan(1.1f), 0, sb4.length(), 0);
                    sb4.setSpan(new StyleSpan(Typeface.BOLD), 0, sb4.length(), 0);
                    sb4.append("\n" + (Integer.parseInt(ConfigUtils.CURRENT_YEAR) - 1) + " Points");

                } else if (ConfigUtils.isMLB()) {
                }

                if (ConfigUtils.isNFL()) {
                    // Positions are matched by substring and in order: QB first, then K, then DST,
                    // with every other position falling to the last case. Only that last case can
                    // be highlighted, against the leader in stat code 37, the same code it
                    // formats.
                    long yardPid = findPlayerWithMostYards(players);
                    if (player.getPosition().contains("QB")) {
                        if (isInPreviewMode) {
                            // Preview values are truncated, not rounded, by the int cast, so
                            // 4123.8 becomes 4123. Outside preview the value comes from
                            // FootballProjections.format with the stat code shown.
                            sb5.append(""+(int)player.nflStats.passYds);
                        } else {
                            sb5.append(FootballProjections.format(player, 0, 5));
                        }
                        sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                        sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                        sb5.append("\nYards");
                    } else if (player.getPosition().contains("K")) {
                        if (isInPreviewMode) {
                            sb5.append(""+(int)player.nflStats.fieldGoals);
                        } else {
                            sb5.append(FootballProjections.format(player, 0, 17));
                        }
                        sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                        sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                        sb5.append("\nFGs");
                    } else if (player.getPosition().contains("DST")) {
                        if (isInPreviewMode) {
                            sb5.append(""+(int)player.nflStats.defSacks);
                        } else {
                            sb5.append(FootballProjections.format(player, 0, 19));
                        }
                        sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                        sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                        sb5.append("\nSacks");
                    } else {
                        if (isInPreviewMode) {
                            // The preview total adds pass, receiving and rushing yards before
                            // truncating, so 40.6 + 812.3 + 55.4 = 908.3 is shown as 908.
                            sb5.append(""+(int)(player.nflStats.passYds + player.nflStats.recYds + player.nflStats.rushYds));
                        } else {
                            sb5.append(FootballProjections.format(player, 0, 37));
                        }
                        if (player.getFpId() == yardPid) {
                            sb5.setSpan(new ForegroundColorSpan(highlightColor), 0, sb5.length(), 0);
                        }
                        sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                        sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                        sb5.append("\nYards");
                    }
                } else if (ConfigUtils.isMLB()) {
                }

                if (ConfigUtils.isNFL()) {
                    // Finds the leader in stat code 11, which is also the code formatted for the
                    // Rec cell of non-QB, non-K, non-DST players. Only those rows can carry the
                    // highlight.
                    long recPid = findPlayerWithMostRec(players);
                    if (player.getPosition().contains("QB")) {
                        if (isInPreviewMode) {
                            sb6.append(""+((int)player.nflStats.passInts));
                        } else {
                            sb6.append(FootballProjections.format(player, 0, 7));
                        }
                        sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                        sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                        sb6.append("\nInt");

                    } else if (player.getPosition().contains("K")) {
                        if (isInPreviewMode) {
                            sb6.append(""+(int)player.nflStats.extraPoints);
                        } else {
                            sb6.append(FootballProjections.format(player, 0, 18));
                        }
                        sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                        sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                        sb6.append("\nXPs");
                    } else if (player.getPosition().contains("DST")) {
                        if (isInPreviewMode) {
                            sb6.append(""+((int)player.nflStats.defInts));
                        } else {
                            sb6.append(FootballProjections.format(player, 0, 20));
                        }
                        sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                        sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                        sb6.append("\nInt");
                    } else {
                        if (isInPreviewMode) {
                            sb6.append(""+(int) player.nflStats.recAtt);
                        } else {
                            sb6.append(FootballProjections.format(player, 0, 11));
                        }
                        if (player.getFpId() == recPid) {
                            sb6.setSpan(new ForegroundColorSpan(highlightColor), 0, sb6.length(), 0);
                        }
                        sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                        sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                        sb6.append("\nRec");
                    }
                } else if (ConfigUtils.isMLB()) {
                }

            if (ConfigUtils.isNFL()) {
                // Finds the leader in stat code 38, which is the code formatted in the last TD
                // case. Here DST is matched before QB, and both the QB and the general case can be
                // highlighted.
                long xxPid = findPlayerWithMostTD(players);
                if (player.getPosition().contains("DST")) {
                    if (isInPreviewMode) {
                        sb7.append(""+(int)player.nflStats.defTDs);
                    } else {
                        sb7.append(FootballProjections.format(player, 0, 21));
                    }
                    sb7.setSpan(new RelativeSizeSpan(1.1f), 0, sb7.length(), 0);
                    sb7.setSpan(new StyleSpan(Typeface.BOLD), 0, sb7.length(), 0);
                    sb7.append("\nTDs");

                }  else if (player.getPosition().contains("QB")) {
                    if (isInPreviewMode) {
                        sb7.append(""+(int)player.nflStats.passTDs);
                    } else {
                        sb7.append(FootballProjections.format(player, 0, 6));
                    }
                    sb7.setSpan(new RelativeSizeSpan(1.1f), 0, sb7.length(), 0);
                    sb7.setSpan(new StyleSpan(Typeface.BOLD), 0, sb7.length(), 0);
                    if (player.getFpId() == xxPid) {
                        sb7.setSpan(new ForegroundColorSpan(highlightColor), 0, sb7.length(), 0);
                    }
                    sb7.append("\nTDs");

                } else {
                    if (isInPreviewMode) {
                        // The preview total adds receiving, rushing and passing TDs and then
                        // truncates the sum.
                        sb7.append(""+(int)(player.nflStats.recTDs + player.nflStats.rushTDs + player.nflStats.passTDs));
                    } else {
                        sb7.append(FootballProjections.format(player, 0, 38));
                    }
                    sb7.setSpan(new RelativeSizeSpan(1.1f), 0, sb7.length(), 0);
                    sb7.setSpan(new StyleSpan(Typeface.BOLD), 0, sb7.length(), 0);
                    if (player.getFpId() == xxPid) {
                        sb7.setSpan(new ForegroundColorSpan(highlightColor), 0, sb7.length(), 0);
                    }
                    sb7.append("\nTDs");
                }
            } else if (ConfigUtils.isMLB()) {
            }
        } else if (ConfigUtils.isMLB()) {
            // MLB projections fill the third to seventh cells. With no projections those builders
            // stay empty and the cells are cleared. Any position containing "P" is treated as a
            // pitcher.
            CombinedStats proj = player.projections;
            if (proj != null) {
                if (player.getPosition().contains("P")) {
                    // The "#" pattern rounds to a whole number using DecimalFormat's default
                    // half-even rounding, so 14.5 becomes "14" and 15.5 becomes "16". The "0.00"
                    // pattern keeps two decimals, so an ERA of 3.456 becomes "3.46".
                    DecimalFormat df = new DecimalFormat("#");
                    df.setDecimalSeparatorAlwaysShown(false);
                    DecimalFormat df2 = new DecimalFormat("0.00");
                    df2.setDecimalSeparatorAlwaysShown(false);
                    sb4.append(df.format(proj.getWins()));
                    sb4.setSpan(new RelativeSizeSpan(1.1f), 0, sb4.length(), 0);
                    sb4.setSpan(new StyleSpan(Typeface.BOLD), 0, sb4.length(), 0);
                    sb4.append("\nW");

                    sb3.append(df.format(proj.getSaves()));
                    sb3.setSpan(new RelativeSizeSpan(1.1f), 0, sb3.length(), 0);
                    sb3.setSpan(new StyleSpan(Typeface.BOLD), 0, sb3.length(), 0);
                    sb3.append("\nSV");

                    // The ERA value gets a leading space before it.
                    sb5.append(" " + df2.format(proj.getEra()));
                    sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                    sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                    sb5.append("\nERA");
                    sb6.append(df2.format(proj.getWhip()));
                    sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                    sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                    sb6.append("\nWHIP");
                    sb7.append(df.format(proj.getK()));
                    sb7.setSpan(new RelativeSizeSpan(1.1f), 0, sb7.length(), 0);
                    sb7.setSpan(new StyleSpan(Typeface.BOLD), 0, sb7.length(), 0);
                    sb7.append("\nK");

                } else {
                    DecimalFormat df = new DecimalFormat("#");
                    df.setDecimalSeparatorAlwaysShown(false);
                    // The pattern has "#" before the point, so averages below one show no leading
                    // zero: 0.2856 formats as ".286".
                    DecimalFormat df2 = new DecimalFormat("#.000");
                    sb4.append(df.format(proj.getRuns()));
                    sb4.setSpan(new RelativeSizeSpan(1.1f), 0, sb4.length(), 0);
                    sb4.setSpan(new StyleSpan(Typeface.BOLD), 0, sb4.length(), 0);
                    sb4.append("\nR");

                    sb3.append(df.format(proj.getHr()));
                    sb3.setSpan(new RelativeSizeSpan(1.1f), 0, sb3.length(), 0);
                    sb3.setSpan(new StyleSpan(Typeface.BOLD), 0, sb3.length(), 0);
                    sb3.append("\nHR");

                    sb5.append(df.format(proj.getRbi()));
                    sb5.setSpan(new RelativeSizeSpan(1.1f), 0, sb5.length(), 0);
                    sb5.setSpan(new StyleSpan(Typeface.BOLD), 0, sb5.length(), 0);
                    sb5.append("\nRBI");
                    sb6.append(df.format(proj.getSb()));
                    sb6.setSpan(new RelativeSizeSpan(1.1f), 0, sb6.length(), 0);
                    sb6.setSpan(new StyleSpan(Typeface.BOLD), 0, sb6.length(), 0);
                    sb6.append("\nSB");
                    sb7.append(df2.format(proj.getBattingAverage()));
                    sb7.setSpan(new RelativeSizeSpan(1.1f), 0, sb7.length(), 0);
                    sb7.setSpan(new StyleSpan(Typeface.BOLD), 0, sb7.length(), 0);
                    sb7.append("\nAVG");


                }
            }
        }

        TextView tvFirst = (TextView)holder.mView.findViewById(R.id.tvFirst);
        if(tvFirst != null)
            tvFirst.setText(sb);
        SportCache cache = SportCache.getCache(player.getSport());

        double adp = cache.getPlayerADP(player.getFpId(), simulatorActivity.getScoringType());
        TextView tvSecond = (TextView)holder.mView.findViewById(R.id.tvSecond);
        if(tvSecond != null)
            tvSecond.setText(sb2);
        TextView tvThird = (TextView)holder.mView.findViewById(R.id.tvThird);
        if(tvThird != null)
            tvThird.setText(sb4); //for the IDP this sb4 has the points
        TextView tvFourth = (TextView)holder.mView.findViewById(R.id.tvFourth);
        if(tvFourth != null) {
            // isInPreviewMode never changes after construction, so a hidden fourth cell never
            // needs to be made visible again.
            if (isInPreviewMode) {
                tvFourth.setVisibility(View.GONE);
            } else {
                tvFourth.setText(sb3);


            }
        }
        TextView tvFifth = (TextView)holder.mView.findViewById(R.id.tvFifth);
        if(tvFifth != null)
            tvFifth.setText(sb5);
        TextView tvSixth = (TextView)holder.mView.findViewById(R.id.tvSixth);
        if(tvSixth != null)
            tvSixth.setText(sb6);
        TextView tvSeventh = (TextView)holder.mView.findViewById(R.id.tvSeventh);
        if(tvSeventh != null) {
            // Any position containing "K" hides the seventh cell; in NFL the last-case TD text
            // built for kickers is never shown. Other positions set it back to visible because a
            // recycled row may have been hidden.
            if (player.getPosition().contains("K")) {
                tvSeventh.setVisibility(View.GONE);
            } else {
                tvSeventh.setVisibility(View.VISIBLE);
                tvSeventh.setText(sb7);
            }
        }

        //noinspection StatementWithEmptyBody
        if ( holder.horizontalScrollView != null ) {
            // Scroll changes are deliberately ignored
            holder.horizontalScrollView.setOnScrollChangedListener(new FPHorizontalScrollView.OnScrollChangedListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {
                }
            });
        }

        // This runs after every cell above has been set, so anything it writes to the same views
        // takes precedence over them.
        PlayerCardUtils.initPlayerStats(player, holder.mView, simulatorActivity);
    }

    /**
     * Returns the fpId of the player with the most last-season nflStats points under the
     * activity's scoring type, where 5 selects pointsHalf, 2 selects pointsPPR and any other value
     * pointsSTD. A strict comparison starting from zero means the first of tied players wins, and
     * -1 is returned if no one scores above zero.
     */
    private long findPlayerWithMostPoints(List<FantasyPlayer> players) {
        long maxPid = -1;
        double maxPoints = 0;

        for ( FantasyPlayer player: players) {
            Double points = 0.0;
            if ( simulatorActivity.getScoringType() == 5) {
                points = player.nflStats.pointsHalf;
            } else if (simulatorActivity.getScoringType() == 2 ) {
                points = player.nflStats.pointsPPR;
            } else {
                points = player.nflStats.pointsSTD;
            }

            if ( points > maxPoints ) {
                maxPoints = points;
                maxPid = player.getFpId();
            }
        }
        return maxPid;
    }

    /**
     * Works like findPlayerWithMostPoints but reads nflProjections. When the config is not NFL no
     * player is counted, and -1 is returned.
     */
    private long findPlyerWithMostProjPoints(List<FantasyPlayer> players) {
        long maxPid = -1;
        double maxPoints = 0;

        for ( FantasyPlayer player: players) {
            Double points = 0.0;
            if ( ConfigUtils.isNFL() ) {
                if (simulatorActivity.getScoringType() == 5) {
                    points = player.nflProjections.pointsHalf;
                } else if (simulatorActivity.getScoringType() == 2) {
                    points = player.nflProjections.pointsPPR;
                } else {
                    points = player.nflProjections.pointsSTD;
                }
                if (points > maxPoints) {
                    maxPoints = points;
                    maxPid = player.getFpId();
                }
            }
        }
        return maxPid;
    }

    /**
     * Compares each player's value from getStatOrProjection for stat code 11, with a third
     * argument of 1 in preview mode and 0 otherwise. The first player to exceed the running
     * maximum, which starts at zero, wins, and -1 means no one was above zero.
     */
    private long findPlayerWithMostRec(List<FantasyPlayer> players) {
        long maxPid = -1;
        double maxValue = 0;

        for ( FantasyPlayer player: players) {
            double value = 0;
            if (isInPreviewMode) {
                value = player.getStatOrProjection("nfl", 11, 1);
            } else {
                value = player.getStatOrProjection("nfl", 11, 0);
            }

            if ( value > maxValue ) {
                maxValue = value;
                maxPid = player.getFpId();
            }
        }

        return maxPid;
    }
    /**
     * Same scan as findPlayerWithMostRec, but for stat code 37.
     */
    private long findPlayerWithMostYards(List<FantasyPlayer> players) {
        long maxPid = -1;
        double maxValue = 0;

        for ( FantasyPlayer player: players) {
            Double value = 0.0;
            if (isInPreviewMode) {
                value = player.getStatOrProjection("nfl", 37, 1);
            } else {
                value = player.getStatOrProjection("nfl", 37, 0);
            }

            if ( value > maxValue ) {
                maxValue = value;
                maxPid = player.getFpId();
            }
        }

        return maxPid;
    }
    /**
     * Scans stat code 38 with a third argument of -1 whatever the preview mode, keeping the first
     * strictly highest value above zero.
     */
    private long findPlayerWithMostTD(List<FantasyPlayer> players) {
        long maxPid = -1;
        double maxValue = 0;

        for ( FantasyPlayer player: players) {
            double value = player.getStatOrProjection("nfl", 38, -1);

            if ( value > maxValue ) {
                maxValue = value;
                maxPid = player.getFpId();
            }
        }

        return maxPid;
    }

    @Override
    public int getItemCount()
    {
        // One more than the player count, to make room for the footer row that getItemViewType
        // marks with -1 and onBindViewHolder skips.
        return players.size() + 1;
    }

    /**
     * Holds the inflated row and its optional horizontal scroller, which is looked up once here so
     * that binds do not search for it again. It is null when the layout has no view with that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mView;
        public FPHorizontalScrollView horizontalScrollView;
        public ViewHolder(View view) {
            super(view);
            mView = view;
            horizontalScrollView = (FPHorizontalScrollView)view.findViewById(R.id.horizontal_scrollview);
        }
    }

    private void addNFLStats(List<Integer> statsIds) {
    }

    private void addMLBStats(List<Integer> statsIds) {
    }

    /**
     * Picks the projected points field for the given scoring type: 5 reads pointsHalf, 2 reads
     * pointsPPR, and any other value reads pointsSTD. The value is returned boxed, as new
     * BigDecimal needs it for the projected-points cell.
     */
    private Double getScoring(int scoringType, FantasyPlayer player) {
        Double scoring = 0d;
        if ( scoringType == 5) {
            scoring = player.nflProjections.pointsHalf;
        } else if (scoringType == 2 ) {
            scoring = player.nflProjections.pointsPPR;
        } else {
            scoring = player.nflProjections.pointsSTD;
        }
        return scoring;
    }
}
