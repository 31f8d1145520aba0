// Stand-in for the client's tile object lookup.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObjects
{
	// Nearest to the local player
	public static TileObject getNearest(String name)
	{
		return getNearest(Players.getLocal().getWorldLocation(), o -> o.getName().equals(name));
	}

	public static TileObject getNearest(WorldPoint point, Predicate<TileObject> filter)
	{
		return Static.getClient().objects.stream().filter(filter)
				.min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo2D(point))).orElse(null);
	}
}
