// Stand-in for the client's settings interface.
package net.runelite.client.config;

public interface Config
{
}
