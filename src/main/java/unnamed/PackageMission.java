/*
 * Stores the package name as the mission's target, so getTarget() returns it.
 */
package unnamed;

/**
 * A mission to install an app; its target is the app's package name.
 */
public class PackageMission extends Mission {
	public PackageMission(int id, String title, String packageName) {
		super(id, title, packageName);
	}
}
