// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): sequence of modifiers, one after
// the other; time left over when one ends goes to the next.
package unnamed;

public class ComposedEffect extends BaseEffect {
	private final Effect[] effects;
	private int current;

	public ComposedEffect(Effect... effects) {
		super(totalDuration(effects), null);
		this.effects = effects;
	}

	private static float totalDuration(Effect[] effects) {
		float total = 0;
		for (Effect effect : effects) {
			total += effect.getDuration();
		}
		return total;
	}

	@Override
	protected float advance(float seconds, ey item) {
		float remaining = seconds;
		while (current < effects.length) {
			Effect effect = effects[current];
			remaining -= effect.onUpdate(remaining, item);
			if (!effect.isFinished()) {
				break;
			}
			current++;
			if (remaining <= 0) {
				break;
			}
		}
		return seconds - remaining;
	}

	@Override
	protected boolean isDone() {
		return current >= effects.length;
	}

	@Override
	public void reset() {
		super.reset();
		current = 0;
		for (Effect effect : effects) {
			effect.reset();
		}
	}
}
