/*
 * Plain holder pairing a kept player with its draft pick.
 */
package com.evdenor.draft;

import com.evdenor.android.util.FantasyPlayer;

public class KeeperPlayer
{
	public FantasyPlayer player;
	public String pick;
	public int pickRound, pickPlace;
}
