// Stand-in for the game client: holds a small world that the example and the tests set, and records what the plug-in does.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.widgets.Widget;

/**
 * A class with public fields; RuneLite's Client is an interface.
 */
public class Client
{
	public Player localPlayer;
	public final List<Item> inventory = new ArrayList<>();
	public final List<TileObject> objects = new ArrayList<>();
	public final Map<Skill, Integer> levels = new HashMap<>();
	public final Map<Skill, Integer> boostedLevels = new HashMap<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public int runEnergy = 100;
	public boolean staminaBoosted;
	public int healthPercent = 100;
	public final Map<Integer, Widget> widgets = new HashMap<>();
	// Every interaction and cast, in order
	public final List<String> actions = new ArrayList<>();
}
