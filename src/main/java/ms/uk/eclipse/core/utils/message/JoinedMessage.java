/*
 * Builds "<player> has joined the <group>." behind a dark-green ✔ and green prefix, kept in
 * addition.
 */
package ms.uk.eclipse.core.utils.message;

public class JoinedMessage extends Message {

	public String addition;
	
	public JoinedMessage(String player, String group) {
		this.message = player + " has joined the " + group;
		formatMessage();
	}

	private void formatMessage() {
		addition = CC.D_GREEN + "✔ " + CC.GREEN;
		message = addition + message + ".";
	}

}
