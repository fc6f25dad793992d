/*
 * Builds the sign-in screen for a league import. It shows the site's own prompt, or a generic
 * sign-in line, and replaces the button row with a single Sign In button. A tap stores the trimmed
 * username and the password on the shared import state si, then calls doLoad with the league ID
 * already held there. loginParams later turns those stored values into UTF-8 URL-encoded query
 * parameters.
 */
package com.evdenor.teamimport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evdenor.android.databinding.TeamImportLoginBinding;
import com.evdenor.android.util.Helpers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * For a site read through the user's site login: the username and password go with the league
 * request (and the league ID when one was entered before), and stay in the import for its final
 * step.
 */
public class ImportLeagueLogin extends ImportLeagueMethod {

    TeamImportLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TeamImportLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Points the inherited list fields at this layout's views, and the list starts hidden.
        list_holder = binding.listHolder;
        listView = binding.list;
        list_holder.setVisibility(View.GONE);
        // A non-empty userPrompt from the site wins; when there is no site at all, the label keeps
        // the layout's own text.
        if (si.site != null && si.site.userPrompt != null && !si.site.userPrompt.isEmpty()) {
            binding.loginTv.setText(si.site.userPrompt);
        } else if (si.site != null) {
            binding.loginTv.setText("Please sign in to your " + si.site.label + " account:");
        }
        Button login = new Button(this);
        login.setText("Sign In");
        // Clears whatever the layout put in the row, so Sign In is the only button.
        binding.buttonHolder.removeAllViews();
        binding.buttonHolder.addView(login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed; spaces around a password are kept as typed.
                String username = binding.etUsername.getText().toString().trim();
                String password = binding.etPassword.getText().toString();
                // Empty fields stop here with a dialog, and si keeps whatever credentials it had
                // before.
                if (username.isEmpty() || password.isEmpty()) {
                    Helpers.showDialog(ctx, "Please enter your username and password.");
                    return;
                }
                // Stored on si before doLoad runs, so loginParams can read them while the request
                // is built.
                si.username = username;
                si.password = password;
                try {
                    doLoad(si.league_id, "");
                } catch (UnsupportedEncodingException e) {
                    Helpers.showDialog(ctx, e.getLocalizedMessage());
                }
            }
        });
    }

    @Override
    protected String loginParams() throws UnsupportedEncodingException {
        // For example, username "a b" and password "p&q" give "&user=a+b&password=p%26q":
        // URLEncoder writes a space as + and escapes the ampersand.
        return "&user=" + URLEncoder.encode(si.username, "UTF-8")
                + "&password=" + URLEncoder.encode(si.password, "UTF-8");
    }
}
