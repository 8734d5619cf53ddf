/*
 * Shows each mission by its title; every item in the list must be a Mission, or text() fails with
 * a ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The rows of the missions dialog, one per mission.
 */
public class MissionAdapter extends TextRowAdapter {
	public MissionAdapter(Context context, ArrayList missions) {
		super(context, missions);
	}

	@Override
	protected String text(Object item) {
		return ((Mission) item).getTitle();
	}
}
