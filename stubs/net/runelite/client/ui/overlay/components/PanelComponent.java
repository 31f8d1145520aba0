// Stand-in for the client's panel: draws its children a line each and keeps the text of each line drawn.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent
{
	private final List<Object> children = new ArrayList<>();
	private Dimension preferredSize = new Dimension(129, 0);
	public final List<String> lines = new ArrayList<>();

	public List<Object> getChildren()
	{
		return children;
	}

	public void setPreferredSize(Dimension preferredSize)
	{
		this.preferredSize = preferredSize;
	}

	public Dimension render(Graphics2D graphics)
	{
		lines.clear();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, preferredSize.width, 16 * children.size() + 4);
		for (Object child : children)
		{
			graphics.setColor(child instanceof TitleComponent ? ((TitleComponent) child).getColor() : Color.WHITE);
			graphics.drawString(child.toString(), 4, 16 * lines.size() + 14);
			lines.add(child.toString());
		}
		return new Dimension(preferredSize.width, 16 * lines.size() + 4);
	}
}
