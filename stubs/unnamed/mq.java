// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): colour (red, green, blue, alpha 0..1).
// hashCode() is the packed colour (ABGR), as the first commit passes mq.a.hashCode() as a font colour.
package unnamed;

public class mq {
	public static final mq a = new mq(1, 1, 1, 1); // white
	public static final mq c = new mq(1, 0, 0, 1); // red
	public static final mq i = new mq(0, 0, 0, 0); // transparent

	private final float red, green, blue, alpha;

	public mq(float red, float green, float blue) {
		this(red, green, blue, 1);
	}

	public mq(float red, float green, float blue, float alpha) {
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	public float getRed() {
		return red;
	}

	public float getGreen() {
		return green;
	}

	public float getBlue() {
		return blue;
	}

	public float getAlpha() {
		return alpha;
	}

	/** ABGR, 8 bits each. */
	public int getPackedColor() {
		return (byteOf(alpha) << 24) | (byteOf(blue) << 16) | (byteOf(green) << 8) | byteOf(red);
	}

	/** Android ARGB. */
	public int toArgb() {
		return (byteOf(alpha) << 24) | (byteOf(red) << 16) | (byteOf(green) << 8) | byteOf(blue);
	}

	private static int byteOf(float component) {
		return Math.round(component * 255) & 0xFF;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof mq && ((mq) other).getPackedColor() == getPackedColor();
	}

	@Override
	public int hashCode() {
		return getPackedColor();
	}
}
