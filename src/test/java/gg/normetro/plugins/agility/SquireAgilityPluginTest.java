package gg.normetro.plugins.agility;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agility.course.route.AgilityCourse;
import agility.course.route.Obstacle;
import agility.course.route.RouteArea;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The plug-in as the client joins it: an injector with the plug-in bound and installed, startUp, then manager cycles
class SquireAgilityPluginTest
{
	private final Client client = new Client();
	private final SquireAgilityPlugin plugin = new SquireAgilityPlugin();
	private Injector injector;

	@BeforeEach
	void startUp()
	{
		Static.client = client;
		client.localPlayer = new Player(new WorldPoint(2720, 3480, 0));
		client.levels.put(Skill.MAGIC, 99);
		// Installing the plug-in makes its @Provides config available, and binding the instance
		// gives tasks this plug-in.
		injector = Guice.createInjector(binder ->
		{
			binder.bind(SquireAgilityPlugin.class).toInstance(plugin);
			binder.install(plugin);
		});
		// Called by hand after the injector exists, so the tasks it asks for can be built.
		plugin.startUp();
	}

	private void set(String key, Object value)
	{
		injector.getInstance(ConfigManager.class).setConfiguration("agility", key, value);
	}

	private List<String> cycle()
	{
		// Cleared first, so the list holds only this cycle's actions.
		client.actions.clear();
		plugin.getManager().cycle();
		return client.actions;
	}

	private List<OverlayPanel> overlays()
	{
		return injector.getInstance(OverlayManager.class).overlays;
	}

	@Test
	void startsAndStops()
	{
		set("imbue", true);
		// Moving keeps the crossing task out, leaving only the cast.
		client.localPlayer.moving = true;
		assertEquals(1, overlays().size());
		assertEquals(List.of("Cast MAGIC_IMBUE"), cycle());
		plugin.shutDown();
		assertTrue(overlays().isEmpty());
		// With the tasks cleared, a cycle does nothing.
		assertEquals(List.of(), cycle());
	}

	@Test
	void progressiveCourseFollowsAgilityLevel()
	{
		set("course", AgilityCourse.ARDOUGNE);
		assertEquals(AgilityCourse.ARDOUGNE, plugin.getCurrentCourse());
		set("progressive", true);
		// 89 is one under Ardougne's 90; level 1 is under every course and still gives the first.
		client.levels.put(Skill.AGILITY, 89);
		assertEquals(AgilityCourse.SEERS_VILLAGE, plugin.getCurrentCourse());
		client.levels.put(Skill.AGILITY, 90);
		assertEquals(AgilityCourse.ARDOUGNE, plugin.getCurrentCourse());
		client.levels.put(Skill.AGILITY, 1);
		assertEquals(AgilityCourse.SEERS_VILLAGE, plugin.getCurrentCourse());
	}

	@Test
	void castsImbueOrAlchemyWhileRunning()
	{
		client.localPlayer.moving = true;
		set("imbue", true);
		// Imbue is cast only while this varbit reads 0.
		client.varbits.put(5438, 1);
		assertEquals(List.of(), cycle());
		client.varbits.put(5438, 0);
		assertEquals(List.of("Cast MAGIC_IMBUE"), cycle());

		set("imbue", false);
		set("alch", true);
		// Coins are not noted, so with no ids set the noted platebody is chosen.
		client.inventory.add(new Item(995, "Coins", 100, false));
		client.inventory.add(new Item(1128, "Rune platebody", 5, true));
		assertEquals(List.of("Cast HIGH_LEVEL_ALCHEMY on Rune platebody"), cycle());
		// A boosted Magic of 54 falls back to low alchemy, and 20 casts nothing.
		client.boostedLevels.put(Skill.MAGIC, 54);
		assertEquals(List.of("Cast LOW_LEVEL_ALCHEMY on Rune platebody"), cycle());
		client.boostedLevels.put(Skill.MAGIC, 20);
		assertEquals(List.of(), cycle());

		client.boostedLevels.put(Skill.MAGIC, 99);
		// Off the course no spell is cast, and when standing still none is either; no objects are
		// laid, so crossing clicks nothing.
		client.localPlayer.location = new WorldPoint(3200, 3200, 0);
		assertEquals(List.of(), cycle());
		client.localPlayer.location = new WorldPoint(2720, 3480, 0);
		client.localPlayer.moving = false;
		assertEquals(List.of(), cycle());
	}

	@Test
	void eatsOrStopsAtHealthThreshold()
	{
		client.inventory.add(new Item(379, "Lobster", 1, false, "Eat", "Drop"));
		// 51 is one above the default threshold of 50.
		client.healthPercent = 51;
		assertEquals(List.of(), cycle());
		assertEquals(1, overlays().size());
		// The eat action's text is hidden, so no item matches it
		client.healthPercent = 50;
		assertEquals(List.of(), cycle());
		// Reaching the threshold with nothing eaten stops the plug-in and removes its overlay.
		assertTrue(overlays().isEmpty());
	}

