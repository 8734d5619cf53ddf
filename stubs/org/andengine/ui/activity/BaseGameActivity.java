// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the game activity. Calls the hooks in
// AndEngine's order; its content view is an empty surface View whose touches go to the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.FontManager;
import unnamed.MusicManager;
import unnamed.SoundManager;
import unnamed.TextureManager;
import unnamed.du;
import unnamed.el;
import unnamed.ge;
import unnamed.ly;
import unnamed.me;
import unnamed.mf;
import unnamed.mg;

public abstract class BaseGameActivity extends Activity {
	/** The engine, made by a(el) in onCreate. */
	protected du a;
	private boolean gameStarted, gameCreated, gamePaused = true;

	/** Engine options (onCreateEngineOptions). */
	public abstract el a();

	/** The engine for the options (onCreateEngine). */
	public abstract du a(el options);

	/** Resources (onCreateResources); ends with callback.a(). */
	public abstract void a(me callback);

	/** The scene (onCreateScene); ends with callback.a(scene). */
	public abstract void a(mf callback);

	/** Populates the scene (onPopulateScene); ends with callback.a(). */
	public abstract void a(ge scene, mg callback);

	/** onGameCreated: after the populate step. */
	public void d() {
	}

	/** onResumeGame: after the game is created and on every later resume. */
	public void e() {
	}

	/** onPauseGame: on pause. */
	public void f() {
	}

	/** Options and engine: engine options a(), engine a(el), then an empty surface as the content view. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		a = a(a());
		// AndEngine sets a RenderSurfaceView here, which draws the engine's scenes; the plain View
		// in this stub draws nothing and only hands its touches to the engine.
		View surface = new View(this);
		surface.setOnTouchListener(a);
		setContentView(surface);
	}

	/** First resume: resources, scene, populate, d(); then (every resume) the engine starts and e() runs. */
	@Override
	protected void onResume() {
		super.onResume();
		if (!gameStarted) {
			gameStarted = true;
			a((me) this::onCreateResourcesFinished);
		}
		if (gameCreated && gamePaused) {
			gamePaused = false;
			a.start();
			e();
		}
	}

	private void onCreateResourcesFinished() {
		a((mf) this::onCreateSceneFinished);
	}

	private void onCreateSceneFinished(ge scene) {
		a.setScene(scene);
		a(scene, (mg) this::onPopulateSceneFinished);
	}

	private void onPopulateSceneFinished() {
		gameCreated = true;
		d();
	}

	/** The engine stops and f() runs. */
	@Override
	protected void onPause() {
		super.onPause();
		if (gameCreated && !gamePaused) {
			gamePaused = true;
			a.stop();
			f();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (a != null) {
			// AndEngine also destroys the engine here and runs its resource and game teardown
			// hooks; this stub only stops the engine.
			a.stop();
		}
	}

	/** The vertex buffer object manager. */
	public ly i() {
		return a.getVertexBufferObjectManager();
	}

	public ly getGameContext() {
		return i();
	}

	public TextureManager j() {
		return a.getTextureManager();
	}

	public TextureManager getTextureManager() {
		return j();
	}

	public TextureManager getTextureLoader() {
		return j();
	}

	public TextureManager getAvatarOptions() {
		return j();
	}

	public FontManager k() {
		return a.getFontManager();
	}

	public FontManager getFontManager() {
		return k();
	}

	public SoundManager sfxLoader() {
		return a.getSoundManager();
	}

	public MusicManager streamLoader() {
		return a.getMusicManager();
	}
}
