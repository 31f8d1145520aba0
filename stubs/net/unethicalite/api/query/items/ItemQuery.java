// Stand-in for the client's item query; its results are the items left after its filters.
package net.unethicalite.api.query.items;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public class ItemQuery
{
	private final List<Item> items;

	public ItemQuery(List<Item> items)
	{
		this.items = new ArrayList<>(items);
	}

	public ItemQuery filter(Predicate<Item> filter)
	{
		items.removeIf(filter.negate());
		return this;
	}

	// Items having one of these actions
	public ItemQuery actions(String... actions)
	{
		return filter(item -> Arrays.stream(actions).anyMatch(item.getActions()::contains));
	}

	/**
	 * Returns the query itself, not a results list.
	 */
	public ItemQuery results()
	{
		return this;
	}

	public Item first()
	{
		return items.isEmpty() ? null : items.get(0);
	}
}
