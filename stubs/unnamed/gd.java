// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): touch area (letter name of Sprite; a(ik,x,y) is the touch hook).
package unnamed;

public interface gd extends Sprite {
	boolean a(ik event, float localX, float localY);
}
