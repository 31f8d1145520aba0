// Stand-in for the game client's skills.
package net.runelite.api;

/**
 * Two skills only, unlike RuneLite's full enum.
 */
public enum Skill
{
	MAGIC,
	AGILITY
}
