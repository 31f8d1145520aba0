// Stand-in for the client's overlay list.
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class OverlayManager
{
	public final List<OverlayPanel> overlays = new ArrayList<>();

	public void add(OverlayPanel overlay)
	{
		overlays.add(overlay);
	}

	public void remove(OverlayPanel overlay)
	{
		overlays.remove(overlay);
	}
}
