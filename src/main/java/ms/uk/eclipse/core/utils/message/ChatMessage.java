package ms.uk.eclipse.core.utils.message;

public class ChatMessage extends Message {
	
	String addition;
	
	/**
	 * When bold is true the colour is preceded by the bold code, and that combined prefix is kept for
	 * highlighting.
	 */
	public ChatMessage(String m, String colour, boolean bold) {
		this.message = m;
		formatMessage(colour, bold);
	}
	
	private void formatMessage(String colour, boolean bold) {
		String addition = colour;
		if (bold)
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
