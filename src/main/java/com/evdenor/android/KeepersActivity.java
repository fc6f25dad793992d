/*
 * Shows the teams of one scheduled draft as tappable rows, each with the team's keeper count, and
 * opens a per-team keeper screen when a row is tapped. The draft is picked from the cached NFL
 * leagues by the "draftKey" extra, both in onCreate and again in onActivityResult when a child
 * screen returns result code 999, and each lookup redraws the rows through printTeams. The sync
 * menu action shows a progress dialog and starts SyncJsonFilesService. One shared receiver,
 * registered in onCreate and onResume and unregistered in onPause, redraws the rows and closes the
 * dialog when either of its two actions arrives.
 */
package com.evdenor.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdenor.android.util.LogInService;
import com.evdenor.android.util.SportCache;
import com.evdenor.android.util.SyncJsonFilesService;
import com.evdenor.draft.ScheduledDraft;

import java.util.ArrayList;
import java.util.List;

public class KeepersActivity extends DraftWizardActivity {
  Context ctx;
  ProgressDialog progressDialog;
  @BindView(R.id.team_holder_ll)
  LinearLayout team_holder_ll;
  String draft_key;
  ScheduledDraft draft;
  /**
   * Reaches the activity through ctx, which onCreate sets before the receiver is first registered;
   * a broadcast that comes before any draft was found only closes the dialog.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (((KeepersActivity) ctx).draft != null) ((KeepersActivity) ctx).printTeams();
      // The dialog only exists once a sync has been started from the menu
      if (((KeepersActivity) ctx).progressDialog != null) {
        ((KeepersActivity) ctx).progressDialog.dismiss();
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.ctx = this;

    setContentView(R.layout.activity_keepers);
    ButterKnife.bind(this);

    // Without this extra draft_key is null, no league key equals it, and draft stays null, so no
    // rows are drawn.
    draft_key = getIntent().getStringExtra("draftKey");

    SportCache cache = SportCache.getCache("nfl");
    String currentUsername = LogInService.getUsername(this);
    // With an empty username the list is empty and draft stays null; otherwise the leagues come
    // from the cache with the flag set to true.
    List<ScheduledDraft> mlSchDraft = currentUsername.isEmpty() ? new ArrayList<ScheduledDraft>() : cache.getLeagues(this, true);

    // The loop does not stop at the first match, so if two drafts share a key the last one wins.
    for (ScheduledDraft scheduledDraft : mlSchDraft) {
      if (scheduledDraft.getKey().equals(draft_key))
        draft = scheduledDraft;
    }
    if (draft != null) printTeams();

    registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), Context.RECEIVER_NOT_EXPORTED);
    registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"), Context.RECEIVER_NOT_EXPORTED);
  }

  /**
   * Needs a non-null draft; it clears the holder first so that redraws after a sync or a returning
   * child do not stack duplicate rows.
   */
  public void printTeams() {
    team_holder_ll.removeAllViews();
    for (int i = 0; i < draft.getTeams().size(); i++) {
      RelativeLayout row = new RelativeLayout(this);
      // The row height is 43 times scaledDensity, truncated to int; for example 43 * 2.0 gives 86
      // pixels.
      row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (43 * scaledDensity)));


      LinearLayout lineRow = new LinearLayout(this);
      lineRow.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      lineRow.setOrientation(LinearLayout.HORIZONTAL);
      row.addView(lineRow);

      TextView tv = new TextView(this);
      // Zero width with weight 1 lets the team name take whatever width the keeper count and arrow
      // leave over.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
      lp.setMargins((int) (12 * scaledDensity), 0, 0, 0);
      tv.setLayoutParams(lp);
      tv.setTextSize(13f);
      tv.setTextColor(Color.BLACK);
      tv.setTypeface(null, Typeface.BOLD);
      tv.setGravity(Gravity.CENTER_VERTICAL);
      tv.setText(draft.getTeams().get(i).getName());
      lineRow.addView(tv);

      TextView keepers = new TextView(this);
      LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      lp2.setMargins((int) (5 * scaledDensity), 0, (int) (13 * scaledDensity), 0);
      keepers.setLayoutParams(lp2);
      keepers.setTextSize(12f);
      keepers.setTextColor(Color.parseColor("#3d3d3d"));
      keepers.setGravity(Gravity.CENTER_VERTICAL);
      keepers.setText(getKeeperCount(draft.getTeams().get(i).getId()));
      lineRow.addView(keepers);

