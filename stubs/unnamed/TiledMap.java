// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): a loaded .tmx map, an entity of the
// map's size (columns x tile width, rows x tile height) anchored at its bottom-left corner, with its object groups.
package unnamed;

import java.util.ArrayList;

public class TiledMap extends ey {
	private final ArrayList<MapLayer> objectGroups;

	public TiledMap(float width, float height, ArrayList<MapLayer> objectGroups) {
		super(0, 0, width, height);
		setAnchorCenter(0, 0);
		this.objectGroups = objectGroups;
	}

	public ArrayList<MapLayer> getObjectGroups() {
		return objectGroups;
	}
}
