/*
 * Fills a RecyclerView with draft rows from a list of DraftRecyclerItem entries, plus one extra
 * blank row at the end. Header entries get a header layout; every other entry gets the detail
 * layout, and onBindViewHolder picks one of three loaders from the entry's Drafts type: user mock,
 * league draft or multi-user draft. The loaders set the visibility of the round, grade, timer,
 * chevron and assistant views, because holders are reused across rows of different kinds. Row
 * taps, assistant taps and finished start countdowns go to the DraftsFragment.EventListener.
 * Countdown timers are stored on the holder, so binding and recycling can cancel them.
 */
package com.evdenor.android.drafts;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdenor.android.R;
import com.evdenor.android.Util;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.draft.ScheduledDraft;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class DraftRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the list object the caller passed in; removeRow edits it in place, and click
     * handlers index into it by adapter position.
     */
    ArrayList<DraftRecyclerItem> draftItems;
    private Context context;
    DraftsFragment.EventListener listener;

    public DraftRecyclerAdapter(Context context, ArrayList<DraftRecyclerItem> draftItems, DraftsFragment.EventListener listener) {
        this.context = context;
        this.draftItems = draftItems;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only headers get their own layout; detail rows and the trailing EMPTY_ROW both inflate
        // row_draft_item, so the blank row is a DraftDetailsViewHolder and can be hidden through
        // rowLayout.
        if (viewType == DraftRecyclerItem.TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_draft_header, parent, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.row_draft_item, parent, false);
        return new DraftDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position draftItems.size() is the extra row counted by getItemCount; it binds no data
        // and is only made invisible, so it still takes up space at the end of the list.
        if (position >= draftItems.size()) {
            ((DraftDetailsViewHolder) holder).rowLayout.setVisibility(View.INVISIBLE);
        } else {
            int type = getItemViewType(position);

            if (type == DraftRecyclerItem.TYPE_HEADER) {
                DraftHeaderItem item = (DraftHeaderItem) draftItems.get(position);
                ((HeaderViewHolder) holder).headerText.setText(item.getTitle());
            } else if (type != DraftRecyclerItem.EMPTY_ROW) {
                // Detail rows carry a Drafts object whose getType selects the loader, and the cast
                // to the concrete class relies on that type matching it.
                Drafts scheduledDraft = ((DraftDetailsItem) draftItems.get(position)).getScheduledDraft();
                if (scheduledDraft.getType() == Drafts.USER_MOCK) {
                    loadUserMockData((DraftDetailsViewHolder) holder, (MockDraft) scheduledDraft);
                } else if (scheduledDraft.getType() == Drafts.LEAGUE_DRAFT) {
                    loadLeagueDraftData((DraftDetailsViewHolder) holder, (ScheduledDraft) scheduledDraft);
                } else if (scheduledDraft.getType() == Drafts.MULTI_USER_DRAFT) {
                    loadMultiUserDrafts((DraftDetailsViewHolder) holder, (MultiUserDraft) scheduledDraft, position);
                }
            }
        }
    }

    private void loadLeagueDraftData(DraftDetailsViewHolder holder, ScheduledDraft draft) {
        holder.draftTitle.setText(draft.getLeagueName());
        // MM/dd gives month and day only, with no year; the date is appended only when draftTime
        // is set and is not the zero epoch value.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        StringBuilder dateText = new StringBuilder(FantasyLeague.getTypeAsString(draft.getLeagueType()) + " League Draft");
        if (draft.draftTime != null && draft.draftTime.getTime() != 0) {
            dateText.append(" - ").append(sdf.format(draft.draftTime));
        }
        holder.subDraftTitle.setText(dateText.toString());
        holder.roundStatus.setVisibility(View.GONE);
        holder.startTimerLayout.setVisibility(View.GONE);
        holder.rightChevron.setVisibility(View.GONE);
        // League types 0 and 1 get no draft assistant
        if (draft.getLeagueType() != 1 && draft.getLeagueType() != 0) {
            holder.assistant.setVisibility(View.VISIBLE);
        } else {
            holder.assistant.setVisibility(View.GONE);
        }
        //grade
        holder.gradeBackground.setVisibility(View.GONE);
        holder.gradeText.setVisibility(View.GONE);
        // Cancels any countdown that an earlier multi-user binding left running on this reused
        // holder; otherwise that timer would keep rewriting mudStartTimer.
        if (holder.timer != null) holder.timer.cancel();
    }

    private void loadUserMockData(DraftDetailsViewHolder holder, MockDraft draft) {
        holder.assistant.setVisibility(View.GONE);
        // The check ignores case: a name containing "mobile" in any case is labelled Mobile, and
        // every other name is labelled Web.
        if(draft.getName().toLowerCase().contains("mobile")){
            holder.draftTitle.setText("Mobile " + context.getString(R.string.draft_simulator));
        }else{
            holder.draftTitle.setText("Web " + context.getString(R.string.draft_simulator));
        }

        holder.subDraftTitle.setText("Mock Draft - " + Util.draftTimeLapsed(draft.getDateCreated()));
        holder.startTimerLayout.setVisibility(View.GONE);
        // Unfinished mocks show their round progress; finished ones show the grade badge instead.
        if (draft.getInProgress()) {
            displayRounds(draft, holder);
        } else {
            displayGrade(draft, holder);
        }
        if (holder.timer != null) holder.timer.cancel();
    }

    /**
     * Shows one of three states for a live draft: ended (every pick made), in progress (at least
     * one pick), or waiting to start with a countdown. An exception from the draft's data is
     * logged with Timber, and the row keeps whatever the try block had already set.
     */
    private void loadMultiUserDrafts(DraftDetailsViewHolder holder, MultiUserDraft multiUserDraft, int position) {
        try {
            // Cancelling first stops a timer from an earlier binding of this holder from writing
            // into this row or reporting a finish for the draft previously bound here.
            if (holder.timer != null) holder.timer.cancel();
            if (mudHasEnded(multiUserDraft)) {
                holder.draftTitle.setText(multiUserDraft.getTitle());
                holder.subDraftTitle.setText("Live Mock Draft - " + Util.draftTimeLapsed(multiUserDraft.getStartTime()));
                holder.startTimerLayout.setVisibility(View.GONE);
                holder.roundStatus.setVisibility(View.GONE);
            } else if (multiUserDraft.getPickCount() > 0) {
                holder.draftTitle.setText(multiUserDraft.getTitle());

                int turnsLeft = findTurnsLeft(multiUserDraft);
                holder.subDraftTitle.setText(turnsLeft + " picks until your turn");
                holder.startTimerLayout.setVisibility(View.GONE);
                holder.roundStatus.setVisibility(View.VISIBLE);
                // The round is the pick count divided by the team count, rounded up: 12 picks with
                // 12 teams is round 1 and 13 picks is round 2. The total is the number of
                // comma-separated entries in getPositions().
                double round = Math.ceil((double) multiUserDraft.getPickCount() / (double) multiUserDraft.getTeamCount());
                holder.roundStatus.setText("Round\n" + ((int) round) + " of " + multiUserDraft.getPositions().split(",").length);
            } else {
                holder.draftTitle.setText(multiUserDraft.getTitle());
                Date date = new Date(multiUserDraft.getStartTime());
                // hh:mm aa is a 12-hour clock with an AM/PM marker, formatted in the device's
                // default time zone.
                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
                formatter.setTimeZone(TimeZone.getDefault());
                String dateFormatted = formatter.format(date);
                holder.subDraftTitle.setText(dateFormatted + " - " + multiUserDraft.getParticipants() + " of " + multiUserDraft.getTeamCount() + " Filled");
                long difference = multiUserDraft.getStartTime() - System.currentTimeMillis();
                // Resets the colour to black, because a reused holder may still be red from an
                // earlier countdown.
                holder.mudStartTimer.setTextColor(context.getResources().getColor(R.color.black));
                // The countdown starts only for a start time still in the future. Otherwise the
                // timer text shows 0:00.
                if (difference > 0) {
                    holder.timer = new CountDownTimer(difference, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Seconds are truncated: 125400 ms gives 125, shown as "2:05". From 10
                            // seconds down the text turns red and stays red until the next binding
                            // resets it.
                            int secondsUntilFinished = (int) (millisUntilFinished / 1000);
                            if (secondsUntilFinished <= 10) {
                                holder.mudStartTimer.setTextColor(context.getResources().getColor(R.color.red_timer));
                            }
                            holder.mudStartTimer.setText(String.format("%01d:%02d", secondsUntilFinished / 60, secondsUntilFinished % 60));
                        }

                        @Override
                        public void onFinish() {
                            holder.mudStartTimer.setText("0:00");
                            // Reports the draft and the position that were captured when this row
                            // was bound.
                            listener.onTimerFinished(multiUserDraft, position);
                        }
                    }.start();

                } else {
                    holder.mudStartTimer.setText("0:00");
                }
                holder.startTimerLayout.setVisibility(View.VISIBLE);
                holder.roundStatus.setVisibility(View.GONE);
            }
            holder.rightChevron.setVisibility(View.GONE);
        } catch (Exception e) {
            Timber.e(e);
        }
        // These lines sit outside the try block, so they run even after a caught exception.
        holder.assistant.setVisibility(View.GONE);
        holder.gradeBackground.setVisibility(View.GONE);
        holder.gradeText.setVisibility(View.GONE);
    }

    /**
     * True once every pick has been made, meaning teamCount times the number of comma-separated
     * entries in getPositions(): 12 teams and 15 entries end at pick 180.
     */
    private boolean mudHasEnded(MultiUserDraft draft) {
        if (((draft.getTeamCount() * draft.getPositions().split(",").length) == draft.getPickCount())) {
            return true;
        }
        return false;
    }

    /**
     * Folds the pick count into a two-round cycle of 2 × teamCount, the reversed round picking pos
     * at its (teamCount + 1 − pos)th pick. Example: 15 picks, 12 teams, pos 5 gives 15 % 24 = 15,
     * then 15 − 12 = 3 picks into the reversed round, result 8 − 3 = 5. With 4 picks and pos 7,
     * the result is 3; with 8 picks and pos 3, the slot has passed and the result is 14.
     */
    private int findTurnsLeft(MultiUserDraft draft) {
        int pickCount = draft.getPickCount();
        int teamCount = draft.getTeamCount();
        int currentPosition = pickCount % (teamCount * 2);
        int myPosition;
        // Second half of the two-round cycle, the reversed round.
        if (currentPosition >= teamCount) {
            myPosition = currentPosition - teamCount;
            return myPosition < teamCount + 1 - draft.getPos() ? teamCount + 1 - draft.getPos() - myPosition : teamCount - myPosition + draft.getPos();
        } else {
            // First half: picks follow position order, so the wait is pos minus currentPosition.
            // Once that slot has passed, the wait is the rest of this round plus the reversed
            // round up to this team's slot.
            return draft.getPos() > currentPosition ? draft.getPos() - currentPosition : teamCount * 2 + 1 - draft.getPos() - currentPosition;
        }
    }

    /**
     * Shows the round badge and hides the grade, chevron and assistant views, which a grade
     * binding on this holder may have left visible.
     */
    private void displayRounds(MockDraft draft, DraftDetailsViewHolder holder) {
        holder.roundStatus.setVisibility(View.VISIBLE);
        holder.rightChevron.setVisibility(View.GONE);
        holder.assistant.setVisibility(View.GONE);
        holder.gradeBackground.setVisibility(View.GONE);
        holder.gradeText.setVisibility(View.GONE);
        holder.roundStatus.setText("Round\n" + draft.getRound() + " of " + draft.getTotalRounds());
    }

    private void displayGrade(MockDraft draft, DraftDetailsViewHolder holder) {
        holder.roundStatus.setVisibility(View.GONE);
        holder.rightChevron.setVisibility(View.GONE);
        holder.assistant.setVisibility(View.GONE);
        holder.gradeBackground.setVisibility(View.VISIBLE);
        holder.gradeText.setText(draft.getGrade());
        // Grades are matched by substring, with A checked before F, so "A-" is green, "F" is red,
        // and anything else, such as "B+", is grey.
        if (draft.getGrade().contains("A")) {
            holder.gradeBackground.setBackground(context.getResources().getDrawable(R.drawable.analysis_grade_back_green));
        } else if (draft.getGrade().contains("F")) {
            holder.gradeBackground.setBackground(context.getResources().getDrawable(R.drawable.analysis_grade_back_red));
        } else {
            holder.gradeBackground.setBackground(context.getResources().getDrawable(R.drawable.analysis_grade_back_grey));
        }
        holder.gradeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DraftDetailsViewHolder && ((DraftDetailsViewHolder) holder).timer != null) {
            ((DraftDetailsViewHolder) holder).timer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list, for the trailing blank row; an empty list still yields a single
        // blank row.
        return draftItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The trailing row reports EMPTY_ROW so that onBindViewHolder only hides it; other
        // positions use the item's own type.
        if (position >= draftItems.size()) {
            return DraftRecyclerItem.EMPTY_ROW;
        } else {
            if (draftItems.size() > 0) {
                return draftItems.get(position).getType();
            } else {
                return 0;
            }
        }
    }

    /**
     * Returns null for the trailing blank row or any position past the list.
     */
    public DraftRecyclerItem getDraftDetails(int position) {
        if (position < draftItems.size()) {
            return draftItems.get(position);
        }
        return null;
    }

    /**
     * Removes the entry from the shared list and notifies the view; the final notifyDataSetChanged
     * rebinds every row, which also restarts the countdowns of visible waiting drafts. A position
     * past the list changes nothing.
     */
    public void removeRow(int position) {
        int size = draftItems.size();
        if (position < draftItems.size()) {
            draftItems.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position - 1, size);
            notifyDataSetChanged();
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            headerText = (TextView) view.findViewById(R.id.header_text);
        }
    }

    /**
     * Holds the detail row's views plus the CountDownTimer running for it, if any, so later
     * bindings and recycling can cancel that timer.
     */
    public class DraftDetailsViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout rowLayout;
        public TextView draftTitle;
        public TextView subDraftTitle;
        public TextView roundStatus;
        public RelativeLayout gradeBackground;
        public TextView gradeText;
        public ImageView rightChevron;
        public TextView assistant;
        public TextView mudStartTimer;
        public RelativeLayout startTimerLayout;
        public CountDownTimer timer;

        public DraftDetailsViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder being removed has no adapter position; the tap is ignored instead
                    // of indexing the list with NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onDraftClick(((DraftDetailsItem) draftItems.get(getAdapterPosition())).getScheduledDraft(), getAdapterPosition());
                }
            });
            draftTitle = (TextView) view.findViewById(R.id.draft_title);
            subDraftTitle = (TextView) view.findViewById(R.id.draft_subtitle);
            roundStatus = (TextView) view.findViewById(R.id.round_status);
            gradeBackground = (RelativeLayout) view.findViewById(R.id.grade_background);
            gradeText = (TextView) view.findViewById(R.id.gradeText);
            rightChevron = (ImageView) view.findViewById(R.id.right_chevron);
            assistant = (TextView) view.findViewById(R.id.assistant);
            mudStartTimer = (TextView) view.findViewById(R.id.multi_draft_time);
            startTimerLayout = (RelativeLayout) view.findViewById(R.id.start_time_layout);

            assistant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAssistantClick(((DraftDetailsItem) draftItems.get(getAdapterPosition())).getScheduledDraft(), getAdapterPosition());
                }
            });
            rowLayout = (ConstraintLayout) view.findViewById(R.id.row_draft);
        }
    }
}
