/*
 * Wraps text as a red usage line behind a dark-red "✔ Usage ✔ " prefix, ending with a full stop.
 */
package ms.uk.eclipse.core.utils.message;

public class UsageMessage extends Message {

	public UsageMessage(String s) {
		this.message = s;
		formatMessage();
	}

	private void formatMessage() {
		String addition = 
				CC.D_RED + "✔ Usage ✔ " + CC.RED;
		message = addition + message + ".";
	}

}
