// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sequence modifier (horse race name).
package unnamed;

public class MoveAction extends ComposedEffect {
	public MoveAction(Effect... effects) {
		super(effects);
	}
}
