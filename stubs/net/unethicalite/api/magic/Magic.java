// Stand-in for the client's spell casting.
package net.unethicalite.api.magic;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.client.Static;

public class Magic
{
	public static boolean canCast(SpellBook.Spell spell)
	{
		return Skills.getBoostedLevel(Skill.MAGIC) >= spell.getLevel();
	}

	public static void cast(SpellBook.Spell spell)
	{
		// Records the cast as text only; nothing is clicked.
		Static.getClient().actions.add("Cast " + spell);
	}

	public static void cast(SpellBook.Spell spell, Item item)
	{
		Static.getClient().actions.add("Cast " + spell + " on " + item.getName());
	}
}
