/*
 * Holds one auction bid, made of a team id, a nominee id, a bid amount and a time, and can be
 * passed through an Android Parcel.
 */
package com.evdenor.android.drafts

import android.os.Parcel
import android.os.Parcelable

data class AuctionBid(var teamId: Int = 0, var nomineeId: Long = 0, var bid: Int = 0, var time: Double = 0.0) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The fields are written as int, long, int, double, and createFromParcel reads them back in
	 * that same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(teamId)
		out.writeLong(nomineeId)
		out.writeInt(bid)
		out.writeDouble(time)
	}

	companion object CREATOR : Parcelable.Creator<AuctionBid> {
		override fun createFromParcel(parcel: Parcel): AuctionBid {
			return AuctionBid(parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readDouble())
		}

		override fun newArray(size: Int): Array<AuctionBid?> {
			return arrayOfNulls(size)
		}
	}
}
