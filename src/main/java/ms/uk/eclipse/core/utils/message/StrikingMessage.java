/*
 * Frames text between SECONDARY "■" marks in the given colour, with bold after the colour when
 * asked; that colour-plus-bold prefix is kept in addition.
 */
package ms.uk.eclipse.core.utils.message;

public class StrikingMessage extends Message {

	public String addition;

	public StrikingMessage(String m, String colour, boolean bold) {
		this.message = m;
		formatMessage(colour, bold);
	}

	private void formatMessage(String colour, boolean bold) {
		String addition = colour;
		if (bold)
			addition = colour + CC.B;
		this.addition = addition;
		message = CC.SECONDARY + "■ " + addition + message + CC.SECONDARY + " ■";
	}

	/**
	 * Replaces each occurrence of each string with a bold highlighted copy, then addition, e.g.
	 * RED+B base and GOLD "x" gives GOLD B x RED B.
	 */
	public StrikingMessage highlightText(String highlightColour, String... replace) {
		for (String s : replace)
			message = message.replace(s, highlightColour + CC.B + s + addition);
		return this;
	}

}
