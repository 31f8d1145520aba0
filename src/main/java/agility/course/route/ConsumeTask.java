/*
 * Decides, each time run is called, whether the player should consume an item during an agility
 * route, and acts on at most one item per call. It first looks after stamina, then health, and on
 * the Ardougne course it also looks after the boosted agility level. Every item name and action it
 * matches or uses comes from the STRINGS table, which the static block fills once before any
 * instance runs. If a consumable is needed but none is found, it logs a message and stops the
 * whole plugin through SquireAgilityPlugin.forceStop.
 */
package agility.course.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.query.items.ItemQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TaskDesc(name = "Consuming")
public class ConsumeTask extends Task
{
	// Encoded text, decoded once when the class loads
	private static final String[] STRINGS = new String[7];

	/**
	 * Each entry is decoded by one of the three helpers at the bottom. A helper that fails returns
	 * null, so that entry stays null.
	 */
	static
	{
		STRINGS[0] = decodeDes("", "");
		STRINGS[1] = decodeCipher("", "");
		STRINGS[2] = decodeXor("", "");
		STRINGS[3] = decodeCipher("", "");
		STRINGS[4] = decodeXor("", "");
		STRINGS[5] = decodeXor("", "");
		STRINGS[6] = decodeCipher("", "");
	}

	private static final Logger log = LoggerFactory.getLogger(ConsumeTask.class);
	private final AgilityConfig config;
	private final SquireAgilityPlugin plugin;

	@Inject
	public ConsumeTask(SquireAgilityPlugin plugin, AgilityConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	private boolean hasStaminaItem()
	{
		// This check matches the STRINGS[4] name prefix, while run picks the item to use by the
		// STRINGS[6] prefix.
		return Inventory.contains(item -> item.getName().startsWith(STRINGS[4]));
	}

	private boolean needsArdougneBoost()
	{
		AgilityCourse course = plugin.getCurrentCourse();
		// This compares the boosted agility level, not the base level. For example, a boosted
		// level of 88 returns true on Ardougne, and 90 or more returns false.
		return course == AgilityCourse.ARDOUGNE && Skills.getBoostedLevel(Skill.AGILITY) < 90;
	}

	@Override
	public boolean run()
	{
		// Stamina is handled first, and only when no stamina effect is active and run energy is
		// below 30.
		if (hasStaminaItem() && !Movement.isStaminaBoosted() && Movement.getRunEnergy() < 30)
		{
			Inventory.getFirst(item -> item.getName().startsWith(STRINGS[6]))
					.interact(STRINGS[0]);
			return true;
		}

		boolean needsBoost = needsArdougneBoost();
		// This reads as (health above threshold AND no boost needed) OR animating, so an animating
		// player is never fed. With stopAtHp 50 and health at 40 percent, the first part is false
		// and eating goes ahead.
		if (Combat.getHealthPercent() > config.stopAtHp() && !needsBoost || Players.getLocal().isAnimating())
			return false;

		ItemQuery query = Inventory.query();
		// A needed Ardougne boost takes priority: it chooses by a lowercase name match, otherwise
		// it chooses any item that offers the STRINGS[1] action.
		query = needsBoost ? query.filter(item -> item.getName().toLowerCase().contains(STRINGS[5]))
				: query.actions(STRINGS[1]);

		Item consumable = query.results().first();
		if (consumable == null)
		{
			Log.info(STRINGS[2]);
			plugin.forceStop();
			return false;
		}

		consumable.interact(STRINGS[3]);

		return true;
	}

	// Base64, then XOR with the key's characters in turn
	private static String decodeXor(String encoded, String key)
	{
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		for (char c : decoded.toCharArray())
		{
			// The key index wraps with the modulo, so a three-character key applies its first
			// character again to the fourth decoded character.
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			keyIndex++;
		}
		return String.valueOf(builder);
	}

	// Base64, then DES with the first 8 bytes of the hashed key
	private static String decodeDes(String encoded, String key)
	{
		try
		{
			// DES keys are 8 bytes long, so only the first 8 bytes of the digest are kept.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// Base64, then a block cipher keyed by the hashed key
	private static String decodeCipher(String encoded, String key)
	{
		try
		{
			// Unlike decodeDes, the whole digest becomes the key.
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
