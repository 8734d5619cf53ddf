// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): a .tmx map could not be read (checked).
package unnamed;

public class MapException extends Exception {
	public MapException(String message, Throwable cause) {
		super(message, cause);
	}
}
