// Stand-in for the client's widget lookup.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.unethicalite.client.Static;

public class Widgets
{
	public static Widget get(int id)
	{
		return Static.getClient().widgets.get(id);
	}
}
