// Stand-in for the missing game engine (AndEngine GLES2-AnchorCenter build): the entity root (IEntity).
// Holds the scene-graph state; every member answers to its letter name and its descriptive name.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Holds only the scene-graph state and draws nothing, unlike AndEngine's Entity, which renders
 * itself and its children every frame.
 */
public class ey implements gd {
	private ey parent;
	private final ArrayList<ey> children = new ArrayList<>();
	private final ArrayList<Effect> modifiers = new ArrayList<>();
	private final ArrayList<UpdateHandler> updateHandlers = new ArrayList<>();
	private float x, y, width, height;
	private float anchorX = 0.5f, anchorY = 0.5f;
	private float scaleX = 1, scaleY = 1, scaleCenterX = 0.5f, scaleCenterY = 0.5f;
	private float rotation, rotationCenterX = 0.5f, rotationCenterY = 0.5f;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	private boolean visible = true, enabled = true;
	private int zIndex;

	public ey() {
	}

	public ey(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public ey(float x, float y, float width, float height) {
		this(x, y);
		this.width = width;
		this.height = height;
	}

	// ---- children ----

	public void attachChild(ey child) {
		if (child.parent != null) {
			throw new IllegalStateException("The entity already has a parent");
		}
		// Attaching here, and detaching below, never calls onAttached or onDetached on the child,
		// which AndEngine's Entity does.
		child.parent = this;
		children.add(child);
	}

	public void d(ey child) {
		attachChild(child);
	}

	public boolean detachChild(ey child) {
		if (!children.remove(child)) {
			return false;
		}
		if (child.parent == this) {
			child.parent = null;
		}
		return true;
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	/** Rewrites the parent pointer only; the entity stays in its old parent's child list. */
	public void setParent(ey parent) {
		this.parent = parent;
	}

	public ey getParent() {
		return parent;
	}

	public int getChildCount() {
		return children.size();
	}

	public ey getChildByIndex(int index) {
		return children.get(index);
	}

	/** Stable sort of the children by z-index. */
	public void sortChildren() {
		children.sort(Comparator.comparingInt(ey::getZIndex));
	}

	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	public int getZIndex() {
		return zIndex;
	}

	// ---- visibility, enabled ----

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void a(boolean visible) {
		setVisible(visible);
	}

	public boolean isVisible() {
		return visible;
	}

	/** A disabled entity takes no area touches. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	// ---- position, size, anchor ----

	public void setX(float x) {
		this.x = x;
	}

	public void a(float x) {
		setX(x);
	}

	public void setY(float y) {
		this.y = y;
	}

	public void b(float y) {
		setY(y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void b(float x, float y) {
		setPosition(x, y);
	}

	public float getX() {
		return x;
	}

	public float h() {
		return getX();
	}

	public float getY() {
		return y;
	}

	public float i() {
		return getY();
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void c(float width, float height) {
		setSize(width, height);
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void d(float width) {
		setWidth(width);
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void e(float height) {
		setHeight(height);
	}

	public float getWidth() {
		return width;
	}

	public float j() {
		return getWidth();
	}

	public float getHeight() {
		return height;
	}

	public float k() {
		return getHeight();
	}

	/** The anchor is the point of the entity (0..1 of its size) that sits at its position. */
	public void setAnchorX(float anchorX) {
		this.anchorX = anchorX;
	}

	public void r(float anchorX) {
		setAnchorX(anchorX);
	}

	public void setAnchorY(float anchorY) {
		this.anchorY = anchorY;
	}

	public void setAnchorCenter(float anchorX, float anchorY) {
		this.anchorX = anchorX;
		this.anchorY = anchorY;
	}

	public void i(float anchorX, float anchorY) {
		setAnchorCenter(anchorX, anchorY);
	}

	public float getAnchorX() {
		return anchorX;
	}

	public float getAnchorY() {
		return anchorY;
	}

	// ---- scale, rotation (centres are 0..1 of the size) ----

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void m(float scale) {
		setScale(scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void k(float scaleX) {
		setScaleX(scaleX);
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleCenter(float centerX, float centerY) {
		scaleCenterX = centerX;
		scaleCenterY = centerY;
	}

	public float getScaleCenterX() {
		return scaleCenterX;
	}

	public float n() {
		return getScaleCenterX();
	}

	public float getScaleCenterY() {
		return scaleCenterY;
	}

	public float o() {
		return getScaleCenterY();
	}

	/** Degrees, clockwise. */
	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void h(float degrees) {
		setRotation(degrees);
	}

	public float getRotation() {
		return rotation;
	}

	public void setRotationCenter(float centerX, float centerY) {
		rotationCenterX = centerX;
		rotationCenterY = centerY;
	}

	public void e(float centerX, float centerY) {
		setRotationCenter(centerX, centerY);
	}

	// ---- colour ----

	public void setColor(mq color) {
		red = color.getRed();
		green = color.getGreen();
		blue = color.getBlue();
		alpha = color.getAlpha();
	}

	public void a(mq color) {
		setColor(color);
	}

	public void setColor(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public mq getColor() {
		// This stub returns a new colour object, so changing it does not change the entity.
		// AndEngine's Entity hands back its own Color instance instead.
		return new mq(red, green, blue, alpha);
	}

	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	// ---- modifiers and update handlers ----

	public void registerEntityModifier(Effect modifier) {
		modifiers.add(modifier);
	}

	public void addEffect(Effect modifier) {
		registerEntityModifier(modifier);
	}

	public void a(ff modifier) {
		registerEntityModifier(modifier);
	}

	public void clearEntityModifiers() {
		modifiers.clear();
	}

	public void clearEffects() {
		clearEntityModifiers();
	}

	public void v() {
		clearEntityModifiers();
	}

	public int getEntityModifierCount() {
		return modifiers.size();
	}

	public void registerUpdateHandler(UpdateHandler handler) {
		updateHandlers.add(handler);
	}

	public boolean unregisterUpdateHandler(UpdateHandler handler) {
		return updateHandlers.remove(handler);
	}

	/** Called by the engine (or the parent) on every update. */
	public void onUpdate(float seconds) {
		u(seconds);
	}

	/** Letter hook (onManagedUpdate); subclasses override it and call super.u. */
	protected void u(float seconds) {
		onManagedUpdate(seconds);
	}

	/** Runs the modifiers, then the update handlers, then the children. */
	protected void onManagedUpdate(float seconds) {
		for (Effect modifier : modifiers.toArray(new Effect[0])) {
			if (modifiers.contains(modifier)) {
				modifier.onUpdate(seconds, this);
				if (modifier.isFinished()) {
					modifiers.remove(modifier);
				}
			}
		}
		for (UpdateHandler handler : updateHandlers.toArray(new UpdateHandler[0])) {
			if (updateHandlers.contains(handler)) {
				handler.onUpdate(seconds);
			}
		}
		for (ey child : children.toArray(new ey[0])) {
			child.onUpdate(seconds);
		}
	}

	// ---- touch ----

	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return a((ik) event, localX, localY);
	}

	/** Letter hook (onAreaTouched); true when the touch is taken. */
	public boolean a(ik event, float localX, float localY) {
		return false;
	}

	/** Visible all the way up and enabled. */
	boolean isTouchable() {
		if (!enabled) {
			return false;
		}
		for (ey e = this; e != null; e = e.parent) {
			if (!e.visible) {
				return false;
			}
		}
		return true;
	}

	public boolean contains(float sceneX, float sceneY) {
		float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
		return local[0] >= 0 && local[0] <= width && local[1] >= 0 && local[1] <= height;
	}

	/** Local coordinates: origin at the entity's bottom-left corner, y up, before scale and rotation. */
	public float[] convertSceneToLocalCoordinates(float sceneX, float sceneY) {
		float[] p = parent != null ? parent.convertSceneToLocalCoordinates(sceneX, sceneY) : new float[] {sceneX, sceneY};
		float lx = p[0] - x + anchorX * width;
		float ly = p[1] - y + anchorY * height;
		if (rotation != 0) {
			float cx = rotationCenterX * width, cy = rotationCenterY * height;
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = lx - cx, dy = ly - cy;
			lx = cx + dx * cos - dy * sin;
			ly = cy + dx * sin + dy * cos;
		}
		float cx = scaleCenterX * width, cy = scaleCenterY * height;
		return new float[] {cx + (lx - cx) / scaleX, cy + (ly - cy) / scaleY};
	}

	public float[] convertLocalToSceneCoordinates(float localX, float localY) {
		float cx = scaleCenterX * width, cy = scaleCenterY * height;
		float px = cx + (localX - cx) * scaleX;
		float py = cy + (localY - cy) * scaleY;
		if (rotation != 0) {
			float rx = rotationCenterX * width, ry = rotationCenterY * height;
			double rad = Math.toRadians(rotation);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			float dx = px - rx, dy = py - ry;
			px = rx + dx * cos + dy * sin;
			py = ry - dx * sin + dy * cos;
		}
		px += x - anchorX * width;
		py += y - anchorY * height;
		return parent != null ? parent.convertLocalToSceneCoordinates(px, py) : new float[] {px, py};
	}
}
