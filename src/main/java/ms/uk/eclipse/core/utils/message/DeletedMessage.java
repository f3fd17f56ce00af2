/*
 * Builds "<field> has been deleted." behind a gold ✣ and yellow prefix, which is kept in addition.
 */
package ms.uk.eclipse.core.utils.message;

public class DeletedMessage extends Message {


	String field;
	String addition;

	public DeletedMessage(String field){
		this.field = field;
		this.message = field + " has been deleted";
		formatMessage();
	}

	private void formatMessage() {
		addition = CC.GOLD + "✣ " + CC.YELLOW;
		message = addition + message + ".";
	}
}
