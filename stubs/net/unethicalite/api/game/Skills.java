// Stand-in for the client's skill levels.
package net.unethicalite.api.game;

import net.runelite.api.Skill;
import net.unethicalite.client.Static;

public class Skills
{
	public static int getLevel(Skill skill)
	{
		// An unset skill reads as level 1.
		return Static.getClient().levels.getOrDefault(skill, 1);
	}

	public static int getBoostedLevel(Skill skill)
	{
		return Static.getClient().boostedLevels.getOrDefault(skill, getLevel(skill));
	}
}
