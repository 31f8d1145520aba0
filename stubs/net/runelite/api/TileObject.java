// Stand-in for the game client's objects on tiles.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObject implements Locatable
{
	private final String name;
	private final WorldPoint location;

	public TileObject(String name, WorldPoint location)
	{
		this.name = name;
		this.location = location;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}

	public void interact(String action)
	{
		Static.getClient().actions.add(name + " at " + location + ": " + action);
	}
}
