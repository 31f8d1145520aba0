// Stand-in for the client's panel overlay: draws its panel, then clears it, as the overlay rebuilds it every frame.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel
{
	public final PanelComponent panelComponent = new PanelComponent();
	private OverlayPosition position;

	public void setPosition(OverlayPosition position)
	{
		this.position = position;
	}

	public Dimension render(Graphics2D graphics)
	{
		Dimension size = panelComponent.render(graphics);
		panelComponent.getChildren().clear();
		return size;
	}
}
