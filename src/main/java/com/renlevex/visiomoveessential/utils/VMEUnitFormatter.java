/*
 * Turns seconds and meters into short display strings, taking unit words from the context's string
 * resources. Durations keep minutes only below one day, and distances are coarsened in bands
 * before being shown in meters or kilometers.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;

import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.math.VMEMath;

public class VMEUnitFormatter {

	private Context mContext;

	public VMEUnitFormatter(Context context) {
		mContext = context;
	}

	public String stringFromSeconds(double seconds) {

		// The clamp keeps zero or negative input from giving an empty string, so 0 s gives "1"
		// plus the minutes unit.
		seconds = Math.max(1., seconds);

		int durationMinutes = 0;

		// Below one day, hours round down and minutes round up, so 3661 s gives 1 hour 2 minutes.
		// From one day on, hours round up and minutes are dropped, so 90000 s gives 25 hours.
		int durationHours = (int) (seconds < 24 * 3600
				? Math.floor(seconds / 3600)
				: Math.ceil(seconds / 3600));
		if (seconds < 24 * 3600) {
			durationMinutes = (int) Math.ceil((seconds % 3600) / 60);
		}

		String durationString = "";
		if (durationHours > 0) {
			durationString += durationHours + " " + mContext.getResources().getString(R.string.Unit_Hours);
		}
		if (durationMinutes > 0) {
			durationString += " " + durationMinutes + " " + mContext.getResources().getString(R.string.Unit_Minutes);
		}
		durationString = durationString.trim();

		return durationString;
	}

	public String stringFromMeters(double meters) {
		String distanceString = "";

		int distance;
		// Under 100 m the truncated value is used as it is. Longer distances pass a step of 10, 50
		// or 100 to VMEMath.roundUp.
		if (meters < 100.) {
			distance = (int) (meters);
		} else if (meters < 300.) {
			distance = VMEMath.roundUp((int) (meters), 10);
		} else if (meters < 1000.) {
			distance = VMEMath.roundUp((int) (meters), 50);
		} else {
			distance = VMEMath.roundUp((int) (meters), 100);
		}

		if (distance < 1000) {
			distanceString += distance + " " + mContext.getResources().getString(R.string.Unit_Meters);
		} else {
			float distanceKm = distance / 1000.f;
			// Whole kilometers show no decimal, so 2000 gives "2" and 1500 gives "1.5". The
			// separator follows the default locale.
			if (Math.ceil(distanceKm) == distanceKm) {
				distanceString += String.format("%.0f %s", distanceKm, mContext.getResources().getString(R.string.Unit_Kilometers));
			} else {
				distanceString += String.format("%.1f %s", distanceKm, mContext.getResources().getString(R.string.Unit_Kilometers));
			}
		}

		return distanceString;
	}
}
