/*
 * Shows each entry of si.league_teams, which ImportLeagueMethod.doLoad fills before opening this
 * screen, as a "team - league" row and passes the tapped entry to launchFinalImport.
 */
package com.evdenor.teamimport;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenor.android.R;

public class ImportLeagueSelectTeam extends ImportBaseActivity {

    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_import_select_team);
        listView = (ListView)findViewById(R.id.list);
        updateListView();
    }

    void updateListView(){
        // Rows are built in list order, so a row position is also the index into si.league_teams
        // that the click handler uses; an empty list shows no rows.
        String[] values = new String[si.league_teams.size()];
        int count = 0;
        for (ImportLeagueTeam lt : si.league_teams){
            values[count] = lt.teamName + " - " + lt.leagueName;
            count++;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, values) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView textView = (TextView) view.findViewById(android.R.id.text1);
                int color = Color.BLACK;
                textView.setTextColor(color);

                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                launchFinalImport(si.league_teams.get(position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A 999 result from the next screen is passed back with its data, so the screen that
        // opened this one can close too.
        if (resultCode==999){
            setResult(999, data);
            finish();
        }
    }
}
