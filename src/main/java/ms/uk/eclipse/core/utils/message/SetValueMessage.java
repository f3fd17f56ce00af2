package ms.uk.eclipse.core.utils.message;

public class SetValueMessage extends Message {
	

	String field;
	String value;
	String color;
	String addition;
	
	/**
	 * As with the added message, only the value field gets the colour; the text shows the raw
	 * value.
	 */
	public SetValueMessage(String field, String value, String color){
		this.field = field;
		this.value = color+value;
		this.message = field + " has been set to " + value;
		formatMessage();
	}

	private void formatMessage() {
		addition = 
				CC.PURPLE + "✣ " + CC.PINK;
		message = addition + message + ".";
	}

}
