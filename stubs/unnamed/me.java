// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): callback that ends the resource step (onCreateResourcesFinished).
package unnamed;

public interface me {
	void a();
}
