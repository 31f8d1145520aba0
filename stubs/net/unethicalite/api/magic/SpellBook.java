// Stand-in for the client's spell books, each spell with the Magic level it needs.
package net.unethicalite.api.magic;

public class SpellBook
{
	public interface Spell
	{
		int getLevel();
	}

	public enum Lunar implements Spell
	{
		MAGIC_IMBUE(82);

		private final int level;

		Lunar(int level)
		{
			this.level = level;
		}

		@Override
		public int getLevel()
		{
			return level;
		}
	}

	public enum Standard implements Spell
	{
		LOW_LEVEL_ALCHEMY(21),
		CAMELOT_TELEPORT(45),
		HIGH_LEVEL_ALCHEMY(55);

		private final int level;

		Standard(int level)
		{
			this.level = level;
		}

		@Override
		public int getLevel()
		{
			return level;
		}

		// The id of the spell's widget in the spell book
		public int getWidget()
		{
			// Gives the enum position, not a widget id.
			return ordinal();
		}
	}
}
