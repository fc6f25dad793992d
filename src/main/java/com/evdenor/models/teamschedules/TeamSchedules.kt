/*
 * Data class pairing a season label with a Teams value; equality, hashing and copy use both
 * fields.
 */
package com.evdenor.models.teamschedules

data class TeamSchedules(val season: String, val teams: Teams) {
}
