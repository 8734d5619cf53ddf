// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the .tmx loader. Reads the map size
// and the object groups with their objects' x, y, width and height; tiles and images are not loaded.
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ResourceLoader {
	private final AssetManager assets;

	public ResourceLoader(AssetManager assets, TextureManager textureManager, TextureMode textureMode,
			MapCallback vertexBufferObjectManager) {
		// The texture manager, texture options and buffer manager are ignored because no tileset
		// textures are built, unlike AndEngine's TMX loader.
		this.assets = assets;
	}

	public TiledMap loadFromAsset(String path) throws MapException {
		try (InputStream in = assets.open(path)) {
			return load(in);
		} catch (IOException e) {
			throw new MapException("Could not read map " + path, e);
		}
	}

	static TiledMap load(InputStream in) throws MapException {
		try {
			Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			ArrayList<MapLayer> groups = new ArrayList<>();
			NodeList groupNodes = map.getElementsByTagName("objectgroup");
			for (int g = 0; g < groupNodes.getLength(); g++) {
				Element group = (Element) groupNodes.item(g);
				MapLayer layer = new MapLayer(group.getAttribute("name"));
				NodeList objectNodes = group.getElementsByTagName("object");
				for (int o = 0; o < objectNodes.getLength(); o++) {
					Element object = (Element) objectNodes.item(o);
					layer.getObjects().add(new MapObject(number(object, "x"), number(object, "y"),
							number(object, "width"), number(object, "height")));
				}
				groups.add(layer);
			}
			return new TiledMap(number(map, "width") * number(map, "tilewidth"),
					number(map, "height") * number(map, "tileheight"), groups);
		} catch (Exception e) {
			throw new MapException("Not a readable .tmx map", e);
		}
	}

	private static int number(Element element, String attribute) {
		String value = element.getAttribute(attribute);
		return value.isEmpty() ? 0 : (int) Float.parseFloat(value);
	}
}
