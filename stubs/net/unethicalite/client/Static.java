// Stand-in for the client's static access to the game client.
package net.unethicalite.client;

import net.runelite.api.Client;

public class Static
{
	public static Client client = new Client();

	public static Client getClient()
	{
		return client;
	}
}
