package ms.uk.eclipse.core.utils.message;

public class ChatMessage extends Message {
	
	String addition;
	
	/**
	 * When b is true the colour is preceded by the bold code, and that combined prefix is kept for
	 * highlighting.
	 */
	public ChatMessage(String m, String colour, boolean b) {
		this.message = m;
		formatMessage(colour, b);
	}
	
	private void formatMessage(String colour, boolean b) {
		String addition = colour;
		if (b)
			addition = CC.B + colour;
		this.addition = addition;
		message = addition + message + CC.SECONDARY + ".";
	}

	/**
	 * Each replaced word is bold in the highlight colour, then the base prefix is restored so the
	 * following text keeps its style.
	 */
	public ChatMessage highlightText(String highlightColour, String... replace){
		for(String s : replace)
			message = message.replace(s, highlightColour + CC.B + s + addition);
		return this;
	}

}
