// Stand-in for the game client's inventory item.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final String name;
	private final int quantity;
	private final boolean noted;
	private final List<String> actions;

	public Item(int id, String name, int quantity, boolean noted, String... actions)
	{
		this.id = id;
		this.name = name;
		this.quantity = quantity;
		this.noted = noted;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public boolean isNoted()
	{
		return noted;
	}

	public List<String> getActions()
	{
		return actions;
	}

	public void interact(String action)
	{
		Static.getClient().actions.add(name + ": " + action);
	}
}
