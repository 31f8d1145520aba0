package agility.course.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Crossing obstacle")
public class CrossObstacleTask extends Task
{
	private final SquireAgilityPlugin plugin;

	@Inject
	public CrossObstacleTask(SquireAgilityPlugin plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public boolean run()
	{
		final Player local = Players.getLocal();
		// Waiting while the player moves or animates keeps it from clicking again partway over an
		// obstacle.
		if (local == null || local.isMoving() || local.isAnimating())
		{
			return false;
		}

		AgilityCourse course = plugin.getCurrentCourse();
		// Null means the player stands in no obstacle's area, and nothing is clicked.
		Obstacle obstacle = course == null ? null : course.getNextObstacle();
		TileObject object = obstacle == null ? null : obstacle.findNearest();
		if (object == null)
		{
			return false;
		}

		object.interact(obstacle.getAction());
		// The lap counts on clicking the last obstacle, before it is crossed.
		if (course.isLastObstacle(obstacle))
		{
			plugin.addLap();
		}
		return true;
	}
}
