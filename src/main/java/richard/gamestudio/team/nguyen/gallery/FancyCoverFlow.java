/*
 * A plain Gallery subclass with only the layout constructor; it adds no behaviour of its own.
 */
package richard.gamestudio.team.nguyen.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The lobby's row of game covers, centred on the selected one.
 */
public class FancyCoverFlow extends Gallery {
	public FancyCoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
