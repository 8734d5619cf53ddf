// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): callback that ends the scene step (onCreateSceneFinished).
package unnamed;

public interface mf {
	void a(ge scene);
}
