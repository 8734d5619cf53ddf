// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the engine. While started it updates
// the scene and the camera's HUD every 1/fps s from the main looper (SystemClock time) and turns touches on the
// surface view into scene touches. No GL, no drawing.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class MapConfig implements View.OnTouchListener {
	private final dz camera;
	private final ly vertexBufferObjectManager = new ly();
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final SoundManager soundManager = new SoundManager();
	private final MusicManager musicManager = new MusicManager();
	private final ArrayList<Runnable> queued = new ArrayList<>();
	private final double tickMillis;
	private Handler handler;
	private boolean running;
	private long lastTick;
	private double nextTick;
	private Scene scene;
	private Vibrator vibrator;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (!running) {
				return;
			}
			long now = SystemClock.uptimeMillis();
			float seconds = (now - lastTick) / 1000f;
			lastTick = now;
			nextTick = Math.max(nextTick + tickMillis, now + 1);
			handler.postAtTime(this, Math.round(nextTick));
			onUpdate(seconds);
		}
	};

	public MapConfig(el options) {
		// Fixed at 60 updates a second; AndEngine's plain Engine is not capped, only its
		// LimitedFPSEngine is.
		this(options, 60);
	}

	protected MapConfig(el options, int framesPerSecond) {
		camera = options.getCamera();
		tickMillis = 1000.0 / framesPerSecond;
	}

	// ---- run loop ----

	/** Starts the updates on the main looper. */
	public void start() {
		if (running) {
			return;
		}
		if (handler == null) {
			// Updates run on the main thread here, whereas AndEngine runs them on its own update
			// thread.
			handler = new Handler(Looper.getMainLooper());
		}
		running = true;
		lastTick = SystemClock.uptimeMillis();
		nextTick = lastTick + tickMillis;
		handler.postAtTime(tick, Math.round(nextTick));
	}

	public void stop() {
		running = false;
		if (handler != null) {
			handler.removeCallbacks(tick);
		}
	}

	public boolean isRunning() {
		return running;
	}

	/** One engine update: queued runnables, then the scene, then the HUD. */
	public void onUpdate(float seconds) {
		Runnable[] runnables;
		synchronized (queued) {
			runnables = queued.toArray(new Runnable[0]);
			queued.clear();
		}
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (scene != null) {
			scene.onUpdate(seconds);
		}
		if (camera != null) {
			camera.onUpdate(seconds);
		}
	}

	/** Runs the runnable at the start of the next engine update. */
	public void runOnUpdateThread(Runnable runnable) {
		synchronized (queued) {
			queued.add(runnable);
		}
	}

	// ---- touch ----

	/** A touch in scene units (camera units, origin bottom-left, y up): the HUD first, then the scene. */
	public boolean onTouchEvent(int action, float x, float y, int pointerId) {
		ik event = new ik(action, x, y, pointerId);
		eb hud = camera != null ? camera.getHUD() : null;
		if (hud != null) {
			event.set(x - camera.getXMin(), y - camera.getYMin());
			boolean handled = hud.onSceneTouchEvent(event);
			event.set(x, y);
			if (handled) {
				return true;
			}
		}
		return scene != null && scene.onSceneTouchEvent(event);
	}

	public boolean onTouchEvent(int action, float x, float y) {
		return onTouchEvent(action, x, y, 0);
	}

	/** Touches on the surface view: view pixels to camera units, y flipped. */
	@Override
	public boolean onTouch(View view, MotionEvent motion) {
		if (camera == null) {
			return false;
		}
		float width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
		float height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
		int masked = motion.getActionMasked();
		for (int p = 0; p < motion.getPointerCount(); p++) {
			int action;
			if (masked == MotionEvent.ACTION_MOVE) {
				action = TouchEvent.ACTION_MOVE;
			} else if (masked == MotionEvent.ACTION_CANCEL) {
				action = TouchEvent.ACTION_CANCEL;
			} else if (p != motion.getActionIndex()) {
				continue;
			} else if (masked == MotionEvent.ACTION_DOWN || masked == MotionEvent.ACTION_POINTER_DOWN) {
				action = TouchEvent.ACTION_DOWN;
			} else if (masked == MotionEvent.ACTION_UP || masked == MotionEvent.ACTION_POINTER_UP) {
				action = TouchEvent.ACTION_UP;
			} else {
				continue;
			}
			float x = camera.getXMin() + motion.getX(p) / width * camera.getWidth();
			float y = camera.getYMin() + (height - motion.getY(p)) / height * camera.getHeight();
			onTouchEvent(action, x, y, motion.getPointerId(p));
		}
		return true;
	}

	// ---- scene, camera, managers ----

	public void setScene(Scene scene) {
		this.scene = scene;
	}

	public Scene getScene() {
		return scene;
	}

	public dz getCamera() {
		return camera;
	}

	public ly getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public SoundManager getSoundManager() {
		// Always returns a manager, whereas AndEngine throws IllegalStateException when the engine
		// options did not enable sound.
		return soundManager;
	}

	public MusicManager getMusicManager() {
		// Always returns a manager, whereas AndEngine throws IllegalStateException when the engine
		// options did not enable music.
		return musicManager;
	}

	// ---- vibration ----

	public boolean enableVibrator(Context context) {
		vibrator = context.getSystemService(Vibrator.class);
		return vibrator != null;
	}

	/** Vibrates when enableVibrator found a vibrator; does nothing otherwise. */
	public void vibrate(long milliseconds) {
		// AndEngine instead throws IllegalStateException when the vibrator was not enabled.
		if (vibrator != null) {
			vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
		}
	}
}
