/*
 * Holds the text that subclasses build; add appends another message's text, and toString returns
 * it.
 */
package ms.uk.eclipse.core.utils.message;

public class Message {
	
	String message;
	
	public void add(Message m) {
		message += m.toString();
	}
	
	@Override
	public String toString() {
		return message;
	}

}
