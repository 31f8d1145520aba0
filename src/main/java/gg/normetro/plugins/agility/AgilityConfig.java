package gg.normetro.plugins.agility;

import agility.course.route.AgilityCourse;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("agility")
public interface AgilityConfig extends Config
{
	/**
	 * Stored under the group and key name, so renaming a key name drops what was set.
	 */
	@ConfigItem(keyName = "course", name = "Course")
	default AgilityCourse course()
	{
		return AgilityCourse.SEERS_VILLAGE;
	}

	/**
	 * When on, this wins over the course setting.
	 */
	@ConfigItem(keyName = "progressive", name = "Highest course for the Agility level")
	default boolean progressive()
	{
		return false;
	}

	/**
	 * The test shows 51 doing nothing and 50 stopping the plug-in when no item offers a matching
	 * action.
	 */
	@ConfigItem(keyName = "stopAtHp", name = "Eat at or under this health percent")
	default int stopAtHp()
	{
		return 50;
	}

	@ConfigItem(keyName = "alch", name = "Cast alchemy")
	default boolean alch()
	{
		return false;
	}

	@ConfigItem(keyName = "alchIds", name = "Item ids to alch (empty: the first noted item)")
	default String alchIds()
	{
		return "";
	}

	@ConfigItem(keyName = "imbue", name = "Cast Magic Imbue")
	default boolean imbue()
	{
		return false;
	}

	@ConfigItem(keyName = "seersTeleport", name = "Camelot Teleport at the end of the Seers' course")
	default boolean seersTeleport()
	{
		return false;
	}

	@ConfigItem(keyName = "disablePaint", name = "Hide the overlay")
	default boolean disablePaint()
	{
		return false;
	}
}
