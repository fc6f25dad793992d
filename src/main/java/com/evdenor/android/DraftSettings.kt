/*
 * Carries a set of draft options between Android components by flattening every field into a
 * Parcel and building a new instance from it. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types.
 * Adding, removing or moving a field means changing both methods together. Booleans travel as
 * ints, and the category list travels as a count followed by its elements.
 */
package com.evdenor.android

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so DraftSettings() builds an instance with no arguments. The data
 * class builds equals and hashCode from these var properties, so changing an instance that is
 * already used as a hash key also changes its hash.
 */
data class DraftSettings(var teamCount: Int = 0,
                    var userPos: Int = -1,
                    var scoringType: Int = -1,
                    var isCompleted: Boolean = false,
                    var clock: Int = 60,
                    var positionDesc: String = "",
                    var scoringCategories: ArrayList<Int> = ArrayList(),
                    var type: Int = 0,
                    var universe: Int = -1,
                    var resumeMockKey: String = "",
                    var scheduledDraftKey: String = "",
                    var customDraftOrder: String = "",
                    var round: Int = 0,
                    var isIDP: Boolean = false,
                    var isDynasty: Boolean = false,
                    var isRookieOnly: Boolean = false,
                    var rookieRounds: Int = 3,
                    var isDraftSync: Boolean = false,
                    var isManualAssistant: Boolean = false,
                    var totalRounds: Int = 0,
                    var isPerfectDraft: Boolean = false,
                    var draftAgainst: Int = 0) : Parcelable {

    /**
     * Returning 0 declares that the written data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(teamCount)
        dest.writeInt(userPos)
        dest.writeInt(scoringType)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isCompleted) 1 else 0)
        dest.writeInt(clock)
        dest.writeString(positionDesc)
        // The size goes first so the reader knows how many ints follow; for example, the list [3,
        // 7] is written as 2, 3, 7.
        dest.writeInt(scoringCategories.size)
        for (c in scoringCategories) {
            dest.writeInt(c)
        }
        // Everything from here on comes after the variable-length list, so the reader finds it
        // only if it consumed exactly that many category ints.
        dest.writeInt(type)
        dest.writeInt(universe)
        dest.writeString(resumeMockKey)
        dest.writeString(scheduledDraftKey)
        dest.writeString(customDraftOrder)
        dest.writeInt(round)
        dest.writeInt(if (isIDP) 1 else 0)
        dest.writeInt(if (isDynasty) 1 else 0)
        dest.writeInt(if (isRookieOnly) 1 else 0)
        dest.writeInt(rookieRounds)
        dest.writeInt(if (isDraftSync) 1 else 0)
        dest.writeInt(if (isManualAssistant) 1 else 0)
        dest.writeInt(totalRounds)
        dest.writeInt(if (isPerfectDraft) 1 else 0)
        dest.writeInt(draftAgainst)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DraftSettings> = object : Parcelable.Creator<DraftSettings> {
            override fun createFromParcel(src: Parcel): DraftSettings {
                val teamCount = src.readInt()
                val userPos = src.readInt()
                val scoringType = src.readInt()
                val isCompleted = src.readInt() != 0
                val clock = src.readInt()
                // The !! throws if a null string is read. The writer always writes non-null
                // strings because these properties are non-null String.
                val positionDesc = src.readString()!!
                val scoringCategoryCount = src.readInt()
                // The list is presized to the count that was read, and a count of 0 gives an empty
                // list.
                val scoringCategories = ArrayList<Int>(scoringCategoryCount)
                for (i in 0 until scoringCategoryCount) {
                    scoringCategories.add(src.readInt())
                }
                val type = src.readInt()
                val universe = src.readInt()
                val resumeMockKey = src.readString()!!
                val scheduledDraftKey = src.readString()!!
                val customDraftOrder = src.readString()!!
                val round = src.readInt()
                val isIDP = src.readInt() != 0
                val isDynasty = src.readInt() != 0
                val isRookieOnly = src.readInt() != 0
                val rookieRounds = src.readInt()
                val isDraftSync = src.readInt() != 0
                val isManualAssistant = src.readInt() != 0
                val totalRounds = src.readInt()
                val isPerfectDraft = src.readInt() != 0
                val draftAgainst = src.readInt()
                return DraftSettings(teamCount, userPos, scoringType, isCompleted, clock, positionDesc, scoringCategories,
                        type, universe, resumeMockKey, scheduledDraftKey, customDraftOrder, round,
                        isIDP, isDynasty, isRookieOnly, rookieRounds, isDraftSync, isManualAssistant,
                        totalRounds, isPerfectDraft, draftAgainst)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<DraftSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
