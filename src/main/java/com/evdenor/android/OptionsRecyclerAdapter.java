/*
 * Supplies the rows of a league or draft settings list shown in a RecyclerView. Each integer in
 * the option-id list is both a row entry and that row's view type, and the type picks the layout
 * and the binding. Binding copies starting values from the ScheduledDraft, or from defaults when
 * it is null, into adapter fields. Dialogs, the keeper switch and the date picker then overwrite
 * those fields, and the host screen reads them back through the getters. The draft order, teams
 * and roster rows open fragments through the context, so those paths and the date picker need the
 * context to be a ConfigureLeagueView.
 */
package com.evdenor.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.evdenor.android.league.ConfigureLeagueView;
import com.evdenor.android.league.LeagueDraftOrderFragment;
import com.evdenor.android.league.stepFragments.LeagueRosterSettingsFragment;
import com.evdenor.android.league.stepFragments.LeagueTeamSettingsFragment;
import com.evdenor.android.ui.ConfigUtils;
import com.evdenor.android.ui.SublimePickerFragment;
import com.evdenor.android.util.FantasyLeague;
import com.evdenor.android.util.FantasyTeam;
import com.evdenor.draft.ScheduledDraft;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.parceler.Parcels;

/**
 * An adapter used by Recyclerviews meant to display league options to the user.
 */
