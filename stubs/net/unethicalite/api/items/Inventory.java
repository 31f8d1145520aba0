// Stand-in for the client's inventory lookup.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.function.Predicate;

import net.runelite.api.Item;
import net.unethicalite.api.query.items.ItemQuery;
import net.unethicalite.client.Static;

public class Inventory
{
	public static ItemQuery query()
	{
		return new ItemQuery(Static.getClient().inventory);
	}

	public static Item getFirst(Predicate<Item> filter)
	{
		return query().filter(filter).results().first();
	}

	public static Item getFirst(int... ids)
	{
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static boolean contains(Predicate<Item> filter)
	{
		return getFirst(filter) != null;
	}

	// How many of that name, stacks counted whole
	public static int getCount(String name)
	{
		return Static.getClient().inventory.stream().filter(item -> item.getName().equals(name)).mapToInt(Item::getQuantity).sum();
	}
}