      ImageView iv = new ImageView(this);
      LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      lp3.setMargins(0, 0, (int) (16 * scaledDensity), 0);
      lp3.gravity = Gravity.CENTER_VERTICAL;
      iv.setLayoutParams(lp3);
      iv.setImageResource(R.drawable.options_right_arrow);
      lineRow.addView(iv);

      // The divider is skipped for the last team, so n teams get n - 1 dividers.
      if (i != draft.getTeams().size() - 1) {
        RelativeLayout bottomLine = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (1 * scaledDensity));
        lp4.setMargins((int) (20 * scaledDensity), 0, 0, 0);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLine.setLayoutParams(lp4);
        bottomLine.setBackgroundColor(Color.parseColor("#ececec"));
        row.addView(bottomLine);
      }


      // A transparent button fills the whole row and is added after the other views, so it sits on
      // top and takes every tap on the row.
      Button keeperBtn = new Button(this);
      keeperBtn.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
      keeperBtn.setBackground(null);


      // The id is copied to a final local so that each listener keeps its own team's id rather
      // than reading the loop index later.
      final int teamId = draft.getTeams().get(i).getId();
      keeperBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Request code 123 is sent, but onActivityResult looks only at the result code.
          Intent draft = new Intent(ctx, KeepersTeamActivity.class);
          draft.putExtra("draftKey", draft_key);
          draft.putExtra("team", teamId);
          ((Activity) ctx).startActivityForResult(draft, 123);
        }
      });

      row.addView(keeperBtn);
      team_holder_ll.addView(row);
    }
  }

  /**
   * Keepers are ';'-separated entries whose first ','-separated field is a team id; matching
   * entries are counted, so "4,12;4,30;7,5" gives "2 Keepers" for team 4, "1 Keeper" for 7 and "0
   * Keepers" for 9.
   */
  public String getKeeperCount(int teamId) {
    String[] ids_list = draft.getKeepers().split(";");
    int selection = 0;
    for (int i = 0; i < ids_list.length; i++) {
      String[] d = ids_list[i].split(",");
      // String.split drops trailing empty strings, so an entry made only of commas gives an empty
      // array, and this check stops d[0] from throwing.
      if (d.length > 0)
        if (d[0].equals("" + teamId)) selection++;
    }
    return selection == 1 ? "1 Keeper" : "" + selection + " Keepers";
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.keepers, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();

    if (id == R.id.action_sync) {
      // A new dialog is created on every sync; the receiver dismisses whichever one is stored
      // last.
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Syncing");
      progressDialog.show();
      // The dialog is not closed by outside touches; the back key or the sync broadcast closes it.
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setCancelable(true);


      Intent localIntent = new Intent(ctx, SyncJsonFilesService.class);
      // BROADCAST_TYPE carries the same action string that the receiver filters on.
      localIntent.putExtra("TYPE", 2);
      localIntent.putExtra("BROADCAST_TYPE", "com.evdenor.android.util.SyncJsonFilesService.reloadLeagues");
      ctx.startService(localIntent);

      return true;
    } else if (id == android.R.id.home) {
      finish();
      return true;
    }


    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 999 reloads the draft. draft is not cleared first, so if no league matches,
    // the previous draft is drawn again.
    if (resultCode == 999) {
      Log.e("999", "999");
      SportCache cache = SportCache.getCache("nfl");
      String currentUsername = LogInService.getUsername(this);
      List<ScheduledDraft> mlSchDraft = currentUsername.isEmpty() ? new ArrayList<ScheduledDraft>() : cache.getLeagues(this, true);

      for (ScheduledDraft scheduledDraft : mlSchDraft) {
        if (scheduledDraft.getKey().equals(draft_key))
          draft = scheduledDraft;
      }
      if (draft != null) printTeams();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registers the same two filters that onPause removes by unregistering the receiver.
    registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncJsonFilesService.reloadLeagues"), Context.RECEIVER_NOT_EXPORTED);
    registerReceiver(broadcastReceiver, new IntentFilter("com.evdenor.android.util.SyncAssistantService.displayevent"), Context.RECEIVER_NOT_EXPORTED);
  }

  @Override
  public void onPause() {
    super.onPause();
    try {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
      // catching it keeps onPause from failing.
      unregisterReceiver(broadcastReceiver);
    } catch (Exception e) {

    }
  }
}
