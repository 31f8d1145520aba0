// Stand-in for the client's point in the loaded scene.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public class ScenePoint
{
	private final WorldPoint point;

	private ScenePoint(WorldPoint point)
	{
		this.point = point;
	}

	public static ScenePoint fromWorld(WorldPoint point)
	{
		return new ScenePoint(point);
	}

	public int distanceTo(ScenePoint other)
	{
		return point.distanceTo2D(other.point);
	}
}
