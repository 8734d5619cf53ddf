/*
 * Static helpers for the table scenes: loading asset images as texture regions, inclusive random
 * numbers, distance, and alpha and scale effects on entities.
 */
package richard.gamestudio.team.son;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import richard.gamestudio.engine.Utils;

import unnamed.Colors;
import unnamed.ComposedEffect;
import unnamed.MapConfig;
import unnamed.ScaleEffect;
import unnamed.TextureManager;
import unnamed.TextureRegion;
import unnamed.ey;
import unnamed.lq;

/**
 * Helpers of the table screens: image loaders, random numbers and small entity effects.
 */
public class SpriteUtils {
	/** An image of the assets, width x height in all, cut into columns x rows tiles. */
	public static lq loadTexture(Context context, String path, float width, float height, int columns, int rows) {
		return TextureRegion.fromAsset(context, path, width, height, columns, rows);
	}

	/** An image of the assets (an emoticon) at its own size. */
	public static lq createEffect(Context context, String path, TextureManager textureManager) {
		Bitmap bitmap = loadBitmap(context, path);
		// The bitmap is decoded only to learn its size, and the region is then loaded as a single
		// 1 by 1 tile.
		return loadTexture(context, path, bitmap.getWidth(), bitmap.getHeight(), 1, 1);
	}

	public static Bitmap loadBitmap(Context context, String path) {
		// The stream closes on both paths; an asset that cannot be opened becomes an
		// IllegalArgumentException naming the path, with the IOException as cause.
		try (InputStream in = context.getAssets().open(path)) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("Image asset not found: " + path, e);
		}
	}

	/** A random int from lo to hi, both included. */
	public static int randomInt(int lo, int hi) {
		// Adds one to hi for the exclusive Utils bound: randomInt(1, 6) calls Utils.randomInt(1,
		// 7) and returns 1 to 6.
		return Utils.randomInt(lo, hi + 1);
	}

	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.hypot(x2 - x1, y2 - y1);
	}

	/** Sets the alpha of the entity and of all its children. */
	public static void setAlpha(ey entity, float alpha) {
		entity.setAlpha(alpha);
		for (int i = 0; i < entity.getChildCount(); i++) {
			// Recurses depth-first, so every descendant, not just the direct children, gets the
			// same alpha.
			setAlpha(entity.getChildByIndex(i), alpha);
		}
	}

	/** Grows the entity from nothing to its size, overshooting a little, in duration seconds. */
	public static void popIn(ey entity, float duration) {
		// Earlier effects are cleared so they do not fight the new scale.
		entity.clearEffects();
		entity.addEffect(new ScaleEffect(duration, 0, 1, Colors.getInstance()));
	}

	/** Scales the entity from one scale to another and back, twice; then runs done (if any) on the engine's update. */
	public static void pulse(ey entity, final MapConfig engine, float from, float to, final Runnable done) {
		// Four 0.25 s steps, one second in all; existing effects are not cleared, and done is
		// queued on the update thread instead of run inside the effect.
		entity.addEffect(new ComposedEffect(new ScaleEffect(0.25f, from, to), new ScaleEffect(0.25f, to, from),
				new ScaleEffect(0.25f, from, to), new ScaleEffect(0.25f, to, from)) {
			@Override
			protected void onModifierFinished(ey item) {
				if (done != null) {
					engine.runOnUpdateThread(done);
				}
			}
		});
	}

	public static void removeEntity(ey entity) {
		entity.detachSelf();
	}
}
