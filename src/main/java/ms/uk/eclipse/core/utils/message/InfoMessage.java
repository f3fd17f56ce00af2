/*
 * Wraps text as a blue info line behind a dark-blue ✎ prefix, ending with a full stop.
 */
package ms.uk.eclipse.core.utils.message;

public class InfoMessage extends Message {

	public String addition;
	
	public InfoMessage(String s) {
		this.message = s;
		formatMessage();
	}

	private void formatMessage() {
		addition = 
				CC.D_BLUE + "✎ " + CC.BLUE;
		message = addition + message + ".";
	}

}
