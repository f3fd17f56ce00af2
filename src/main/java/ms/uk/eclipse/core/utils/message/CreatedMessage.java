/*
 * Builds "<field> has been created." behind a dark-green ✣ and green prefix, which is kept in
 * addition.
 */
package ms.uk.eclipse.core.utils.message;

public class CreatedMessage extends Message {

	String field;
	String addition;

	public CreatedMessage(String field) {
		this.field = field;
		this.message = field + " has been created";
		formatMessage();
	}

	private void formatMessage() {
		addition = CC.D_GREEN + "✣ " + CC.GREEN;
		message = addition + message + ".";
	}

}
