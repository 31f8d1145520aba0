/*
 * On the Seers' Village course, with the seersTeleport option on, this task clicks the Camelot
 * Teleport spell widget. It does so once the player is idle on plane 0 within maxDistance tiles of
 * a fixed course-end point. The static initializer sets the constants once. The widget action text
 * is the only entry in the decoded string table.
 */
package agility.course.route;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.plugins.agility.AgilityConfig;
import gg.normetro.plugins.agility.SquireAgilityPlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Using seers teleport", priority = 100, blocking = true)
public class SeersTeleportTask extends Task
{
	private static int zero = 0;
	private static int courseEndX = 0;
	private static int courseEndY = 0;
	private static int maxDistance = 0;
	private static int one = 0;
	private static int decryptMode = 0;
	
	// Decoded string constants
	private static String[] stringDeobfuscations;
	
	static
	{
		deobfuscateIntConstants();
		deobfuscateStringConstants();
	}
	
	private final AgilityConfig config;
	private final SquireAgilityPlugin plugin;
	
	@Inject
	public SeersTeleportTask(SquireAgilityPlugin plugin, AgilityConfig config)
	{
		this.plugin = plugin;
		this.config = config;
	}

	private static void deobfuscateIntConstants() {
		maxDistance = 0x20 ^ 0x25;
		one = " ".length();
		zero = (0x5b ^ 0x19) & ~(0x81 ^ 0xc3);
		// decryptMode is the length of a two-space literal, 2, which matches Cipher.DECRYPT_MODE,
		// the mode passed to cipher.init.
		decryptMode = "  ".length();
		courseEndX = ~0x242e & 0x2ebf;
		courseEndY = -(~0x2844 & 0x687e) & (~0x200 & 0x4fbf);
	}
	
	private static void deobfuscateStringConstants() {
		stringDeobfuscations = new String[one];
		stringDeobfuscations[zero] = decode("", "");
	}

	/**
	 * Hashes the key with MessageDigest, uses the digest as a Blowfish key, decrypts the
	 * Base64-decoded input and returns it as UTF-8. On any exception it prints the stack trace and
	 * returns null, and that null is what goes into the table.
	 */
	private static String decode(String encodedString, String key) {
		try
		{
			final byte[] salt = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
			final SecretKeySpec secretKeySpec = new SecretKeySpec(salt, "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(decryptMode, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public boolean run() {
		if (plugin.getCurrentCourse() != AgilityCourse.SEERS_VILLAGE) return (zero != 0);

		if (!config.seersTeleport()) return (zero != 0);

		final Player local = Players.getLocal();

		// A null or animating player gets false, so the click happens only while the player is
		// idle.
		if (local != null && !local.isAnimating()) {
			// The target point is built on plane 0, so any other plane stops here.
			if (local.getPlane() != 0) return (zero != 0);

			final int distance = local.getWorldLocation().distanceTo2D(new WorldPoint(courseEndX, courseEndY, zero));

			// A distance equal to maxDistance still passes; only a larger distance returns false.
			if (distance > maxDistance) return (zero != 0);

			Widget widget = Widgets.get(SpellBook.Standard.CAMELOT_TELEPORT.getWidget());

			if (widget == null) return (zero != 0);

			widget.interact(stringDeobfuscations[zero]);

			// True is returned as soon as interact is called, whatever the click leads to.
			return (one != 0);
		}

		return (zero != 0);
	}
}
