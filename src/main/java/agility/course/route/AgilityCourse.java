package agility.course.route;

import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;

public enum AgilityCourse
{
	/**
	 * The number is the Agility level the progressive choice needs. Obstacles stand in course
	 * order, the last ends a lap, and where two areas overlap the earlier one wins.
	 */
	SEERS_VILLAGE(60,
			new Obstacle(new RouteArea(2700, 3455, 2740, 3500, 0), "Wall", "Climb-up", new WorldPoint(2729, 3489, 0)),
			new Obstacle(new RouteArea(2721, 3490, 2730, 3497, 3), "Gap", "Jump", new WorldPoint(2720, 3492, 3)),
			new Obstacle(new RouteArea(2705, 3481, 2715, 3497, 2), "Tightrope", "Cross", new WorldPoint(2710, 3489, 2)),
			new Obstacle(new RouteArea(2709, 3472, 2716, 3480, 2), "Gap", "Jump", new WorldPoint(2710, 3476, 2)),
			new Obstacle(new RouteArea(2698, 3460, 2703, 3475, 3), "Gap", "Jump", new WorldPoint(2700, 3469, 3)),
			new Obstacle(new RouteArea(2690, 3459, 2703, 3466, 2), "Edge", "Jump", new WorldPoint(2703, 3461, 2))),
	ARDOUGNE(90,
			new Obstacle(new RouteArea(2660, 3290, 2680, 3310, 0), "Wooden Beams", "Climb-up", new WorldPoint(2673, 3298, 0)),
			new Obstacle(new RouteArea(2671, 3299, 2671, 3309, 3), "Gap", "Jump", new WorldPoint(2670, 3310, 3)),
			new Obstacle(new RouteArea(2662, 3312, 2666, 3320, 3), "Plank", "Walk-on", new WorldPoint(2661, 3318, 3)),
			new Obstacle(new RouteArea(2654, 3314, 2657, 3320, 3), "Gap", "Jump", new WorldPoint(2653, 3317, 3)),
			new Obstacle(new RouteArea(2651, 3301, 2653, 3313, 3), "Gap", "Jump", new WorldPoint(2653, 3300, 3)),
			new Obstacle(new RouteArea(2651, 3297, 2653, 3300, 3), "Steep roof", "Balance-across", new WorldPoint(2656, 3296, 3)),
			new Obstacle(new RouteArea(2654, 3294, 2657, 3297, 3), "Gap", "Jump", new WorldPoint(2658, 3298, 3)));

	private final int level;
	private final Obstacle[] obstacles;

	AgilityCourse(int level, Obstacle... obstacles)
	{
		this.level = level;
		this.obstacles = obstacles;
	}

	// The obstacle whose area holds the local player
	public Obstacle getNextObstacle()
	{
		Player local = Players.getLocal();
		for (Obstacle obstacle : obstacles)
		{
			// A missing local player matches no area, so the method then gives null.
			if (local != null && obstacle.getRoute().contains(local))
			{
				return obstacle;
			}
		}
		return null;
	}

	public boolean isLastObstacle(Obstacle obstacle)
	{
		// Compares by identity, so only the obstacle from this course's own array counts as last.
		return obstacle == obstacles[obstacles.length - 1];
	}

	// The highest course the Agility level reaches, else the lowest; courses stand lowest first
	public static AgilityCourse getProgressiveCourse()
	{
		AgilityCourse course = values()[0];
		for (AgilityCourse each : values())
		{
			// A course counts once the level reaches its number: 89 keeps Seers' Village at 60, 90
			// gives Ardougne.
			if (Skills.getLevel(Skill.AGILITY) >= each.level)
			{
				course = each;
			}
		}
		return course;
	}
}
