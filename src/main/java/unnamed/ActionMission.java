/*
 * Adds a caption and a description to Mission; the id, title and target go to Mission's
 * constructor.
 */
package unnamed;

/**
 * A mission done by sharing: its title, caption, description and the link shared (target).
 */
public class ActionMission extends Mission {
	private final String caption;
	private final String description;

	public ActionMission(int id, String title, String caption, String description, String target) {
		super(id, title, target);
		this.caption = caption;
		this.description = description;
	}

	public String getCaption() {
		return caption;
	}

	public String getDescription() {
		return description;
	}
}
