/*
 * Describes a rectangle of tiles on one plane, given by two corners in either order. The
 * constructor lists every tile once, and contains, getCenter and the size methods work from those
 * corners or that list. Obstacle uses it both as a place to search and as a fallback location.
 */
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

	/**
	 * The center is the integer average of all the tiles. For example, the corners (10,20) and
	 * (12,18) give an x sum of 99 over 9 tiles, which is 11.
	 */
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
		int startX = getStart().getX();
		int startY = getStart().getY();
		int endX = getEnd().getX();
		int endY = getEnd().getY();

		// Tiles are added column by column, from west to east and from north to south within each
		// column. So the corners (10,20) and (12,18) give (10,20), (10,19), (10,18), (11,20) and
		// so on.
		for (int x = Math.min(startX, endX); x <= Math.max(startX, endX); x++)
		{
			for (int y = Math.max(startY, endY); y >= Math.min(startY, endY); y--)
			{
				// Each tile takes the plane argument rather than the corners' own planes, so the
				// two-point constructor always builds plane 0.
				tiles.add(new WorldPoint(x, y, plane));
			}
		}
	}

	public RouteArea(WorldPoint start, WorldPoint end)
	{
		this(start, end, 0);
	}

	public RouteArea(int startX, int startY, int endX, int endY)
	{
		this(startX, startY, endX, endY, 0);
	}

	public RouteArea(int startX, int startY, int endX, int endY, int plane)
	{
		this(new WorldPoint(startX, startY, plane), new WorldPoint(endX, endY, plane), plane);
	}

	public boolean contains(Locatable locatable)
	{
		for (WorldPoint worldPoint : getTiles())
		{
			// This is a linear scan with exact equality, so a point on another plane never counts
			// as contained.
			if (locatable.getWorldLocation().equals(worldPoint))
			{
				return true;
			}
		}

		return false;
	}

	public int getWidth()
	{
		// Both corners are counted, so x values 10 and 12 give a width of 3.
		return Math.max(getStart().getX(), getEnd().getX()) + 1 - Math.min(getStart().getX(), getEnd().getX());
	}

	public int getHeight()
	{
		return Math.max(getStart().getY(), getEnd().getY()) + 1 - Math.min(getStart().getY(), getEnd().getY());
	}
}
