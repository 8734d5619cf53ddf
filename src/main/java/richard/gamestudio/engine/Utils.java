/*
 * Shared random source and text formats for money amounts, plus the fixed chip multipliers of a
 * table.
 */
package richard.gamestudio.engine;

import java.util.Random;

/**
 * Small helpers: random numbers and money formats.
 */
public class Utils {
	private static final Random RANDOM = new Random();
	/** The chip values of a table, as multiples of its bet. */
	private static final long[] LEVEL_FACTORS = { 1, 2, 5, 10, 20, 50 };

	/** A random int from lo to hi - 1. */
	public static int randomInt(int lo, int hi) {
		// hi - lo must be positive, or nextInt throws; randomInt(3, 5) gives 3 or 4.
		return lo + RANDOM.nextInt(hi - lo);
	}

	/** Money in short form: 950, 1.5K, 20K, 2.25M, 3B. */
	public static String formatMoney(long amount) {
		long abs = Math.abs(amount);
		if (abs < 1000) {
			return String.valueOf(amount);
		}
		String[] units = { "K", "M", "B" };
		double value = amount / 1000.0;
		int unit = 0;
		// Divides by 1000 until below 1000 or at billions, so 2,250,000 goes 2250 then 2.25 with
		// unit M; amounts past billions stay in B.
		while (Math.abs(value) >= 1000 && unit < units.length - 1) {
			value /= 1000;
			unit++;
		}
		String text = String.format(java.util.Locale.US, "%.2f", value).replaceAll("\\.?0+$", "");
		return text + units[unit];
	}

	/** Money in full with dots between thousands: 1.500.000. */
	public static String formatAmountFull(long amount) {
		return String.format(java.util.Locale.GERMANY, "%,d", amount);
	}

	/** The factor of chip level i: each chip level is a fixed multiple of the table's bet. */
	public static long levelFactor(int i) {
		// Wraps around the six factors: i = 7 gives 7 % 6 = 1, factor 2.
		return LEVEL_FACTORS[i % LEVEL_FACTORS.length];
	}
}
