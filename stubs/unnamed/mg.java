// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): callback that ends the populate step (onPopulateSceneFinished).
package unnamed;

public interface mg {
	void a();
}
