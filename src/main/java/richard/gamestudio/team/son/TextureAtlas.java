/*
 * Loads a sprite sheet in two steps: load parses the XML once and registers the sheet image, and
 * getRegion then builds regions from the parsed table. getRegion must be called after load. Before
 * load the map is empty and every index throws.
 */
package richard.gamestudio.team.son;

import android.content.Context;
import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

import unnamed.MapConfig;
import unnamed.TextureRegion;
import unnamed.lq;

/**
 * A sprite sheet in the assets: one image and an XML file that names its regions by index,
 * {@code <texture file="sheet.png" width="W" height="H">} holding
 * {@code <textureregion id="0" x="0" y="0" width="w" height="h"/>} per region.
 */
public class TextureAtlas {
	private final String directory;
	/**
	 * Region id maps to {x, y, width, height} as read from the XML. A repeated id keeps the last
	 * entry.
	 */
	private final HashMap<Integer, float[]> regions = new HashMap<Integer, float[]>();
	private String image;

	public TextureAtlas(String directory) {
		this.directory = directory;
	}

	/** Reads the XML file of the sheet; a missing file or image throws IllegalArgumentException. */
	public void load(MapConfig engine, Context context, String xmlFile) {
		// The XML is opened from the assets under directory + xmlFile, so directory needs its
		// trailing slash, as in "anh_chung/player/". The stream closes even when parsing fails.
		try (InputStream in = context.getAssets().open(directory + xmlFile)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
				if (e != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					image = directory + parser.getAttributeValue(null, "file");
					// The sheet image is registered with the size declared in the XML as a single
					// 1×1 tile.
					TextureRegion.fromAsset(context, image, number(parser, "width"), number(parser, "height"), 1, 1);
				} else if (parser.getName().equals("textureregion")) {
					regions.put((int) number(parser, "id"), new float[] { number(parser, "x"), number(parser, "y"),
							number(parser, "width"), number(parser, "height") });
				}
			}
		} catch (Exception e) {
			// Every failure is rethrown with the sheet's path, including a malformed file or a
			// missing or non-numeric attribute, because number throws on those.
			throw new IllegalArgumentException("Sprite sheet not loaded: " + directory + xmlFile, e);
		}
	}

	private static float number(XmlPullParser parser, String name) {
		return Float.parseFloat(parser.getAttributeValue(null, name));
	}

	/** Region index of the sheet cut into columns x rows tiles. */
	public lq getRegion(int index, int columns, int rows) {
		float[] r = regions.get(index);
		if (r == null) {
			throw new IllegalArgumentException("No region " + index + " in " + directory);
		}
		// Only the stored width and height go into the region, cut into the caller's columns×rows
		// grid. Its name joins image and index, for example "anh_chung/player/player.png#7".
		return new TextureRegion(image + "#" + index, r[2], r[3], columns, rows);
	}
}
