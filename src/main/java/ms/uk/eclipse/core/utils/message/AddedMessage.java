/*
 * Builds an addition notice, e.g. field "perm", value "vip" gives D_GREEN "✣ " GREEN "perm has
 * been added to " then the colour, "vip" and ".".
 */
package ms.uk.eclipse.core.utils.message;

public class AddedMessage extends Message {
	

	String field;
	String value;
	String color;
	
	/**
	 * The value is shown in the given colour.
	 */
	public AddedMessage(String field, String value, String color){
		this.field = field;
		this.value = color+value;
		this.message = field + " has been added to " + this.value;
		formatMessage();
	}

	private void formatMessage() {
		String addition = 
				CC.D_GREEN + "✣ " + CC.GREEN;
		message = addition + message + ".";
	}

}
