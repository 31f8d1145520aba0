// Stand-in for the client's run state.
package net.unethicalite.api.movement;

import net.unethicalite.client.Static;

public class Movement
{
	public static boolean isStaminaBoosted()
	{
		return Static.getClient().staminaBoosted;
	}

	public static int getRunEnergy()
	{
		return Static.getClient().runEnergy;
	}
}
