// Stand-in for the game client's area between two tiles.
package net.runelite.api.coords;

public class WorldArea
{
	private final WorldPoint start;
	private final WorldPoint end;

	public WorldArea(WorldPoint start, WorldPoint end)
	{
		this.start = start;
		this.end = end;
	}
}
