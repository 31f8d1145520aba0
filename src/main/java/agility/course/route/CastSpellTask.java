/*
 * While the local player is moving along an agility course that still has a next obstacle, this
 * task casts either Lunar Magic Imbue or a standard alchemy spell on an inventory item, depending
 * on config flags. The static initializer sets every static field once, before any instance runs,
 * and all instances share them. The fields zero and one also serve as loop starts, array indices
 * and the operands of every returned boolean. run() is the entry point; it passes the boolean
 * result of castImbue or castAlchemy straight back to the task framework.
 */
package agility.course.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.SpellBook;

@TaskDesc(name = "Casting Spell", priority = 500)
public class CastSpellTask extends Task
{
	/**
	 * These start at 0 and keep that value only until the static initializer overwrites them.
	 */
	private static int zero = 0;
	private static int highAlchAnimation = 0;
	private static int lowAlchAnimation = 0;
	private static int sleepTime = 0;
	private static int imbueVarbit = 0;
	private static int one = 0;
	
	// Decoded string constants
	private static String[] stringDeobfuscations;
	
	/**
	 * The int step must run first, because the string step sizes its array with one and indexes it
	 * with zero.
	 */
	static
	{
		deobfuscateIntConstants();
		deobfuscateStringConstants();
	}
	
	private final AgilityConfig config;
	private final SquireAgilityPlugin plugin;
	
	@Inject
	public CastSpellTask(final SquireAgilityPlugin plugin, AgilityConfig config)
	{
		this.plugin = plugin;

		this.config = config;
	}


	private static void deobfuscateIntConstants() {
		// sleepTime is the length of a three-space literal, so 3; run passes it to sleep.
		sleepTime = "   ".length();
		zero = (0x24 ^ 0x3e) & ~(0x49 ^ 0x53);
		imbueVarbit = -(~0x5018 & 0x58da) & (~0x6000 & 0x7dff);
		lowAlchAnimation = -(~0x3000 & 0x3522) & (~0x2006 & 0x27ef);
		// one is the length of a single-space literal, so 1, and that length sizes the string
		// table.
		one = " ".length();
		highAlchLevel = 0xa0 ^ 0x97;
		highAlchAnimation = ~0x7824 & 0x7aed;
	}
	
	private static void deobfuscateStringConstants() {
		// The table's only entry is read by castAlchemy as the separator for the configured item
		// ids.
		stringDeobfuscations = new String[one];
		stringDeobfuscations[zero] = decode("", "");
	}
	
	// No initializer, so the value set in the static block is kept
	private static int highAlchLevel;
	
	/**
	 * Base64-decodes the input as UTF-8, then XORs each character with the key character at the
	 * same position modulo the key length. With the key "ab", the first and third characters are
	 * XORed with 'a' and the second with 'b'.
	 */
	private static String decode(String encodedString, String key)
	{
		encodedString = new String(Base64.getDecoder()
				.decode(encodedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder builder = new StringBuilder();
		
		int keyCount = zero;
		char[] keyArray = key.toCharArray();
		
		for (char c : encodedString.toCharArray())
		{
			c ^= keyArray[(keyCount++) % keyArray.length];
			builder.append(c);
		}
		
		return String.valueOf(builder);
	}
	
	private boolean castImbue()
	{
		// Any non-zero value of this varbit skips the cast and returns false; the spell is cast
		// and true returned only when the varbit reads 0.
		int charges = Vars.getBit(imbueVarbit);
		if (charges != 0)
		{
			return (zero != 0);
		}
		Magic.cast(SpellBook.Lunar.MAGIC_IMBUE);
		return (one != 0);
	}
	
	private boolean castAlchemy()
	{
		if (plugin.getCurrentCourse() == null)
		{
			return (zero != 0);
		}

		// An empty setting picks the first noted item. Otherwise each split part is parsed as an
		// int id, and a non-numeric part throws NumberFormatException out through run.
		String alchIds = config.alchIds();
		Item item;
		if (alchIds.isEmpty())
		{
			item = Inventory.getFirst(Item::isNoted);
		}
		else
		{
			String[] itemIdsString = alchIds.split(stringDeobfuscations[zero]);
			int[] itemIds = new int[itemIdsString.length];
			for (int i = zero; i < itemIdsString.length; i++)
			{
				itemIds[i] = Integer.parseInt(itemIdsString[i]);
			}
			item = Inventory.getFirst(itemIds);
		}

		// No matching item means no cast and a false result.
		if (item == null)
		{
			return (zero != 0);
		}

		boolean highAlch;
		// The boosted Magic level decides, not the base level: at or above highAlchLevel picks
		// High Level Alchemy, below it Low Level Alchemy.
		if (Skills.getBoostedLevel(Skill.MAGIC) >= highAlchLevel)
		{
			highAlch = one != 0;
		}
		else
		{
			highAlch = zero != 0;
		}

		SpellBook.Standard spell;
		if (highAlch)
		{
			spell = SpellBook.Standard.HIGH_LEVEL_ALCHEMY;
		}
		else
		{
			spell = SpellBook.Standard.LOW_LEVEL_ALCHEMY;
		}

		// If the chosen spell can't be cast, the other alchemy spell is not tried; false is
		// returned.
		if (!Magic.canCast(spell))
		{
			return (zero != 0);
		}

		Magic.cast(spell, item);
		return (one != 0);
	}

	@Override
	public boolean run()
	{
		final Player local = Players.getLocal();
		// A null or stationary player skips everything and falls through to false.
		if (local != null && local.isMoving())
		{
			if (plugin.getCurrentCourse() == null || plugin.getCurrentCourse().getNextObstacle() == null)
			{
				return (zero != 0);
			}

			// While the player is still in either alchemy animation, the task sleeps sleepTime
			// first and then carries on to cast.
			if (local.getAnimation() == highAlchAnimation || local.getAnimation() == lowAlchAnimation)
			{
				sleep(sleepTime);
			}

			// Imbue wins: when it is enabled, alchemy is never tried in the same run, even if
			// castImbue returns false.
			if (config.imbue())
			{
				return castImbue();
			}

			if (config.alch())
			{
				return castAlchemy();
			}
		}
		
		return (zero != 0);
	}
}