	@Test
	void seersTeleportAtCourseEnd()
	{
		set("seersTeleport", true);
		client.widgets.put(SpellBook.Standard.CAMELOT_TELEPORT.getWidget(), new Widget("Camelot Teleport"));
		client.objects.add(new TileObject("Wall", new WorldPoint(2729, 3489, 0)));
		// This tile gives the teleport; one tile east, plane 1, animating or the Ardougne course
		// do not.
		client.localPlayer.location = new WorldPoint(2710, 3462, 0);
		// The stub records the widget's name and the action, and the cast passes none.
		assertEquals(List.of("Camelot Teleport: null"), cycle());
		assertEquals("Using seers teleport", plugin.getManager().getCurrentTask());

		client.localPlayer.location = new WorldPoint(2711, 3462, 0);
		// Checked with contains, since crossing may still click the wall.
		assertFalse(cycle().contains("Camelot Teleport: null"));
		client.localPlayer.location = new WorldPoint(2705, 3462, 1);
		assertFalse(cycle().contains("Camelot Teleport: null"));
		client.localPlayer.location = new WorldPoint(2705, 3462, 0);
		client.localPlayer.animation = 828;
		assertFalse(cycle().contains("Camelot Teleport: null"));
		client.localPlayer.animation = -1;
		set("course", AgilityCourse.ARDOUGNE);
		assertFalse(cycle().contains("Camelot Teleport: null"));
	}

	@Test
	void overlayShowsRuntimeTaskLapsAndMarks()
	{
		OverlayPanel overlay = overlays().get(0);
		Graphics2D graphics = new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
		set("disablePaint", true);
		// With the overlay hidden, render gives null and draws no lines.
		assertNull(overlay.render(graphics));
		assertTrue(overlay.panelComponent.lines.isEmpty());

		set("disablePaint", false);
		set("imbue", true);
		client.localPlayer.moving = true;
		cycle();
		// Added after startUp, so all 3 count as gained.
		client.inventory.add(new Item(11849, "Mark of grace", 3, false));
		overlay.render(graphics);
		// Labels are hidden texts and draw blank; laps are the count, then the hourly rate
		assertEquals(List.of("", " 00:00:00", " ", " Casting Spell", " 00", " 3"), overlay.panelComponent.lines);
	}

	@Test
	void crossesSeersCourseAndCountsLaps()
	{
		// Each step: a tile inside that obstacle's area, the object to click and the action
		// expected.
		Object[][] steps = {
			{new WorldPoint(2720, 3480, 0), new TileObject("Wall", new WorldPoint(2729, 3489, 0)), "Climb-up"},
			{new WorldPoint(2725, 3494, 3), new TileObject("Gap", new WorldPoint(2720, 3492, 3)), "Jump"},
			{new WorldPoint(2710, 3490, 2), new TileObject("Tightrope", new WorldPoint(2710, 3489, 2)), "Cross"},
			{new WorldPoint(2712, 3476, 2), new TileObject("Gap", new WorldPoint(2710, 3476, 2)), "Jump"},
			{new WorldPoint(2700, 3470, 3), new TileObject("Gap", new WorldPoint(2700, 3469, 3)), "Jump"},
			{new WorldPoint(2695, 3462, 2), new TileObject("Edge", new WorldPoint(2703, 3461, 2)), "Jump"}};
		for (Object[] step : steps)
		{
			client.objects.add((TileObject) step[1]);
		}
		for (Object[] step : steps)
		{
			// Stays 0 until the click on the last obstacle.
			assertEquals(0, plugin.getLapCount());
			client.localPlayer.location = (WorldPoint) step[0];
			TileObject object = (TileObject) step[1];
			assertEquals(List.of(object.getName() + " at " + object.getWorldLocation() + ": " + step[2]), cycle());
		}
		assertEquals(1, plugin.getLapCount());

		client.localPlayer.moving = true;
		assertEquals(List.of(), cycle());
		client.localPlayer.moving = false;
		client.localPlayer.animation = 828;
		assertEquals(List.of(), cycle());
		client.localPlayer.animation = -1;
		// Outside every area nothing is clicked.
		client.localPlayer.location = new WorldPoint(3200, 3200, 0);
		assertEquals(List.of(), cycle());
	}

	@Test
	void routeAreaAndNearestObjectRules()
	{
		RouteArea area = new RouteArea(2700, 3455, 2740, 3500, 1);
		// Bounds are inclusive: the corner 2740,3455 is in, x 2741 and another plane are out.
		assertTrue(area.contains(() -> new WorldPoint(2740, 3455, 1)));
		assertFalse(area.contains(() -> new WorldPoint(2740, 3455, 0)));
		assertFalse(area.contains(() -> new WorldPoint(2741, 3455, 1)));
		// Integer halves: (2700+2740)/2 is 2720 and (3455+3500)/2 is 3477.
		assertEquals(new WorldPoint(2720, 3477, 1), area.getCenter());

		// An object of that name within 3 tiles of the obstacle comes before one nearer the player
		client.localPlayer.location = new WorldPoint(2725, 3494, 3);
		TileObject near = new TileObject("Gap", new WorldPoint(2723, 3494, 3));
		TileObject nearerPlayer = new TileObject("Gap", new WorldPoint(2725, 3495, 3));
		// The wall at the obstacle's own tile is skipped for its name.
		client.objects.addAll(List.of(nearerPlayer, new TileObject("Wall", new WorldPoint(2720, 3492, 3)), near));
		Obstacle gap = new Obstacle(new RouteArea(2721, 3490, 2730, 3497, 3), "Gap", "Jump", new WorldPoint(2720, 3492, 3));
		// near is 3 tiles from 2720,3492; nearerPlayer is 5 from it but 1 from the player.
		assertSame(near, gap.findNearest());
		client.objects.remove(near);
		// With none within 3 tiles, the nearest of that name still comes back.
		assertSame(nearerPlayer, gap.findNearest());
	}
}
