/*
 * Describes one step of an agility route: the object name to click, the action to use, the
 * RouteArea where it stands, and an optional exact position. Its location is that position, or the
 * route's center when no position was given. findNearest uses this location to pick the game
 * object, first by name and nearness, then by name alone. The distance methods return
 * Integer.MAX_VALUE when the player or a location is absent.
 */
package agility.course.route;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class Obstacle implements Locatable
{
	private final String objectName;
	private final String action;
	private final RouteArea route;
	private final boolean exactMatch;
	private final WorldPoint position;

	public Obstacle(RouteArea route, String objectName, String action, WorldPoint position)
	{
		this(route, objectName, action, false, position);
	}

	public Obstacle(RouteArea route, String objectName, String action)
	{
		this(route, objectName, action, false, null);
	}

	public Obstacle(RouteArea route, String objectName, String action, boolean exactMatch, WorldPoint position)
	{
		this.route = route;
		this.objectName = objectName;
		this.action = action;
		this.exactMatch = exactMatch;
		this.position = position;
	}

	public TileObject findNearest()
	{
		// With no position, the location is the route center, so neither branch runs and the
		// name-only lookup at the end decides the result.
		TileObject obj = null;
		WorldPoint worldPoint = getWorldLocation();

		if (worldPoint == null)
			obj = TileObjects.getNearest(objectName);
		else if (position != null)
			obj = TileObjects.getNearest(worldPoint, this::matches);

		if (obj != null)
			return obj;
		else return TileObjects.getNearest(objectName);
	}

	public LocalPoint getLocalLocation()
	{
		return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		// When position is null, the center is recomputed from the route's tiles on each call.
		return position != null ? position : route.getCenter();
	}

	public WorldArea getWorldArea()
	{
		return new WorldArea(route.getStart(), route.getEnd());
	}

	public boolean isExactMatch()
	{
		return exactMatch;
	}

	public boolean matches(TileObject o)
	{
		// Nearness is measured in scene distance, so an object 3 tiles from position still matches
		// and one 4 tiles away does not. The name must then match exactly.
		boolean near = ScenePoint.fromWorld(position).distanceTo(ScenePoint.fromWorld(o.getWorldLocation())) <= 3;

		return near && o.getName().equals(objectName);
	}

	public int getDistanceToLocal()
	{
		Player local = Players.getLocal();
		// Integer.MAX_VALUE stands for "no distance known", which ranks such an obstacle as the
		// farthest possible.
		return local != null ? distanceTo(local) : Integer.MAX_VALUE;
	}

	public int distanceTo(Locatable other)
	{
		WorldPoint target = other.getWorldLocation();
		return target != null ? distanceTo(target) : Integer.MAX_VALUE;
	}

	public int distanceTo(WorldPoint other)
	{
		WorldPoint worldPoint = getWorldLocation();
		return worldPoint != null ? worldPoint.distanceTo(other) : Integer.MAX_VALUE;
	}

	public RouteArea getRoute()
	{
		return route;
	}

	public WorldPoint getPosition()
	{
		return position;
	}

	public String getAction()
	{
		return action;
	}

	public String getObjectName()
	{
		return objectName;
	}
}
