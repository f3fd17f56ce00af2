/*
 * Wraps text as a red error line behind a dark-red "✖ Error ✖ " prefix, ending with a full stop.
 */
package ms.uk.eclipse.core.utils.message;

public class ErrorMessage extends Message {
	
	public String addition;

	public ErrorMessage(String s) {
		this.message = s;
		formatMessage();
	}

	private void formatMessage() {
		addition = 
				CC.D_RED + "✖ Error ✖ " + CC.RED;
		message = addition + message + ".";
	}

}