public class OptionsRecyclerAdapter extends RecyclerView.Adapter<OptionsRecyclerAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load resources and build dialogs, and cast to ConfigureLeagueView for
     * fragment changes, error messages and the date picker.
     */
    private Context context;
    /**
     * Set by bindDraftDate from the scheduled draft or by the picker callback; while it is null,
     * hasValidDate is false and getDraftTimeStamp returns 0.
     */
    private Date draftDate;
    /**
     * Shared by the eligibility row (0 Mixed, 1 AL Only, 2 NL Only) and the scoring row (0
     * Standard, 1 PPR, 2 Half-PPR), so whichever row was bound or edited last decides what both
     * getEligibility and getScoringSystem return.
     */
    int roster_choice = 0;
    /**
     * Holds the draft code (1, 3, 2 or 5), not the dialog index; getDraftType returns it as text.
     */
    private int draftType = 0;
    /**
     * Index into DRAFT_TYPES that the draft type dialog preselects; kept in step with draftType by
     * bindDraftType and the dialog callback.
     */
    int alertPosition = 0;
    /**
     * Label order follows alertPosition, not the draft code: index 0 is code 1, index 1 is code 3,
     * index 2 is code 2 and index 3 is code 5.
     */
    final String[] DRAFT_TYPES = {"Snake Draft", "Auction Draft", "Non-Snake (Linear) Draft", "3rd Round Reversal Draft" };
    /**
     * Defines both the row count and each row's view type; the list is kept as given, not copied.
     */
    private ArrayList<Integer> optionIds;
    /**
     * Keeper state that getKeeperStatus reports, refreshed from the draft on each bind of the
     * switch row and then changed by the switch.
     */
    boolean keeperFlag = false;
    /**
     * May be null for most rows, but the draft order and teams rows call methods on it before any
     * null test.
     */
    private ScheduledDraft scheduledDraft;
    /**
     * Starts empty and only the four-argument constructor fills it; showTeamsFragment does nothing
     * while it is empty.
     */
    private ArrayList<FantasyTeam> fantasyTeams = new ArrayList<>();


    /**
     * Leaves fantasyTeams empty, so with this constructor a click on the teams row opens nothing.
     */
    public OptionsRecyclerAdapter(Context context, ArrayList<Integer> optionIds, ScheduledDraft scheduledDraft) {
        this.context = context;
        this.optionIds = optionIds;
        this.scheduledDraft = scheduledDraft;
    }

    /**
     * Copies the given teams into a new list, so later changes to the caller's list do not reach
     * the adapter; a null list throws here.
     */
    public OptionsRecyclerAdapter(Context context, ArrayList<Integer> optionIds, ScheduledDraft scheduledDraft, List<FantasyTeam> fantasyTeams) {
        this.context = context;
        this.optionIds = optionIds;
        this.scheduledDraft = scheduledDraft;
        this.fantasyTeams = new ArrayList<>(fantasyTeams);
    }

    /**
     * Every type except 3 inflates row_option with an OptionViewHolder, and type 3 inflates the
     * switch layout. Types 0 and 7 also get a click listener on the row root here.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case 1:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
            case 2:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
            case 7:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                // This dialog writes only roster_choice and leaves the value text alone;
                // bindScoringView attaches a listener to optionLayout whose dialog also updates
                // the text.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String[] league_array = {"Standard", "PPR", "Half-PPR"};

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Scoring")
                                .setSingleChoiceItems(league_array, roster_choice, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        roster_choice = which;
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
                return new OptionViewHolder(view);
            case 0:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                // Like the scoring listener above, this only sets roster_choice from the chosen
                // format index and leaves the value text alone.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final String[] league_array = {"Mixed", "AL Only", "NL Only"};
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("League Format")
                                .setSingleChoiceItems(league_array, roster_choice, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        roster_choice = which;
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                });
                return new OptionViewHolder(view);
            // The only type built as an OptionSwitchView, which onBindViewHolder relies on when it
            // casts type 3.
            case 3:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option_switch, parent, false);
                return new OptionSwitchView(view);
            case 4:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
            case 5:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
            case 6:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
            default:
                view = LayoutInflater
                        .from(context)
                        .inflate(R.layout.row_option, parent, false);
                return new OptionViewHolder(view);
        }
    }

    /**
     * Dispatches on the holder's view type, and each cast must match the holder class that
     * onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final OptionViewHolder viewHolder;
        switch (holder.getItemViewType()) {
            case 0:
                bindEligibilityView((OptionViewHolder) holder);
                break;
            case 1:
                viewHolder = (OptionViewHolder) holder;
                // The value text is filled first, and then the click passes that same TextView to
                // the picker so a chosen date replaces it in place.
                bindDraftDate((OptionViewHolder) holder);
                viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(viewHolder.optionValue);

                    }
                });
                break;
            case 2:
                bindDraftType((OptionViewHolder) holder);
                break;
            case 3:
                bindKeeperSwitch((OptionSwitchView) holder);
                break;
            case 4:
                bindDraftOrder((OptionViewHolder) holder);
                // The row opens the draft order only when the draft reports a nonzero team count
                // and a non-empty team list; otherwise a click shows an error. scheduledDraft must
                // be non-null here.
                if (scheduledDraft.getTeamCount() != 0 && scheduledDraft.getTeams() != null && scheduledDraft.getTeams().size() !=0)  {
                    viewHolder = (OptionViewHolder) holder;
                    viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDraftOrderFragment();
                        }
                    });
                }
                else {
                    ((OptionViewHolder) holder).optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ConfigureLeagueView) context).displayErrorMessage("This league has no teams.  Please re-import the league to fix this issue");
                        }
                    });
                }
                break;
            case 5:
                bindTeams((OptionViewHolder) holder);
                // Same guard as the draft order row, but showTeamsFragment then checks the
                // adapter's own fantasyTeams, so a click can open nothing when the adapter was
                // built without teams.
                if (scheduledDraft.getTeamCount() != 0 && scheduledDraft.getTeams() != null && scheduledDraft.getTeams().size() !=0)  {
                    viewHolder = (OptionViewHolder) holder;
                    viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTeamsFragment();
                        }
                    });
                }
                else {
                    ((OptionViewHolder) holder).optionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((ConfigureLeagueView) context).displayErrorMessage("This league has no teams.  Please re-import the league to fix this issue");
                        }
                    });
                }
                break;
            case 6:
                // Always clickable; showRosterSettingFragment itself does nothing when there is no
                // scheduled draft.
                bindRosterSettings((OptionViewHolder) holder);
                ((OptionViewHolder) holder).optionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRosterSettingFragment();
                    }
                });
                break;
            case 7:
                bindScoringView((OptionViewHolder) holder);
                break;
            // Ids with no case of their own are shown as a draft date row with no click listener.
            default:
                bindDraftDate((OptionViewHolder) holder);
                break;
        }
    }

    /**
     * Holder for every plain row: icon, label and a value text that the bind methods and dialogs
     * fill in.
     */
    public class OptionViewHolder extends ViewHolder {
        public RelativeLayout optionLayout;
        public AppCompatImageView optionIcon;
        public TextView optionText;
        public TextView optionValue;

        public OptionViewHolder(View itemView) {
            super(itemView);
            optionLayout = (RelativeLayout) itemView.findViewById(R.id.optionLayout);
            optionIcon = (AppCompatImageView) itemView.findViewById(R.id.icon_iv);
            optionText = (TextView) itemView.findViewById(R.id.optionText);
            optionValue = (TextView) itemView.findViewById(R.id.optionValue);
        }
    }

    /**
     * Holder for the keeper row, which has a switch where the other rows have a value text.
     */
    public class OptionSwitchView extends ViewHolder {
        public RelativeLayout optionLayout;
        public AppCompatImageView optionIcon;
        public TextView optionText;
        public SwitchCompat optionSwitch;

        public OptionSwitchView(View itemView) {
            super(itemView);
            optionLayout = (RelativeLayout) itemView.findViewById(R.id.optionLayout);
            optionIcon = (AppCompatImageView) itemView.findViewById(R.id.icon_iv);
            optionText = (TextView) itemView.findViewById(R.id.optionText);
            optionSwitch = (SwitchCompat) itemView.findViewById(R.id.optionSwitch);
        }
    }

    /**
     * Shared base type, so the adapter can hold both row kinds and onBindViewHolder casts by view
     * type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sets the label and a format dialog, and on baseball builds also the current value. The
     * dialog's callback changes both roster_choice and the shown text.
     */
    public void bindEligibilityView(final OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.settings_format));
        viewHolder.optionText.setText(context.getResources().getString(R.string.eligibility_rules));
        viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] league_array = {"Mixed", "AL Only", "NL Only"};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("League Format")
                        .setSingleChoiceItems(league_array, roster_choice, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                roster_choice = which;
                                viewHolder.optionValue.setText(league_array[which]);
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // Only baseball builds show a value. The universe comes from the draft, or from the "Unv"
        // config value when there is no draft: 1 gives AL Only, 2 gives NL Only, and anything
        // else, including 0, gives Mixed. Other builds leave roster_choice unchanged.
        if (ConfigUtils.isMLB()) {
            int leagueId;
            if (scheduledDraft != null) {
                leagueId = scheduledDraft.getUniverse();
            } else {
                leagueId = ConfigureMockDraftActivity.getConfigValue(context, "Unv");
            }
            if (leagueId == 1) {
                viewHolder.optionValue.setText("AL Only");
                roster_choice = 1;
            } else if (leagueId == 2) {
                viewHolder.optionValue.setText("NL Only");
                roster_choice = 2;
            } else {
                viewHolder.optionValue.setText("Mixed");
                roster_choice = 0;
            }
        }
    }

    /**
     * Same pattern as the eligibility row, but with scoring labels, and the value is always set
     * from the draft's scoring string.
     */
    public void bindScoringView(final OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.settings_format));
        viewHolder.optionText.setText(context.getResources().getString(R.string.scoring));
        viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] league_array = {"Standard", "PPR", "Half-PPR"};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Scoring")
                        .setSingleChoiceItems(league_array, roster_choice, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                roster_choice = which;
                                viewHolder.optionValue.setText(league_array[which]);
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        // With no scheduled draft, "0" matches neither check below, so the row shows Standard and
        // roster_choice becomes 0.
        String scoringString = "0";
        if (scheduledDraft != null) {
            scoringString = scheduledDraft.getScoring();
        }


        // "HALF" maps to 2 and "PPR" to 1, and any other string falls to 0. These match
        // getScoringSystem, so "HALF" binds as 2 and is read back as "HALF".
        if (scoringString.equals("HALF") || scoringString.equals("HALF")) {
            viewHolder.optionValue.setText("Half-PPR");
            roster_choice = 2;
        } else if (scoringString.equals("PPR") || scoringString.equals("PPR")) {
            viewHolder.optionValue.setText("PPR");
            roster_choice = 1;
        } else {
            viewHolder.optionValue.setText("Standard");
            roster_choice = 0;
        }
    }

    /**
     * Changes draftDate and the value text only when the draft has a non-null time with nonzero
     * milliseconds; otherwise both keep their earlier contents.
     */
    public void bindDraftDate(OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_date_range_black));
        viewHolder.optionText.setText(context.getResources().getString(R.string.draft_date));
        if (scheduledDraft != null && scheduledDraft.draftTime != null && scheduledDraft.draftTime.getTime() != 0) {
            draftDate = scheduledDraft.draftTime;
            // Prints a month abbreviation, day and 12-hour time with AM or PM marker, such as a
            // day followed by 7:30 PM.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, h:mm aa");
            viewHolder.optionValue.setText(dateFormat.format(draftDate));
        }
    }

    /**
     * Starts from the draft's code, or 1 (Snake) with no draft, and then sets alertPosition and
     * the label to match.
     */
    public void bindDraftType(final OptionViewHolder viewHolder) {
        if (scheduledDraft != null) {
            draftType = scheduledDraft.getDraftType();
        } else {
            draftType = 1;
        }
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_format_list_numbered_black));
        viewHolder.optionText.setText(context.getResources().getString(R.string.draft_type));
        // Example: code 3 sets alertPosition 1 and shows "Auction Draft". A code with no case,
        // such as 4, keeps draftType 4 but leaves alertPosition and the text as they were.
        switch (draftType) {
            case 1:
                draftType = 1;
                alertPosition = 0;
                viewHolder.optionValue.setText(DRAFT_TYPES[0]);
                break;
            case 3:
                draftType = 3;
                alertPosition = 1;
                viewHolder.optionValue.setText(DRAFT_TYPES[1]);
                break;
            case 2:
                draftType = 2;
                alertPosition = 2;
                viewHolder.optionValue.setText(DRAFT_TYPES[2]);
                break;
            case 5:
                draftType = 5;
                alertPosition = 3;
                viewHolder.optionValue.setText(DRAFT_TYPES[3]);
                break;
        }

        viewHolder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("League Format")
                        .setSingleChoiceItems(DRAFT_TYPES, alertPosition, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    draftType = 1;
                                } else if (which == 1) {
                                    draftType = 3;
                                } else if (which == 2) {
                                    draftType = 2;
                                } else if (which == 3) {
                                    draftType = 5;
                                }
                                alertPosition = which;
                                viewHolder.optionValue.setText(DRAFT_TYPES[which]);
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();

                alert.show();
            }
        });

    }

    /**
     * Reads the keeper flag from the draft on every bind, so rebinding the row replaces any
     * earlier toggle with the draft's value.
     */
    public void bindKeeperSwitch(OptionSwitchView viewHolder) {
        if (scheduledDraft != null) {
            keeperFlag = scheduledDraft.isKeeperLeague();
        } else {
            keeperFlag = false;
        }

        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_keepers_icon));
        viewHolder.optionText.setText(context.getResources().getString(R.string.keeper));
        viewHolder.optionSwitch.setChecked(keeperFlag);
        viewHolder.optionSwitch.setContentDescription("Keeper switch" + keeperFlag);
        // Attached after setChecked. If a listener from an earlier bind is still on a recycled
        // switch, it gets the value just loaded and writes the same keeperFlag again.
        viewHolder.optionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                keeperFlag = isChecked;
            }
        });
    }

    /**
     * Sets only the icon and label; the click behaviour is wired in onBindViewHolder.
     */
    public void bindDraftOrder(OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_draft_order));
        viewHolder.optionText.setText(context.getResources().getString(R.string.draft_order));
    }

    /**
     * Sets only the icon and label; onBindViewHolder decides whether a click opens the teams
     * screen or shows an error.
     */
    public void bindTeams(OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_teams_icon));
        viewHolder.optionText.setText(context.getResources().getString(R.string.teams));
    }

    /**
     * A league type of -1 is shown as type 0; with no draft the value text is left untouched.
     */
    public void bindRosterSettings(OptionViewHolder viewHolder) {
        viewHolder.optionIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_roster_settings_icon));
        viewHolder.optionText.setText(context.getResources().getString(R.string.roster_settings));
        if (scheduledDraft != null) {
            if(scheduledDraft.getLeagueType() == -1) {
                viewHolder.optionValue.setText(FantasyLeague.getTypeAsString(0));
            } else {
                viewHolder.optionValue.setText(FantasyLeague.getTypeAsString(scheduledDraft.getLeagueType()));
            }
        }
    }

    /**
     * One row per option id, so duplicate ids give duplicate rows of the same kind.
     */
    @Override
    public int getItemCount() {
        return optionIds.size();
    }

    /**
     * The id is returned as the view type itself; for example ids [1, 2, 3] give a date row, a
     * draft type row and a keeper switch row, in that order.
     */
    @Override
    public int getItemViewType(int position) {
        return optionIds.get(position);
    }

    /**
     * Opens the date picker and, when a date is set, stores it in draftDate and writes it into the
     * given TextView. Cancelling leaves both unchanged.
     */
    public void showDatePicker(final TextView draftDateTextView) {
        SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Keeps the picked day and replaces its time with the chosen hour and minute,
                // zeroing seconds and milliseconds; hour 19 and minute 30 give exactly 7:30 PM on
                // that day.
                draftDate = selectedDate.getStartDate().getTime();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(draftDate);
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                draftDate = calendar.getTime();
                if (draftDate != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, h:mm aa");
                    draftDateTextView.setText(dateFormat.format(draftDate));
                }
            }
        };

        /* Displaying the picker. */
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(mFragmentCallback);

        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        Calendar currentCalendar = Calendar.getInstance();
        // Opens on the stored date and its hour and minute when one exists; otherwise the calendar
        // stays at the current moment and no time parameters are passed.
        if (draftDate != null) {
            currentCalendar.setTime(draftDate);
            options.setTimeParams(draftDate.getHours(), draftDate.getMinutes(), false);
        } else {
            currentCalendar.setTime(currentCalendar.getTime());
        }

        options.setDateParams(currentCalendar);

        // The picker fragment receives its options under the key "SUBLIME_OPTIONS" in its
        // arguments bundle.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", options);
        pickerFrag.setArguments(bundle);
        // style 1: dialog without a title
        pickerFrag.setStyle(1, 0);
        ((ConfigureLeagueView) context).displayDatePicker(pickerFrag, "SUBLIME_PICKER");
    }

    /**
     * Returns the shared roster_choice as is, so after scoring edits it holds a scoring index
     * rather than a format index.
     */
    public int getEligibility() {
        //TODO: Change adapter type if eligibility problem arises
        return roster_choice;
    }

    /**
     * Maps 0 to "STD", 1 to "PPR" and 2 to "HALF"; any other value also gives "STD".
     */
    public String getScoringSystem() {
        if (roster_choice == 0) {
            return "STD";
        } else if (roster_choice == 1) {
            return "PPR";
        } else if (roster_choice == 2) {
            return "HALF";
        } else {
            return "STD";
        }
    }

    /**
     * Returns the draft code, not the dialog index; Auction, at index 1, gives "3".
     */
    public String getDraftType() {
        return String.valueOf(draftType);
    }

    /**
     * Milliseconds since the epoch of the chosen draft time, or 0 when none has been set or
     * loaded.
     */
    public long getDraftTimeStamp() {
        if (draftDate != null) {
            return draftDate.getTime();
        }
        return 0;
    }

    /**
     * Returns "yes" or "no" from the current switch state.
     */
    public String getKeeperStatus() {
        if (keeperFlag) {
            return "yes";
        } else {
            return "no";
        }
    }

    /**
     * True once a date came from the scheduled draft or the picker; it does not check the date's
     * value.
     */
    public boolean hasValidDate() {
        if (draftDate != null) {
            return true;
        }
        return false;
    }

    /**
     * Passes the draft's teams, the user's position and team id, and the league key to the draft
     * order screen; with no scheduled draft nothing happens.
     */
    public void showDraftOrderFragment() {
        if (scheduledDraft != null) {
            LeagueDraftOrderFragment fragment = new LeagueDraftOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("teamNames", Parcels.wrap(scheduledDraft.getTeams()));
            bundle.putInt("userPos", scheduledDraft.getUserPos());
            bundle.putInt("userTeamId", scheduledDraft.getUserTeamId());
            bundle.putString("leagueKey", scheduledDraft.getKey());
            scheduledDraft.hasCustomOrder();
            fragment.setArguments(bundle);
            ((ConfigureLeagueView) context).changeFragment(fragment);
        }

    }

    /**
     * Sends the adapter's own team list with the draft's user team id and position, so
     * scheduledDraft must be non-null whenever fantasyTeams has entries.
     */
    public void showTeamsFragment() {
        if (fantasyTeams != null && !fantasyTeams.isEmpty()) {
            LeagueTeamSettingsFragment fragment = new LeagueTeamSettingsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("teamNames", Parcels.wrap(fantasyTeams));
            bundle.putInt("userTeamId", scheduledDraft.getUserTeamId());
            bundle.putInt("userPos", scheduledDraft.getUserPos());
            fragment.setArguments(bundle);
            ((ConfigureLeagueView) context).changeFragment(fragment);
        }

    }

    /**
     * Always opens the roster settings screen when a draft exists, but gives it the roster key and
     * league type only when the draft has positions; otherwise the fragment has no arguments.
     */
    public void showRosterSettingFragment() {
        if (scheduledDraft != null) {
            LeagueRosterSettingsFragment fragment = new LeagueRosterSettingsFragment();
            if (scheduledDraft.getPositions() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("rosterKey", scheduledDraft.getPositions());
                bundle.putInt("leagueType", scheduledDraft.getLeagueType());
                fragment.setArguments(bundle);
            }
            ((ConfigureLeagueView) context).changeFragment(fragment);
        }

    }

}
