// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): a .tmx object group (name, objects).
package unnamed;

import java.util.ArrayList;

public class MapLayer {
	private final String name;
	private final ArrayList<MapObject> objects = new ArrayList<>();

	public MapLayer(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<MapObject> getObjects() {
		return objects;
	}
}
