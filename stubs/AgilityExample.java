// Example, not part of the plug-in: it plays the game client's part and no more. It creates the injector as the client
// does, sets the settings, lays a small world in the stand-in client, starts the plug-in and runs a task cycle in each
// obstacle's area of the Seers' Village course, then prints what the client recorded and writes overlay.png.
import agility.course.route.AgilityCourse;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public class AgilityExample
{
	public static void main(String[] args) throws Exception
	{
		SquireAgilityPlugin plugin = new SquireAgilityPlugin();
		Injector injector = Guice.createInjector(binder ->
		{
			binder.bind(SquireAgilityPlugin.class).toInstance(plugin);
			binder.install(plugin);
		});
		ConfigManager configManager = injector.getInstance(ConfigManager.class);
		configManager.setConfiguration("agility", "course", AgilityCourse.SEERS_VILLAGE);
		configManager.setConfiguration("agility", "alch", true);
		configManager.setConfiguration("agility", "seersTeleport", true);

		Client client = Static.getClient();
		client.localPlayer = new Player(new WorldPoint(2729, 3488, 0));
		client.inventory.add(new Item(1128, "Rune platebody", 10, true));
		client.inventory.add(new Item(379, "Lobster", 1, false, "Eat", "Drop"));
		client.inventory.add(new Item(11849, "Mark of grace", 2, false));
		client.levels.put(Skill.MAGIC, 60);
		client.levels.put(Skill.AGILITY, 60);
		client.widgets.put(SpellBook.Standard.CAMELOT_TELEPORT.getWidget(), new Widget("Camelot Teleport"));
		String[] names = {"Wall", "Gap", "Tightrope", "Gap", "Gap", "Edge"};
		int[][] objects = {{2729, 3489, 0}, {2720, 3492, 3}, {2710, 3489, 2}, {2710, 3476, 2}, {2700, 3469, 3}, {2703, 3461, 2}};
		int[][] stands = {{2729, 3488, 0}, {2725, 3494, 3}, {2710, 3490, 2}, {2712, 3476, 2}, {2700, 3470, 3}, {2695, 3462, 2}};
		for (int i = 0; i < names.length; i++)
		{
			client.objects.add(new TileObject(names[i], new WorldPoint(objects[i][0], objects[i][1], objects[i][2])));
		}

		plugin.startUp();
		for (int i = 0; i < stands.length; i++)
		{
			client.localPlayer.location = new WorldPoint(stands[i][0], stands[i][1], stands[i][2]);
			if (i == 1)
			{
				client.localPlayer.moving = true;
				plugin.getManager().cycle();
				client.localPlayer.moving = false;
				client.inventory.set(2, new Item(11849, "Mark of grace", 3, false));
			}
			plugin.getManager().cycle();
		}
		client.localPlayer.location = new WorldPoint(2704, 3464, 0);
		plugin.getManager().cycle();

		client.actions.forEach(System.out::println);
		System.out.println("Laps: " + plugin.getLapCount());
		System.out.println("Marks gained: " + plugin.getMarks());
		System.out.println("Current task: " + plugin.getManager().getCurrentTask());
		BufferedImage image = new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB);
		injector.getInstance(OverlayManager.class).overlays.forEach(overlay -> overlay.render(image.createGraphics()));
		ImageIO.write(image, "png", new File("overlay.png"));
		plugin.shutDown();
	}
}
