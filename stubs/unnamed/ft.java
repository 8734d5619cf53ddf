// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sequence modifier (letter name).
package unnamed;

public class ft extends ComposedEffect {
	public ft(ff... effects) {
		super(effects);
	}
}
