// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): an ease curve: the share of a modifier's change
// done after elapsed of duration seconds (0..1 at the ends).
package unnamed;

public interface EaseFunction {
	float getPercentage(float elapsed, float duration);
}
