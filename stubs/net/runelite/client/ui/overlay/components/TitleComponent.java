// Stand-in for the client's coloured title of a panel; a null text draws as blank.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.util.Objects;

public class TitleComponent
{
	private final String text;
	private final Color color;

	private TitleComponent(String text, Color color)
	{
		this.text = text;
		this.color = color;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	public Color getColor()
	{
		return color;
	}

	@Override
	public String toString()
	{
		return Objects.toString(text, "");
	}

	public static class Builder
	{
		private String text;
		private Color color = Color.WHITE;

		public Builder text(String text)
		{
			this.text = text;
			return this;
		}

		public Builder color(Color color)
		{
			this.color = color;
			return this;
		}

		public TitleComponent build()
		{
			return new TitleComponent(text, color);
		}
	}
}
