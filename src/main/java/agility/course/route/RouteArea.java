package agility.course.route;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class RouteArea
{
	private final WorldPoint start, end;
	private final List<WorldPoint> tiles;
	private final int plane;

	public WorldPoint getStart()
	{
		return start;
	}

	public WorldPoint getEnd()
	{
		return end;
	}

	public int getPlane()
	{
		return plane;
	}

	public List<WorldPoint> getTiles()
	{
		return tiles;
	}

	public WorldPoint getCenter()
	{
		List<WorldPoint> worldPoints = getTiles();
		int x = 0, y = 0;
		for (WorldPoint worldPoint : worldPoints)
		{
			x += worldPoint.getX();
			y += worldPoint.getY();
		}

		x /= worldPoints.size();
		y /= worldPoints.size();

		return new WorldPoint(x, y, getPlane());
	}

	public RouteArea(WorldPoint start, WorldPoint end, int plane)
	{
		this.start = start;
		this.end = end;
		this.plane = plane;
		this.tiles = new ArrayList<>();
		int minX = getStart().getX();
		int minY = getStart().getY();
		int maxX = getEnd().getX();
		int maxY = getEnd().getY();

		for (int x = Math.min(minX, maxX); x <= Math.max(minX, maxX); x++)
		{
			for (int y = Math.max(minY, maxY); y >= Math.min(minY, maxY); y--)
			{
				tiles.add(new WorldPoint(x, y, plane));
			}
		}
	}

	public RouteArea(WorldPoint start, WorldPoint end)
	{
		this(start, end, 0);
	}

	public RouteArea(int minX, int minY, int maxX, int maxY)
	{
		this(minX, minY, maxX, maxY, 0);
	}

	public RouteArea(int startX, int startY, int endX, int endY, int plane)
	{
		this(new WorldPoint(startX, startY, plane), new WorldPoint(endX, endY, plane), plane);
	}

	public boolean contains(Locatable locatable)
	{
		for (WorldPoint worldPoint : getTiles())
		{
			if (locatable.getWorldLocation().equals(worldPoint))
			{
				return true;
			}
		}

		return false;
	}

	public int getWidth()
	{
		return Math.max(getStart().getX(), getEnd().getX()) + 1 - Math.min(getStart().getX(), getEnd().getX());
	}

	public int getHeight()
	{
		return Math.max(getStart().getY(), getEnd().getY()) + 1 - Math.min(getStart().getY(), getEnd().getY());
	}
}
