// Stand-in for the game client's widget on screen.
package net.runelite.api.widgets;

import net.unethicalite.client.Static;

public class Widget
{
	private final String name;

	public Widget(String name)
	{
		this.name = name;
	}

	public void interact(String action)
	{
		Static.getClient().actions.add(name + ": " + action);
	}
}
