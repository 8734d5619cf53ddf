// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): scene (root entity, touch areas).
// A touch goes to the first registered area that contains it, then to the SceneTouchListener.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class Scene extends ey {
	private final ArrayList<Sprite> touchAreas = new ArrayList<>();
	private final HashMap<Integer, Sprite> boundAreas = new HashMap<>();
	private boolean frontToBack;
	private boolean bindOnActionDown;
	private SceneTouchListener listener;

	public void registerTouchArea(Sprite area) {
		touchAreas.add(area);
	}

	public boolean unregisterTouchArea(Sprite area) {
		return touchAreas.remove(area);
	}

	/** Areas registered last are tried first. */
	public void setOnAreaTouchTraversalFrontToBack() {
		frontToBack = true;
	}

	/** An area that takes an action-down also gets that pointer's moves and its up. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		bindOnActionDown = enabled;
	}

	public void setOnSceneTouchListener(SceneTouchListener listener) {
		this.listener = listener;
	}

	/** The event is in this scene's coordinates. Returns true when something took it. */
	public boolean onSceneTouchEvent(TouchEvent event) {
		int pointer = event.getPointerID();
		Sprite bound = event.isActionDown() ? null : boundAreas.get(pointer);
		if (bound != null) {
			if (event.isActionUp() || event.isActionCancel()) {
				boundAreas.remove(pointer);
			}
			if (deliver(bound, event)) {
				return true;
			}
		} else {
			Sprite[] areas = touchAreas.toArray(new Sprite[0]);
			for (int n = 0; n < areas.length; n++) {
				Sprite area = areas[frontToBack ? areas.length - 1 - n : n];
				if (area instanceof ey && !((ey) area).isTouchable()) {
					continue;
				}
				if (area.contains(event.getX(), event.getY()) && deliver(area, event)) {
					if (bindOnActionDown && event.isActionDown()) {
						boundAreas.put(pointer, area);
					}
					return true;
				}
			}
		}
		return listener != null && listener.onSceneTouched(this, event);
	}

	private static boolean deliver(Sprite area, TouchEvent event) {
		float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
		return area.onAreaTouched(event, local[0], local[1]);
	}
}
