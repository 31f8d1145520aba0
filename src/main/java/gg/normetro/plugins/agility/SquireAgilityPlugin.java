package gg.normetro.plugins.agility;

import agility.course.route.AgilityCourse;
import agility.course.route.CastSpellTask;
import agility.course.route.ConsumeTask;
import agility.course.route.CrossObstacleTask;
import agility.course.route.SeersTeleportTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

@PluginDescriptor(name = "Agility")
public class SquireAgilityPlugin extends Plugin
{
	private static final String MARK_OF_GRACE = "Mark of grace";

	/**
	 * One manager for the plug-in's life: shutDown clears it and startUp adds the tasks again.
	 */
	private final TaskManager manager = new TaskManager();

	@Inject
	private Injector injector;

	@Inject
	private AgilityConfig config;

	@Inject
	private OverlayManager overlayManager;

	private AgilityOverlay overlay;
	private Instant started;
	private int lapCount;
	private int startMarks;

	@Provides
	AgilityConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(AgilityConfig.class);
	}

	@Override
	public void startUp()
	{
		// Runtime and laps restart on each start.
		started = Instant.now();
		lapCount = 0;
		// Marks held at start are taken off, so getMarks gives the gain; marks that leave the
		// inventory can make it negative.
		startMarks = Inventory.getCount(MARK_OF_GRACE);
		// Handed in this order, which the stub manager keeps among equal priorities, so crossing
		// is tried after the others in a cycle.
		manager.add(injector.getInstance(ConsumeTask.class), injector.getInstance(CastSpellTask.class),
				injector.getInstance(SeersTeleportTask.class), injector.getInstance(CrossObstacleTask.class));
		overlay = injector.getInstance(AgilityOverlay.class);
		overlayManager.add(overlay);
	}

	@Override
	public void shutDown()
	{
		overlayManager.remove(overlay);
		manager.clear();
	}

	public void forceStop()
	{
		// Removes the overlay and clears the tasks; the health-threshold test shows the plug-in
		// ending this way.
		shutDown();
	}

	public AgilityCourse getCurrentCourse()
	{
		// Reads the Agility level on each call, so the course can change mid-run as the level
		// rises.
		return config.progressive() ? AgilityCourse.getProgressiveCourse() : config.course();
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public boolean isPaintDisabled()
	{
		return config.disablePaint();
	}

	public Instant getStarted()
	{
		return started;
	}

	public int getLapCount()
	{
		return lapCount;
	}

	public void addLap()
	{
		lapCount++;
	}

	// Marks of grace gained since start
	public Integer getMarks()
	{
		return Inventory.getCount(MARK_OF_GRACE) - startMarks;
	}
}
