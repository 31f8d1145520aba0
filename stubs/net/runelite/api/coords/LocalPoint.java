// Stand-in for the game client's point in the loaded scene, 128 units a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;

public class LocalPoint
{
	private final int x;
	private final int y;

	private LocalPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public static LocalPoint fromWorld(Client client, WorldPoint point)
	{
		// Ignores the client, counts from the world origin and never gives null, unlike RuneLite,
		// which counts from the loaded scene and gives null outside it.
		return new LocalPoint(point.getX() * 128, point.getY() * 128);
	}
}
