// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): entity modifier (IEntityModifier).
// An entity calls onUpdate on every engine update until isFinished().
package unnamed;

public interface Effect {
	/** Advances by up to seconds and returns the seconds used. */
	float onUpdate(float seconds, ey item);

	boolean isFinished();

	float getDuration();

	void reset();
}
