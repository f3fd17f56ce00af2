/*
 * Builds "<player> has left the <group>." behind a dark-red ✖ and red prefix, kept in addition.
 */
package ms.uk.eclipse.core.utils.message;

public class LeftMessage extends Message {

	public String addition;
	
	public LeftMessage(String player, String group) {
		this.message = player + " has left the " + group;
		formatMessage();
	}

	private void formatMessage() {
		addition = CC.D_RED + "✖ " + CC.RED;
		message = addition + message + ".";
	}

}
