// Stand-in for the game client's player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable
{
	public WorldPoint location;
	public boolean moving;
	public int animation = -1;

	public Player(WorldPoint location)
	{
		this.location = location;
	}

	public boolean isMoving()
	{
		return moving;
	}

	public boolean isAnimating()
	{
		return animation != -1;
	}

	public int getAnimation()
	{
		return animation;
	}

	public int getPlane()
	{
		return location.getPlane();
	}

	@Override
	public WorldPoint getWorldLocation()
	{
		return location;
	}
}
