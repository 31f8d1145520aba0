// Stand-in for the client's combat state.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Combat
{
	public static int getHealthPercent()
	{
		return Static.getClient().healthPercent;
	}
}
