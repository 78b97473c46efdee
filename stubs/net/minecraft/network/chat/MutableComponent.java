// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public final class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final boolean translate;

	MutableComponent(String text, Object[] args, boolean translate) {
		this.text = text;
		this.args = args;
		this.translate = translate;
	}

	/** Colours are not drawn here. */
	public MutableComponent withStyle(ChatFormatting style) { return this; }

	@Override
	public String getString() {
		if (!translate) {
			return text;
		}
		Object[] values = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = args[i] instanceof Component component ? component.getString() : args[i];
		}
		// A malformed pattern throws here; the game falls back to the raw pattern text instead.
		return String.format(Language.get(text), values);
	}

	@Override public String toString() { return getString(); }
}
